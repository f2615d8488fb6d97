// Stand-in server endpoints for the native shop app's member zone and m-coupons (telvovex.parknshopapp,
// issue 15), shaped after the Model classes and events those screens read. Its own state: the
// m-coupons (data/telvovex-member.json) with what is left of each and who used which.
//
//   GET  /telvovex/mcoupons?lang=                   fetchAllCoupons -> CouponResponse
//   GET  /telvovex/mcoupons/multi?ids=12,7,&lang=   fetchSavedCoupons: only those, in that order (unknown ids left out)
//   POST /telvovex/mcoupons/{id}/use                useCoupon -> UseCouponResponse.data (the coupon now)
//        400 EXPIRED, SOLD_OUT (nothing left of a limited one), USED (a one-off one already used by
//        this member, or on this device when nobody is signed in); 404 UNKNOWN_COUPON
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;

public class TelvovexMemberApi {

    static void register(StandInServer server) {
        Shop shop = server.shop;
        JsonObject data = load();
        JsonArray coupons = data.getAsJsonArray("mcoupons");
        Set<String> used = new HashSet<>();

        server.route("GET", P + "/mcoupons", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : coupons) list.add(coupon(c.getAsJsonObject(), r.param("lang")));
            return list(list);
        });
        server.route("GET", P + "/mcoupons/multi", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("ids").split(",")) {
                JsonObject c = Shop.find(coupons, "id", id.trim());
                if (c != null) list.add(coupon(c, r.param("lang")));
            }
            return list(list);
        });
        server.route("POST", P + "/mcoupons/{id}/use", r -> {
            synchronized (coupons) {
                JsonObject c = Shop.find(coupons, "id", r.var("id"));
                if (c == null) return fail(404, "UNKNOWN_COUPON", "This coupon is not valid.", null);
                if (expired(c)) return fail(400, "EXPIRED", "This coupon has expired.", null);
                if (num(c, "quantity") <= 0) return fail(400, "SOLD_OUT", "This coupon has been fully redeemed.", null);
                JsonObject member = shop.memberForToken(r.token());
                String user = (member != null ? str(member, "code") : "device") + "/" + str(c, "id");
                if ("one-off".equals(str(c, "type")) && !used.add(user)) return fail(400, "USED", "You have used this coupon.", null);
                if (!"multi-use".equals(str(c, "type"))) c.addProperty("quantity", (int) num(c, "quantity") - 1);
                return ok(coupon(c, r.param("lang")));
            }
        });
    }

    /** {status, data: [...]} as the list responses have it. */
    static StandInServer.Reply list(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", list);
        return StandInServer.Reply.ok(o);
    }

    /** CouponResponse.Data. */
    static JsonObject coupon(JsonObject c, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) num(c, "id"));
        o.addProperty("title", Shop.text(c, "title", lang));
        o.addProperty("nameEn", str(c, "title_en"));
        o.addProperty("description", Shop.text(c, "desc", lang));
        o.addProperty("image", str(c, "image"));
        o.addProperty("type", str(c, "type"));
        o.addProperty("quantity", String.valueOf((int) num(c, "quantity")));
        o.addProperty("couponCode", str(c, "code"));
        o.addProperty("validUntil", str(c, "validUntil"));
        return o;
    }

    static boolean expired(JsonObject c) {
        return LocalDateTime.parse(str(c, "validUntil"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).isBefore(LocalDateTime.now());
    }

    static JsonObject load() {
        try (InputStream in = TelvovexMemberApi.class.getClassLoader().getResourceAsStream("standin/data/telvovex-member.json")) {
            return JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
