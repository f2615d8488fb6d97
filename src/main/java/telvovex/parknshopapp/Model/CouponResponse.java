package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The member's m-coupons: each with its code for the QR, its type (limited, one-off, multi-use),
 * what is left of a limited one and its expiry.
 */
public class CouponResponse extends BaseStatus {

    List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        int id;
        String title;
        String nameEn;
        String description;
        String image;
        String type;
        String quantity;
        String couponCode;
        String validUntil;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getValidUntil() {
            return validUntil;
        }

        /** validUntil ("yyyy-MM-dd HH:mm:ss") as a date; one that can't be read counts as no expiry yet. */
        public Date getValidDateObject() {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(validUntil);
            } catch (ParseException | NullPointerException e) {
                return new Date(Long.MAX_VALUE);
            }
        }
    }
}
