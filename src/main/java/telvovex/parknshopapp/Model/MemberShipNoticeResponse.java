/*
 * Serializable list of notices, each with an id, image, content type, titleEn and contentEn.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberShipNoticeResponse extends BaseStatus implements Serializable{
    public ArrayList<Data> data;

    /**
     * May return null; there is no empty-list fallback.
     */
    public ArrayList<Data> getData() {
        return data;
    }
    /**
     * Inner class of a Serializable outer class, so serializing an entry also writes its enclosing
     * response.
     */
    public class Data implements Serializable{
        public int id;
        public String image;
        public String contentType;
        public String titleEn;
        public String contentEn;

        public String getTitleEn() {
            return titleEn;
        }

        public int getId() {
            return id;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEn() {
            return contentEn;
        }
        public String getImage(){
            return image;
        }
    }
}
