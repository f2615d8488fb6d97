// Stand-in server endpoints for the native shop app's member zone and m-coupons (telvovex.parknshopapp),
// shaped after the Model classes and events those screens read. Its own state: the
// m-coupons (data/telvovex-member.json) with what is left of each and who used which.
//
//   GET  /telvovex/mcoupons?lang=                   fetchAllCoupons -> CouponResponse
//   GET  /telvovex/mcoupons/multi?ids=12,7,&lang=   fetchSavedCoupons: only those, in that order (unknown ids left out)
//   POST /telvovex/mcoupons/{id}/use                useCoupon -> UseCouponResponse.data (the coupon now)
//        400 EXPIRED, SOLD_OUT (nothing left of a limited one), USED (a one-off one already used by
//        this member, or on this device when nobody is signed in); 404 UNKNOWN_COUPON
// The member records get MemberProfile's fields (data/telvovex-member.json profiles: title, address,
// education, occupation, income, marital status, children, language; the contact address's mobile
// split into its country code and number), so sign-in hands on the full profile.
//   GET  /telvovex/pages/{type}/{key}?lang=          a content page's own page (html; the link the pages carry)
// Signed in ("Authorization: Bearer TOKEN", else 401 NOT_SIGNED_IN):
//   GET  /telvovex/members/me/card                  loadMemberProfile -> MemberCardProfile {cardNumber, memberNumber,
//        pointBalance {pointsAmount, iwaPointBalance [{points, expirationDate}]}, expireBalance (the first lot to
//        expire), allowRedeemMoney ($1 for each 200 points)}
//   GET  /telvovex/members/me/cards                 loadCards -> {wirecardTokens}
//   POST /telvovex/members/me/cards {cardNumber, expiryMonth, expiryYear, holder}   addCard -> {result}
//        400 BAD_CARD_NUMBER (not 13-19 digits passing the Luhn check), BAD_EXPIRY, CARD_EXPIRED, EMPTY_FIELD
//   DELETE /telvovex/members/me/cards/{tokenId}     removeCard -> {result}; 404 UNKNOWN_CARD
//   GET  /telvovex/members/me/transactions?currentPage=&pageSize=   getEStoreTransactionHistory
//        (zero-based page) -> {sales, pagination}, newest first
//   GET  /telvovex/members/me/transactions/{orderNo}?lang=          requestOrderDetail -> OnlineRecordDetail
//   POST /telvovex/members/me/transactions/{orderNo}/ratings        submitProductRating (ProductRatingRequest)
//        400 NO_RATING (no product rated), BAD_RATING (not 1-5), NOT_IN_ORDER, ALREADY_REVIEWED; 404 ORDER_NOT_FOUND
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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

        // a content page's own page (the member card's benefits, offers and redemption links)
        server.route("GET", P + "/pages/{type}/{key}", r -> {
            JsonArray pages = shop.contents.getAsJsonObject("pages").getAsJsonArray(r.var("type"));
            JsonObject page = pages == null ? null : Shop.find(pages, "key", r.var("key"));
            if (page == null) return fail(404, "UNKNOWN_PAGE", "No page " + r.var("type") + "/" + r.var("key"), null);
            return StandInServer.Reply.html("<html><body><h1>" + Shop.text(page, "title", r.param("lang")) + "</h1><p>"
                    + Shop.text(page, "value", r.param("lang")) + "</p></body></html>");
        });
        // the members' fuller profiles in MemberProfile's shape (names, contact address with the mobile's
        // country code, education, occupation, income, marital status, children), which sign-in hands on
        JsonObject profiles = data.getAsJsonObject("profiles");
        for (JsonElement e : shop.members) profile(e.getAsJsonObject(), profiles.getAsJsonObject(str(e.getAsJsonObject(), "code")));
        JsonObject expiring = data.getAsJsonObject("expiringPoints");
        server.route("GET", P + "/members/me/card", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject d = new JsonObject(), balance = new JsonObject();
            d.addProperty("cardNumber", str(m, "cardNo"));
            d.addProperty("memberNumber", str(m, "memberNumber"));
            d.addProperty("memberStatus", str(m, "customerType"));
            int points = (int) num(m, "points");
            balance.addProperty("pointsAmount", points);
            JsonArray lots = expiring.has(str(m, "code")) ? expiring.getAsJsonArray(str(m, "code")).deepCopy() : new JsonArray();
            balance.add("iwaPointBalance", lots);
            d.add("pointBalance", balance);
            if (lots.size() > 0) d.add("expireBalance", lots.get(0));
            d.addProperty("allowRedeemMoney", points / 200);
            return ok(d);
        }));
        JsonObject wallets = data.getAsJsonObject("wallets");
        Map<String, JsonObject> ratings = new HashMap<>();
        server.route("GET", P + "/members/me/cards", r -> TelvovexApi.signedIn(shop, r, m -> cards(wallet(wallets, m))));
        server.route("POST", P + "/members/me/cards", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject b = r.json();
            String number = str(b, "cardNumber").replace(" ", ""), month = str(b, "expiryMonth"), year = str(b, "expiryYear");
            if (number.isEmpty() || month.isEmpty() || year.isEmpty() || str(b, "holder").trim().isEmpty())
                return fail(400, "EMPTY_FIELD", "Please fill in all fields.", null);
            if (!number.matches("\\d{13,19}") || !luhn(number)) return fail(400, "BAD_CARD_NUMBER", "Please enter a valid card number.", "cardNumber");
            if (!month.matches("\\d{1,2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12 || !year.matches("\\d{4}"))
                return fail(400, "BAD_EXPIRY", "Please enter a valid expiry date.", "expiryMonth");
            LocalDateTime now = LocalDateTime.now();
            if (Integer.parseInt(year) * 12 + Integer.parseInt(month) < now.getYear() * 12 + now.getMonthValue())
                return fail(400, "CARD_EXPIRED", "This card has expired.", "expiryYear");
            JsonObject t = new JsonObject();
            t.addProperty("tokenId", "T-" + number.substring(number.length() - 4) + "-" + (wallet(wallets, m).size() + 1));
            t.addProperty("maskedPan", "**** **** **** " + number.substring(number.length() - 4));
            t.addProperty("cardType", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTER" : "CARD");
            t.addProperty("expiryMonth", String.format("%02d", Integer.parseInt(month)));
            t.addProperty("expiryYear", year);
            wallet(wallets, m).add(t);
            return result();
        }));
        server.route("DELETE", P + "/members/me/cards/{tokenId}", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonArray w = wallet(wallets, m);
            JsonObject t = Shop.find(w, "tokenId", r.var("tokenId"));
            if (t == null) return fail(404, "UNKNOWN_CARD", "This card is not in your wallet.", null);
            w.remove(t);
            return result();
        }));
        server.route("GET", P + "/members/me/transactions", r -> TelvovexApi.signedIn(shop, r, m -> {
            List<JsonObject> all = shop.ordersOf(m);
            int size = r.intParam("pageSize", 20), page = r.intParam("currentPage", 0);
            JsonArray sales = new JsonArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                JsonObject o = all.get(i), s = new JsonObject();
                s.addProperty("orderNo", str(o, "orderId"));
                s.addProperty("date", str(o, "date").replace('T', ' ').substring(0, 16));
                s.addProperty("status", str(o, "status"));
                s.addProperty("total", num(o, "total"));
                s.addProperty("itemCount", (int) num(o, "count"));
                sales.add(s);
            }
            JsonObject d = new JsonObject(), pg = new JsonObject();
            pg.addProperty("currentPage", page);
            pg.addProperty("pageSize", size);
            pg.addProperty("totalResults", all.size());
            d.add("sales", sales);
            d.add("pagination", pg);
            return ok(d);
        }));
        server.route("GET", P + "/members/me/transactions/{orderNo}", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject o = ownOrder(shop, m, r.var("orderNo"));
            if (o == null) return fail(404, "ORDER_NOT_FOUND", "No order " + r.var("orderNo"), null);
            JsonObject d = new JsonObject();
            d.addProperty("code", str(o, "orderId"));
            d.addProperty("created", str(o, "date").replace('T', ' ').substring(0, 16));
            d.addProperty("status", str(o, "status"));
            d.addProperty("totalPrice", num(o, "total"));
            d.addProperty("reviewed", ratings.containsKey(str(o, "orderId")));
            JsonArray entries = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject(), entry = new JsonObject(), product = new JsonObject();
                JsonObject p = shop.product(str(l, "pcode"));
                product.addProperty("code", str(l, "pcode"));
                product.addProperty("name", Shop.text(p, "name", r.param("lang")));
                product.addProperty("image", str(p, "image"));
                entry.add("product", product);
                entry.addProperty("quantity", (int) num(l, "qty"));
                entry.addProperty("totalPrice", Shop.round2(num(l, "qty") * num(l, "price")));
                entries.add(entry);
            }
            d.add("entries", entries);
            return ok(d);
        }));
        server.route("POST", P + "/members/me/transactions/{orderNo}/ratings", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject o = ownOrder(shop, m, r.var("orderNo"));
            if (o == null) return fail(404, "ORDER_NOT_FOUND", "No order " + r.var("orderNo"), null);
            if (ratings.containsKey(str(o, "orderId"))) return fail(400, "ALREADY_REVIEWED", "This order has been reviewed.", null);
            JsonArray given = r.json().has("orderRatingForm") ? r.json().getAsJsonObject("orderRatingForm").getAsJsonArray("productRatings") : new JsonArray();
            int rated = 0;
            for (JsonElement e : given) {
                JsonObject g = e.getAsJsonObject();
                boolean inOrder = false;
                for (JsonElement l : o.getAsJsonArray("lines")) inOrder |= str(l.getAsJsonObject(), "pcode").equals(str(g, "productCode"));
                if (!inOrder) return fail(400, "NOT_IN_ORDER", "Not in this order: " + str(g, "productCode"), "productCode");
                String score = str(g, "rating");
                if (score.isEmpty() || score.equals("null")) continue;
                if (!score.matches("[1-5]")) return fail(400, "BAD_RATING", "Ratings are 1 to 5 stars.", "rating");
                rated++;
            }
            if (rated == 0) return fail(400, "NO_RATING", "Please rate at least one product.", "rating");
            ratings.put(str(o, "orderId"), r.json());
            return ok(new JsonObject());
        }));
    }

    static JsonObject ownOrder(Shop shop, JsonObject member, String orderNo) {
        JsonObject o = shop.order(orderNo);
        return o != null && str(o, "member").equals(str(member, "code")) ? o : null;
    }

    static JsonArray wallet(JsonObject wallets, JsonObject member) {
        if (!wallets.has(str(member, "code"))) wallets.add(str(member, "code"), new JsonArray());
        return wallets.getAsJsonArray(str(member, "code"));
    }

    static StandInServer.Reply cards(JsonArray wallet) {
        JsonObject d = new JsonObject();
        d.add("wirecardTokens", wallet.deepCopy());
        return ok(d);
    }

    static StandInServer.Reply result() {
        JsonObject d = new JsonObject();
        d.addProperty("result", "success");
        return ok(d);
    }

    /** The Luhn check digit test card numbers pass. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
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

    /**
     * Adds MemberProfile's fields to the member record from its own fields and its profile extras
     * (if any; without them the record's contact address is kept and brought up to date).
     */
    static void profile(JsonObject m, JsonObject extras) {
        m.addProperty("firstName", str(m, "first_name"));
        m.addProperty("lastName", str(m, "last_name"));
        m.addProperty("gender", str(m, "gender"));
        JsonObject address = extras != null && extras.has("address") ? extras.getAsJsonObject("address").deepCopy()
                : m.has("contactAddress") ? m.getAsJsonObject("contactAddress") : new JsonObject();
        address.addProperty("email", str(m, "email"));
        String mobile = str(m, "mobile");
        int code = mobile.startsWith("852") || mobile.startsWith("853") ? 3 : mobile.startsWith("86") ? 2 : 0;
        address.addProperty("mobileCountryCode", code > 0 ? "+" + mobile.substring(0, code) : "+852");
        address.addProperty("mobilePhone", mobile.substring(code));
        String[] birth = str(m, "day_of_birth").split("-");
        if (birth.length == 3) {
            address.addProperty("dayOfBirth", String.valueOf(Integer.parseInt(birth[2])));
            address.addProperty("monthOfBirth", String.valueOf(Integer.parseInt(birth[1])));
            address.addProperty("yearOfBirth", birth[0]);
        }
        if (extras != null) {
            for (String k : extras.keySet()) if (!k.equals("address") && !k.equals("otherLangFirstName")) m.add(k, extras.get(k).deepCopy());
            if (extras.has("otherLangFirstName")) address.add("otherLangFirstName", extras.get("otherLangFirstName"));
        }
        m.add("contactAddress", address);
    }

    static JsonObject load() {
        try (InputStream in = TelvovexMemberApi.class.getClassLoader().getResourceAsStream("standin/data/telvovex-member.json")) {
            return JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
