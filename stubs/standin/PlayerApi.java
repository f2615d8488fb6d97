// Stand-in server endpoints for the live-stream player (app/live/watch, tw/com/velmedor/sdk
// ActivityLorrevoPlayer), shaped after how that code reads the answers. The streams are the
// "live" entries of contents.json (by "vid"; their goods are products.json codes).
//
// Paths: base = the player's LOCAL extra, which defaults to the "lorrevo.server" setting +
// "/tw.sampleapp/api/"; AppConfig.localApi30Url adds "app30/", localApiUrl "app/". All are POST
// with form parameters; answers are {"status": true|false, ...} with "message" when false.
//   app30/vidShopItems    vid_id, vid_plugin          video[0] {vid_id, vid_title, vid_user_id,
//        vid_status (2 live, 0 recorded), vid_views, vid_type ("ishowlife": the player's own video
//        at vid_location; else a YouTube video id in vid_location), vid_desc,
//        user_username, store_name, ...}, items[] {viditem_item_id, viditem_starttime (s),
//        item_title, item_special_price, item_taxprice, image_1, item_evaluates (average stars),
//        item_evaluates_num, lorrevo_id, local_currency_symbol}
//   app30/updateViewCount vid_id                     counts a view: {status, views}
//   app30/vidshare_count  vid_id, type show|share|like   show: totalval {sharecount, likecount};
//        share / like count one more: totalval n
//   app/followlivehost    userhashcode, follow_id, type check|insert|delete   check: status is
//        whether the user follows the host; insert / delete change it (false when already so)
//   app/viditem           vid_id, token              item[] {item_id, item_store_id, item_title,
//        image_1, item_taxprice, item_special_price, viditem_starttime, viditem_endtime, viditem_push}
//   app/livechats         vid_id, type get           data[] {vidchat_id, vidchat_nickname,
//        vidchat_content, vidchat_createdate, vidchat_username, vidchat_time (ms)}
//                         type add, content, nickname, userhashcode, user_lang   keeps the message
//   app/cart_edit         type update, userhashcode, item_id, amt   sets the line of the viewer's
//        cart "L-userhashcode" with the shop's cart rules: {status, message, qty}
//   app/vidcomments       type get, vid_id           data[] {comment_body, comment_date, comment_user_name}
//                         type add, vid_id, content, username   {status "true"|"false", message}
//   app/report_cats       lang                       data {report id: label} in the language
//   app/report_store      report_vid_id, report_type, report_reason, report_nickname,
//        report_userhashcode   {status "true"|"false", message}; kept in reports()
//   app/editpersonal      type list, token           status (signed in), profile {profile_*, user_email}
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static standin.Shop.english;
import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

public class PlayerApi {

    static final String APP = "/tw.sampleapp/api/app/", APP30 = "/tw.sampleapp/api/app30/";

    /** The reports received, newest last (for the tests and the host). */
    static final Map<StandInServer, JsonArray> REPORTS = new HashMap<>();

    public static JsonArray reports(StandInServer server) {
        return REPORTS.get(server);
    }

    /** The viewer's cart id in the shop. */
    public static String cartOf(String userhashcode) {
        return "L-" + userhashcode;
    }

    static void register(StandInServer server) {
        Shop shop = server.shop;
        Map<String, Set<String>> followers = new HashMap<>();
        JsonArray reports = new JsonArray();
        REPORTS.put(server, reports);

        server.route("POST", APP30 + "vidShopItems", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            JsonObject v = new JsonObject();
            v.addProperty("vid_id", str(s, "vid"));
            v.addProperty("vid_title", str(s, "title"));
            v.addProperty("vid_user_id", str(s, "username"));
            v.addProperty("vid_thumbnail", "");
            v.addProperty("vid_status", "live".equals(str(s, "status")) ? "2" : "0");
            v.addProperty("vid_views", String.valueOf((int) num(s, "views")));
            v.addProperty("vid_type", str(s, "type").isEmpty() ? "ishowlife" : str(s, "type"));
            v.addProperty("vid_plugin", r.param("vid_plugin"));
            v.addProperty("vid_location", str(s, "location").isEmpty()
                    ? StandInServer.baseUrl() + "/tw.sampleapp/video/" + str(s, "vid") + ".mp4" : str(s, "location"));
            v.addProperty("vid_desc", str(s, "desc"));
            v.addProperty("profile_nickname", str(s, "host"));
            v.addProperty("user_username", str(s, "username"));
            v.addProperty("vid_release", str(s, "started"));
            v.addProperty("vid_total_length", "0");
            v.addProperty("vid_starttime", str(s, "started"));
            v.addProperty("store_name", str(s, "host"));
            v.addProperty("profile_photo", "");
            v.addProperty("store_id", str(s, "username"));
            v.addProperty("vid_straight", "0");
            JsonArray video = new JsonArray();
            video.add(v);
            JsonArray items = new JsonArray();
            JsonArray goods = s.getAsJsonArray("goods");
            for (int i = 0; i < goods.size(); i++) {
                JsonObject p = shop.product(goods.get(i).getAsString());
                JsonObject it = item(s, p, i);
                it.addProperty("viditem_user_id", str(s, "username"));
                it.addProperty("viditem_item_id", str(p, "pcode"));
                JsonArray stars = s.getAsJsonObject("ratings").has(str(p, "pcode"))
                        ? s.getAsJsonObject("ratings").getAsJsonArray(str(p, "pcode")) : new JsonArray();
                double sum = 0;
                for (JsonElement e : stars) sum += e.getAsDouble();
                it.addProperty("item_evaluates", String.valueOf(stars.size() == 0 ? 0 : Math.round(sum / stars.size())));
                it.addProperty("item_evaluates_num", String.valueOf(stars.size()));
                it.addProperty("lorrevo_id", str(p, "pcode"));
                it.addProperty("local_currency_symbol", "$");
                items.add(it);
            }
            JsonObject o = ok();
            o.add("video", video);
            o.add("items", items);
            return Reply.ok(o);
        });
        server.route("POST", APP30 + "updateViewCount", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            s.addProperty("views", (int) num(s, "views") + 1);
            JsonObject o = ok();
            o.addProperty("views", (int) num(s, "views"));
            return Reply.ok(o);
        });
        server.route("POST", APP30 + "vidshare_count", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            JsonObject o = ok();
            switch (r.param("type")) {
                case "show":
                    JsonObject t = new JsonObject();
                    t.addProperty("sharecount", (int) num(s, "shares"));
                    t.addProperty("likecount", (int) num(s, "likes"));
                    o.add("totalval", t);
                    return Reply.ok(o);
                case "share":
                case "like":
                    String key = r.param("type").equals("share") ? "shares" : "likes";
                    s.addProperty(key, (int) num(s, key) + 1);
                    o.addProperty("totalval", (int) num(s, key));
                    return Reply.ok(o);
                default:
                    return fail("unknown type " + r.param("type"));
            }
        });
        server.route("POST", APP + "followlivehost", r -> {
            String user = r.param("userhashcode"), host = r.param("follow_id");
            JsonObject s = streamOf(shop, host);
            if (s == null) return fail("no such host");
            if (user.isEmpty()) return fail("Please log in to follow");
            Set<String> users = followers.computeIfAbsent(host, k -> new HashSet<>());
            switch (r.param("type")) {
                case "check":
                    return users.contains(user) ? Reply.ok(ok()) : fail("not following");
                case "insert":
                    if (!users.add(user)) return fail("You already follow " + str(s, "host"));
                    s.addProperty("follows", (int) num(s, "follows") + 1);
                    return Reply.ok(ok());
                case "delete":
                    if (!users.remove(user)) return fail("You do not follow " + str(s, "host"));
                    s.addProperty("follows", (int) num(s, "follows") - 1);
                    return Reply.ok(ok());
                default:
                    return fail("unknown type " + r.param("type"));
            }
        });
        server.route("POST", APP + "viditem", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            JsonArray list = new JsonArray();
            JsonArray goods = s.getAsJsonArray("goods");
            for (int i = 0; i < goods.size(); i++) {
                JsonObject p = shop.product(goods.get(i).getAsString());
                JsonObject it = item(s, p, i);
                it.addProperty("item_id", str(p, "pcode"));
                it.addProperty("item_store_id", str(s, "username"));
                list.add(it);
            }
            JsonObject o = ok();
            o.add("item", list);
            return Reply.ok(o);
        });
        server.route("POST", APP + "livechats", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            JsonArray chats = s.getAsJsonArray("chats");
            if (r.param("type").equals("add")) {
                if (r.param("content").trim().isEmpty()) return fail("Please write a message");
                JsonObject c = new JsonObject();
                c.addProperty("nickname", r.param("nickname").isEmpty() ? "guest" : r.param("nickname"));
                c.addProperty("username", r.param("userhashcode"));
                c.addProperty("text", r.param("content"));
                c.addProperty("time", chats.size() == 0 ? 0 : (long) num(chats.get(chats.size() - 1).getAsJsonObject(), "time") + 1000);
                c.addProperty("date", now());
                chats.add(c);
                return Reply.ok(ok());
            }
            JsonArray data = new JsonArray();
            for (int i = 0; i < chats.size(); i++) {
                JsonObject c = chats.get(i).getAsJsonObject(), d = new JsonObject();
                d.addProperty("vidchat_id", String.valueOf(i + 1));
                d.addProperty("vidchat_nickname", str(c, "nickname"));
                d.addProperty("vidchat_content", str(c, "text"));
                d.addProperty("vidchat_createdate", str(c, "date"));
                d.addProperty("vidchat_username", str(c, "username"));
                d.addProperty("vidchat_time", String.valueOf((long) num(c, "time")));
                data.add(d);
            }
            JsonObject o = ok();
            o.add("data", data);
            return Reply.ok(o);
        });
        server.route("POST", APP + "cart_edit", r -> {
            String user = r.param("userhashcode");
            if (user.isEmpty()) return fail("Please log in first");
            if (!r.param("type").equals("update")) return fail("unknown type " + r.param("type"));
            String err = shop.setLine(cartOf(user), r.param("item_id"), r.intParam("amt", -1));
            if (err != null) return fail(err);
            JsonObject o = ok();
            o.addProperty("message", "cart updated");
            o.addProperty("qty", shop.cart(cartOf(user)).getOrDefault(r.param("item_id"), 0));
            return Reply.ok(o);
        });
        server.route("POST", APP + "vidcomments", r -> {
            JsonObject s = stream(shop, r.param("vid_id"));
            if (s == null) return fail("no such video");
            JsonArray comments = s.getAsJsonArray("comments");
            if (r.param("type").equals("add")) {
                if (r.param("username").isEmpty()) return fail("Please log in to comment");
                if (r.param("content").trim().isEmpty()) return fail("Please write a comment");
                JsonObject c = new JsonObject();
                c.addProperty("user", r.param("username"));
                c.addProperty("body", r.param("content"));
                c.addProperty("date", now());
                comments.add(c);
                JsonObject o = ok();
                o.addProperty("message", "Comment added");
                return Reply.ok(o);
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject(), d = new JsonObject();
                d.addProperty("comment_body", str(c, "body"));
                d.addProperty("comment_date", str(c, "date"));
                d.addProperty("comment_user_name", str(c, "user"));
                data.add(d);
            }
            JsonObject o = ok();
            o.add("data", data);
            return Reply.ok(o);
        });
        server.route("POST", APP + "report_cats", r -> {
            JsonObject o = ok();
            o.add("data", reasons(shop, r.param("lang")));
            return Reply.ok(o);
        });
        server.route("POST", APP + "report_store", r -> {
            if (stream(shop, r.param("report_vid_id")) == null) return fail("no such video");
            String label = str(reasons(shop, "en"), r.param("report_type"));
            if (label.isEmpty()) return fail("Please choose a reason");
            JsonObject rep = new JsonObject();
            for (String k : new String[]{"report_vid_id", "report_type", "report_reason", "report_nickname", "report_userhashcode"}) {
                rep.addProperty(k, r.param(k));
            }
            reports.add(rep);
            JsonObject o = ok();
            o.addProperty("message", "Thank you, we received your report (" + label + ")");
            return Reply.ok(o);
        });
        server.route("POST", APP + "editpersonal", r -> {
            JsonObject m = shop.memberForToken(r.param("token"));
            if (m == null) return fail("Please log in");
            JsonObject p = new JsonObject();
            p.addProperty("profile_realname", (str(m, "first_name") + " " + str(m, "last_name")).trim());
            p.addProperty("profile_photo", "");
            p.addProperty("profile_nickname", str(m, "first_name"));
            p.addProperty("profile_gender", str(m, "gender"));
            p.addProperty("profile_birthday", str(m, "day_of_birth"));
            p.addProperty("profile_tel", "");
            p.addProperty("profile_mobile", str(m, "mobile"));
            p.addProperty("profile_address", "");
            p.addProperty("user_email", str(m, "email"));
            JsonObject o = ok();
            o.add("profile", p);
            return Reply.ok(o);
        });
    }

    /** The live entry with this vid, or null. */
    static JsonObject stream(Shop shop, String vid) {
        for (JsonElement e : shop.contents.getAsJsonArray("live")) {
            if (str(e.getAsJsonObject(), "vid").equals(vid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The live entry of this host (username), or null. */
    static JsonObject streamOf(Shop shop, String username) {
        for (JsonElement e : shop.contents.getAsJsonArray("live")) {
            if (str(e.getAsJsonObject(), "username").equalsIgnoreCase(username)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The fields a stream's product has in both item lists. */
    static JsonObject item(JsonObject stream, JsonObject p, int index) {
        JsonArray starts = stream.getAsJsonArray("goodsStart");
        JsonObject it = new JsonObject();
        it.addProperty("viditem_starttime", String.valueOf(starts.get(index).getAsInt()));
        it.addProperty("viditem_endtime", "");
        it.addProperty("viditem_push", "0");
        it.addProperty("item_title", str(p, "name_en"));
        it.addProperty("item_special_price", String.valueOf(num(p, "price")));
        it.addProperty("item_taxprice", String.valueOf(num(p, "oldPrice")));
        it.addProperty("image_1", StandInServer.baseUrl() + str(p, "image"));
        return it;
    }

    static JsonObject reasons(Shop shop, String lang) {
        return shop.contents.getAsJsonObject("reportReasons").getAsJsonObject(english(lang) ? "en" : "zh");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return o;
    }

    static Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return Reply.ok(o);
    }
}
