// Stand-in server endpoints for the React Native app (com.lorrevo): the calls its native side makes
// through ApiClient / MtelApiClient (push notification service, OnePass geofencing) and the
// payment gateway page that PaymentGatewayActivity's WebView posts to.
//
// Paths (base = the "lorrevo.server" setting; ApiClient.mtelApiService(domain) builds its
// Retrofit base URL from the setting + "/rn/api/", sending the stored domain as the "domain"
// query parameter). Answers are {"status":"success","data":...}; errors are HTTP 4xx with
// {"status":"failed","errorCode","message"}.
//   GET  /rn/api/onepass/regions?domain=          getOnePassRegionList -> OnePassRegionResponse.data:
//        [OnePassMainRegionBean{id, name, category ONE_PASS|ADOBE_GEOFENCING, latitude, longitude,
//        radius, messageX[{messageX}], subRegions[{..., geofencingCampaignVOList[CampaignBean]}]}]
//   GET  /rn/api/bu-config?domain=                getBuConfig -> BuConfigResponse.data[region]["ONE_PASS"]
//   POST /rn/api/inbox/update {encryptedIV, encryptedRequestBody}   postInboxUpdate -> {received}
//   GET  /rn/api/client                          the calling app as its User-Agent names it
//        ("APP/VERSION[ LABEL] (OS/RELEASE)") -> {app, version, label, os}; another client is
//        answered 400 UNKNOWN_CLIENT
// Payment gateway (a web page, no money is taken: every payment ends unpaid):
//   POST /rn/payment/start  form orderId, amount, token   checks the order, then 302 to the page
//   GET  /rn/payment/page?session=                       the card form (HTML)
//   POST /rn/payment/pay    form session, cardNumber       302 to /rn/payment/result?errorCode=...
//   GET  /rn/payment/result?errorCode=&orderId=           the outcome page (the WebView hands
//        URLs holding "errorCode=" back to the app)
// WhatsApp sticker packs (contents.json "stickerPacks"; images are PNGs drawn from each entry's
// colour: a 96x96 square tray icon, 512x512 round stickers on transparent ground):
//   GET  /rn/stickers/{pack}                         the pack in WhatsApp's contents format (StickerSetResponse):
//        {android_play_store_link, ios_app_store_link, sticker_packs: [{identifier, name, publisher,
//        tray_image_file, stickers: [{image_file, emojis}]}]}, image URLs absolute on this server
//   GET  /rn/stickers/{pack}/tray.png                the tray icon
//   GET  /rn/stickers/{pack}/stickers/{n}.png        sticker n (0-based); a retired sticker is still
//        listed in the pack but its image is gone (404)
// Live stream (events go over LiveEvents' socket, ws://127.0.0.1:PORT+1):
//   GET  /rn/live                                   the streams: {vid, username, title, host, status, views, goods}
//   POST /rn/live/{host}/push {item_id}             host control: live_host_item to the room
//   POST /rn/live/{host}/close                      host control: live_close to the room
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

public class ReactNativeApi {

    static final String P = "/rn";
    static final Pattern APP_USER_AGENT = Pattern.compile("([A-Z]+)/([\\d.]+)(?: (\\S+))? \\((\\w+/[\\w.]+)\\)");

    static void register(StandInServer server) {
        Shop shop = server.shop;
        Map<String, JsonObject> payments = new HashMap<>();
        JsonArray inbox = new JsonArray();

        server.route("GET", P + "/api/onepass/regions", r -> ok(regions(shop)));
        server.route("GET", P + "/api/bu-config", r -> ok(shop.contents.getAsJsonObject("buConfig")));
        server.route("POST", P + "/api/inbox/update", r -> {
            if (r.param("encryptedIV").isEmpty() || r.param("encryptedRequestBody").isEmpty()) {
                return fail(400, "EMPTY_FIELD", "encryptedIV and encryptedRequestBody are required");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("iv", r.param("encryptedIV"));
            rec.addProperty("body", r.param("encryptedRequestBody"));
            inbox.add(rec);
            JsonObject d = new JsonObject();
            d.addProperty("received", inbox.size());
            return ok(d);
        });

        server.route("GET", P + "/api/client", r -> {
            Matcher ua = APP_USER_AGENT.matcher(String.valueOf(r.header("User-Agent")));
            if (!ua.matches()) return fail(400, "UNKNOWN_CLIENT", "not the app's user agent");
            JsonObject d = new JsonObject();
            d.addProperty("app", ua.group(1));
            d.addProperty("version", ua.group(2));
            d.addProperty("label", ua.group(3) == null ? "" : ua.group(3));
            d.addProperty("os", ua.group(4));
            return ok(d);
        });

        server.route("GET", P + "/stickers/{pack}", r -> {
            JsonObject pack = stickerPack(shop, r.var("pack"));
            if (pack == null) return fail(404, "NOT_FOUND", "no sticker pack " + r.var("pack"));
            String base = server.url() + P + "/stickers/" + str(pack, "identifier");
            JsonObject info = new JsonObject();
            for (String key : new String[] {"identifier", "name", "publisher"}) info.addProperty(key, str(pack, key));
            info.addProperty("tray_image_file", base + "/tray.png");
            JsonArray stickers = new JsonArray();
            JsonArray listed = pack.getAsJsonArray("stickers");
            for (int i = 0; i < listed.size(); i++) {
                JsonObject sticker = new JsonObject();
                sticker.addProperty("image_file", base + "/stickers/" + i + ".png");
                sticker.add("emojis", listed.get(i).getAsJsonObject().get("emojis"));
                stickers.add(sticker);
            }
            info.add("stickers", stickers);
            JsonObject set = new JsonObject();
            set.addProperty("android_play_store_link", "");
            set.addProperty("ios_app_store_link", "");
            JsonArray packs = new JsonArray();
            packs.add(info);
            set.add("sticker_packs", packs);
            return Reply.ok(set);
        });
        server.route("GET", P + "/stickers/{pack}/tray.png", r -> {
            JsonObject pack = stickerPack(shop, r.var("pack"));
            if (pack == null) return fail(404, "NOT_FOUND", "no sticker pack " + r.var("pack"));
            return Reply.bytes("image/png", png(96, str(pack, "colour"), false));
        });
        server.route("GET", P + "/stickers/{pack}/stickers/{file}", r -> {
            JsonObject pack = stickerPack(shop, r.var("pack"));
            Matcher n = Pattern.compile("(\\d+)\\.png").matcher(r.var("file"));
            if (pack == null || !n.matches() || Integer.parseInt(n.group(1)) >= pack.getAsJsonArray("stickers").size()) {
                return fail(404, "NOT_FOUND", "no sticker " + r.var("file"));
            }
            JsonObject sticker = pack.getAsJsonArray("stickers").get(Integer.parseInt(n.group(1))).getAsJsonObject();
            if (sticker.has("retired") && sticker.get("retired").getAsBoolean()) {
                return fail(404, "NOT_FOUND", "sticker " + r.var("file") + " was retired");
            }
            return Reply.bytes("image/png", png(512, str(sticker, "colour"), true));
        });

        server.route("GET", P + "/live", r -> ok(shop.contents.getAsJsonArray("live")));
        server.route("POST", P + "/live/{host}/push", r -> {
            String err = server.live().pushItem(r.var("host"), r.param("item_id"));
            if (err != null) return fail(err.equals("NOT_LIVE") ? 409 : 404, err, err.replace('_', ' ').toLowerCase());
            return ok(server.live().stream(r.var("host")));
        });
        server.route("POST", P + "/live/{host}/close", r -> {
            String err = server.live().close(r.var("host"));
            if (err != null) return fail(err.equals("NOT_LIVE") ? 409 : 404, err, err.replace('_', ' ').toLowerCase());
            return ok(server.live().stream(r.var("host")));
        });
        server.route("POST", P + "/payment/start", r -> {
            JsonObject order = shop.order(r.param("orderId"));
            if (order == null) return result("ORDER_NOT_FOUND", r.param("orderId"));
            JsonObject member = shop.memberForToken(r.token());
            if (member == null || !str(member, "code").equals(str(order, "member"))) return result("NOT_SIGNED_IN", r.param("orderId"));
            if (!"PENDING_PAYMENT".equals(str(order, "status"))) return result("NOT_PAYABLE", r.param("orderId"));
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (NumberFormatException e) {
                return result("BAD_AMOUNT", r.param("orderId"));
            }
            if (Math.abs(amount - num(order, "total")) > 0.005) return result("AMOUNT_MISMATCH", r.param("orderId"));
            String session = shop.randomHex(8);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", str(order, "orderId"));
            pay.addProperty("amount", num(order, "total"));
            payments.put(session, pay);
            return Reply.redirect("/rn/payment/page?session=" + session).header("Set-Cookie", "paySession=" + session + "; Path=/rn/payment");
        });
        server.route("GET", P + "/payment/page", r -> {
            String session = r.param("session").isEmpty() ? r.cookie("paySession") : r.param("session");
            JsonObject pay = payments.get(session);
            if (pay == null) return result("SESSION_EXPIRED", "");
            return Reply.html("<html><body><h1>Payment</h1><p>Order " + str(pay, "orderId") + "</p><p>HK$ "
                    + String.format("%.2f", num(pay, "amount")) + "</p>"
                    + "<form method=\"post\" action=\"/rn/payment/pay\"><input type=\"hidden\" name=\"session\" value=\"" + session + "\"/>"
                    + "<input name=\"cardNumber\" placeholder=\"Card number\"/><button type=\"submit\">Pay</button></form></body></html>");
        });
        server.route("POST", P + "/payment/pay", r -> {
            JsonObject pay = payments.remove(r.param("session"));
            if (pay == null) return result("SESSION_EXPIRED", "");
            String card = r.param("cardNumber").replaceAll("[\\s-]", "");
            // a card that fails the Luhn check is refused; a valid one is declined: the stand-in takes no money
            return result(luhn(card) ? "PAYMENT_DECLINED" : "INVALID_CARD", str(pay, "orderId"));
        });
        server.route("GET", P + "/payment/result", r -> Reply.html("<html><body><h1>"
                + (r.param("errorCode").isEmpty() ? "Payment received" : "Payment not completed") + "</h1><p>Order "
                + r.param("orderId") + "</p><p>" + r.param("errorCode") + "</p></body></html>"));
    }

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Reply.ok(o);
    }

    static Reply fail(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return Reply.json(status, o);
    }

    static Reply result(String errorCode, String orderId) {
        return Reply.redirect("/rn/payment/result?errorCode=" + errorCode + "&orderId=" + orderId);
    }

    static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static JsonObject stickerPack(Shop shop, String identifier) {
        for (JsonElement e : shop.contents.getAsJsonArray("stickerPacks")) {
            if (str(e.getAsJsonObject(), "identifier").equals(identifier)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A size x size PNG of the colour: a filled circle on transparent ground, or the whole square. */
    static byte[] png(int size, String colour, boolean round) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(colour));
        if (round) g.fillOval(0, 0, size, size);
        else g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** Every store is a ONE_PASS region; stores with campaigns are also ADOBE_GEOFENCING sub-regions. */
    static JsonArray regions(Shop shop) {
        JsonArray out = new JsonArray();
        JsonObject geo = new JsonObject();
        geo.addProperty("id", 9000);
        geo.addProperty("name", "Campaigns");
        geo.addProperty("category", "ADOBE_GEOFENCING");
        JsonArray subs = new JsonArray();
        for (JsonElement e : shop.stores) {
            JsonObject s = e.getAsJsonObject();
            JsonObject region = region(s);
            JsonArray msgs = new JsonArray();
            if (!str(s, "message_en").isEmpty()) {
                JsonObject m = new JsonObject();
                m.addProperty("messageX", str(s, "message_en"));
                msgs.add(m);
            }
            region.add("messageX", msgs);
            region.addProperty("category", "ONE_PASS");
            region.add("subRegions", new JsonArray());
            out.add(region);
            JsonArray campaigns = new JsonArray();
            for (JsonElement c : shop.contents.getAsJsonArray("campaigns")) {
                JsonObject cp = c.getAsJsonObject();
                if (!str(cp, "store").equals(str(s, "code"))) continue;
                JsonObject b = new JsonObject();
                b.addProperty("campaignId", str(cp, "campaignId"));
                b.addProperty("frequency", str(cp, "frequency"));
                b.addProperty("validStartDate", millis(str(cp, "validStartDate")));
                b.addProperty("validEndDate", millis(str(cp, "validEndDate")));
                JsonObject push = new JsonObject();
                push.addProperty("title", str(cp, "title_en"));
                push.addProperty("message", str(cp, "message_en"));
                b.add("pushDetail", push);
                campaigns.add(b);
            }
            if (campaigns.size() > 0) {
                JsonObject sub = region(s);
                sub.add("geofencingCampaignVOList", campaigns);
                subs.add(sub);
            }
        }
        geo.add("subRegions", subs);
        out.add(geo);
        return out;
    }

    static JsonObject region(JsonObject store) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) num(store, "id"));
        o.addProperty("name", str(store, "name_en"));
        o.addProperty("latitude", num(store, "latitude"));
        o.addProperty("longitude", num(store, "longitude"));
        o.addProperty("radius", num(store, "radius"));
        return o;
    }
}
