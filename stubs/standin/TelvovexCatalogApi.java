// Stand-in server endpoints for the native shop app's catalogue screens: pharmacy
// advice, the about-us pages, the A-Z brands, product lists by codes and by promotion, the cart's add button, and the
// member's wish lists and notify-me list. Data: the shop's products, brands, stores and promotions,
// and data/telvovex_catalog.json (about-us pages, advice, brand descriptions, grocery lists). Wish lists and the
// notify-me list are kept per member for the life of the server.
//
//   GET  /telvovex/about-us/{key}                      openAboutUsPage -> [{key, title, contentType html|url, content}]
//   GET  /telvovex/pharmacy/advice                     requestPharmacyAdviceList -> [{id, title, image, updatedAt}]
//   GET  /telvovex/pharmacy/advice/items?category=|member=   the advice of a category or for a member
//   GET  /telvovex/pharmacy/advice/{id}                requestPharmacyAdviceItems -> the topic's items
//        items: {id, key (category), title, image, contentType html|url, content, description, tcTitle, updatedAt}
//   GET  /telvovex/brands                              requestBrandList -> [{prefix, brands[{code, name, query}]}], A-Z
//   GET  /telvovex/brands/{code}                       requestBrandDetail / requestTopBrand (404 UNKNOWN_BRAND)
//   GET  /telvovex/products-by-code?codes=a,b          requestProducts -> {products, pagination} (unknown codes left out)
//   GET  /telvovex/promotions/{id}/products            requestPromotionProducts (404 UNKNOWN_PROMOTION)
//   POST /telvovex/cart/entries {cartId?, code, qty}   addToCart: a signed-in member's own cart (Shop.memberCart), else
//        cartId's, a new cart when cartId is empty -> the cart
//   GET  /telvovex/grocery-lists                       getGroceryList -> [{id, title, groceryItem[{productId}]}]
//   GET|POST /telvovex/members/me/wishlists {name}     getWishListNames / createWishList
//   GET|DELETE /telvovex/members/me/wishlists/{pk}     the list's products / removeWishList
//   POST /telvovex/members/me/wishlists/{pk}/products?code=   addToWishList ("default": the first list,
//        made when there is none); DELETE .../products/{code}
//   POST /telvovex/members/me/wishlists/{pk}/cart      addAllToCart: every in-stock product of the list
//   GET|POST /telvovex/members/me/notify-me?code=      the notify-me list (products) / add a product
//   DELETE /telvovex/members/me/notify-me/{code}
//   GET  /telvovex/categories/{code}/promotions        loadPromotions: the running promotions with products
//        in the category (or below; "0", the highlights' default: in any) -> [{id, title, title_en, image, contentType promotion, content id}]
//   GET  /telvovex/categories/{code}/promotion-items   loadNews: the same as {promotionList[{title, titleEn,
//        image, contentType, contentEn, endTime, imageVOList}]} (404 UNKNOWN_CATEGORY for both)
//   GET  /telvovex/news/{id}                           a news or health and beauty item's page (the link the
//        promotion items carry)
//   GET  /telvovex/member-clubs                        refreshData: the member clubs (data/telvovex_catalog.json
//        memberClubs) -> [{id, title, image, contentType, content (its page:
//        GET /telvovex/member-clubs/{id}/page), description, tcTitle}]; a club without a
//        description or terms title sends the text "null" for it
// Member calls without a signed-in token answer 401 NOT_SIGNED_IN. Product codes may carry the app's
// "BP_" prefix.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;

public class TelvovexCatalogApi {

    final Shop shop;
    final JsonObject data;
    /** member code -> product codes */
    final Map<String, LinkedHashSet<String>> notifyMe = new LinkedHashMap<>();
    /** member code -> pk -> list {pk, name, products[]} */
    final Map<String, Map<String, JsonObject>> wishLists = new LinkedHashMap<>();
    int nextList = 1;

    TelvovexCatalogApi(Shop shop) {
        this.shop = shop;
        try (InputStream in = Shop.class.getClassLoader().getResourceAsStream("standin/data/telvovex_catalog.json")) {
            data = JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StandInServer server) {
        TelvovexCatalogApi api = new TelvovexCatalogApi(server.shop);
        Shop shop = server.shop;
        server.route("GET", P + "/about-us/{key}", r -> {
            JsonObject page = api.data.getAsJsonObject("aboutUsPages").getAsJsonObject(r.var("key"));
            if (page == null) return fail(404, "UNKNOWN_PAGE", "No page " + r.var("key"), null);
            JsonObject o = new JsonObject();
            o.addProperty("key", r.var("key"));
            o.addProperty("title", Shop.text(page, "title", r.param("lang")));
            o.addProperty("contentType", str(page, "contentType"));
            o.addProperty("content", Shop.text(page, "content", r.param("lang")));
            JsonArray list = new JsonArray();
            list.add(o);
            return ok(list);
        });
        server.route("GET", P + "/pharmacy/advice", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : api.data.getAsJsonArray("adviceTopics")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(t, "id"));
                o.addProperty("title", Shop.text(t, "title", r.param("lang")));
                o.addProperty("image", str(t, "image"));
                o.addProperty("updatedAt", str(t, "updatedAt"));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/pharmacy/advice/items", r -> {
            List<Integer> ids = new ArrayList<>();
            if (!r.param("member").isEmpty()) {
                JsonArray mine = api.data.getAsJsonObject("memberAdvice").getAsJsonArray(r.param("member"));
                if (mine != null) mine.forEach(e -> ids.add(e.getAsInt()));
            } else {
                for (JsonElement e : api.data.getAsJsonArray("adviceItems")) {
                    if (str(e.getAsJsonObject(), "key").equalsIgnoreCase(r.param("category"))) ids.add((int) num(e.getAsJsonObject(), "id"));
                }
            }
            JsonArray items = api.adviceItems(ids, r.param("lang"));
            // a member's items are listed under the member's own category
            if (!r.param("member").isEmpty()) items.forEach(e -> e.getAsJsonObject().addProperty("key", "member"));
            return ok(items);
        });
        server.route("GET", P + "/pharmacy/advice/{id}", r -> {
            for (JsonElement e : api.data.getAsJsonArray("adviceTopics")) {
                if (String.valueOf((int) num(e.getAsJsonObject(), "id")).equals(r.var("id"))) {
                    List<Integer> ids = new ArrayList<>();
                    e.getAsJsonObject().getAsJsonArray("items").forEach(i -> ids.add(i.getAsInt()));
                    return ok(api.adviceItems(ids, r.param("lang")));
                }
            }
            return fail(404, "UNKNOWN_ADVICE", "No advice " + r.var("id"), null);
        });
        server.route("GET", P + "/brands", r -> {
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            List<JsonObject> brands = new ArrayList<>();
            shop.brands.forEach(e -> brands.add(api.brand(e.getAsJsonObject(), r.param("lang"))));
            brands.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
            for (JsonObject b : brands) {
                groups.computeIfAbsent(str(b, "name").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(b);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("prefix", g.getKey());
                o.add("brands", g.getValue());
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/brands/{code}", r -> {
            JsonObject b = shop.brand(r.var("code"));
            if (b == null) return fail(404, "UNKNOWN_BRAND", "No brand " + r.var("code"), null);
            JsonObject o = api.brand(b, r.param("lang"));
            JsonObject d = api.data.getAsJsonObject("brandDetails").getAsJsonObject(str(b, "code"));
            o.addProperty("description", d == null ? "" : Shop.text(d, "description", r.param("lang")));
            JsonObject logo = new JsonObject();
            logo.addProperty("url", "/img/brand-" + str(b, "code") + ".png");
            o.add("smallLogo", logo);
            o.add("largeLogo", logo);
            return ok(o);
        });
        server.route("GET", P + "/products-by-code", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (String code : r.param("codes").split(",")) {
                JsonObject p = shop.product(plain(code));
                if (p != null) found.add(p);
            }
            return api.products(found, r.param("lang"));
        });
        server.route("GET", P + "/promotions/{id}/products", r -> {
            for (JsonElement e : shop.contents.getAsJsonArray("promotions")) {
                JsonObject promo = e.getAsJsonObject();
                if (String.valueOf((int) num(promo, "id")).equals(r.var("id"))) {
                    List<JsonObject> found = new ArrayList<>();
                    promo.getAsJsonArray("products").forEach(c -> found.add(shop.product(c.getAsString())));
                    return api.products(found, r.param("lang"));
                }
            }
            return fail(404, "UNKNOWN_PROMOTION", "No promotion " + r.var("id"), null);
        });
        server.route("POST", P + "/cart/entries", r -> {
            String cartId = shop.cartFor(r.token(), r.param("cartId"));
            if (cartId == null) cartId = shop.newCart();
            String err = shop.addLine(cartId, plain(r.param("code")), r.intParam("qty", 1));
            if (err != null) return fail(err.equals("UNKNOWN_PRODUCT") ? 404 : 400, err, err.replace('_', ' ').toLowerCase(), "code");
            return ok(TelvovexApi.cart(shop, cartId, shop.memberForToken(r.token())));
        });
        server.route("GET", P + "/grocery-lists", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : api.data.getAsJsonArray("groceryLists")) {
                JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(g, "id"));
                o.addProperty("title", Shop.text(g, "title", r.param("lang")));
                JsonArray items = new JsonArray();
                for (JsonElement c : g.getAsJsonArray("products")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("productId", c.getAsString());
                    items.add(item);
                }
                o.add("groceryItem", items);
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/members/me/wishlists", r -> api.member(r, m -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : api.listsOf(m).values()) {
                JsonObject o = new JsonObject();
                o.addProperty("primaryKey", str(l, "pk"));
                o.addProperty("name", str(l, "name"));
                o.addProperty("totalNumberOfProductAdded", l.getAsJsonArray("products").size());
                list.add(o);
            }
            return ok(list);
        }));
        server.route("POST", P + "/members/me/wishlists", r -> api.member(r, m -> {
            if (r.param("name").trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please enter a name for the list.", "name");
            for (JsonObject l : api.listsOf(m).values()) {
                if (str(l, "name").equalsIgnoreCase(r.param("name").trim())) return fail(400, "DUPLICATE_NAME", "You already have a list with this name.", "name");
            }
            return ok(api.newList(m, r.param("name").trim()));
        }));
        server.route("GET", P + "/members/me/wishlists/{pk}", r -> api.member(r, m -> {
            JsonObject l = api.listsOf(m).get(r.var("pk"));
            if (l == null) return fail(404, "UNKNOWN_LIST", "No list " + r.var("pk"), null);
            List<JsonObject> found = new ArrayList<>();
            l.getAsJsonArray("products").forEach(c -> found.add(shop.product(c.getAsString())));
            return api.products(found, r.param("lang"));
        }));
        server.route("DELETE", P + "/members/me/wishlists/{pk}", r -> api.member(r, m -> {
            if (api.listsOf(m).remove(r.var("pk")) == null) return fail(404, "UNKNOWN_LIST", "No list " + r.var("pk"), null);
            return ok(new JsonObject());
        }));
        server.route("POST", P + "/members/me/wishlists/{pk}/products", r -> api.member(r, m -> {
            JsonObject l = "default".equals(r.var("pk")) && api.listsOf(m).isEmpty() ? api.newList(m, "My List")
                    : "default".equals(r.var("pk")) ? api.listsOf(m).values().iterator().next() : api.listsOf(m).get(r.var("pk"));
            if (l == null) return fail(404, "UNKNOWN_LIST", "No list " + r.var("pk"), null);
            JsonObject p = shop.product(plain(r.param("code")));
            if (p == null) return fail(404, "UNKNOWN_PRODUCT", "No product with code " + r.param("code"), "code");
            if (!l.getAsJsonArray("products").contains(p.get("pcode"))) l.getAsJsonArray("products").add(str(p, "pcode"));
            return ok(l);
        }));
        server.route("DELETE", P + "/members/me/wishlists/{pk}/products/{code}", r -> api.member(r, m -> {
            JsonObject l = api.listsOf(m).get(r.var("pk"));
            JsonObject p = shop.product(plain(r.var("code")));
            if (l == null || p == null || !l.getAsJsonArray("products").remove(p.get("pcode"))) {
                return fail(404, "NOT_IN_LIST", "Not in the list: " + r.var("code"), "code");
            }
            return ok(l);
        }));
        server.route("POST", P + "/members/me/wishlists/{pk}/cart", r -> api.member(r, m -> {
            JsonObject l = api.listsOf(m).get(r.var("pk"));
            if (l == null) return fail(404, "UNKNOWN_LIST", "No list " + r.var("pk"), null);
            String cartId = r.param("cartId").isEmpty() ? shop.newCart() : r.param("cartId");
            JsonArray skipped = new JsonArray();
            for (JsonElement c : l.getAsJsonArray("products")) {
                if (shop.addLine(cartId, c.getAsString(), 1) != null) skipped.add(c.getAsString());
            }
            JsonObject cart = TelvovexApi.cart(shop, cartId, m);
            cart.add("skipped", skipped);
            return ok(cart);
        }));
        server.route("GET", P + "/members/me/notify-me", r -> api.member(r, m -> {
            List<JsonObject> found = new ArrayList<>();
            api.notifyMeOf(m).forEach(c -> found.add(shop.product(c)));
            return api.products(found, r.param("lang"));
        }));
        server.route("POST", P + "/members/me/notify-me", r -> api.member(r, m -> {
            JsonObject p = shop.product(plain(r.param("code")));
            if (p == null) return fail(404, "UNKNOWN_PRODUCT", "No product with code " + r.param("code"), "code");
            if (num(p, "stock") > 0) return fail(400, "IN_STOCK", "This product is in stock.", "code");
            api.notifyMeOf(m).add(str(p, "pcode"));
            return ok(new JsonObject());
        }));
        server.route("DELETE", P + "/members/me/notify-me/{code}", r -> api.member(r, m -> {
            JsonObject p = shop.product(plain(r.var("code")));
            if (p == null || !api.notifyMeOf(m).remove(str(p, "pcode"))) return fail(404, "NOT_IN_LIST", "Not in the notify-me list: " + r.var("code"), "code");
            return ok(new JsonObject());
        }));
        // category highlights, news pages and member clubs
        server.route("GET", P + "/categories/{code}/promotions", r -> {
            if (!r.var("code").equals("0") && shop.category(r.var("code")) == null) return fail(404, "UNKNOWN_CATEGORY", "No category " + r.var("code"), null);
            return ok(api.categoryPromotions(r.var("code"), r.param("lang"), false));
        });
        server.route("GET", P + "/categories/{code}/promotion-items", r -> {
            if (!r.var("code").equals("0") && shop.category(r.var("code")) == null) return fail(404, "UNKNOWN_CATEGORY", "No category " + r.var("code"), null);
            JsonObject d = new JsonObject();
            d.add("promotionList", api.categoryPromotions(r.var("code"), r.param("lang"), true));
            return ok(d);
        });
        server.route("GET", P + "/news/{id}", r -> {
            for (JsonObject p : shop.contentList("promotions", null)) {
                if (String.valueOf((int) num(p, "id")).equals(r.var("id"))) {
                    return Reply.html("<html><body><h1>" + Shop.text(p, "title", r.param("lang")) + "</h1></body></html>");
                }
            }
            return fail(404, "UNKNOWN_PAGE", "No page " + r.var("id"), null);
        });
        server.route("GET", P + "/member-clubs", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : api.data.getAsJsonArray("memberClubs")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(c, "id"));
                o.addProperty("title", Shop.text(c, "title", "en"));
                o.addProperty("image", str(c, "image"));
                o.addProperty("contentType", str(c, "contentType"));
                o.addProperty("content", StandInServer.baseUrl() + P + "/member-clubs/" + (int) num(c, "id") + "/page");
                o.addProperty("description", c.has("description_en") ? Shop.text(c, "description", r.param("lang")) : "null");
                o.addProperty("tcTitle", c.has("tcTitle_en") ? Shop.text(c, "tcTitle", r.param("lang")) : "null");
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/member-clubs/{id}/page", r -> {
            for (JsonElement e : api.data.getAsJsonArray("memberClubs")) {
                if (String.valueOf((int) num(e.getAsJsonObject(), "id")).equals(r.var("id"))) {
                    return Reply.html("<html><body>" + Shop.text(e.getAsJsonObject(), "page", r.param("lang")) + "</body></html>");
                }
            }
            return fail(404, "UNKNOWN_PAGE", "No page " + r.var("id"), null);
        });
    }

    /** The shop's product code without the app's "BP_" prefix. */
    /**
     * The running promotions with a product in the category or below it (category "0": any): as a list to open
     * ({id, title, title_en, image, contentType, content}) or as items ({title, titleEn, image,
     * contentType, contentEn, endTime, imageVOList}).
     */
    JsonArray categoryPromotions(String code, String lang, boolean items) {
        java.util.Set<String> cats = shop.categoryTree(code);
        JsonArray out = new JsonArray();
        for (JsonObject p : shop.contentList("promotions", null)) {
            boolean inCategory = false;
            for (JsonElement c : p.getAsJsonArray("products")) {
                JsonObject product = shop.product(c.getAsString());
                inCategory |= product != null && (code.equals("0") || cats.contains(str(product, "category")));
            }
            if (!inCategory) continue;
            JsonObject o = new JsonObject();
            String id = String.valueOf((int) num(p, "id"));
            o.addProperty("title", Shop.text(p, "title", lang));
            o.addProperty("image", str(p, "image"));
            o.addProperty("contentType", "promotion");
            if (items) {
                o.addProperty("titleEn", Shop.text(p, "title", "en"));
                o.addProperty("contentEn", id);
                o.addProperty("endTime", str(p, "to"));
                JsonArray images = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("id", 1);
                image.addProperty("imageType", "banner");
                image.addProperty("image", str(p, "image"));
                images.add(image);
                o.add("imageVOList", images);
            } else {
                o.addProperty("id", (int) num(p, "id"));
                o.addProperty("title_en", Shop.text(p, "title", "en"));
                o.addProperty("content", id);
            }
            out.add(o);
        }
        return out;
    }

    static String plain(String code) {
        return code != null && code.startsWith("BP_") ? code.substring(3) : code;
    }

    JsonArray adviceItems(List<Integer> ids, String lang) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            for (JsonElement e : data.getAsJsonArray("adviceItems")) {
                JsonObject a = e.getAsJsonObject();
                if ((int) num(a, "id") != id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("key", str(a, "key"));
                o.addProperty("title", Shop.text(a, "title", lang));
                o.addProperty("image", str(a, "image"));
                o.addProperty("contentType", str(a, "contentType"));
                o.addProperty("content", Shop.text(a, "content", lang));
                o.addProperty("description", Shop.text(a, "description", lang));
                o.addProperty("tcTitle", "");
                o.addProperty("updatedAt", str(a, "updatedAt"));
                list.add(o);
            }
        }
        return list;
    }

    JsonObject brand(JsonObject b, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("code", str(b, "code"));
        o.addProperty("name", Shop.text(b, "name", lang));
        o.addProperty("query", str(b, "code"));
        return o;
    }

    /** The products with their shown price, as one page. */
    Reply products(List<JsonObject> found, String lang) {
        JsonArray list = new JsonArray();
        for (JsonObject p : found) {
            if (p == null) continue;
            JsonObject o = TelvovexApi.product(shop, p, lang);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("products", list);
        d.add("pagination", TelvovexApi.pagination(Shop.page(new ArrayList<>(found), 1, Math.max(1, found.size()))));
        return ok(d);
    }

    interface MemberCall {
        Reply call(JsonObject member) throws Exception;
    }

    Reply member(Request r, MemberCall call) throws Exception {
        JsonObject m = shop.memberForToken(r.token());
        if (m == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
        return call.call(m);
    }

    Map<String, JsonObject> listsOf(JsonObject member) {
        return wishLists.computeIfAbsent(str(member, "code"), k -> new LinkedHashMap<>());
    }

    LinkedHashSet<String> notifyMeOf(JsonObject member) {
        return notifyMe.computeIfAbsent(str(member, "code"), k -> new LinkedHashSet<>());
    }

    JsonObject newList(JsonObject member, String name) {
        JsonObject l = new JsonObject();
        l.addProperty("pk", "WL" + (nextList++));
        l.addProperty("name", name);
        l.add("products", new JsonArray());
        listsOf(member).put(str(l, "pk"), l);
        return l;
    }
}
