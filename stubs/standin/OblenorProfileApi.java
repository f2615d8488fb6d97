// Stand-in server endpoints for the oldest shop app's member pages (com.oblenor.android.lorrevo:
// Fragment_Profile, its MoneyBack card page, Fragment_CustomerService), shaped after how
// that code reads the answers. Registered by OblenorApi.register; base = the "lorrevo.server" setting.
//   POST /oblenor/member/profile?first_name=&email=&gender=&moneyback=&tel=   putProfileURL: the
//        non-empty fields change; {result: success} or {result: failed, reason} (nothing to change,
//        a bad e-mail or phone), {result: "login false"} when not signed in
//   POST /oblenor/moneyback/service/login  JSON {card, password}   FileUtil.getOneLoginResult: the
//        card's holder signs in with the member's password: {resultCode: "" (success), totalPoints,
//        nameChi, nameEng, address, birthDate, birthMonth, cardNo, token, tokenGenerationDate, type},
//        resultCode "E01" unknown card, "E02" wrong password
//   GET  /oblenor/moneyback/transactions?card=&count=&token=   the card's last count purchases (its
//        holder's orders) as XML <transactions><transaction><amount/><cardNum/><date/><store/>
//        <basicPoints/><retailer/></transaction>...</transactions> (one point a dollar); no rows
//        without the card's login token
//   POST /oblenor/customer_service  multipart/form-data (Subject, Content, Email, member_id, ...,
//        files strImageType[] with their strImageTypeNo[])   Fragment_CustomerService: a report
//        needs a subject and a description (the last "Content" part), at most four photos:
//        {ReportId} or status 400 {error}
//   GET  /oblenor/exclusive-offers?lang=   GetPromotionRunnable (Fragment_ExclusiveOffer): the
//        current promotions as Promotion: {result, list[{id, promId, ptype (1 a page of its own,
//        2 a list of its products), descEN/TW/CN, tandCEN/TW/CN, startDate, endDate (ms),
//        promoOfferImgUrl(EN/CN) (full URLs), pcodeList}]}
//   GET  /oblenor/master/notice?lang=   Fragment_PolicyWebView: the notice page (HTML), the current
//        campaigns' titles and messages
//   GET  /oblenor/stores   MapActivity (aj): {result, list[{code, tel, storeType 0, regionID (Store's
//        HONGKONG 14, KOWLOON 11, NEWTERRITORY 12, MACAU 13), districtID (the district's place in
//        the districts' order), latitude, longitude, supportPharmacy, supportNutrition,
//        supportBabyAdvisor, supportChimedpractitioner, info{en_US|zh_TW|zh_CN: {name, address,
//        opening, region, district, pharmacy (hours), csHotline, pharmacyHotline}}}]}
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.OblenorApi.P;
import static standin.OblenorApi.result;
import static standin.OblenorApi.withMember;
import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

public class OblenorProfileApi {

    static void register(StandInServer server) {
        Shop shop = server.shop;
        Map<String, String> cardTokens = new HashMap<>(); // card number -> its login token
        server.route("POST", P + "/member/profile", r -> withMember(shop, r, m -> {
            String name = r.param("first_name").trim(), email = r.param("email").trim(), tel = r.param("tel").trim(),
                    card = r.param("moneyback").trim(), gender = r.param("gender").trim();
            String reason = name.isEmpty() && email.isEmpty() && tel.isEmpty() && card.isEmpty() && gender.isEmpty() ? "Nothing to change."
                    : !email.isEmpty() && !Shop.emailLike(email) ? "Please enter a valid e-mail address."
                    : !email.isEmpty() && shop.memberByEmail(email) != null && shop.memberByEmail(email) != m ? "This e-mail address is already registered."
                    : !tel.isEmpty() && !tel.matches("\\d{8,11}") ? "Please enter a valid phone number." : null;
            if (reason != null) {
                JsonObject o = result("failed");
                o.addProperty("reason", reason);
                return Reply.ok(o);
            }
            if (!name.isEmpty()) {
                m.addProperty("first_name", name);
                m.addProperty("last_name", "");
            }
            if (!email.isEmpty()) m.addProperty("email", email);
            if (!tel.isEmpty()) m.addProperty("mobile", tel);
            if (!card.isEmpty()) m.addProperty("cardNo", card);
            if (!gender.isEmpty()) m.addProperty("gender", gender);
            return Reply.ok(result("success"));
        }));
        server.route("POST", P + "/customer_service", OblenorProfileApi::customerService);
        server.route("GET", P + "/stores", r -> {
            java.util.List<String> districts = new java.util.ArrayList<>();
            for (JsonElement e : shop.stores) {
                String d = str(e.getAsJsonObject(), "district");
                if (!districts.contains(d)) districts.add(d);
            }
            java.util.Collections.sort(districts);
            Map<String, Integer> regions = Map.of("HK", 14, "KLN", 11, "NT", 12, "MO", 13);
            Map<String, String[]> regionNames = Map.of("HK", new String[]{"Hong Kong Island", "香港島"},
                    "KLN", new String[]{"Kowloon", "九龍"}, "NT", new String[]{"New Territories", "新界"}, "MO", new String[]{"Macau", "澳門"});
            JsonObject o = result("success");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonElement e : shop.stores) {
                JsonObject st = e.getAsJsonObject(), i = new JsonObject();
                boolean pharmacy = Shop.bool(st, "pharmacy");
                i.addProperty("code", str(st, "code"));
                i.addProperty("tel", str(st, "phone"));
                i.addProperty("storeType", 0);
                i.addProperty("regionID", regions.getOrDefault(str(st, "region"), 0));
                i.addProperty("districtID", districts.indexOf(str(st, "district")) + 1);
                i.addProperty("latitude", num(st, "latitude"));
                i.addProperty("longitude", num(st, "longitude"));
                i.addProperty("supportPharmacy", pharmacy ? 1 : 0);
                i.addProperty("supportNutrition", 0);
                i.addProperty("supportBabyAdvisor", 0);
                i.addProperty("supportChimedpractitioner", 0);
                JsonObject info = new JsonObject();
                for (String lang : new String[]{"en_US", "zh_TW", "zh_CN"}) {
                    boolean en = lang.equals("en_US");
                    JsonObject t = new JsonObject();
                    t.addProperty("name", Shop.text(st, "name", lang));
                    t.addProperty("address", Shop.text(st, "address", lang));
                    t.addProperty("opening", str(st, "hours"));
                    String[] rn = regionNames.get(str(st, "region"));
                    t.addProperty("region", rn == null ? "" : rn[en ? 0 : 1]);
                    t.addProperty("district", str(st, "district"));
                    t.addProperty("pharmacy", pharmacy ? str(st, "hours") : "");
                    t.addProperty("csHotline", (en ? "Hotline: " : "熱線: ") + str(st, "phone"));
                    t.addProperty("pharmacyHotline", pharmacy ? (en ? "Pharmacy: " : "藥房: ") + str(st, "phone") : "");
                    info.add(lang, t);
                }
                i.add("info", info);
                list.add(i);
            }
            o.add("list", list);
            return Reply.ok(o);
        });
        server.route("GET", P + "/master/notice", r -> {
            StringBuilder html = new StringBuilder("<html><body><h1>").append(Shop.english(r.param("lang")) ? "Notices" : "通告").append("</h1>");
            for (JsonElement e : shop.contents.getAsJsonArray("campaigns")) {
                JsonObject c = e.getAsJsonObject();
                if (!Shop.withinDates(c, "validStartDate", "validEndDate")) continue;
                String title = Shop.text(c, "title", r.param("lang")), message = Shop.text(c, "message", r.param("lang"));
                // campaigns without a Chinese text show the English one
                html.append("<h2>").append(escape(title.isEmpty() ? str(c, "title_en") : title)).append("</h2><p>")
                        .append(escape(message.isEmpty() ? str(c, "message_en") : message)).append("</p>");
            }
            return Reply.html(html.append("</body></html>").toString());
        });
        server.route("GET", P + "/exclusive-offers", r -> {
            JsonObject o = result("success");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject p : shop.contentList("promotions", null)) {
                if (!Shop.withinDates(p, "from", "to")) continue;
                JsonObject i = new JsonObject();
                i.addProperty("id", str(p, "id"));
                i.addProperty("promId", str(p, "id"));
                i.addProperty("ptype", p.getAsJsonArray("products").size() > 0 ? 2 : 1);
                for (String[] l : new String[][]{{"EN", "en"}, {"TW", "zh"}, {"CN", "zh"}}) {
                    i.addProperty("desc" + l[0], str(p, "title_" + l[1]));
                    i.addProperty("tandC" + l[0], l[1].equals("en") ? "Valid from " + str(p, "from") + " to " + str(p, "to") + " while stocks last."
                            : "由" + str(p, "from") + "至" + str(p, "to") + "，數量有限，售完即止。");
                }
                i.addProperty("startDate", day(str(p, "from")));
                i.addProperty("endDate", day(str(p, "to")));
                String image = "http://" + r.header("Host") + P + "/res" + str(p, "image");
                i.addProperty("promoOfferImgUrl", image);
                i.addProperty("promoOfferImgUrlEN", image);
                i.addProperty("promoOfferImgUrlCN", image);
                i.add("pcodeList", p.getAsJsonArray("products").deepCopy());
                list.add(i);
            }
            o.add("list", list);
            return Reply.ok(o);
        });
        server.route("POST", P + "/moneyback/service/login", r -> {
            JsonObject m = cardHolder(shop, r.param("card").trim());
            JsonObject o = new JsonObject();
            if (m == null || !str(m, "password").equals(r.param("password"))) {
                o.addProperty("resultCode", m == null ? "E01" : "E02");
                return Reply.ok(o);
            }
            String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            cardTokens.put(str(m, "cardNo"), token);
            String[] dob = str(m, "day_of_birth").split("-");
            o.addProperty("resultCode", "");
            o.addProperty("totalPoints", String.valueOf((int) num(m, "points")));
            o.addProperty("nameChi", (str(m, "first_name") + " " + str(m, "last_name")).trim());
            o.addProperty("nameEng", (str(m, "first_name") + " " + str(m, "last_name")).trim());
            JsonObject a = m.getAsJsonArray("addresses").size() == 0 ? new JsonObject() : m.getAsJsonArray("addresses").get(0).getAsJsonObject();
            o.addProperty("address", (str(a, "building") + " " + str(a, "street") + " " + str(a, "district")).trim());
            o.addProperty("birthDate", dob.length == 3 ? dob[2] : "");
            o.addProperty("birthMonth", dob.length == 3 ? dob[1] : "");
            o.addProperty("cardNo", str(m, "cardNo"));
            o.addProperty("token", token);
            o.addProperty("tokenGenerationDate", java.time.LocalDate.now().toString());
            o.addProperty("type", num(m, "points") >= 1000 ? "GOLD" : "CLASSIC");
            return Reply.ok(o);
        });
        server.route("GET", P + "/moneyback/transactions", r -> {
            String card = r.param("card").trim();
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><transactions>");
            JsonObject m = cardHolder(shop, card);
            if (m != null && !r.param("token").isEmpty() && r.param("token").equals(cardTokens.get(card))) {
                List<JsonObject> orders = shop.ordersOf(m);
                for (JsonObject order : orders.subList(0, Math.min(orders.size(), Math.max(0, r.intParam("count", 30))))) {
                    JsonObject store = shop.store(str(order, "store"));
                    xml.append("<transaction><amount>").append(num(order, "total")).append("</amount><cardNum>").append(card)
                            .append("</cardNum><date>").append(str(order, "date").substring(0, 10)).append("</date><store>")
                            .append(escape(store == null ? "Online Shop" : str(store, "name_en"))).append("</store><basicPoints>")
                            .append((int) num(order, "total")).append("</basicPoints><retailer>Lorrevo</retailer></transaction>");
                }
            }
            return new Reply(200, "text/xml; charset=UTF-8", xml.append("</transactions>").toString());
        });
    }

    /** The customer-service reports received: their fields and photo file names. */
    public static final java.util.List<JsonObject> REPORTS = new java.util.ArrayList<>();

    static Reply customerService(Request r) {
        String type = r.header("Content-Type");
        JsonObject report = new JsonObject();
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        if (type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, head));
                if (!name.find()) continue;
                if (name.group(3) != null) photos.add(name.group(3));
                else report.addProperty(name.group(1), part.substring(head + 4).replaceAll("\r\n$", ""));
            }
        }
        String error = str(report, "Subject").trim().isEmpty() || str(report, "Content").trim().isEmpty()
                ? "A subject and a description are needed." : photos.size() > 4 ? "At most four photos can be sent." : null;
        if (error != null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            return Reply.json(400, o);
        }
        report.add("photos", photos);
        String id = "CS" + (10001 + REPORTS.size());
        report.addProperty("ReportId", id);
        REPORTS.add(report);
        JsonObject o = new JsonObject();
        o.addProperty("ReportId", id);
        return Reply.ok(o);
    }

    static JsonObject cardHolder(Shop shop, String card) {
        if (card.isEmpty()) return null;
        for (JsonElement e : shop.members) if (str(e.getAsJsonObject(), "cardNo").equals(card)) return e.getAsJsonObject();
        return null;
    }

    /** A date's start in Hong Kong time, in ms. */
    static long day(String date) {
        return java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
