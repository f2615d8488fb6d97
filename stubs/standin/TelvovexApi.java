// Stand-in server endpoints for the native shop app (telvovex.parknshopapp): what its Navigator
// requests (the splash's preload, sign-in, password reset, carts), shaped after the Model classes
// and events the screens read.
//
// Paths (base = the "lorrevo.server" setting, for AppConfig's base URLs). Answers are
// {"status":"success","data":...} (BaseStatus + data); errors are HTTP 400/401/404 with the
// ErrorCode fields {"status":"failed","errorCode","message","fieldErrors":[{field,message}]}.
// A signed-in call sends "Authorization: Bearer TOKEN". lang is "en", "tc" or "cn".
//   GET  /telvovex/categories/tree?lang=                 requestCategoryTree -> CategoryTree (another lang: 400 UNKNOWN_LANGUAGE)
//   GET  /telvovex/app/force-update?version=             requestForceUpdate -> ForceUpdateResponse.data
//        {soft_version, url, forceUpdate, messageEn, messageZh}
//   GET  /telvovex/delivery-fee                          requestDeliveryFee -> GetDeliveryFeeResponse {freeDeliveryAmount}
//   GET  /telvovex/advertisements?type=ad|home           requestAdvertisements / requestHomeAdvertisements
//   GET  /telvovex/promotions/new                        requestNewPromotions -> list
//   GET  /telvovex/promotions/items?type=news|beaulty    requestPromotionItems -> {data:{type, items}}
//   GET  /telvovex/recipes?page=&size=                   requestRecipeList -> RecipeListResponse.data
//   GET  /telvovex/tips/health-beauty?type=              requestHealthBeautyTips -> HealthBeautyTipsResponse
//   GET  /telvovex/tips/health                           requestHealthTips -> HealthTipsResponse
//   GET  /telvovex/stores?lat=&lng=&region=&clickCollect=   requestStoreLocations (nearest first)
//   GET  /telvovex/pages/{type}                          requestPharmacyItem / requestEStoreList /
//        requestSocialMedia / requestPrestigeService / requestCustomerServiceList /
//        requestMemberBenefits / requestMemberOffers / requestAboutUs -> list of Meta
//   GET  /telvovex/products?q=&category=&brand=&colorId=&sort=&page=&size=   searchProducts
//   GET  /telvovex/products/{code}                       requestProduct (code or barcode)
//   POST /telvovex/auth/login {email, password}          -> {token, uid, member}
//   POST /telvovex/auth/logout
//   GET  /telvovex/members/me                            requestMemberProfile -> MemberProfile2
//   POST /telvovex/auth/forgot/email {email}             sendResetEmail -> ForgetPasswordResponse
//   POST /telvovex/auth/forgot/sms {mobile}              sendResetSms
//   POST /telvovex/auth/forgot/verify {login, code}      verifyCode -> {resetToken}
//   POST /telvovex/auth/forgot/reset {resetToken, password}
//   POST /telvovex/carts                                 a new guest cart -> {cartId}
//   GET  /telvovex/carts/{cartId}                        requestShoppingCart -> CartResponse
//   POST /telvovex/carts/{cartId}/entries {code, qty}    addToCart (adds to the line)
//   PUT  /telvovex/carts/{cartId}/entries/{code} {qty}   updateCartEntry (0 removes)
//   DELETE /telvovex/carts/{cartId}/entries/{code}       removeCartEntry
//   GET  /telvovex/members/{uid}/cart?cartId=            requestMemberCart: merges the guest cart in
//   POST /telvovex/carts/{cartId}/coupon {code}          applyCoupon / applyPromotionCode
//   DELETE /telvovex/carts/{cartId}/coupon               removeCoupon
//   GET  /telvovex/districts?region=HKI|KLN|NT           requestDistrictList
//   GET  /telvovex/provinces?lang=                       requestProvinceCityList -> [ProvinceCityList]
//   GET  /telvovex/security-questions                    requestSecurityQuestions
//   POST /telvovex/auth/register {email, password, confirmPassword, firstName, lastName, mobile,
//        gender, birthday, marketing, tnc}               register / registerMember -> {uid, token,
//        verifyBy SMS|EMAIL}; a code goes to the mobile (else the e-mail)
//   POST /telvovex/auth/verify {login, code}             verifyCode / submitSmsVerification
//   POST /telvovex/auth/verify/resend {login}            resendSmsVerification
//   POST /telvovex/members/me/password {oldPassword, newPassword}
//   GET  /telvovex/members/me/addresses                  getAddresses
//   POST /telvovex/members/me/addresses {name, tel, room, floor, block, building, estate, street,
//        district, region, isDefault}                    addAddress / saveAddress
//   PUT  /telvovex/members/me/addresses/{id} {...}       updateAddress
//   DELETE /telvovex/members/me/addresses/{id}
//   GET  /telvovex/members/me/coupons                    getECoupons / fetchAllCoupons
//   POST /telvovex/orders {cartId, delivery HOME|STORE, addressId | store, payment COD|CARD}
//   GET  /telvovex/members/me/orders?page=&size=         getEStoreTransactionHistory
//   GET  /telvovex/orders/{orderId}                      requestOnlineRecordDetail
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Shop.english;
import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

public class TelvovexApi {

    static final String P = "/telvovex";

    static void register(StandInServer server) {
        registerAccount(server);
        TelvovexCheckoutApi.register(server);
        TelvovexMemberApi.register(server);
        TelvovexAccountApi.register(server);
        TelvovexCatalogApi.register(server);
        TelvovexHealthApi.register(server);
        TelvovexDeliveryApi.register(server);
        Shop shop = server.shop;
        server.route("GET", P + "/categories/tree", r -> {
            if (!r.param("lang").matches("en|tc|cn")) return fail(400, "UNKNOWN_LANGUAGE", "No categories in language " + r.param("lang"), "lang");
            JsonObject tree = new JsonObject();
            tree.addProperty("lang", r.param("lang"));
            tree.add("categories", categoryNodes(shop, "", r.param("lang")));
            return ok(tree);
        });
        server.route("GET", P + "/app/force-update", r -> {
            JsonObject app = shop.contents.getAsJsonObject("app").getAsJsonObject("android");
            JsonObject d = new JsonObject();
            d.addProperty("soft_version", str(app, "latestVersion"));
            d.addProperty("url", str(app, "url"));
            String v = r.param("version");
            d.addProperty("forceUpdate", !v.isEmpty() && Shop.compareVersions(v, str(app, "minVersion")) < 0);
            d.addProperty("messageEn", str(app, "message_en"));
            d.addProperty("messageZh", str(app, "message_zh"));
            return ok(d);
        });
        server.route("GET", P + "/delivery-fee", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("freeDeliveryAmount", shop.contents.getAsJsonObject("delivery").get("freeOver").getAsString());
            return ok(d);
        });
        server.route("GET", P + "/advertisements", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : shop.contentList("advertisements", r.param("type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (int) num(a, "id"));
                o.addProperty("type", str(a, "kind"));
                o.addProperty("image", str(a, "image"));
                o.addProperty("link", str(a, "link"));
                o.addProperty("title", Shop.text(a, "title", r.param("lang")));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/promotions/new", r -> ok(promotions(shop, "", r.param("lang"))));
        server.route("GET", P + "/promotions/items", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("type", r.param("type"));
            d.add("items", promotions(shop, r.param("type"), r.param("lang")));
            return ok(d);
        });
        server.route("GET", P + "/recipes", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : shop.contents.getAsJsonArray("recipes")) {
                JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(a, "id"));
                o.addProperty("title", Shop.text(a, "title", r.param("lang")));
                o.addProperty("image", str(a, "image"));
                o.addProperty("calories", (int) num(a, "calories"));
                o.addProperty("dishType", str(a, "dishType"));
                all.add(o);
            }
            return paged(all, r);
        });
        server.route("GET", P + "/tips/health-beauty", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : shop.contents.getAsJsonArray("tips")) {
                JsonObject t = e.getAsJsonObject();
                if (!r.param("type").isEmpty() && !r.param("type").equalsIgnoreCase(str(t, "type"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", (int) num(t, "id"));
                o.addProperty("image", str(t, "image"));
                o.addProperty("contentType", str(t, "contentType"));
                o.addProperty("title", Shop.text(t, "title", r.param("lang")));
                o.addProperty("content", Shop.text(t, "content", r.param("lang")));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/tips/health", r -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", 1);
            item.addProperty("title", english(r.param("lang")) ? "FAQ" : "常見問題");
            item.addProperty("categoryType", "faq");
            JsonArray faq = new JsonArray();
            for (JsonElement e : shop.contents.getAsJsonArray("faq")) {
                JsonObject f = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(f, "id"));
                o.addProperty("title", Shop.text(f, "title", r.param("lang")));
                o.addProperty("content", Shop.text(f, "content", r.param("lang")));
                faq.add(o);
            }
            item.add("faqList", faq);
            JsonArray list = new JsonArray();
            list.add(item);
            return ok(list);
        });
        server.route("GET", P + "/stores", r -> ok(stores(shop, r)));
        server.route("GET", P + "/pages/{type}", r -> {
            JsonObject pages = shop.contents.getAsJsonObject("pages");
            String type = null;
            for (String k : pages.keySet()) if (k.equalsIgnoreCase(r.var("type"))) type = k;
            if (type == null) return fail(404, "UNKNOWN_PAGE", "No page " + r.var("type"), null);
            JsonArray list = new JsonArray();
            int id = 1;
            for (JsonElement e : pages.getAsJsonArray(type)) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", id++);
                o.addProperty("key", str(m, "key"));
                o.addProperty("type", type);
                o.addProperty("title", Shop.text(m, "title", r.param("lang")));
                o.addProperty("value", Shop.text(m, "value", r.param("lang")));
                o.addProperty("contentType", "url");
                o.addProperty("content", StandInServer.baseUrl() + P + "/pages/" + type + "/" + str(m, "key") + "?lang=" + r.param("lang"));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/products", r -> {
            Shop.Query q = new Shop.Query();
            q.keyword = r.param("q");
            q.category = r.param("category");
            q.brand = r.param("brand");
            q.colorId = r.param("colorId");
            if (!r.param("sort").isEmpty()) q.sort = r.param("sort");
            q.page = r.intParam("page", 1);
            q.size = r.intParam("size", 20);
            Shop.Page<JsonObject> page = shop.search(q);
            JsonArray list = new JsonArray();
            for (JsonObject p : page.items) list.add(product(shop, p, r.param("lang")));
            JsonObject d = new JsonObject();
            d.add("products", list);
            d.add("pagination", pagination(page));
            return ok(d);
        });
        server.route("GET", P + "/products/{code}", r -> {
            JsonObject p = shop.product(r.var("code"));
            if (p == null) return fail(404, "PRODUCT_NOT_FOUND", "No product with code " + r.var("code"), null);
            return ok(product(shop, p, r.param("lang")));
        });
        server.route("POST", P + "/auth/login", r -> {
            String email = r.param("email"), password = r.param("password");
            if (email.trim().isEmpty() || password.isEmpty()) {
                return fail(400, "EMPTY_FIELD", "Please fill in all fields.", email.trim().isEmpty() ? "email" : "password");
            }
            Shop.Outcome out = shop.login(email, password);
            if (!out.ok()) {
                String msg = out.error.equals("WRONG_PASSWORD") ? "Incorrect e-mail or password. " + out.attemptsLeft + " attempt(s) left."
                        : out.error.equals("LOCKED") ? "Too many attempts; please reset your password." : "This e-mail is not registered.";
                return fail(401, out.error, msg, null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("token", shop.signIn(out.member));
            d.addProperty("uid", str(out.member, "code"));
            d.add("member", profile(out.member));
            return ok(d);
        });
        server.route("POST", P + "/auth/logout", r -> {
            shop.signOut(r.token());
            return ok(new JsonObject());
        });
        server.route("GET", P + "/members/me", r -> {
            JsonObject m = shop.memberForToken(r.token());
            if (m == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
            JsonObject d = new JsonObject();
            d.add("iwaCustomerData", profile(m));
            return ok(d);
        });
        server.route("POST", P + "/auth/forgot/email", r -> forgot(shop, r.param("email"), false));
        server.route("POST", P + "/auth/forgot/sms", r -> forgot(shop, r.param("mobile"), true));
        server.route("POST", P + "/auth/forgot/verify", r -> {
            String login = r.param("login");
            JsonObject m = shop.memberByEmail(login) != null ? shop.memberByEmail(login) : shop.memberByMobile(login);
            String address = m == null ? login : Shop.address(m, shop.memberByEmail(login) == null);
            String err = shop.checkOtp(address, r.param("code"));
            if (err != null) return fail(400, err, err.equals("WRONG_CODE") ? "Incorrect verification code." : "Please request a new code.", "code");
            JsonObject d = new JsonObject();
            d.addProperty("resetToken", shop.resetToken(m));
            return ok(d);
        });
        server.route("POST", P + "/auth/forgot/reset", r -> {
            String err = shop.resetPassword(r.param("resetToken"), r.param("password"));
            if (err != null) return fail(400, err, err.equals("WEAK_PASSWORD") ? str(shop.contents, "passwordRule_en") : err, "password");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        });
        server.route("POST", P + "/carts", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("cartId", shop.newCart());
            return ok(d);
        });
        server.route("GET", P + "/carts/{cartId}", r -> ok(cart(shop, r.var("cartId"), null)));
        server.route("POST", P + "/carts/{cartId}/entries", r ->
                cartChange(shop, r, shop.addLine(r.var("cartId"), r.param("code"), r.intParam("qty", 1))));
        server.route("PUT", P + "/carts/{cartId}/entries/{code}", r ->
                cartChange(shop, r, shop.setLine(r.var("cartId"), r.var("code"), r.intParam("qty", -1))));
        server.route("DELETE", P + "/carts/{cartId}/entries/{code}", r -> {
            if (!shop.cart(r.var("cartId")).containsKey(r.var("code"))) return fail(404, "NOT_IN_CART", "Not in the cart: " + r.var("code"), "code");
            return cartChange(shop, r, shop.setLine(r.var("cartId"), r.var("code"), 0));
        });
        server.route("GET", P + "/members/{uid}/cart", r -> {
            JsonObject m = shop.memberForToken(r.token());
            if (m == null || !str(m, "code").equals(r.var("uid"))) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
            String own = Shop.memberCart(m), guest = r.param("cartId");
            if (!guest.isEmpty() && !guest.equals(own)) {
                for (Map.Entry<String, Integer> l : new ArrayList<>(shop.cart(guest).entrySet())) {
                    if (shop.addLine(own, l.getKey(), l.getValue()) != null) {
                        JsonObject p = shop.product(l.getKey());
                        shop.setLine(own, l.getKey(), (int) Math.min(num(p, "maxOrder"), num(p, "stock")));
                    }
                }
                shop.clearCart(guest);
            }
            return ok(cart(shop, own, m));
        });
    }

    static void registerAccount(StandInServer server) {
        Shop shop = server.shop;
        server.route("POST", P + "/carts/{cartId}/coupon", r -> {
            String code = r.param("code");
            if (code.trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please enter a code.", "code");
            String err = shop.applyCoupon(r.var("cartId"), shop.memberForToken(r.token()), code.trim());
            if (err != null) return fail(400, err, COUPON_MESSAGES.getOrDefault(err, err), "code");
            return ok(cart(shop, r.var("cartId"), shop.memberForToken(r.token())));
        });
        server.route("DELETE", P + "/carts/{cartId}/coupon", r -> {
            shop.removeCoupon(r.var("cartId"));
            return ok(cart(shop, r.var("cartId"), shop.memberForToken(r.token())));
        });
        server.route("GET", P + "/districts", r -> {
            JsonObject all = shop.contents.getAsJsonObject("districts");
            if (!all.has(r.param("region"))) return fail(404, "UNKNOWN_REGION", "No region " + r.param("region"), "region");
            return ok(all.getAsJsonArray(r.param("region")));
        });
        server.route("GET", P + "/provinces", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : shop.contents.getAsJsonArray("provinces")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("provinceName", Shop.text(p, "name", r.param("lang")));
                o.add("cityList", p.getAsJsonArray(Shop.english(r.param("lang")) ? "cities_en" : "cities_zh"));
                list.add(o);
            }
            return ok(list);
        });
        server.route("GET", P + "/security-questions", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : shop.contents.getAsJsonArray("securityQuestions")) {
                JsonObject q = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", (int) num(q, "id"));
                o.addProperty("question", Shop.text(q, "question", r.param("lang")));
                list.add(o);
            }
            return ok(list);
        });
        server.route("POST", P + "/auth/register", r -> {
            Shop.Outcome out = shop.register(r.param("email"), r.param("password"), r.param("confirmPassword").isEmpty() ? null : r.param("confirmPassword"),
                    r.param("firstName"), r.param("lastName"), r.param("mobile"), r.param("gender"), r.param("birthday"),
                    "true".equals(r.param("marketing")), "true".equals(r.param("tnc")));
            if (!out.ok()) return fail(400, out.error, REGISTER_MESSAGES.getOrDefault(out.error, out.error), REGISTER_FIELDS.get(out.error));
            boolean sms = !str(out.member, "mobile").isEmpty();
            out.member.addProperty("verified", false);
            shop.issueOtp(Shop.address(out.member, sms), "verification");
            JsonObject d = new JsonObject();
            d.addProperty("uid", str(out.member, "code"));
            d.addProperty("token", shop.signIn(out.member));
            d.addProperty("verifyBy", sms ? "SMS" : "EMAIL");
            return ok(d);
        });
        server.route("POST", P + "/auth/verify", r -> {
            JsonObject m = byLogin(shop, r.param("login"));
            if (m == null) return fail(404, "UNKNOWN_USER", "This account is not registered.", "login");
            String err = shop.checkOtp(Shop.address(m, shop.memberByEmail(r.param("login")) == null), r.param("code"));
            if (err != null) return fail(400, err, err.equals("WRONG_CODE") ? "Incorrect verification code." : "Please request a new code.", "code");
            m.addProperty("verified", true);
            return ok(profile(m));
        });
        server.route("POST", P + "/auth/verify/resend", r -> {
            JsonObject m = byLogin(shop, r.param("login"));
            if (m == null) return fail(404, "UNKNOWN_USER", "This account is not registered.", "login");
            shop.issueOtp(Shop.address(m, shop.memberByEmail(r.param("login")) == null), "verification");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        });
        server.route("POST", P + "/members/me/password", r -> signedIn(shop, r, m -> {
            String err = shop.changePassword(m, r.param("oldPassword"), r.param("newPassword"));
            if (err != null) return fail(400, err, err.equals("WEAK_PASSWORD") ? str(shop.contents, "passwordRule_en")
                    : err.equals("WRONG_PASSWORD") ? "The current password is incorrect." : err.replace('_', ' ').toLowerCase(),
                    err.equals("WRONG_PASSWORD") ? "oldPassword" : "newPassword");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        }));
        server.route("GET", P + "/members/me/addresses", r -> signedIn(shop, r, m -> ok(shop.addresses(m))));
        server.route("POST", P + "/members/me/addresses", r -> signedIn(shop, r, m -> {
            JsonObject a = r.json().size() > 0 ? r.json().deepCopy() : formObject(r);
            String err = shop.addAddress(m, a);
            if (err != null) return addressError(err);
            return ok(a);
        }));
        server.route("PUT", P + "/members/me/addresses/{id}", r -> signedIn(shop, r, m -> {
            String err = shop.updateAddress(m, r.var("id"), r.json().size() > 0 ? r.json() : formObject(r));
            if (err != null) return addressError(err);
            return ok(shop.address(m, r.var("id")));
        }));
        server.route("DELETE", P + "/members/me/addresses/{id}", r -> signedIn(shop, r, m -> {
            String err = shop.deleteAddress(m, r.var("id"));
            if (err != null) return addressError(err);
            return ok(shop.addresses(m));
        }));
        server.route("GET", P + "/members/me/coupons", r -> signedIn(shop, r, m -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : m.getAsJsonArray("coupons")) {
                JsonObject cp = Shop.find(shop.coupons, "code", c.getAsString()), o = new JsonObject();
                o.addProperty("code", str(cp, "code"));
                o.addProperty("title", Shop.text(cp, "name", r.param("lang")));
                o.addProperty("terms", Shop.text(cp, "terms", r.param("lang")));
                o.addProperty("type", str(cp, "type"));
                o.addProperty("value", num(cp, "value"));
                o.addProperty("minSpend", num(cp, "minSpend"));
                o.addProperty("expiryDate", str(cp, "validTo"));
                o.addProperty("valid", Shop.withinDates(cp, "validFrom", "validTo"));
                list.add(o);
            }
            return ok(list);
        }));
        server.route("POST", P + "/orders", r -> signedIn(shop, r, m -> {
            String delivery = r.param("delivery").isEmpty() ? "HOME" : r.param("delivery");
            Object placed = shop.placeOrder(m, r.param("cartId"), delivery,
                    "STORE".equalsIgnoreCase(delivery) ? r.param("store") : r.param("addressId"), r.param("payment"));
            if (placed instanceof String) return fail(400, (String) placed, ((String) placed).replace('_', ' ').toLowerCase(), null);
            return ok((JsonObject) placed);
        }));
        server.route("GET", P + "/members/me/orders", r -> signedIn(shop, r, m -> paged(shop.ordersOf(m), r)));
        server.route("GET", P + "/orders/{orderId}", r -> signedIn(shop, r, m -> {
            JsonObject o = shop.order(r.var("orderId"));
            if (o == null || !str(o, "member").equals(str(m, "code"))) return fail(404, "ORDER_NOT_FOUND", "No order " + r.var("orderId"), null);
            return ok(o);
        }));
    }

    static final Map<String, String> COUPON_MESSAGES = Map.of(
            "UNKNOWN_COUPON", "This code is not valid.", "EXPIRED", "This coupon has expired.",
            "NOT_OWNED", "This coupon is not in your wallet.", "NEW_MEMBER_ONLY", "For new members only.",
            "MIN_SPEND", "The minimum spend is not reached.", "NOT_APPLICABLE", "No item in the cart qualifies.");
    static final Map<String, String> REGISTER_MESSAGES = Map.of(
            "EMPTY_FIELD", "Please fill in all fields.", "BAD_EMAIL", "Please enter a valid e-mail.",
            "EMAIL_EXISTS", "This e-mail is already registered.", "MOBILE_EXISTS", "This mobile number is already registered.",
            "PASSWORD_MISMATCH", "The passwords do not match.", "WEAK_PASSWORD", "Password too weak.",
            "TNC_NOT_ACCEPTED", "Please accept the terms and conditions.");
    static final Map<String, String> REGISTER_FIELDS = Map.of(
            "BAD_EMAIL", "email", "EMAIL_EXISTS", "email", "MOBILE_EXISTS", "mobile",
            "PASSWORD_MISMATCH", "confirmPassword", "WEAK_PASSWORD", "password", "TNC_NOT_ACCEPTED", "tnc");

    static JsonObject byLogin(Shop shop, String login) {
        JsonObject m = shop.memberByEmail(login);
        return m != null ? m : shop.memberByMobile(login);
    }

    static JsonObject formObject(Request r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.form.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : r.query.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    static Reply addressError(String err) {
        return fail(err.equals("UNKNOWN_ADDRESS") ? 404 : 400, err,
                err.equals("BAD_PHONE") ? "Please enter an 8-digit phone number." : err.equals("EMPTY_FIELD") ? "Please fill in all fields." : "No such address.",
                err.equals("BAD_PHONE") ? "tel" : null);
    }

    interface MemberCall {
        Reply with(JsonObject member) throws Exception;
    }

    static Reply signedIn(Shop shop, Request r, MemberCall call) throws Exception {
        JsonObject m = shop.memberForToken(r.token());
        if (m == null) return fail(401, "NOT_SIGNED_IN", "Please log in again.", null);
        return call.with(m);
    }

    // ---- answers ----

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Reply.ok(o);
    }

    /** The ErrorCode shape; a field name adds one fieldErrors entry. */
    static Reply fail(int status, String code, String message, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        JsonArray fields = new JsonArray();
        if (field != null) {
            JsonObject f = new JsonObject();
            f.addProperty("field", field);
            f.addProperty("message", message);
            fields.add(f);
        }
        o.add("fieldErrors", fields);
        return Reply.json(status, o);
    }

    static Reply paged(List<JsonObject> all, Request r) {
        Shop.Page<JsonObject> page = Shop.page(all, r.intParam("page", 1), r.intParam("size", 20));
        JsonArray list = new JsonArray();
        page.items.forEach(list::add);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", list);
        o.add("pagination", pagination(page));
        return Reply.ok(o);
    }

    static JsonObject pagination(Shop.Page<?> page) {
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page.page);
        p.addProperty("pageSize", page.size);
        p.addProperty("totalResults", page.total);
        p.addProperty("totalPages", (page.total + page.size - 1) / page.size);
        return p;
    }

    static JsonArray categoryNodes(Shop shop, String parent, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject c : shop.childCategories(parent)) {
            if (num(c, "display") == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("code", str(c, "code"));
            o.addProperty("name", Shop.text(c, "name", lang));
            o.add("children", categoryNodes(shop, str(c, "code"), lang));
            out.add(o);
        }
        return out;
    }

    static JsonArray promotions(Shop shop, String type, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject p : shop.contentList("promotions", type)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) num(p, "id"));
            o.addProperty("type", str(p, "type"));
            o.addProperty("title", Shop.text(p, "title", lang));
            o.addProperty("image", str(p, "image"));
            o.addProperty("link", StandInServer.baseUrl() + P + "/news/" + (int) num(p, "id"));
            JsonArray products = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("products")) products.add(product(shop, shop.product(c.getAsString()), lang));
            o.add("products", products);
            // what a tap opens: the promotion's products, or (a news item) its page
            o.addProperty("contentType", products.size() > 0 ? "promotion" : "url");
            o.addProperty("content", products.size() > 0 ? String.valueOf((int) num(p, "id")) : str(o, "link"));
            out.add(o);
        }
        return out;
    }

    static JsonArray stores(Shop shop, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : shop.stores) {
            JsonObject s = e.getAsJsonObject();
            if (!r.param("region").isEmpty() && !r.param("region").equalsIgnoreCase(str(s, "region"))) continue;
            if ("true".equals(r.param("clickCollect")) && !Shop.bool(s, "clickCollect")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) num(s, "id"));
            o.addProperty("code", str(s, "code"));
            o.addProperty("name", Shop.text(s, "name", r.param("lang")));
            o.addProperty("address", Shop.text(s, "address", r.param("lang")));
            o.addProperty("district", str(s, "district"));
            o.addProperty("region", str(s, "region"));
            o.addProperty("phone", str(s, "phone"));
            o.addProperty("openingHours", str(s, "hours"));
            o.addProperty("latitude", num(s, "latitude"));
            o.addProperty("longitude", num(s, "longitude"));
            o.addProperty("clickCollect", Shop.bool(s, "clickCollect"));
            o.addProperty("pharmacy", Shop.bool(s, "pharmacy"));
            if (!r.param("lat").isEmpty() && !r.param("lng").isEmpty()) {
                o.addProperty("distance", Math.round(distanceMetres(Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng")),
                        num(s, "latitude"), num(s, "longitude"))));
            }
            list.add(o);
        }
        if (!r.param("lat").isEmpty()) list.sort((a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Great-circle distance in metres. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject product(Shop shop, JsonObject p, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("code", str(p, "pcode"));
        o.addProperty("barcode", str(p, "barcode"));
        o.addProperty("name", Shop.text(p, "name", lang));
        o.addProperty("brand", Shop.text(shop.brand(str(p, "brand")), "name", lang));
        o.addProperty("brandCode", str(p, "brand"));
        o.addProperty("category", str(p, "category"));
        o.addProperty("packSize", str(p, "packSize"));
        o.addProperty("description", Shop.text(p, "desc", lang));
        o.addProperty("image", str(p, "image"));
        o.addProperty("colorId", str(p, "colorId"));
        JsonObject price = new JsonObject();
        price.addProperty("value", num(p, "price"));
        price.addProperty("memberValue", num(p, "memberPrice"));
        price.addProperty("oldValue", num(p, "oldPrice"));
        price.addProperty("currencyIso", "HKD");
        price.addProperty("formattedValue", String.format("HK$%.2f", num(p, "price")));
        o.add("price", price);
        // the running promotions the product is in (their titles), and its members' ratings
        JsonArray promotions = new JsonArray();
        for (JsonObject promotion : shop.contentList("promotions", null)) {
            if (promotion.getAsJsonArray("products").contains(p.get("pcode"))) promotions.add(Shop.text(promotion, "title", lang));
        }
        o.add("iwaPromotionsData", promotions);
        JsonArray ratings = p.has("ratings") ? p.getAsJsonArray("ratings") : new JsonArray();
        double sum = 0;
        for (JsonElement rating : ratings) sum += rating.getAsDouble();
        o.addProperty("averageRating", ratings.size() == 0 ? 0 : Shop.round2(sum / ratings.size()));
        o.addProperty("numberOfReviews", ratings.size());
        o.addProperty("stockLevel", (int) num(p, "stock"));
        o.addProperty("inStock", num(p, "stock") > 0);
        o.addProperty("maxOrderQuantity", (int) num(p, "maxOrder"));
        return o;
    }

    /** MemberProfile: the member's own fields, without the password. */
    static JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        p.remove("password");
        p.remove("securityAnswer");
        p.addProperty("uid", str(m, "code"));
        return p;
    }

    static Reply forgot(Shop shop, String login, boolean sms) {
        if (login == null || login.trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in all fields.", sms ? "mobile" : "email");
        JsonObject m = sms ? shop.memberByMobile(login) : shop.memberByEmail(login);
        if (m == null) return fail(404, "UNKNOWN_USER", sms ? "This mobile number is not registered." : "This e-mail is not registered.", sms ? "mobile" : "email");
        shop.issueOtp(Shop.address(m, sms), "password reset");
        JsonObject d = new JsonObject();
        d.addProperty("result", "success");
        JsonArray desc = new JsonArray();
        desc.add("A verification code has been sent to " + Shop.address(m, sms));
        d.add("descriptions", desc);
        d.addProperty("returnString", sms ? "SMS" : "EMAIL");
        return ok(d);
    }

    /** CartResponse: {cartId, entries[{entryNumber, product, quantity, basePrice, totalPrice}], totals}. */
    static JsonObject cart(Shop shop, String cartId, JsonObject member) {
        Shop.Totals t = shop.totals(shop.cart(cartId), member, shop.cartCoupon(cartId), "HOME");
        JsonObject o = new JsonObject();
        o.addProperty("cartId", cartId);
        JsonArray entries = new JsonArray();
        int n = 0;
        for (JsonElement e : t.lines) {
            JsonObject l = e.getAsJsonObject(), entry = new JsonObject();
            entry.addProperty("entryNumber", n++);
            entry.add("product", product(shop, shop.product(str(l, "pcode")), "en"));
            entry.addProperty("quantity", l.get("qty").getAsInt());
            entry.addProperty("basePrice", num(l, "unitPrice"));
            entry.addProperty("totalPrice", num(l, "lineTotal"));
            entries.add(entry);
        }
        o.add("entries", entries);
        o.addProperty("totalItems", t.count);
        o.addProperty("subTotal", t.subtotal);
        o.addProperty("coupon", t.coupon);
        o.addProperty("discount", t.discount);
        o.addProperty("deliveryCost", t.deliveryFee);
        o.addProperty("totalPrice", t.total);
        o.addProperty("points", t.points);
        return o;
    }

    static Reply cartChange(Shop shop, Request r, String error) {
        if (error != null) {
            int status = error.equals("UNKNOWN_PRODUCT") ? 404 : 400;
            return fail(status, error, error.equals("UNKNOWN_PRODUCT") ? "No product with code " + (r.var("code") != null ? r.var("code") : r.param("code"))
                    : error.replace('_', ' ').toLowerCase(), error.equals("UNKNOWN_PRODUCT") ? "code" : "qty");
        }
        return ok(cart(shop, r.var("cartId"), shop.memberForToken(r.token())));
    }
}
