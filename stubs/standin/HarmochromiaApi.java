// Stand-in server endpoints for harmochromia's Retrofit services (RetrofitClient's Mtel domain,
// the setting + "/store/seahk/api/v1.0.0/", with HeaderInterceptor's "Accept: application/json").
//
// Answers are {"status":"success","data":...} (BaseStatus + data); errors are HTTP 400 with
// {"status":"failed","errorCode","message"}. The texts and the seasons' categories are in
// contents.json under "harmochromia"; lang is "en" or "zh" ("tc"/"cn" read Chinese).
//   GET /store/seahk/api/v1.0.0/appMsg/list                     getAppMessage -> AppMessage.data:
//       [{id, category, messageCode, heading, message, buttonText, type}]; an "audio" message's
//       message is the link to its recording on this server
//   GET /store/seahk/api/v1.0.0/audio/{file}                    an audio message's recording: no
//       recordings can be had here, so each is a placeholder, a one-second tone (WAV)
//   GET /store/seahk/api/v1.0.0/translation/general?lang=       getTranslation -> Translation.data:
//       {"general": {key: text}} in the language asked for
//   GET /store/seahk/api/v1.0.0/seasonal/productRecommend/list?lang=&season=
//       getRecommendationProductCode -> ProductRecommendListResponse.data: {season, categories:
//       [{category, isShowRanking, products: [{hybrisProductCode, hybrisProductName, sequence}]}]},
//       each category's products from products.json ranked by "rank"
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.Shop.text;
import static standin.StandInServer.Reply;

public class HarmochromiaApi {

    static final String P = "/store/seahk/api/v1.0.0";

    static void register(StandInServer server) {
        Shop shop = server.shop;

        server.route("GET", P + "/appMsg/list", r -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : data(shop).getAsJsonArray("appMessages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if ("audio".equals(str(m, "type"))) m.addProperty("message", StandInServer.baseUrl() + P + "/" + str(m, "message"));
                messages.add(m);
            }
            return ok(messages);
        });

        server.route("GET", P + "/audio/{file}", r -> {
            for (JsonElement e : data(shop).getAsJsonArray("appMessages")) {
                JsonObject m = e.getAsJsonObject();
                if ("audio".equals(str(m, "type")) && str(m, "message").equals("audio/" + r.var("file"))) {
                    return Reply.bytes("audio/wav", tone(440, 8000));
                }
            }
            return fail("NOT_FOUND", "no recording " + r.var("file"));
        });

        server.route("GET", P + "/translation/general", r -> {
            if (r.param("lang").isEmpty()) return fail("EMPTY_FIELD", "lang is required");
            JsonObject texts = data(shop).getAsJsonObject("translations")
                    .getAsJsonObject(Shop.english(r.param("lang")) ? "en" : "zh");
            JsonObject d = new JsonObject();
            d.add("general", texts);
            return ok(d);
        });

        server.route("GET", P + "/seasonal/productRecommend/list", r -> {
            String season = r.param("season").toLowerCase();
            JsonObject seasons = data(shop).getAsJsonObject("seasonalCategories");
            if (!seasons.has(season)) return fail("UNKNOWN_SEASON", "no season " + r.param("season"));
            JsonArray categories = new JsonArray();
            for (JsonElement e : seasons.getAsJsonArray(season)) {
                String code = e.getAsString();
                List<JsonObject> inCategory = new ArrayList<>();
                for (JsonElement p : shop.products) {
                    if (code.equals(str(p.getAsJsonObject(), "category"))) inCategory.add(p.getAsJsonObject());
                }
                inCategory.sort(Comparator.comparingDouble(p -> num(p, "rank")));
                JsonArray products = new JsonArray();
                int sequence = 1;
                for (JsonObject p : inCategory) {
                    JsonObject item = new JsonObject();
                    item.addProperty("hybrisProductCode", str(p, "pcode"));
                    item.addProperty("hybrisProductName", text(p, "name", r.param("lang")));
                    item.addProperty("sequence", sequence++);
                    products.add(item);
                }
                JsonObject category = new JsonObject();
                category.addProperty("category", code);
                category.addProperty("isShowRanking", products.size() > 1);
                category.add("products", products);
                categories.add(category);
            }
            JsonObject d = new JsonObject();
            d.addProperty("season", season);
            d.add("categories", categories);
            return ok(d);
        });
    }

    /** One second of a sine tone, 8-bit mono PCM at the given sample rate, as a WAV file. */
    static byte[] tone(int hertz, int rate) {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + rate).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + rate).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(rate);
        for (int i = 0; i < rate; i++) wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hertz * i / rate)));
        return wav.array();
    }

    private static JsonObject data(Shop shop) {
        return shop.contents.getAsJsonObject("harmochromia");
    }

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Reply.ok(o);
    }

    static Reply fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return Reply.json(400, o);
    }
}
