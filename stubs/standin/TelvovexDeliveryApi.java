// Stand-in server endpoints for the native shop app's checkout delivery step (telvovex.parknshopapp):
// the click & collect stores, the cart as the checkout reads it, and the delivery
// choices kept per cart.
//
//   GET  /telvovex/checkout/pickup-stores?region=&lang=   getStoreList -> [Store]: the stores that take
//        click & collect orders (all in the one region the app names, "HK"), each with its address parts and its
//        services as [code, name] pairs ("P" pharmacy)
//   GET  /telvovex/checkout/delivery/cart?cartId=&type=    getCurrentCart / getCart -> the cart's lines in
//        CartResponse's shape (the signed-in member's cart, else cartId's; entryNumber is the product code),
//        with reminderCartEntries, the lines asking for more than the stock holds, and the totals.
//        type=Subscription: the subscription basket, the lines of products sold on subscription,
//        with subscriptionPlan, one delivery per phase of each line's first plan (captureDate today
//        plus the plan's frequency times the phase)
//   PUT  /telvovex/checkout/delivery/cart/entries/{entryNumber}?cartId= {qty}   updateCartEntry
//   DELETE /telvovex/checkout/delivery/cart/entries/{entryNumber}?cartId=       removeCartEntry
//        -> the cart; errors as the cart's own (NOT_ENOUGH_STOCK, MAX_ORDER, ...)
//   POST /telvovex/checkout/delivery-mode {cartId, deliveryMode}   saveDeliveryMode; UNKNOWN_MODE
//   POST /telvovex/checkout/remark {cartId, remark}         saveRemark
//   POST /telvovex/checkout/orderer {cartId, idNo, name}    setOrdererInfo; EMPTY_FIELD for either
//   POST /telvovex/checkout/coupon {cartId, code}           applyCoupon: an empty code takes the coupon off
//   POST /telvovex/checkout/voucher {cartId, code}          applyVoucher: an empty code takes the vouchers off
//   GET  /telvovex/subscription/products?codes=&lang=      requestProduct / requestProducts -> [Product] with
//        subscribable, subscriptionOffer (each plan: pk, deliveryFrequency, period, promoOfferText
//        worked out from its discount), variantType and baseOptions (the product's variants);
//        data/telvovex-subscription.json names the products sold on subscription and their plans
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;

public class TelvovexDeliveryApi {
    static final String[] MODES = {"HomeDelivery", "ClickCollect", "LorrevoGo", "LorrevoGoExpress"};

    final Shop shop;
    /** cartId -> the delivery choices made on it (deliveryMode, remark, idNo, name, vouchers). */
    final Map<String, JsonObject> choices = new HashMap<>();

    final JsonObject subscriptionData;

    TelvovexDeliveryApi(Shop shop) {
        this.shop = shop;
        try (java.io.InputStream in = TelvovexDeliveryApi.class.getClassLoader().getResourceAsStream("standin/data/telvovex-subscription.json")) {
            subscriptionData = com.google.gson.JsonParser.parseString(new String(StandInServer.readAll(in), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The product as the shop sends it, with its subscription plans and its variants. */
    JsonObject subscriptionProduct(JsonObject p, String lang) {
        JsonObject o = TelvovexApi.product(shop, p, lang);
        o.getAsJsonObject("price").addProperty("formattedValue", String.format("HK$%.2f", num(p, "price")));
        JsonObject plan = null;
        for (JsonElement e : subscriptionData.getAsJsonArray("subscriptionProducts")) {
            if (str(e.getAsJsonObject(), "pcode").equals(str(p, "pcode"))) plan = e.getAsJsonObject();
        }
        JsonArray offers = new JsonArray(), options = new JsonArray();
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("offers")) {
                JsonObject f = e.getAsJsonObject(), offer = new JsonObject(), frequency = new JsonObject();
                for (JsonElement q : subscriptionData.getAsJsonArray("frequencies")) {
                    if (str(q.getAsJsonObject(), "id").equals(str(f, "frequency"))) {
                        frequency.addProperty("id", str(f, "frequency"));
                        frequency.addProperty("name", Shop.text(q.getAsJsonObject(), "name", lang));
                    }
                }
                offer.addProperty("pk", str(f, "pk"));
                offer.add("deliveryFrequency", frequency);
                offer.addProperty("period", str(f, "period"));
                offer.addProperty("promoOfferText", "Every " + str(frequency, "name") + ", " + str(f, "period") + " times: "
                        + (int) num(f, "discount") + "% off");
                offers.add(offer);
            }
            for (JsonElement v : plan.getAsJsonArray("variants")) {
                JsonObject vp = shop.product(v.getAsString()), option = new JsonObject(), stock = new JsonObject();
                option.addProperty("code", str(vp, "pcode"));
                option.addProperty("igcContentSizeUnit", str(vp, "packSize"));
                option.addProperty("igcBrandName", Shop.text(shop.brand(str(vp, "brand")), "name", lang));
                stock.addProperty("code", num(vp, "stock") > 0 ? "inStock" : "outOfStock");
                option.add("stockLevelStatus", stock);
                option.add("variantOptionQualifiers", new JsonArray());
                options.add(option);
            }
            o.addProperty("variantType", str(plan, "variantType"));
        }
        o.addProperty("subscribable", plan != null);
        o.add("subscriptionOffer", offers);
        JsonObject base = new JsonObject();
        base.add("options", options);
        JsonArray baseOptions = new JsonArray();
        baseOptions.add(base);
        o.add("baseOptions", baseOptions);
        return o;
    }

    static void register(StandInServer server) {
        TelvovexDeliveryApi api = new TelvovexDeliveryApi(server.shop);
        server.route("GET", P + "/checkout/pickup-stores", r -> ok(api.pickUpStores(r.param("lang"))));
        server.route("GET", P + "/checkout/delivery/cart", r -> {
            String cartId = api.cartId(r);
            if (cartId == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
            return StandInServer.Reply.ok(api.cart(cartId, server.shop.memberForToken(r.token()), "Subscription".equalsIgnoreCase(r.param("type"))));
        });
        server.route("PUT", P + "/checkout/delivery/cart/entries/{entry}", r -> api.changeLine(r, r.intParam("qty", 0)));
        server.route("DELETE", P + "/checkout/delivery/cart/entries/{entry}", r -> api.changeLine(r, 0));
        server.route("POST", P + "/checkout/delivery-mode", r -> {
            String mode = r.param("deliveryMode");
            if (!java.util.Arrays.asList(MODES).contains(mode)) return fail(400, "UNKNOWN_MODE", "Please choose a delivery method.", "deliveryMode");
            return api.choose(r, "deliveryMode", mode);
        });
        server.route("POST", P + "/checkout/remark", r -> api.choose(r, "remark", r.param("remark")));
        server.route("POST", P + "/checkout/orderer", r -> {
            if (r.param("idNo").trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in the ID number.", "idNo");
            if (r.param("name").trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in the orderer's name.", "name");
            api.choose(r, "idNo", r.param("idNo").trim());
            return api.choose(r, "name", r.param("name").trim());
        });
        server.route("POST", P + "/checkout/coupon", r -> {
            String cartId = api.cartId(r);
            if (cartId == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
            if (r.param("code").isEmpty()) {
                api.shop.removeCoupon(cartId);
            } else {
                String err = api.shop.applyCoupon(cartId, api.shop.memberForToken(r.token()), r.param("code"));
                if (err != null) return fail(400, err, "This coupon can't be used on this cart.", "code");
            }
            return ok(new JsonObject());
        });
        server.route("POST", P + "/checkout/voucher", r -> api.choose(r, "vouchers", r.param("code")));
        server.route("GET", P + "/subscription/products", r -> {
            JsonArray out = new JsonArray();
            for (String code : r.param("codes").split(",")) {
                JsonObject p = api.shop.product(code.trim());
                if (p == null) return fail(404, "UNKNOWN_PRODUCT", "No product with code " + code, "codes");
                out.add(api.subscriptionProduct(p, r.param("lang")));
            }
            return ok(out);
        });
    }

    /** The signed-in member's cart, else the cart asked for; null for neither. */
    String cartId(StandInServer.Request r) {
        return shop.cartFor(r.token(), r.param("cartId"));
    }

    Reply choose(StandInServer.Request r, String key, String value) {
        String cartId = cartId(r);
        if (cartId == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
        choices.computeIfAbsent(cartId, k -> new JsonObject()).addProperty(key, value);
        return ok(new JsonObject());
    }

    JsonArray pickUpStores(String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.stores) {
            JsonObject s = e.getAsJsonObject();
            if (!Shop.bool(s, "clickCollect")) continue;
            JsonObject o = new JsonObject(), address = new JsonObject();
            o.addProperty("id", (int) num(s, "id"));
            o.addProperty("code", str(s, "code"));
            o.addProperty("name", Shop.text(s, "name", lang));
            o.addProperty("district", str(s, "district"));
            o.addProperty("region", str(s, "region"));
            o.addProperty("phone", str(s, "phone"));
            o.addProperty("openingHours", str(s, "hours"));
            o.addProperty("latitude", num(s, "latitude"));
            o.addProperty("longitude", num(s, "longitude"));
            o.addProperty("clickCollect", true);
            o.addProperty("pharmacy", Shop.bool(s, "pharmacy"));
            address.addProperty("line1", Shop.text(s, "name", lang));
            address.addProperty("line2", Shop.text(s, "address", lang));
            address.addProperty("streetName", Shop.text(s, "address", lang));
            address.addProperty("district", str(s, "district"));
            address.addProperty("regionCode", str(s, "region"));
            address.addProperty("postalCode", "");
            o.add("address", address);
            JsonArray features = new JsonArray();
            if (Shop.bool(s, "pharmacy")) features.add(feature("P", "Pharmacy"));
            features.add(feature("C", "Click & Collect"));
            o.add("features", features);
            out.add(o);
        }
        return out;
    }

    static JsonArray feature(String code, String name) {
        JsonArray f = new JsonArray();
        f.add(code);
        f.add(name);
        return f;
    }

    Reply changeLine(StandInServer.Request r, int qty) {
        String cartId = cartId(r);
        if (cartId == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
        String err = shop.setLine(cartId, r.var("entry"), qty);
        if (err != null) return fail(400, err, err.replace('_', ' ').toLowerCase(), "qty");
        return StandInServer.Reply.ok(cart(cartId, shop.memberForToken(r.token()), false));
    }

    /** The product's subscription data, or null when it isn't sold on subscription. */
    JsonObject plan(String pcode) {
        for (JsonElement e : subscriptionData.getAsJsonArray("subscriptionProducts")) {
            if (str(e.getAsJsonObject(), "pcode").equals(pcode)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject frequency(String id) {
        for (JsonElement q : subscriptionData.getAsJsonArray("frequencies")) {
            if (str(q.getAsJsonObject(), "id").equals(id)) return q.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** CartResponse: {data:{cartId, totalItems}, entries, reminderCartEntries, preOrderFlag, totals, subscriptionPlan}. */
    JsonObject cart(String cartId, JsonObject member, boolean subscription) {
        Map<String, Integer> lines = new java.util.LinkedHashMap<>(shop.cart(cartId));
        if (subscription) lines.keySet().removeIf(code -> plan(code) == null);
        Shop.Totals t = shop.totals(lines, member, subscription ? "" : shop.cartCoupon(cartId), "HOME");
        JsonObject o = new JsonObject(), d = new JsonObject();
        o.addProperty("status", "success");
        d.addProperty("cartId", cartId);
        d.addProperty("totalItems", t.count);
        o.add("data", d);
        JsonArray entries = new JsonArray(), reminders = new JsonArray();
        for (JsonElement e : t.lines) {
            JsonObject l = e.getAsJsonObject(), entry = new JsonObject();
            JsonObject p = shop.product(str(l, "pcode"));
            entry.addProperty("entryNumber", str(l, "pcode"));
            entry.add("product", TelvovexApi.product(shop, p, "en"));
            entry.addProperty("quantity", l.get("qty").getAsInt());
            entry.add("basePrice", price(num(l, "unitPrice")));
            entry.add("totalPrice", price(num(l, "lineTotal")));
            entry.add("finalEntryPrice", price(num(l, "lineTotal")));
            entries.add(entry);
            if (l.get("qty").getAsInt() > num(p, "stock")) reminders.add(entry);
        }
        o.add("entries", entries);
        o.add("reminderCartEntries", reminders);
        o.addProperty("preOrderFlag", false);
        o.addProperty("subTotal", money(t.subtotal));
        o.add("orderDiscounts", price(t.discount));
        o.addProperty("deliveryCost", money(t.deliveryFee));
        o.addProperty("totalPrice", money(t.total));
        JsonArray plans = new JsonArray();
        if (subscription) {
            for (JsonElement e : t.lines) {
                JsonObject l = e.getAsJsonObject();
                JsonObject offer = plan(str(l, "pcode")).getAsJsonArray("offers").get(0).getAsJsonObject();
                int every = (int) num(frequency(str(offer, "frequency")), "days");
                for (int phase = 1; phase <= Integer.parseInt(str(offer, "period")); phase++) {
                    JsonObject d2 = new JsonObject();
                    d2.addProperty("captureDate", java.time.LocalDate.now().plusDays((long) every * (phase - 1)).toString());
                    d2.addProperty("phase", phase);
                    d2.addProperty("quantity", l.get("qty").getAsInt());
                    d2.addProperty("price", Shop.round2(num(l, "lineTotal") * (100 - num(offer, "discount")) / 100));
                    plans.add(d2);
                }
            }
        }
        o.add("subscriptionPlan", plans);
        return o;
    }

    static String money(double value) {
        return String.format("HK$%.2f", value);
    }

    static JsonObject price(double value) {
        JsonObject p = new JsonObject();
        p.addProperty("value", String.valueOf(Shop.round2(value)));
        p.addProperty("formattedValue", money(value));
        return p;
    }
}
