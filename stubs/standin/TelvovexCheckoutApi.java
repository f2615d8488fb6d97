// Stand-in server endpoints for the native shop app's checkout, payments, purchase card and
// subscriptions (telvovex.parknshopapp, issue 16). The bank's card-points service and the payment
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
//   POST /telvovex/carts/{cartId}/subscriptions {productId, quantity, isSubscription,
//        subscriptionOffer, subscriptionPeriod}       addSubscriptionProduct -> the cart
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
}
