// Stand-in server endpoints for the native shop app's health and beauty screens: the
// calorie counter, the hair colour try-on and the camera's image search. Data: data/telvovex-health.json;
// products come from the shop's own data. Answers as TelvovexApi's: {"status":"success","data":...}
// or the ErrorCode shape with HTTP 400/404.
//   GET  /telvovex/calorie/categories                   getCalorieCategories -> [{id, name}]
//   GET  /telvovex/calorie/categories/{id}              getCalorieCategoryById -> [{id, name, heat, image, count 0}]
//   GET  /telvovex/calorie/calculation?heat=            getCalorieCalculation -> [{name, image, burnpermin,
//        workOutMin}] (minutes = kcal / kcal burnt per minute; heat 0 or none: 400 NO_FOOD)
//   GET  /telvovex/hair/colors                          requestColorList -> [ColorItem]
//   GET  /telvovex/hair/colors/{id}/products            requestProductListByColorId -> [{productid}]
//   POST /telvovex/image-search {image: base64 JPEG/PNG}  uploadImageForSearching -> {keyword, annotation,
//        original, annotationChoice}: the known look nearest to the picture's average colour
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;

public class TelvovexHealthApi {

    static void register(StandInServer server) {
        JsonObject data = load();
        Shop shop = server.shop;
        server.route("GET", P + "/calorie/categories", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("calorieCategories")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("name", Shop.text(c, "name", r.param("lang")));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/calorie/categories/{id}", r -> {
            JsonObject c = Shop.find(data.getAsJsonArray("calorieCategories"), "id", r.var("id"));
            if (c == null) return fail(404, "UNKNOWN_CATEGORY", "No calorie category " + r.var("id"), null);
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("foods")) {
                JsonObject f = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", str(f, "id"));
                o.addProperty("name", Shop.text(f, "name", r.param("lang")));
                o.addProperty("heat", num(f, "heat"));
                o.addProperty("image", str(f, "image"));
                o.addProperty("count", 0);
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/calorie/calculation", r -> {
            double heat;
            try {
                heat = Double.parseDouble(r.param("heat"));
            } catch (NumberFormatException e) {
                heat = 0;
            }
            if (heat <= 0) return fail(400, "NO_FOOD", "Please choose at least one food.", "heat");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("exercises")) {
                JsonObject x = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("name", Shop.text(x, "name", r.param("lang")));
                o.addProperty("image", str(x, "image"));
                o.addProperty("burnpermin", (int) num(x, "burnpermin"));
                o.addProperty("workOutMin", String.valueOf(Math.round(heat / num(x, "burnpermin") * 10) / 10.0));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/hair/colors", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("hairColors")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("productColorId");
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/hair/colors/{id}/products", r -> {
            JsonObject colour = Shop.find(data.getAsJsonArray("hairColors"), "id", r.var("id"));
            if (colour == null) return fail(404, "UNKNOWN_COLOR", "No colour " + r.var("id"), null);
            JsonArray list = new JsonArray();
            String colorId = str(colour, "productColorId");
            for (JsonElement e : shop.products) {
                JsonObject p = e.getAsJsonObject();
                if (!colorId.isEmpty() && colorId.equals(str(p, "colorId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("productid", str(p, "pcode"));
                    list.add(o);
                }
            }
            return ok(list);
        });
        server.route("POST", P + "/image-search", r -> {
            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(r.param("image"))));
            } catch (IllegalArgumentException ignored) {
                // not base64: answered below as an unreadable picture
            }
            if (image == null) return fail(400, "BAD_IMAGE", "The picture could not be read.", "image");
            long red = 0, green = 0, blue = 0, n = (long) image.getWidth() * image.getHeight();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    red += (rgb >> 16) & 0xff;
                    green += (rgb >> 8) & 0xff;
                    blue += rgb & 0xff;
                }
            }
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("imageSearch")) {
                JsonObject look = e.getAsJsonObject();
                int c = Integer.parseInt(str(look, "colour").substring(1), 16);
                double d = Math.pow(red / n - ((c >> 16) & 0xff), 2) + Math.pow(green / n - ((c >> 8) & 0xff), 2)
                        + Math.pow(blue / n - (c & 0xff), 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = look;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("keyword", str(best, "keyword"));
            o.addProperty("annotation", str(best, "annotation"));
            o.addProperty("original", String.format("#%02X%02X%02X", red / n, green / n, blue / n));
            o.addProperty("annotationChoice", str(best, "annotation"));
            return ok(o);
        });
    }

    static JsonObject load() {
        try (InputStream in = TelvovexHealthApi.class.getClassLoader().getResourceAsStream("standin/data/telvovex-health.json")) {
            return JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
