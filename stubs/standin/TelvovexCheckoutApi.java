// Stand-in server endpoints for the native shop app's checkout, payments, purchase card and
// subscriptions. The bank's card-points service and the payment
// gateway can't be had: the card-points answers come from data/telvovex_checkout.json's bank cards
// (one per member), and no money moves.
//
//   GET  /telvovex/citibank/first-time?orderId=        checkFirstTimeUser -> {isFirstTimeUser}
//   POST /telvovex/citibank/otp {reference, prefix, mobile}   citiBankSendOtp -> {sendSuccess}; the
//        code goes to the card holder's mobile (outbox). Errors: E190323 unknown order or no card,
//        E190321 mobile not the card holder's, E190329 the third wrong mobile.
//   POST /telvovex/citibank/otp/verify {reference, otp}      verifyCitiBankOtp -> {verifySuccess};
//        E190330 when no code is open (three wrong tries end one).
//   GET  /telvovex/citibank/points?orderId=            retrieveCitiBankPointInfo -> RetrieveCitiBankPointInfo
//   POST /telvovex/citibank/redeem {orderId, amount, points}  redeemCitiBankPoints -> RedeemCitiBankPoints;
//        E190340 amount outside the range or points not matching, E190341 not enough points.
//   GET  /telvovex/checkout/addresses                  getAddresses -> {addresses:[AddressForm]} (signed in);
//        the member's address book in the app's AddressForm shape, seeded from members.json
//   POST /telvovex/checkout/addresses {addressForm:{...}}   addAddress -> the saved AddressForm with its id
//   PUT  /telvovex/checkout/addresses/{id} {addressForm}    updateAddress. Errors: EMPTY_FIELD (field named),
//        BAD_PHONE (8 digits), UNKNOWN_TOWN, UNKNOWN_ADDRESS
//   POST /telvovex/purchase-card/sms {updateProfileForm:{...}}   openPurchaseCardSms: a code to the form's
//        mobile, else the signed-in member's (outbox); EMPTY_FIELD without either
//   POST /telvovex/purchase-card {updateProfileForm:{...}, code}   submitPurchaseCard: the SMS code
//        sent at registration is checked (EMPTY_FIELD, NO_CODE, WRONG_CODE); the form is kept
//   POST /telvovex/purchase-card/cart {type}, GET /telvovex/purchase-card/cart   refreshPaymentMethods:
//        the purchase card's cart, its one line the card's fee (data file's purchaseCard)
//   POST /telvovex/purchase-card/payment {paymentType}   goToPaymentGateway -> {url, orderId}: the
//        gateway page's address with its form data after the "?"
//   POST /telvovex/payment/gateway (form: orderId, amount, type)   the card gateway's page. It takes
//        no money: its payFormCard's action reports status=failure (unpaid) with the order id; the
//        points the declined order took go back to the member.
//   POST /telvovex/carts/{cartId}/subscriptions {productId, quantity, isSubscription,
//        subscriptionOffer, subscriptionPeriod}       addSubscriptionProduct -> the cart
//   GET  /telvovex/subscriptions/history               requestSubscriptionHistory -> [SubscriptionHistoryProduct]
//        (signed in); no subscription order is placed here yet, so the list stays empty
//   GET  /telvovex/subscriptions/{code}                requestOnlineRecordDetail -> OnlineRecordDetail; NOT_FOUND
// Checkout payment (signed in; the member's cart, Shop.memberCart):
//   GET  /telvovex/checkout/cart[?type=]               requestCart -> CartResponse with the checkout's totals:
//        subtotal, the promotion code / e-coupon's discount (Shop.totals), the e-vouchers, the
//        points paid with (data file's pointsPerDollar) and what is left to pay
//   POST /telvovex/checkout/cart/coupon {code}         applyPromotionCode (the coupon errors of Shop)
//   DELETE /telvovex/checkout/cart/coupon?code=        removeCoupon
//   POST /telvovex/checkout/cart/vouchers {code}       applyVoucherCode: one of the member's e-vouchers
//        (data file's eVouchers); UNKNOWN_VOUCHER, VOUCHER_APPLIED
//   PUT  /telvovex/checkout/cart/vouchers {codes}      updateVouchers: the comma-separated codes kept
//   POST /telvovex/checkout/cart/points {points}       redeemPoints (0 takes them off); E150005 more
//        points than the member has, E150006 worth more than is left to pay
//   GET  /telvovex/checkout/points                     getRedeemPoints -> {maxRedeemMoney, pointsToMoney}
//   GET  /telvovex/checkout/ecoupons                   getECoupons -> {couponList, eVoucherList}
//   GET  /telvovex/checkout/cart/amount-check          checkCartAmount; E110014 when the cart is empty
//   POST /telvovex/checkout/cart/type {type}           setShoppingCartType: how the order is paid
//   GET  /telvovex/checkout/static-content             requestStaticContent -> {contents:[{key, content}]}
//   GET  /telvovex/checkout/china-levy                 checkChinaLevy -> {result}: "true" for a mainland address
//   POST /telvovex/checkout/payment {paymentType, referenceId, saveCard}   places the order (waiting
//        for its payment; no money moves) and answers the way to pay: the card gateway page
//        (Wirecard, GlobalPay, UnionPay, Alipay) {orderId, url}, the Alipay app's order fields
//        (DirectAlipay) {orderId, params}, or, for a cart of type "Alipay" (the bank button's) with
//        no gateway, the bank transfer's pay-in slip {status, payInSlip}. E110014 empty cart,
//        E_PAYMENT_METHOD none of these
//   POST /telvovex/checkout/payment/verify             verifyPayment -> {status: "failed", orderId}: the
//        payment service stand-in never reports a payment
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;

public class TelvovexCheckoutApi {

    final Shop shop;
    final JsonObject data;
    /** Members whose card has passed the bank's code check once. */
    final Set<String> verifiedCards = new HashSet<>();
    /** Wrong mobiles given per order. */
    final Map<String, Integer> wrongMobiles = new HashMap<>();
    /** cartId -> product code -> the subscription chosen for it. */
    final Map<String, Map<String, JsonObject>> subscriptions = new HashMap<>();

    /** member code -> the member's subscription orders (none until an order is placed). */
    final Map<String, JsonArray> subscriptionOrders = new HashMap<>();

    /** member code -> the address book in AddressForm shape. */
    final Map<String, JsonArray> addressBooks = new HashMap<>();
    int nextAddress = 1;
    /** The purchase card forms sent with a checked code, by mobile; the order of the last one. */
    final Map<String, JsonObject> purchaseCards = new HashMap<>();
    JsonObject purchaseCardOrder;
    int nextPurchase = 1;

    TelvovexCheckoutApi(Shop shop) {
        this.shop = shop;
        try (InputStream in = TelvovexCheckoutApi.class.getClassLoader().getResourceAsStream("standin/data/telvovex_checkout.json")) {
            data = JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("standin/data/telvovex_checkout.json", e);
        }
    }

    static void register(StandInServer server) {
        TelvovexCheckoutApi api = new TelvovexCheckoutApi(server.shop);
        server.route("GET", P + "/citibank/first-time", r -> {
            JsonObject card = api.cardOfOrder(r.param("orderId"));
            if (card == null) return noCard();
            JsonObject d = new JsonObject();
            d.addProperty("isFirstTimeUser", !api.verifiedCards.contains(str(card, "member")));
            return ok(d);
        });
        server.route("POST", P + "/citibank/otp", r -> {
            JsonObject card = api.cardOfOrder(r.param("reference"));
            if (card == null) return noCard();
            String mobile = r.param("prefix").trim() + r.param("mobile").trim();
            if (!mobile.equals(str(card, "mobile"))) {
                int wrong = api.wrongMobiles.merge(r.param("reference"), 1, Integer::sum);
                if (wrong >= 3) return fail(400, "E190329", "The mobile number could not be verified.", "mobile");
                return fail(400, "E190321", "This mobile number is not the card holder's.", "mobile");
            }
            api.wrongMobiles.remove(r.param("reference"));
            api.shop.issueOtp(str(card, "mobile"), "card points");
            JsonObject d = new JsonObject();
            d.addProperty("sendSuccess", true);
            return ok(d);
        });
        server.route("POST", P + "/citibank/otp/verify", r -> {
            JsonObject card = api.cardOfOrder(r.param("reference"));
            if (card == null) return noCard();
            String err = api.shop.checkOtp(str(card, "mobile"), r.param("otp"));
            if ("NO_CODE".equals(err) || "EMPTY_FIELD".equals(err)) return fail(400, "E190330", "The verification code has expired.", "otp");
            if (err == null) api.verifiedCards.add(str(card, "member"));
            JsonObject d = new JsonObject();
            d.addProperty("verifySuccess", err == null);
            return ok(d);
        });
        server.route("GET", P + "/citibank/points", r -> {
            JsonObject card = api.cardOfOrder(r.param("orderId"));
            if (card == null) return noCard();
            return ok(api.pointInfo(card, api.shop.order(r.param("orderId"))));
        });
        server.route("POST", P + "/citibank/redeem", r -> {
            JsonObject card = api.cardOfOrder(r.param("orderId"));
            if (card == null) return noCard();
            JsonObject info = api.pointInfo(card, api.shop.order(r.param("orderId")));
            double amount, rate = Double.parseDouble(str(card, "conversionRate"));
            int points;
            try {
                amount = Double.parseDouble(r.param("amount"));
                points = Integer.parseInt(r.param("points"));
            } catch (NumberFormatException e) {
                return fail(400, "E190340", "Please choose an amount to pay with points.", "amount");
            }
            if (amount < Double.parseDouble(str(info, "minTransactionAmountToRedeem")) || amount > Double.parseDouble(str(info, "maxTransactionAmountToRedeem"))
                    || points != (int) Math.round(amount / rate)) {
                return fail(400, "E190340", "This amount can't be paid with points.", "amount");
            }
            if (points > num(card, "points")) return fail(400, "E190341", "Not enough points on the card.", "points");
            card.addProperty("points", (int) num(card, "points") - points);
            JsonObject d = new JsonObject();
            d.addProperty("cardFourDigit", str(card, "cardFourDigit"));
            d.addProperty("citiOrderId", "C" + r.param("orderId"));
            d.addProperty("pointToRedeem", points);
            d.addProperty("transactionAmount", String.valueOf(amount));
            d.addProperty("availablePointBalance", (int) num(card, "points"));
            return ok(d);
        });
        server.route("GET", P + "/checkout/addresses", r -> TelvovexApi.signedIn(api.shop, r, m -> {
            JsonObject d = new JsonObject();
            d.add("addresses", api.addressBook(m));
            return ok(d);
        }));
        server.route("POST", P + "/checkout/addresses", r -> TelvovexApi.signedIn(api.shop, r, m -> {
            JsonObject a = r.json().has("addressForm") ? r.json().getAsJsonObject("addressForm").deepCopy() : new JsonObject();
            Reply refused = addressError(a);
            if (refused != null) return refused;
            a.addProperty("id", "CA" + (api.nextAddress++));
            JsonArray book = api.addressBook(m);
            if (book.size() == 0 || Shop.bool(a, "defaultAddress")) {
                for (JsonElement e : book) e.getAsJsonObject().addProperty("defaultAddress", false);
                a.addProperty("defaultAddress", true);
            }
            book.add(a);
            return ok(a);
        }));
        server.route("PUT", P + "/checkout/addresses/{id}", r -> TelvovexApi.signedIn(api.shop, r, m -> {
            JsonObject a = Shop.find(api.addressBook(m), "id", r.var("id"));
            if (a == null) return fail(404, "UNKNOWN_ADDRESS", "No such address.", null);
            JsonObject merged = a.deepCopy();
            if (r.json().has("addressForm")) {
                for (Map.Entry<String, JsonElement> e : r.json().getAsJsonObject("addressForm").entrySet()) {
                    if (!e.getKey().equals("id")) merged.add(e.getKey(), e.getValue());
                }
            }
            Reply refused = addressError(merged);
            if (refused != null) return refused;
            for (Map.Entry<String, JsonElement> e : merged.entrySet()) a.add(e.getKey(), e.getValue());
            return ok(a);
        }));
        server.route("POST", P + "/purchase-card/sms", r -> {
            String mobile = api.purchaseCardMobile(r);
            if (mobile.isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in mobile.", "mobile");
            api.shop.issueOtp(mobile, "purchase card");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        });
        server.route("POST", P + "/purchase-card", r -> {
            String mobile = api.purchaseCardMobile(r);
            String err = api.shop.checkOtp(mobile, r.param("code"));
            if (err != null) return fail(400, err, err.equals("WRONG_CODE") ? "Incorrect verification code." : "Please request a new code.", "code");
            api.purchaseCards.put(mobile, r.json().has("updateProfileForm") ? r.json().getAsJsonObject("updateProfileForm") : new JsonObject());
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        });
        server.route("POST", P + "/purchase-card/cart", r -> api.purchaseCardCart());
        server.route("GET", P + "/purchase-card/cart", r -> api.purchaseCardCart());
        server.route("POST", P + "/purchase-card/payment", r -> {
            if (r.param("paymentType").isEmpty()) return fail(400, "EMPTY_FIELD", "Please choose a payment method.", "paymentType");
            JsonObject card = api.data.getAsJsonObject("purchaseCard");
            String orderId = "PC" + (api.nextPurchase++);
            api.purchaseCardOrder = new JsonObject();
            api.purchaseCardOrder.addProperty("orderId", orderId);
            api.purchaseCardOrder.addProperty("paymentType", r.param("paymentType"));
            api.purchaseCardOrder.addProperty("status", "PENDING_PAYMENT");
            JsonObject d = new JsonObject();
            d.addProperty("orderId", orderId);
            d.addProperty("url", server.url() + P + "/payment/gateway?orderId=" + orderId + "&amount=" + num(card, "fee") + "&type=" + r.param("paymentType"));
            return ok(d);
        });
        server.route("POST", P + "/payment/gateway", r -> {
            JsonObject declined = Shop.find(api.shop.orders, "orderId", r.param("orderId"));
            if (declined != null && declined.has("pointsUsed")) {
                JsonObject m = api.shop.memberByCode(str(declined, "member"));
                m.addProperty("points", (int) num(m, "points") + declined.get("pointsUsed").getAsInt());
                declined.addProperty("pointsUsed", 0);
            }
            String action = server.url() + P + "/payment/gateway/result?status=failure&orderId=" + r.param("orderId");
            return Reply.html("<html><body><h1>Card payment</h1><p>Order " + r.param("orderId") + ", HK$" + r.param("amount")
                    + "</p><form id=\"payFormCard\" action=\"" + action + "\"><p>Payment not taken.</p></form></body></html>");
        });
        server.route("GET", P + "/subscriptions/history", r -> TelvovexApi.signedIn(api.shop, r, m ->
                ok(api.subscriptionOrders(m))));
        server.route("GET", P + "/subscriptions/{code}", r -> TelvovexApi.signedIn(api.shop, r, m -> {
            for (JsonElement o : api.subscriptionOrders(m)) {
                if (r.var("code").equals(str(o.getAsJsonObject(), "subscriptionCode"))) return ok(o.getAsJsonObject().get("detail"));
            }
            return fail(404, "NOT_FOUND", "No such subscription.", null);
        }));
        server.route("POST", P + "/carts/{cartId}/subscriptions", r -> {
            String code = r.param("productId");
            String err = api.shop.addLine(r.var("cartId"), code, r.intParam("quantity", 1));
            if (err != null) return TelvovexApi.cartChange(api.shop, r, err);
            if ("Y".equals(r.param("isSubscription"))) {
                JsonObject s = new JsonObject();
                s.addProperty("offer", r.param("subscriptionOffer"));
                s.addProperty("period", r.param("subscriptionPeriod"));
                api.subscriptions.computeIfAbsent(r.var("cartId"), k -> new HashMap<>()).put(code, s);
            }
            return TelvovexApi.cartChange(api.shop, r, null);
        });
        registerPayment(server, api);
    }

    JsonArray subscriptionOrders(JsonObject member) {
        return subscriptionOrders.computeIfAbsent(str(member, "code"), k -> new JsonArray());
    }

    /**
     * The checks of an address: names and an 8-digit mobile; a Hong Kong address (with a town)
     * needs street and district and a known town, a mainland one (with a province) its city,
     * district, address lines and postcode.
     */
    static Reply addressError(JsonObject a) {
        java.util.List<String> required = new java.util.ArrayList<>(java.util.Arrays.asList("firstName", "lastName", "mobile"));
        if (!str(a, "province").isEmpty()) required.addAll(java.util.Arrays.asList("city", "cnDistrict", "line4", "postalCode"));
        else required.addAll(java.util.Arrays.asList("streetName", "district"));
        for (String k : required) {
            if (str(a, k).trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in " + k + ".", k);
        }
        if (!str(a, "mobile").replaceAll("[^0-9]", "").matches("\\d{8}")) return fail(400, "BAD_PHONE", "Please enter an 8-digit phone number.", "mobile");
        if (str(a, "province").isEmpty() && !str(a, "town").isEmpty() && !str(a, "town").matches("HKI|KLN|NT")) {
            return fail(400, "UNKNOWN_TOWN", "Please choose Hong Kong Island, Kowloon or the New Territories.", "town");
        }
        return null;
    }

    /** The member's address book; the first time, made from the member's saved (delivery) addresses. */
    JsonArray addressBook(JsonObject member) {
        return addressBooks.computeIfAbsent(str(member, "code"), k -> {
            JsonArray book = new JsonArray();
            for (JsonElement e : member.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject(), f = new JsonObject();
                String[] name = str(a, "name").split(" ", 2);
                f.addProperty("id", str(a, "id"));
                f.addProperty("firstName", name[0]);
                f.addProperty("lastName", name.length > 1 ? name[1] : "");
                f.addProperty("mobile", str(a, "tel"));
                f.addProperty("room", str(a, "room"));
                f.addProperty("floor", str(a, "floor"));
                f.addProperty("line3", (str(a, "block") + " " + str(a, "building")).trim());
                f.addProperty("streetName", str(a, "street"));
                f.addProperty("district", str(a, "district"));
                f.addProperty("town", "HK".equals(str(a, "region")) ? "HKI" : str(a, "region"));
                f.addProperty("defaultAddress", num(a, "isDefault") == 1);
                f.addProperty("shippingAddress", true);
                book.add(f);
            }
            return book;
        });
    }

    /** The purchase card's cart: CartResponse's shape, its one line the card's fee. */
    Reply purchaseCardCart() {
        JsonObject card = data.getAsJsonObject("purchaseCard");
        JsonObject o = new JsonObject(), d = new JsonObject(), entry = new JsonObject(), product = new JsonObject(), price = new JsonObject();
        o.addProperty("status", "success");
        d.addProperty("cartId", "purchase-card");
        d.addProperty("totalItems", 1);
        o.add("data", d);
        product.addProperty("code", str(card, "code"));
        product.addProperty("name", str(card, "name"));
        price.addProperty("value", num(card, "fee"));
        price.addProperty("formattedValue", String.format("HK$%.2f", num(card, "fee")));
        entry.addProperty("entryNumber", "0");
        entry.add("product", product);
        entry.addProperty("quantity", 1);
        entry.add("basePrice", price);
        entry.add("totalPrice", price);
        entry.add("finalEntryPrice", price);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        o.add("entries", entries);
        return Reply.ok(o);
    }

    /** The purchase card form's mobile; the signed-in member's when the form has none. */
    String purchaseCardMobile(StandInServer.Request r) {
        JsonObject form = r.json().has("updateProfileForm") ? r.json().getAsJsonObject("updateProfileForm") : new JsonObject();
        if (!str(form, "mobile").trim().isEmpty()) return str(form, "mobile").trim();
        JsonObject m = shop.memberForToken(r.token());
        return m == null ? "" : str(m, "mobile");
    }

    static Reply noCard() {
        return fail(400, "E190323", "No card to pay this order with points.", null);
    }

    /** The bank card of the member who placed the order, or null. */
    JsonObject cardOfOrder(String orderId) {
        JsonObject order = shop.order(orderId);
        if (order == null) return null;
        for (JsonElement e : data.getAsJsonArray("bankCards")) {
            if (str(e.getAsJsonObject(), "member").equals(str(order, "member"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The points on the card and the part of the order's total they can pay (rate: HK$ per point). */
    JsonObject pointInfo(JsonObject card, JsonObject order) {
        double rate = Double.parseDouble(str(card, "conversionRate"));
        double max = Math.min(num(order, "total"), Math.floor(num(card, "points") * rate));
        double min = Math.min(num(card, "minTransactionAmount"), max);
        JsonObject d = new JsonObject();
        d.addProperty("availablePointBalance", String.valueOf((int) num(card, "points")));
        d.addProperty("currencyCode", "HKD");
        d.addProperty("programConversionRate", str(card, "conversionRate"));
        d.addProperty("minTransactionAmountToRedeem", String.valueOf(min));
        d.addProperty("maxTransactionAmountToRedeem", String.valueOf(max));
        d.addProperty("minimumPointsToRedeem", String.valueOf((int) Math.round(min / rate)));
        d.addProperty("maximumPointsToRedeem", String.valueOf((int) Math.round(max / rate)));
        return d;
    }

    // ---- checkout payment ----

    /** member code -> the e-voucher codes on the member's cart, the points paid with, the cart's payment type. */
    final Map<String, java.util.List<String>> cartVouchers = new HashMap<>();
    final Map<String, Integer> cartPoints = new HashMap<>();
    final Map<String, String> cartTypes = new HashMap<>();
    /** member code -> the last order placed at checkout. */
    final Map<String, String> lastOrders = new HashMap<>();

    static void registerPayment(StandInServer server, TelvovexCheckoutApi api) {
        Shop shop = api.shop;
        server.route("GET", P + "/checkout/cart", r -> TelvovexApi.signedIn(shop, r, m -> ok(api.checkoutCart(m))));
        server.route("POST", P + "/checkout/cart/coupon", r -> TelvovexApi.signedIn(shop, r, m -> {
            String code = r.param("code").trim();
            if (code.isEmpty()) return fail(400, "EMPTY_FIELD", "Please enter a code.", "code");
            String err = shop.applyCoupon(Shop.memberCart(m), m, code);
            if (err != null) return fail(400, err, TelvovexApi.COUPON_MESSAGES.getOrDefault(err, err), "code");
            return ok(api.checkoutCart(m));
        }));
        server.route("DELETE", P + "/checkout/cart/coupon", r -> TelvovexApi.signedIn(shop, r, m -> {
            if (r.param("code").equalsIgnoreCase(shop.cartCoupon(Shop.memberCart(m)))) shop.removeCoupon(Shop.memberCart(m));
            return ok(api.checkoutCart(m));
        }));
        server.route("POST", P + "/checkout/cart/vouchers", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject v = api.voucher(m, r.param("code").trim());
            if (v == null) return fail(400, "UNKNOWN_VOUCHER", "This e-voucher is not valid.", "code");
            java.util.List<String> on = api.vouchersOn(m);
            if (on.contains(str(v, "code"))) return fail(400, "VOUCHER_APPLIED", "This e-voucher is already used on this order.", "code");
            on.add(str(v, "code"));
            return ok(api.checkoutCart(m));
        }));
        server.route("PUT", P + "/checkout/cart/vouchers", r -> TelvovexApi.signedIn(shop, r, m -> {
            java.util.List<String> on = api.vouchersOn(m);
            on.clear();
            for (String code : r.param("codes").split(",")) {
                JsonObject v = api.voucher(m, code.trim());
                if (v != null && !on.contains(str(v, "code"))) on.add(str(v, "code"));
            }
            return ok(api.checkoutCart(m));
        }));
        server.route("POST", P + "/checkout/cart/points", r -> TelvovexApi.signedIn(shop, r, m -> {
            int points = r.intParam("points", -1);
            if (points < 0 || points > num(m, "points")) return fail(400, "E150005", "You don't have enough points.", "points");
            double rate = num(api.data, "pointsPerDollar");
            if (points / rate > api.leftToPay(m, 0)) return fail(400, "E150006", "These points are worth more than is left to pay.", "points");
            api.cartPoints.put(str(m, "code"), points);
            return ok(api.checkoutCart(m));
        }));
        server.route("GET", P + "/checkout/points", r -> TelvovexApi.signedIn(shop, r, m -> {
            double rate = num(api.data, "pointsPerDollar");
            int money = (int) Math.floor(Math.min(num(m, "points") / rate, api.leftToPay(m, 0)));
            JsonObject d = new JsonObject();
            d.addProperty("maxRedeemMoney", money);
            d.addProperty("pointsToMoney", (int) (money * rate));
            return ok(d);
        }));
        server.route("GET", P + "/checkout/ecoupons", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonArray coupons = new JsonArray(), vouchers = new JsonArray();
            for (JsonElement code : m.getAsJsonArray("coupons")) {
                JsonObject c = Shop.find(shop.coupons, "code", code.getAsString());
                if (c == null) continue;
                coupons.add(api.ecoupon(str(c, "code"), str(c, "name_en"), str(c, "validTo")));
            }
            for (JsonElement e : api.data.getAsJsonArray("eVouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "member").equals(str(m, "code")) && !api.vouchersOn(m).contains(str(v, "code"))) {
                    vouchers.add(api.ecoupon(str(v, "code"), str(v, "description"), str(v, "validTo")));
                }
            }
            JsonObject d = new JsonObject();
            d.add("couponList", coupons);
            d.add("eVoucherList", vouchers);
            return ok(d);
        }));
        server.route("GET", P + "/checkout/cart/amount-check", r -> TelvovexApi.signedIn(shop, r, m -> {
            if (shop.cart(Shop.memberCart(m)).isEmpty()) return fail(400, "E110014", "Your cart is empty.", null);
            return ok(new JsonObject());
        }));
        server.route("POST", P + "/checkout/cart/type", r -> TelvovexApi.signedIn(shop, r, m -> {
            api.cartTypes.put(str(m, "code"), r.param("type"));
            return ok(new JsonObject());
        }));
        server.route("GET", P + "/checkout/static-content", r -> {
            JsonObject d = new JsonObject();
            d.add("contents", api.data.getAsJsonArray("staticContent"));
            return ok(d);
        });
        server.route("GET", P + "/checkout/china-levy", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", String.valueOf(!str(api.deliveryAddress(m), "province").isEmpty()));
            return ok(d);
        }));
        server.route("POST", P + "/checkout/payment", r -> TelvovexApi.signedIn(shop, r, m -> {
            String type = r.param("paymentType");
            boolean gateway = type.matches("Wirecard|GlobalPay|UnionPay|Alipay");
            boolean transfer = !gateway && !type.equals("DirectAlipay") && "Alipay".equals(api.cartTypes.get(str(m, "code")));
            if (!gateway && !transfer && !type.equals("DirectAlipay")) return fail(400, "E_PAYMENT_METHOD", "Please choose a payment method.", "paymentType");
            if (shop.cart(Shop.memberCart(m)).isEmpty()) return fail(400, "E110014", "Your cart is empty.", null);
            JsonObject cart = api.checkoutCart(m);
            double paid = num(cart.getAsJsonObject("cashOrCreditPaidPrice"), "value");
            String addressId = str(api.deliveryAddress(m), "id");
            if (shop.address(m, addressId) == null && shop.addresses(m).size() > 0) addressId = str(shop.addresses(m).get(0).getAsJsonObject(), "id");
            Object placed = shop.placeOrder(m, Shop.memberCart(m), "HOME", addressId, gateway ? "CARD" : type.equals("DirectAlipay") ? "ALIPAY" : "TRANSFER");
            if (placed instanceof String) return fail(400, (String) placed, ((String) placed).replace('_', ' ').toLowerCase(), null);
            JsonObject order = (JsonObject) placed;
            String orderId = str(order, "orderId");
            order.addProperty("status", "PENDING_PAYMENT");
            order.addProperty("voucher", num(cart.getAsJsonObject("totalVoucher"), "value"));
            order.addProperty("pointsUsed", cart.get("totalRedeemedPoints").getAsInt());
            order.addProperty("paid", paid);
            m.addProperty("points", (int) num(m, "points") - cart.get("totalRedeemedPoints").getAsInt());
            for (String v : api.vouchersOn(m)) api.usedVouchers.add(v);
            api.cartVouchers.remove(str(m, "code"));
            api.cartPoints.remove(str(m, "code"));
            api.lastOrders.put(str(m, "code"), orderId);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", orderId);
            if (gateway) {
                d.addProperty("url", server.url() + P + "/payment/gateway?orderId=" + orderId + "&amount=" + paid + "&type=" + type);
            } else if (type.equals("DirectAlipay")) {
                JsonArray params = new JsonArray();
                String[][] fields = {{"service", "mobile.securitypay.pay"}, {"out_trade_no", orderId},
                        {"subject", "Order " + orderId}, {"total_fee", String.format("%.2f", paid)}, {"_input_charset", "utf-8"}};
                for (String[] f : fields) {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", f[0]);
                    o.addProperty("value", f[1]);
                    params.add(o);
                }
                d.add("params", params);
            } else {
                d = api.payInSlip(m, orderId, paid);
            }
            return ok(d);
        }));
        server.route("POST", P + "/checkout/payment/verify", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject d = new JsonObject();
            d.addProperty("status", "failed");
            d.addProperty("orderId", api.lastOrders.getOrDefault(str(m, "code"), ""));
            return ok(d);
        }));
    }

    /** E-vouchers spent on an order. */
    final Set<String> usedVouchers = new HashSet<>();

    java.util.List<String> vouchersOn(JsonObject member) {
        return cartVouchers.computeIfAbsent(str(member, "code"), k -> new java.util.ArrayList<>());
    }

    /** One of the member's unspent e-vouchers, or null. */
    JsonObject voucher(JsonObject member, String code) {
        for (JsonElement e : data.getAsJsonArray("eVouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "code").equalsIgnoreCase(code) && str(v, "member").equals(str(member, "code")) && !usedVouchers.contains(str(v, "code"))) return v;
        }
        return null;
    }

    JsonObject ecoupon(String code, String description, String expiry) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("description", description);
        o.addProperty("expiryDate", expiry);
        return o;
    }

    /** The member's default address in the checkout's address book (the first when none is default). */
    JsonObject deliveryAddress(JsonObject member) {
        JsonArray book = addressBook(member);
        for (JsonElement e : book) if (Shop.bool(e.getAsJsonObject(), "defaultAddress")) return e.getAsJsonObject();
        return book.size() > 0 ? book.get(0).getAsJsonObject() : new JsonObject();
    }

    /** The order's total less the e-vouchers and the given points' worth. */
    double leftToPay(JsonObject member, int points) {
        Shop.Totals t = shop.totals(shop.cart(Shop.memberCart(member)), member, shop.cartCoupon(Shop.memberCart(member)), "HOME");
        return Shop.round2(Math.max(0, t.total - voucherTotal(member, t.total)) - points / num(data, "pointsPerDollar"));
    }

    double voucherTotal(JsonObject member, double total) {
        double sum = 0;
        for (String code : vouchersOn(member)) sum += num(voucher(member, code), "value");
        return Math.min(sum, total);
    }

    static JsonObject price(double value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", String.valueOf(Shop.round2(value)));
        o.addProperty("formattedValue", money(value));
        return o;
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "HK$%.2f", Shop.round2(value));
    }

    /** The member's cart in CartResponse's shape with the checkout's totals. */
    JsonObject checkoutCart(JsonObject member) {
        String cartId = Shop.memberCart(member);
        Shop.Totals t = shop.totals(shop.cart(cartId), member, shop.cartCoupon(cartId), "HOME");
        double vouchers = voucherTotal(member, t.total);
        double rate = num(data, "pointsPerDollar");
        int points = cartPoints.getOrDefault(str(member, "code"), 0);
        double pointsMoney = Math.min(points / rate, Math.max(0, t.total - vouchers));
        double paid = Shop.round2(Math.max(0, t.total - vouchers - pointsMoney));
        JsonObject o = new JsonObject(), d = new JsonObject();
        d.addProperty("cartId", cartId);
        d.addProperty("totalItems", t.count);
        o.add("data", d);
        JsonArray entries = new JsonArray();
        int n = 0;
        for (JsonElement e : t.lines) {
            JsonObject l = e.getAsJsonObject(), entry = new JsonObject();
            entry.addProperty("entryNumber", String.valueOf(n++));
            entry.add("product", TelvovexApi.product(shop, shop.product(str(l, "pcode")), "en"));
            entry.addProperty("quantity", l.get("qty").getAsInt());
            entry.add("basePrice", price(num(l, "unitPrice")));
            entry.add("totalPrice", price(num(l, "lineTotal")));
            entries.add(entry);
        }
        o.add("entries", entries);
        o.addProperty("subTotal", money(t.subtotal));
        o.add("orderDiscounts", price(t.discount));
        o.add("totalVoucher", price(vouchers));
        o.add("cashOrCreditPaidPrice", price(paid));
        o.add("rounding", price(0));
        o.add("totalXBorderTax", price(0));
        o.addProperty("deliveryCost", money(t.deliveryFee));
        o.addProperty("totalPrice", money(paid));
        JsonArray coupons = new JsonArray(), codes = new JsonArray(), vouchersOn = new JsonArray();
        if (!t.coupon.isEmpty()) {
            JsonObject c = Shop.find(shop.coupons, "code", t.coupon), info = new JsonObject();
            info.addProperty("voucherCode", t.coupon);
            info.addProperty("description", str(c, "name_en"));
            coupons.add(info);
            codes.add(t.coupon);
        }
        for (String code : vouchersOn(member)) {
            JsonObject info = new JsonObject();
            info.addProperty("voucherCode", code);
            info.addProperty("description", str(voucher(member, code), "description"));
            vouchersOn.add(info);
        }
        o.add("iwaCouponInfos", coupons);
        o.add("appliedCouponCode", codes);
        o.add("voucherInfos", vouchersOn);
        o.addProperty("redeemPointsAsMoney", Shop.round2(pointsMoney));
        o.addProperty("totalRedeemedPoints", (int) Math.round(pointsMoney * rate));
        o.addProperty("totalEarnedPoints", (int) Math.floor(paid));
        JsonObject address = deliveryAddress(member).deepCopy(), country = new JsonObject();
        boolean mainland = !str(address, "province").isEmpty();
        country.addProperty("isocode", mainland ? "CN" : "HK");
        country.addProperty("name", mainland ? "China" : "Hong Kong");
        address.add("country", country);
        o.add("deliveryAddress", address);
        JsonObject mode = new JsonObject();
        mode.addProperty("code", "HomeDelivery");
        mode.addProperty("name", "Home delivery");
        o.add("deliveryMode", mode);
        o.addProperty("preOrderFlag", false);
        o.addProperty("remarks", "");
        return o;
    }

    /** The bank transfer's pay-in slip for the order: the banks to pay at and the deadline. */
    JsonObject payInSlip(JsonObject member, String orderId, double amount) {
        JsonObject bt = data.getAsJsonObject("bankTransfer"), slip = new JsonObject();
        JsonObject company = new JsonObject(), customer = new JsonObject(), order = new JsonObject(), banks = new JsonObject();
        company.addProperty("companyName", str(bt, "companyName"));
        company.addProperty("companyNameEn", str(bt, "companyNameEn"));
        company.addProperty("taxId", str(bt, "taxId"));
        JsonObject address = deliveryAddress(member);
        customer.addProperty("firstName", str(address, "firstName"));
        customer.addProperty("lastName", str(address, "lastName"));
        String ref = "R" + orderId.replaceAll("[^0-9]", "") + (int) Math.round(amount * 100) % 97;
        order.addProperty("orderNumber", orderId);
        order.addProperty("referenceNumber", ref);
        order.addProperty("paymentAmount", String.format(java.util.Locale.ROOT, "%.2f", amount));
        order.addProperty("paymentAmountInWords", inWords(amount));
        order.addProperty("paymentDeadline", java.time.LocalDate.now().plusDays((long) num(bt, "daysToPay")).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy")));
        order.addProperty("currency", str(bt, "currency"));
        JsonArray list = bt.getAsJsonArray("banks");
        for (int i = 0; i < 2; i++) {
            JsonObject b = list.get(i).getAsJsonObject();
            banks.addProperty("bank" + (i + 1) + "Name", str(b, "name"));
            banks.addProperty("bank" + (i + 1) + "LogoUrl", str(b, "logoUrl"));
            banks.addProperty("bank" + (i + 1) + "BillPaymentCodeLine1", str(b, "billerCode"));
            banks.addProperty("bank" + (i + 1) + "BillPaymentCodeLine2", "Ref. " + ref);
        }
        slip.add("companyInfo", company);
        slip.add("customerInfo", customer);
        slip.add("orderInfo", order);
        slip.add("bankInfo", banks);
        JsonObject d = new JsonObject();
        d.addProperty("status", "success");
        d.add("payInSlip", slip);
        return d;
    }

    static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

    /** 288.2 -> "Two hundred eighty-eight dollars and twenty cents". */
    static String inWords(double amount) {
        long cents = Math.round(amount * 100);
        String words = words(cents / 100) + " dollars";
        if (cents % 100 != 0) words += " and " + words(cents % 100) + " cents";
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    static String words(long n) {
        if (n < 20) return ONES[(int) n];
        if (n < 100) return TENS[(int) (n / 10)] + (n % 10 != 0 ? "-" + ONES[(int) (n % 10)] : "");
        if (n < 1000) return ONES[(int) (n / 100)] + " hundred" + (n % 100 != 0 ? " " + words(n % 100) : "");
        if (n < 1000000) return words(n / 1000) + " thousand" + (n % 1000 != 0 ? " " + words(n % 1000) : "");
        return words(n / 1000000) + " million" + (n % 1000000 != 0 ? " " + words(n % 1000000) : "");
    }
}
