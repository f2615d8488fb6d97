// Stand-in server endpoints for the oldest shop app (com.oblenor.android.lorrevo: LoginActivity,
// UpdatingAppActivity, ProductListActivity, Member), shaped after how that code reads the answers.
//
// Paths, for confs.URLs / confs.Link (base = the "lorrevo.server" setting; the app prefixes
// R.string.imperialbrand_url and R.string.pwd_pattern_url, which can stay "" when URLs returns
// base + path). All are GET with query parameters unless marked POST (form parameters); the
// sign-in token goes as "token" (query, form, cookie or "Authorization: Bearer").
//   /oblenor/app/version?appId=&memberOnly=&lang=&version=&domain=     checkAppVersion: success,
//        isLatestVersion, forceUpdate, latestVersion, downloadURL, message, and the catalogue
//        versions productVer, productPriceVer, productImgVer, brandListVer, categoryListVer,
//        productRankVer, promotionVer, stockVer, advVer (they change when the data changes)
//   /oblenor/tips?lang=                                                Fragment_Tips: {result, list[{id,title,content,img}]}
//   The sign-in answers (login, signup, authcode) also set the session token as the "token" cookie.
//   /oblenor/pwd/pattern                                               getPwdPattern: success, pattern
//   /oblenor/auth/login?loginType=&email=&password=&domain=             authLogin (e-mail login)
//   /oblenor/auth/device?lang=&deviceId=&deviceOS=&loginType=&email=&regId=   authLogin (skip login)
//   /oblenor/auth/signup?lang=&deviceOS=&loginType=&username=&email=&password=&confirm=&marketing=&tnc=&domain=
//   /oblenor/auth/authcode?authCode=&domain=                            authCodeLogin: data[0].token
//   /oblenor/auth/token?token=                                          authToken: the member's fields
//   /oblenor/auth/forget/code?email=&domain=                            forgetPWCode: sends a code
//   /oblenor/auth/forget/verify?code=&lang=&deviceId=&deviceOS=&loginType=&regId=&domain=
//                                                                       forgetPWVerify: data[0].code
//   /oblenor/auth/forget/change?code=&password=&deviceId=&deviceOS=&loginType=&regId=&domain=
//   /oblenor/catalogue/{part}?lang=&page=&size=   part: products, prices, brands, categories,
//        ranks, hot, new, stock, promotions, adv; {result, version, totalRecord, page, list}
//   /oblenor/search?keyword=&cat=&brand=&sort=&page=&size=&lang=&token=   DLProduct
//   /oblenor/list?listName=&start=&size=&products=&lang=&token=          getProductListURL: DLProduct;
//        listName hotList, topSeller, iwatsonsOnly (new in), myFav (token), productList (products =
//        comma-separated codes), cat_CODE, brand_CODE, adv_ID / crazyAdv_ID, exclusiveOffer_ (own
//        brands), alsoLike_PCODE (same category); start is the 0-based index of the first item
//   /oblenor/product?pcode=&lang=                                       one product (pcode or barcode):
//        {result, product{... url[pictures]}, ratingAvg}
//   /oblenor/product/comments?pcode=&page=                               the ratings as comments, 10 a page
//   /oblenor/product/comments/add?pcode=&comment=&rating=&title=        a member's rating: {Result}
//   /oblenor/cart?token=                                                getCartURL: ShoppingCart
//   POST /oblenor/cart/add?pcode=&quantity=&version=                    addCartURL
//   POST /oblenor/cart/edit?id=&quantity=&version=                      editSingleCartURL / putCartURL
//   POST /oblenor/cart/delete?id=&pcode=&version=                       delCartURL
//   POST /oblenor/cart/clear?version=                                   delCartAllURL
//   /oblenor/member?token=                                              the member: {result, customer{...}}
//   POST /oblenor/address/add?name=&tel=&room=&floor=&block=&building=&estate=&street=&district=&region=&isDefault=
//   POST /oblenor/address/edit?id=&...   POST /oblenor/address/delete?id=   postAddressURL /
//        putAddressURL / deleteAddressURL: {result:"success", id, addr[]} or {result:"failed", reason}
//   POST /oblenor/password?old=&new1=&new2=                             updatePwdURL: result success,
//        failed (wrong old password), compare false (new ones differ), pattern false (too weak)
//   POST /oblenor/promotion-code?code=&regId=&version=                  postPromotionCodeURL: adds a
//        coupon to the member's e-coupons: {result: success|failed, reason}
//   GET  /oblenor/ecoupons                                               getEcouponURL: the member's
//        e-coupons within their dates: {result, list[Ecoupon]}
//   GET  /oblenor/checkout?ecoupons=["SEQ"]&regId=                      getCheckoutURL: {result, amounts
//        {subtotal, ecoupon, PROMOTION, delivery_fee, total}, promptMsg, orderList{cat: [items]},
//        catName{cat: name}, availableEcoupon[Ecoupon], errorPcodes{pcode: reason}}; seq = coupon code
//   POST /oblenor/purchase?delivery=HOME|STORE&addressId=&store=&payment=COD|CARD&ecoupons=["SEQ"]&deliveryDate=
//        {result:"success", summaryId, amounts, status, auth (the member's name), paymentURL (card:
//        the stand-in gateway's page)} or {result:"error: CODE", reason}; the gateway, payment
//        verification and one order's page: see registerPayment
//   GET  /oblenor/orders?start=&size=                                   previous orders, newest first
//        {result, totalRecord, list[PreviousOrder: summaryId, status, tdate, amounts, list{cat:[item]},
//        catName, addr, auth, deliveryRef]}
// Answers: the auth calls give {success:true, data:[{...}]} or {success:false, error,
// error_message_en, error_message_zh, pw_remainder_en, pw_remainder_zh}; catalogue, search and
// cart calls give {result:"success", ...} or {result:"error: CODE", reason}, and {result:
// "login false", reason} when a token is given but not signed in.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static standin.Shop.english;
import static standin.Shop.num;
import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;

/**
 * Serves the oldest shop app's calls from the shared Shop state, shaping each answer the way that
 * app reads it; register wires the routes, and the static helpers below build the JSON bodies
 * those routes return.
 */
public class OblenorApi {

    static final String P = "/oblenor";

    /**
     * Called once with the server whose Shop every route reads and changes; it also registers the
     * member, profile and payment routes, so all of them share one Shop and one ratings map.
     */
    static void register(StandInServer server) {
        Shop shop = server.shop;
        server.route("GET", P + "/app/version", r -> version(shop, r));
        // The pattern comes from the Shop, and the two rule texts are read straight from
        // contents.json, so changing them needs no code.
        server.route("GET", P + "/pwd/pattern", r -> {
            JsonObject o = ok();
            o.addProperty("pattern", shop.passwordPattern());
            o.addProperty("rule_en", str(shop.contents, "passwordRule_en"));
            o.addProperty("rule_zh", str(shop.contents, "passwordRule_zh"));
            return Reply.ok(o);
        });
        server.route("GET", P + "/auth/login", r -> {
            // A failed login still carries attemptsLeft, which authError prints only for
            // WRONG_PASSWORD and LOCKED; any other error ignores the count.
            Shop.Outcome out = shop.login(r.param("email"), r.param("password"));
            if (!out.ok()) return Reply.ok(authError(shop, out.error, out.attemptsLeft));
            // signIn hands out a fresh session token, which goes into data[0].token and, through
            // signedIn, into the "token" cookie.
            return signedIn(userData(out.member, shop.signIn(out.member)));
        });
        server.route("GET", P + "/auth/device", r -> {
            // skip login: a guest device is recorded and gets no token
            if (r.param("deviceId").isEmpty()) return Reply.ok(authError(shop, "EMPTY_FIELD", 0));
            JsonObject d = new JsonObject();
            // The guest's token is the empty string, and this answer deliberately skips signedIn,
            // so no cookie is set.
            d.addProperty("token", "");
            d.addProperty("deviceId", r.param("deviceId"));
            return Reply.ok(data(d));
        });
        server.route("GET", P + "/auth/signup", r -> {
            // Only e-mail, password, confirm and username come from the form; the other four text
            // arguments are passed as empty strings, and marketing and tnc are true only for the
            // exact value "1".
            Shop.Outcome out = shop.register(r.param("email"), r.param("password"), r.param("confirm"),
                    r.param("username"), "", "", "", "", "1".equals(r.param("marketing")), "1".equals(r.param("tnc")));
            if (!out.ok()) return Reply.ok(authError(shop, out.error, 0));
            // A verification code is issued to the new member's stored e-mail only after the
            // account exists, and the member is signed in at once without waiting for that code.
            shop.issueOtp(str(out.member, "email"), "e-mail verification");
            return signedIn(userData(out.member, shop.signIn(out.member)));
        });
        server.route("GET", P + "/auth/authcode", r -> {
            // The code alone finds its e-mail; an unknown code, or one whose e-mail has no member,
            // ends as WRONG_CODE, or EMPTY_FIELD when no code was sent, before checkOtp is tried.
            String email = shop.otpAddress(r.param("authCode"));
            JsonObject m = email == null ? null : shop.memberByEmail(email);
            // checkOtp runs only when a member was found; a null from it means the code matched,
            // and any other text is used as the error code.
            String err = m == null ? (r.param("authCode").isEmpty() ? "EMPTY_FIELD" : "WRONG_CODE") : shop.checkOtp(email, r.param("authCode"));
            if (err != null) return Reply.ok(authError(shop, err, 0));
            JsonObject d = new JsonObject();
            // A correct code signs the member in with a new token, and signedIn then sets the
            // cookie from data[0].token.
            d.addProperty("token", shop.signIn(m));
            return signedIn(data(d));
        });
        server.route("GET", P + "/auth/token", r -> {
            // The token may come from the query, a form field, a cookie or a Bearer header, as
            // r.token() finds it.
            JsonObject m = shop.memberForToken(r.token());
            if (m == null) return Reply.ok(authError(shop, "NOT_SIGNED_IN", 0));
            // This answer is the bare member object, not wrapped in data[], so it differs from the
            // other auth replies.
            return Reply.ok(user(m, r.token()));
        });
        server.route("GET", P + "/auth/forget/code", r -> {
            // The address is trimmed before both the empty check and the lookup, so an e-mail
            // padded with spaces still finds its member.
            String email = r.param("email").trim();
            if (email.isEmpty()) return Reply.ok(authError(shop, "EMPTY_FIELD", 0));
            if (shop.memberByEmail(email) == null) return Reply.ok(authError(shop, "UNKNOWN_USER", 0));
            shop.issueOtp(email, "password reset");
            JsonObject d = new JsonObject();
            d.addProperty("message", "A verification code has been sent to " + email);
            return Reply.ok(data(d));
        });
        server.route("GET", P + "/auth/forget/verify", r -> {
            String code = r.param("code");
            String email = shop.otpAddress(code);
            // This follows the same order as the auth-code route: an unknown code is WRONG_CODE
            // (EMPTY_FIELD if blank), otherwise checkOtp decides.
            String err = email == null ? (code.isEmpty() ? "EMPTY_FIELD" : "WRONG_CODE") : shop.checkOtp(email, code);
            if (err != null) return Reply.ok(authError(shop, err, 0));
            JsonObject d = new JsonObject();
            // The one-time code is traded for a reset token, returned as "code"; the change route
            // below expects that token, not the e-mailed code.
            d.addProperty("code", shop.resetToken(shop.memberByEmail(email)));
            return Reply.ok(data(d));
        });
        server.route("GET", P + "/auth/forget/change", r -> {
            // resetPassword checks the reset token and the new password together; any error code
            // it returns is shown through authError.
            String err = shop.resetPassword(r.param("code"), r.param("password"));
            if (err != null) return Reply.ok(authError(shop, err, 0));
            JsonObject d = new JsonObject();
            d.addProperty("message", "Your password has been changed.");
            return Reply.ok(data(d));
        });
        server.route("GET", P + "/catalogue/{part}", r -> catalogue(shop, r));
        server.route("GET", P + "/tips", r -> {
            // Fragment_Tips: {result, list[{id, title, content, img}]} in the asked language
            JsonObject o = result("success");
            JsonArray list = new JsonArray();
            // Every tips entry is returned with no paging; title and content are picked per
            // language by Shop.text.
            for (JsonObject t : shop.contentList("tips", null)) {
                JsonObject i = new JsonObject();
                i.addProperty("id", str(t, "id"));
                i.addProperty("title", Shop.text(t, "title", r.param("lang")));
                i.addProperty("content", Shop.text(t, "content", r.param("lang")));
                i.addProperty("img", str(t, "image"));
                list.add(i);
            }
            o.add("list", list);
            return Reply.ok(o);
        });
        registerMember(server);
        OblenorProfileApi.register(server);
        server.route("GET", P + "/search", r -> search(shop, r));
        server.route("GET", P + "/list", r -> list(shop, r));
        // the members' ratings of the products (pcode: [{member, name, rating, title, comment, date}])
        Map<String, JsonArray> ratings = new java.util.concurrent.ConcurrentHashMap<>();
        server.route("GET", P + "/product", r -> {
            // The pcode parameter may also be a barcode, since Shop.product resolves either one.
            JsonObject p = shop.product(r.param("pcode"));
            if (p == null) return Reply.ok(error("UNKNOWN_PRODUCT", "No product with code " + r.param("pcode")));
            JsonObject o = result("success");
            JsonObject detail = productDetail(shop, p, r.param("lang"));
            // the product page's pictures (Product.ProductDetail.url)
            JsonArray url = new JsonArray();
            // The url array holds the product's single image, or stays empty when the product has
            // none.
            if (!str(p, "image").isEmpty()) url.add(str(p, "image"));
            detail.add("url", url);
            o.add("product", detail);
            JsonArray rated = ratings.getOrDefault(str(p, "pcode"), new JsonArray());
            double sum = 0;
            for (JsonElement e : rated) sum += num(e.getAsJsonObject(), "rating");
            // The mean rating is rounded by Shop.round2 and is 0 with no ratings; for ratings 5, 4
            // and 4 it is 13 / 3 = 4.333…, given as 4.33.
            o.addProperty("ratingAvg", rated.size() == 0 ? 0 : Shop.round2(sum / rated.size()));
            // Page count rounds up at 10 per page: 0 ratings give 0 pages, 10 give 1, 23 give (23
            // + 9) / 10 = 3.
            o.addProperty("maxCommentPageIndex", (rated.size() + 9) / 10);
            return Reply.ok(o);
        });
        // Fragment_RatingAProduct: {Result: "true"}, "Need login" (not signed in) or "false" (no
        // such product, no title, a rating outside 1-5)
        server.route("GET", P + "/product/comments/add", r -> {
            JsonObject m = shop.memberForToken(r.token()), o = new JsonObject();
            JsonObject p = shop.product(r.param("pcode"));
            // A missing or unparsable rating falls back to 0, which the 1-5 check below turns into
            // "false".
            int rating = r.intParam("rating", 0);
            // The sign-in check comes first, so a guest gets "Need login" even when the rest of
            // the request is also invalid.
            if (m == null) o.addProperty("Result", "Need login");
            else if (p == null || r.param("title").trim().isEmpty() || rating < 1 || rating > 5) o.addProperty("Result", "false");
            else {
                JsonObject c = new JsonObject();
                // Each rating keeps the member's code and first name; the comments page shows only
                // the name.
                c.addProperty("member", str(m, "code"));
                c.addProperty("name", str(m, "first_name"));
                c.addProperty("rating", rating);
                c.addProperty("title", r.param("title").trim());
                c.addProperty("comment", r.param("comment"));
                c.addProperty("date", System.currentTimeMillis());
                // computeIfAbsent starts the product's list on its first rating; newer ratings are
                // appended, so the end of the list holds the newest.
                ratings.computeIfAbsent(str(p, "pcode"), k -> new JsonArray()).add(c);
                o.addProperty("Result", "true");
            }
            return Reply.ok(o);
        });
        // Fragment_ProductDetailPage / Fragment_CommentDetail: the product's ratings as Comment_D, newest
        // first, 10 a page (page 1 the first): {result, commentList[{cid, name, subject, comment, userImg,
        // rating, createDate}], maxCommentPageIndex (the number of pages)}
        server.route("GET", P + "/product/comments", r -> {
            JsonObject p = shop.product(r.param("pcode"));
            if (p == null) return Reply.ok(error("UNKNOWN_PRODUCT", "No product with code " + r.param("pcode")));
            JsonArray rated = ratings.getOrDefault(str(p, "pcode"), new JsonArray()), page = new JsonArray();
            // A page below 1 is read as 1; from is how many of the newest ratings to skip, e.g.
            // page 2 skips 10.
            int from = (Math.max(r.intParam("page", 1), 1) - 1) * 10;
            // The loop walks back from the end so the newest come first. With 23 ratings, page 2
            // runs i from 12 down to 3 and page 3 from 2 down to 0, so the last page is short.
            for (int i = rated.size() - 1 - from; i >= 0 && i > rated.size() - 1 - from - 10; i--) {
                JsonObject c = rated.get(i).getAsJsonObject(), d = new JsonObject();
                // cid is the rating's 1-based place in stored order, so it stays the same
                // whichever page shows it.
                d.addProperty("cid", String.valueOf(i + 1));
                d.addProperty("name", str(c, "name"));
                d.addProperty("subject", str(c, "title"));
                d.addProperty("comment", str(c, "comment"));
                d.addProperty("userImg", "");
                d.addProperty("rating", c.get("rating").getAsInt());
                d.addProperty("createDate", c.get("date").getAsLong());
                page.add(d);
            }
            JsonObject o = result("success");
            o.add("commentList", page);
            o.addProperty("maxCommentPageIndex", (rated.size() + 9) / 10);
            return Reply.ok(o);
        });
        // Every cart route goes through withMember, so a request without a valid sign-in gets
        // "login false" and the cart is never touched.
        server.route("GET", P + "/cart", r -> withMember(shop, r, m -> Reply.ok(cart(shop, m))));
        // A missing quantity adds one item; addLine's error code, or null for success, decides
        // between an error and the refreshed cart.
        server.route("POST", P + "/cart/add", r -> withMember(shop, r, m ->
                cartChange(shop, m, shop.addLine(Shop.memberCart(m), r.param("pcode"), r.intParam("quantity", 1)))));
        server.route("POST", P + "/cart/edit", r -> withMember(shop, r, m ->
                cartChange(shop, m, shop.setLine(Shop.memberCart(m), r.param("id"), r.intParam("quantity", -1)))));
        server.route("POST", P + "/cart/delete", r -> withMember(shop, r, m -> {
            // The line can be named by id or by pcode, and id wins when both are sent; cart lines
            // are keyed by product code.
            String code = r.param("id").isEmpty() ? r.param("pcode") : r.param("id");
            // The membership check comes first so deleting a line that isn't there gives
            // NOT_IN_CART; a line that is there is set to quantity 0.
            if (!shop.cart(Shop.memberCart(m)).containsKey(code)) return cartChange(shop, m, "NOT_IN_CART");
            return cartChange(shop, m, shop.setLine(Shop.memberCart(m), code, 0));
        }));
        server.route("POST", P + "/cart/clear", r -> withMember(shop, r, m -> {
            shop.clearCart(Shop.memberCart(m));
            // Clearing cannot fail, so a null error leads straight to the emptied cart.
            return cartChange(shop, m, null);
        }));
    }

    /**
     * These routes act on the signed-in member found by withMember and change the member's stored
     * JSON in place.
     */
    static void registerMember(StandInServer server) {
        Shop shop = server.shop;
        server.route("GET", P + "/member", r -> withMember(shop, r, m -> {
            JsonObject o = result("success");
            // customer copies the member's addresses and favourites into the answer's own arrays,
            // so changing the answer never changes the member.
            o.add("customer", customer(m, r.token()));
            return Reply.ok(o);
        }));
        server.route("POST", P + "/address/add", r -> withMember(shop, r, m -> {
            JsonObject a = TelvovexApi.formObject(r);
            // formObject copies every form field, the sign-in token among them, so the token is
            // removed before the fields are saved as an address.
            a.remove("token");
            return addressAnswer(shop, m, shop.addAddress(m, a), a);
        }));
        server.route("POST", P + "/address/edit", r -> withMember(shop, r, m -> {
            JsonObject changes = TelvovexApi.formObject(r);
            changes.remove("token");
            // Java evaluates arguments left to right, so the address is read after updateAddress
            // has changed it and the answer carries the new id and fields.
            return addressAnswer(shop, m, shop.updateAddress(m, r.param("id"), changes), shop.address(m, r.param("id")));
        }));
        server.route("POST", P + "/address/delete", r -> withMember(shop, r, m ->
                addressAnswer(shop, m, shop.deleteAddress(m, r.param("id")), null)));
        server.route("POST", P + "/password", r -> withMember(shop, r, m -> {
            String result;
            // Two different new passwords answer "compare false" before the old password is
            // checked, so that mistake never counts as a wrong old password.
            if (!r.param("new1").equals(r.param("new2"))) result = "compare false";
            else {
                String err = shop.changePassword(m, r.param("old"), r.param("new1"));
                // WEAK_PASSWORD becomes "pattern false"; every other error from changePassword is
                // shown as "failed".
                result = err == null ? "success" : err.equals("WEAK_PASSWORD") ? "pattern false" : "failed";
            }
            return Reply.ok(result(result));
        }));
        server.route("POST", P + "/promotion-code", r -> withMember(shop, r, m -> {
            // Codes are matched trimmed and upper-cased, so " save10 " is looked up as "SAVE10".
            String code = r.param("code").trim().toUpperCase();
            JsonObject c = Shop.find(shop.coupons, "code", code);
            // The checks run in order: empty code, unknown code, outside its validFrom-validTo
            // dates, already held; the first that fails gives the reason.
            String reason = code.isEmpty() ? "Please enter a code." : c == null ? "This code is not valid."
                    : !Shop.withinDates(c, "validFrom", "validTo") ? "This code has expired."
                    : m.getAsJsonArray("coupons").contains(c.get("code")) ? "This e-coupon is already in your account." : null;
            if (reason != null) {
                JsonObject o = result("failed");
                o.addProperty("reason", reason);
                return Reply.ok(o);
            }
            // A coupon is held only as its code in the member's "coupons" array; the coupon's
            // details are looked up again whenever they are needed.
            m.getAsJsonArray("coupons").add(str(c, "code"));
            JsonObject o = result("success");
            o.addProperty("reason", "E-coupon added: " + str(c, "name_en"));
            return Reply.ok(o);
        }));
        server.route("GET", P + "/ecoupons", r -> withMember(shop, r, m -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : m.getAsJsonArray("coupons")) {
                JsonObject cp = Shop.find(shop.coupons, "code", c.getAsString());
                // Held codes whose coupon is gone or outside its dates are skipped here but stay
                // in the member's array.
                if (cp != null && Shop.withinDates(cp, "validFrom", "validTo")) list.add(ecoupon(cp, false));
            }
            JsonObject o = result("success");
            o.add("list", list);
            return Reply.ok(o);
        }));
        server.route("GET", P + "/checkout", r -> withMember(shop, r, m -> checkout(shop, r, m)));
        server.route("POST", P + "/purchase", r -> withMember(shop, r, m -> {
            String coupon = selectedCoupon(r);
            // selectedCoupon returns null when more than one coupon is sent; an order may use only
            // one.
            if (coupon == null) return Reply.ok(error("ONE_ECOUPON", "Only one e-coupon can be used per order."));
            String cart = Shop.memberCart(m);
            // No coupon removes any coupon left on the cart from an earlier checkout; a coupon is
            // applied first and its error code ends the call before an order is placed.
            if (coupon.isEmpty()) shop.removeCoupon(cart);
            else {
                String err = shop.applyCoupon(cart, m, coupon);
                if (err != null) return Reply.ok(error(err, err.replace('_', ' ').toLowerCase()));
            }
            // A missing delivery means home delivery; only "STORE", in any case, sends the store
            // code as the destination, and any other value sends the address id.
            String delivery = r.param("delivery").isEmpty() ? "HOME" : r.param("delivery");
            Object placed = shop.placeOrder(m, cart, delivery, "STORE".equalsIgnoreCase(delivery) ? r.param("store") : r.param("addressId"), r.param("payment"));
            // placeOrder answers either an error code as a String or the new order as a
            // JsonObject; "NO_STOCK" would read "no stock".
            if (placed instanceof String) return Reply.ok(error((String) placed, ((String) placed).replace('_', ' ').toLowerCase()));
            ((JsonObject) placed).addProperty("deliveryDate", r.param("deliveryDate"));
            JsonObject o = previousOrder(shop, (JsonObject) placed);
            o.addProperty("result", "success");
            // a card payment goes through the stand-in gateway's page (see registerPayment)
            if ("PENDING_PAYMENT".equals(str((JsonObject) placed, "status"))) {
                o.addProperty("paymentURL", server.url() + P + "/payment/gateway?orderId=" + str((JsonObject) placed, "orderId"));
            }
            o.addProperty("auth", str(m, "first_name") + " " + str(m, "last_name"));
            return Reply.ok(o);
        }));
        registerPayment(server);
        server.route("GET", P + "/orders", r -> withMember(shop, r, m -> {
            List<JsonObject> all = shop.ordersOf(m);
            // A negative start is raised to 0; the defaults give the first 20 orders.
            int start = Math.max(0, r.intParam("start", 0)), size = r.intParam("size", 20);
            JsonArray list = new JsonArray();
            // Both ends are clamped to the list size, so a start past the end gives an empty page
            // while totalRecord still counts every order.
            for (JsonObject o : all.subList(Math.min(start, all.size()), Math.min(all.size(), start + size))) list.add(previousOrder(shop, o));
            JsonObject o = result("success");
            o.addProperty("totalRecord", all.size());
            o.add("list", list);
            return Reply.ok(o);
        }));
    }

    /**
     * The oldest shop app's order pages and the stand-in payment gateway (an outside service: it
     * takes no money, so every card payment ends unpaid):
     *   GET  /oblenor/payment/gateway?orderId=     the card form (HTML) of a PENDING_PAYMENT order
     *   POST /oblenor/payment/pay  orderId, cardNumber   302 to /oblenor/payment/finish.php?orderId=&errorCode=
     *        (INVALID_CARD when the number fails the Luhn check, else PAYMENT_DECLINED)
     *   GET  /oblenor/payment/finish.php           the outcome page (Fragment_Payment verifies on it)
     *   GET  /oblenor/checkout/verify?orderId=&auth=   {result:"success"} for a paid or confirmed
     *        order of the member, else {result:"failed", reason} with the gateway's outcome
     *   GET  /oblenor/order?summaryId=&lang=       the order in the checkout's fields: {result, amounts,
     *        orderList{cat:[item]}, catName, deliveryDate} and PreviousOrder's
     */
    static void registerPayment(StandInServer server) {
        Shop shop = server.shop;
        // Holds the last gateway outcome code per order id; pay writes it and verify reads it, and
        // it lasts only in memory.
        Map<String, String> outcomes = new java.util.concurrent.ConcurrentHashMap<>();
        server.route("GET", P + "/payment/gateway", r -> {
            JsonObject order = shop.order(r.param("orderId"));
            // A missing order, or one not awaiting payment, gets a page with no form, so it cannot
            // be paid twice.
            if (order == null || !"PENDING_PAYMENT".equals(str(order, "status"))) {
                return Reply.html("<html><body><h1>Payment</h1><p>This order can't be paid.</p></body></html>");
            }
            // The total is shown with two decimals.
            return Reply.html("<html><body><h1>Payment</h1><p>Order " + str(order, "orderId") + "</p><p>HK$ "
                    + String.format("%.2f", num(order, "total")) + "</p><form method=\"post\" action=\"" + P + "/payment/pay\">"
                    + "<input type=\"hidden\" name=\"orderId\" value=\"" + str(order, "orderId") + "\"/>"
                    + "<input name=\"cardNumber\" placeholder=\"Card number\"/><button type=\"submit\">Pay</button></form></body></html>");
        });
        server.route("POST", P + "/payment/pay", r -> {
            JsonObject order = shop.order(r.param("orderId"));
            // Every path ends unpaid: an unknown order, an order not awaiting payment, a number
            // that passes the Luhn check (declined) or one that fails it (invalid card); spaces
            // and dashes are dropped first.
            String code = order == null ? "ORDER_NOT_FOUND" : !"PENDING_PAYMENT".equals(str(order, "status")) ? "NOT_PAYABLE"
                    : ReactNativeApi.luhn(r.param("cardNumber").replaceAll("[\\s-]", "")) ? "PAYMENT_DECLINED" : "INVALID_CARD";
            // An outcome is recorded only when the order exists; the order's status stays as it
            // is, so it can be tried again.
            if (order != null) outcomes.put(str(order, "orderId"), code);
            // The redirect carries the order id exactly as it was sent, so the finish page echoes
            // it even for an unknown order.
            return Reply.redirect(P + "/payment/finish.php?orderId=" + r.param("orderId") + "&errorCode=" + code);
        });
        server.route("GET", P + "/payment/finish.php", r -> Reply.html("<html><body><h1>Payment not completed</h1><p>Order "
                + r.param("orderId") + "</p><p>" + r.param("errorCode") + "</p></body></html>"));
        server.route("GET", P + "/checkout/verify", r -> withMember(shop, r, m -> {
            JsonObject order = shop.order(r.param("orderId"));
            // An order of another member is answered as if it did not exist.
            if (order == null || !str(order, "member").equals(str(m, "code"))) return Reply.ok(error("UNKNOWN_ORDER", "No such order."));
            // Any status other than PENDING_PAYMENT counts as verified, so a cash-on-delivery or
            // confirmed order passes at once.
            if (!"PENDING_PAYMENT".equals(str(order, "status"))) return Reply.ok(result("success"));
            String outcome = outcomes.get(str(order, "orderId"));
            JsonObject o = result("failed");
            // With no outcome recorded the gateway was never used; otherwise the code becomes
            // words, e.g. PAYMENT_DECLINED reads "payment declined".
            o.addProperty("reason", outcome == null ? "The payment of order " + str(order, "orderId") + " has not been made."
                    : "The payment of order " + str(order, "orderId") + " was not completed: " + outcome.replace('_', ' ').toLowerCase() + ".");
            return Reply.ok(o);
        }));
        server.route("GET", P + "/order", r -> withMember(shop, r, m -> {
            JsonObject order = shop.order(r.param("summaryId"));
            if (order == null || !str(order, "member").equals(str(m, "code"))) return Reply.ok(error("UNKNOWN_ORDER", "No such order."));
            // previousOrder already fills list and catName with English names; orderList is built
            // next, and the catName added below replaces the one from previousOrder with names in
            // the asked language.
            JsonObject o = previousOrder(shop, order);
            o.addProperty("result", "success");
            o.addProperty("deliveryDate", str(order, "deliveryDate"));
            JsonObject orderList = new JsonObject(), catName = new JsonObject();
            for (JsonElement e : order.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject(), p = shop.product(str(l, "pcode")), item = new JsonObject();
                String cat = str(p, "category");
                // Each category gets its array and name the first time one of its lines is seen,
                // so the items keep the order's line order within each category.
                if (!orderList.has(cat)) {
                    orderList.add(cat, new JsonArray());
                    catName.addProperty(cat, Shop.text(shop.category(cat), "name", r.param("lang")));
                }
                item.addProperty("id", str(l, "pcode"));
                item.addProperty("pcode", str(l, "pcode"));
                item.addProperty("basePcode", str(l, "pcode"));
                item.addProperty("brandCode", str(p, "brand"));
                item.addProperty("erpCatCode", cat);
                // The line total is the price stored at ordering times the quantity, rounded by
                // Shop.round2, not a current price.
                checkoutItem(shop, item, p, l.get("qty").getAsInt(), Shop.round2(num(l, "price") * l.get("qty").getAsInt()));
                orderList.getAsJsonArray(cat).add(item);
            }
            o.add("orderList", orderList);
            o.add("catName", catName);
            return Reply.ok(o);
        }));
    }

    /** CheckoutProductItem's amount (the line's sum), qty, order limits and info{lang: {name, brandName}}. */
    static void checkoutItem(Shop shop, JsonObject item, JsonObject p, int qty, double lineTotal) {
        // One decimal with the currency in front: a line total of 25 shows as "HK$25.0".
        item.addProperty("amount", String.format("HK$%.1f", lineTotal));
        item.addProperty("qty", qty);
        item.addProperty("maxOrder", (int) num(p, "maxOrder"));
        item.addProperty("minOrder", 1);
        item.addProperty("isPromotion", 0);
        item.addProperty("isEcoupon", 0);
        JsonObject info = new JsonObject();
        // Names are given for all three locales whatever language was asked for, each picked by
        // Shop.text from the product and its brand.
        for (String lang : new String[]{"en_US", "zh_TW", "zh_CN"}) {
            JsonObject i = new JsonObject();
            i.addProperty("pcode", str(p, "pcode"));
            i.addProperty("lang", lang);
            i.addProperty("name", Shop.text(p, "name", lang));
            i.addProperty("brandName", Shop.text(shop.brand(str(p, "brand")), "name", lang));
            info.add(lang, i);
        }
        item.add("info", info);
    }

    /** Member.getMemberInfo's fields. */
    static JsonObject customer(JsonObject m, String token) {
        JsonObject c = new JsonObject();
        // The name is first and last name joined by one space, so a member with no last name still
        // gets a trailing space.
        c.addProperty("name", str(m, "first_name") + " " + str(m, "last_name"));
        c.addProperty("email", str(m, "email"));
        c.addProperty("loggedIn", "true");
        c.addProperty("token", token);
        c.addProperty("loginId", str(m, "email"));
        c.addProperty("id", str(m, "code"));
        c.addProperty("gender", str(m, "gender"));
        c.addProperty("mobile", str(m, "mobile"));
        c.addProperty("lorrevo_id", str(m, "cardNo"));
        c.addProperty("fb_id", "");
        c.addProperty("wb_id", "");
        c.addProperty("lang", "en_US");
        c.addProperty("url", "");
        // The creation and update times are fixed at 0; only lastlogin takes the time of this
        // call.
        c.addProperty("createTime", 0L);
        c.addProperty("lastlogin", System.currentTimeMillis());
        c.addProperty("updateTime", 0L);
        JsonArray addr = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("addresses")) {
            // Each address is copied before the member's code is added, so the stored address book
            // gains no cid.
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("cid", str(m, "code"));
            addr.add(a);
        }
        c.add("addr", addr);
        JsonArray fav = new JsonArray();
        int rank = 1;
        for (JsonElement e : m.getAsJsonArray("favourites")) {
            JsonObject f = new JsonObject();
            f.addProperty("pcode", e.getAsString());
            f.addProperty("cid", str(m, "code"));
            // The favourites are ranked 1, 2, 3… in their stored order.
            f.addProperty("rank", rank++);
            f.addProperty("deleted", 0);
            fav.add(f);
        }
        c.add("favourite", fav);
        return c;
    }

    static Reply addressAnswer(Shop shop, JsonObject m, String err, JsonObject a) {
        if (err != null) {
            JsonObject o = result("failed");
            // Only BAD_PHONE and EMPTY_FIELD have their own text; every other error, such as an
            // unknown id, reads "No such address."
            o.addProperty("reason", err.equals("BAD_PHONE") ? "Please enter an 8-digit phone number."
                    : err.equals("EMPTY_FIELD") ? "Please fill in all fields." : "No such address.");
            return Reply.ok(o);
        }
        JsonObject o = result("success");
        // The id is given only when the caller passes the added or edited address; the full book
        // is always returned so the app can refresh its list.
        if (a != null) o.addProperty("id", str(a, "id"));
        o.add("addr", shop.addresses(m));
        return Reply.ok(o);
    }

    /** The one selected coupon ("" for none), or null when more than one is selected. */
    static String selectedCoupon(Request r) {
        // The coupons come as a JSON array text, e.g. ["SAVE10"]; an empty parameter means no
        // coupon.
        String raw = r.param("ecoupons").trim();
        if (raw.isEmpty()) return "";
        // Text that is not a JSON array makes Gson throw here, and the exception leaves the route.
        JsonArray sel = com.google.gson.JsonParser.parseString(raw).getAsJsonArray();
        if (sel.size() > 1) return null;
        // An empty array means no coupon, like a missing parameter; one element gives its code.
        return sel.size() == 0 ? "" : sel.get(0).getAsString();
    }

    static JsonObject ecoupon(JsonObject c, boolean used) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", str(c, "code"));
        e.addProperty("EId", str(c, "code"));
        // A "percent" coupon is type 2 and every other type is 1; cashValue and thrshold drop any
        // fraction, so 12.5 becomes 12.
        e.addProperty("type_", "percent".equals(str(c, "type")) ? 2 : 1);
        e.addProperty("cashValue", (int) num(c, "value"));
        e.addProperty("thrshold", (int) num(c, "minSpend"));
        e.addProperty("toNewRegister", Shop.bool(c, "newMemberOnly") ? 1 : 0);
        e.addProperty("startDateStr", str(c, "validFrom"));
        e.addProperty("endDateStr", str(c, "validTo"));
        // The coupon has one end date, which serves as both its end date and its expiry date.
        e.addProperty("expiryDateStr", str(c, "validTo"));
        e.addProperty("name_en_US", str(c, "name_en"));
        e.addProperty("name_zh_TW", str(c, "name_zh"));
        // There is a single Chinese text, given for both zh_TW and zh_CN, and the terms double as
        // the description.
        e.addProperty("name_zh_CN", str(c, "name_zh"));
        e.addProperty("terms_en_US", str(c, "terms_en"));
        e.addProperty("terms_zh_TW", str(c, "terms_zh"));
        e.addProperty("terms_zh_CN", str(c, "terms_zh"));
        e.addProperty("description_en_US", str(c, "terms_en"));
        e.addProperty("description_zh_TW", str(c, "terms_zh"));
        e.addProperty("description_zh_CN", str(c, "terms_zh"));
        e.addProperty("used", used ? 1 : 0);
        e.addProperty("quantity", 1);
        e.addProperty("deleted", 0);
        return e;
    }

    static Reply checkout(Shop shop, Request r, JsonObject m) {
        String coupon = selectedCoupon(r);
        // The coupon count is checked before the cart, so sending two coupons is reported even
        // when the cart is empty.
        if (coupon == null) return Reply.ok(error("ONE_ECOUPON", "Only one e-coupon can be used per order."));
        java.util.Map<String, Integer> lines = shop.cart(Shop.memberCart(m));
        if (lines.isEmpty()) return Reply.ok(error("EMPTY_CART", "Your shopping cart is empty."));
        // The totals are worked out for home delivery, and the coupon, if any, is checked inside
        // totals against this cart and member.
        Shop.Totals t = shop.totals(lines, m, coupon, "HOME");
        // A bad coupon still gives the amounts and lines, only with result "fail" (not "failed")
        // and the coupon's error in words as the reason.
        JsonObject o = result(t.couponError == null ? "success" : "fail");
        if (t.couponError != null) o.addProperty("reason", "E-coupon " + coupon + ": " + t.couponError.replace('_', ' ').toLowerCase());
        JsonObject amounts = new JsonObject();
        // The checkout amounts are sent as strings, unlike the cart's numbers, and PROMOTION is
        // always "0.0".
        amounts.addProperty("subtotal", String.valueOf(t.subtotal));
        amounts.addProperty("ecoupon", String.valueOf(t.discount));
        amounts.addProperty("PROMOTION", "0.0");
        amounts.addProperty("delivery_fee", String.valueOf(t.deliveryFee));
        amounts.addProperty("total", String.valueOf(t.total));
        o.add("amounts", amounts);
        JsonObject d = shop.contents.getAsJsonObject("delivery");
        // The shortfall is measured after the coupon: with freeOver 300, subtotal 250 and a 20
        // discount it is 300 - 230 = 70, shown as "Spend HK$70.0 more for free delivery.".
        double short_ = num(d, "freeOver") - (t.subtotal - t.discount);
        o.addProperty("promptMsg", short_ > 0 ? String.format("Spend HK$%.1f more for free delivery.", short_) : "");
        JsonObject orderList = new JsonObject(), catName = new JsonObject(), errors = new JsonObject();
        for (JsonElement e : t.lines) {
            JsonObject l = e.getAsJsonObject(), p = shop.product(str(l, "pcode"));
            String cat = str(p, "category");
            if (!orderList.has(cat)) {
                orderList.add(cat, new JsonArray());
                // Category names here are always English, whatever the app's language.
                catName.addProperty(cat, str(shop.category(cat), "name_en"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", str(l, "pcode"));
            item.addProperty("pcode", str(l, "pcode"));
            item.addProperty("basePcode", str(l, "pcode"));
            item.addProperty("brandCode", str(p, "brand"));
            item.addProperty("erpCatCode", cat);
            // The item's amount is the line total that totals worked out, rather than a price
            // times the quantity.
            checkoutItem(shop, item, p, l.get("qty").getAsInt(), num(l, "lineTotal"));
            orderList.getAsJsonArray(cat).add(item);
            // A line over the stock on hand is flagged but kept: stock 2 with quantity 3 gives
            // "Only 2 left", and stock 0 or less gives "Out of stock".
            if (num(p, "stock") < l.get("qty").getAsInt()) errors.addProperty(str(p, "pcode"), num(p, "stock") <= 0 ? "Out of stock" : "Only " + (int) num(p, "stock") + " left");
        }
        o.add("orderList", orderList);
        o.add("catName", catName);
        // errorPcodes appears only when at least one line is short, so its absence means every
        // line can be filled.
        if (errors.size() > 0) o.add("errorPcodes", errors);
        JsonArray available = new JsonArray();
        for (JsonElement c : m.getAsJsonArray("coupons")) {
            JsonObject cp = Shop.find(shop.coupons, "code", c.getAsString());
            // Every held coupon within its dates is listed, and the one selected for this checkout
            // is marked used, matched ignoring case.
            if (cp != null && Shop.withinDates(cp, "validFrom", "validTo")) available.add(ecoupon(cp, cp.get("code").getAsString().equalsIgnoreCase(coupon)));
        }
        o.add("availableEcoupon", available);
        return Reply.ok(o);
    }

    /** PreviousOrder's fields. */
    static JsonObject previousOrder(Shop shop, JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("summaryId", str(order, "orderId"));
        o.addProperty("customerId", str(order, "member"));
        o.addProperty("status", str(order, "status"));
        // The stored date is an ISO local date-time read as Hong Kong time (UTC+8) and sent as
        // epoch milliseconds; text in another form makes parse throw.
        o.addProperty("tdate", java.time.LocalDateTime.parse(str(order, "date")).toInstant(java.time.ZoneOffset.ofHours(8)).toEpochMilli());
        o.addProperty("amount", num(order, "total"));
        o.addProperty("actualAmount", num(order, "total"));
        // The delivery charge is cut to whole dollars here (35.5 becomes 35), while
        // amounts.delivery_fee keeps the exact fee.
        o.addProperty("deliveryCharge", (int) num(order, "deliveryFee"));
        o.addProperty("addressId", str(order, "addressId"));
        JsonObject amounts = new JsonObject();
        amounts.addProperty("subtotal", num(order, "subtotal"));
        amounts.addProperty("ecoupon", num(order, "discount"));
        amounts.addProperty("delivery_fee", num(order, "deliveryFee"));
        amounts.addProperty("total", num(order, "total"));
        o.add("amounts", amounts);
        // the lines by category as CheckoutProductItem, with the categories' names
        JsonObject list = new JsonObject(), catName = new JsonObject();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject(), p = shop.product(str(l, "pcode")), i = new JsonObject();
            String cat = str(p, "category");
            if (!list.has(cat)) {
                list.add(cat, new JsonArray());
                catName.addProperty(cat, str(shop.category(cat), "name_en"));
            }
            i.addProperty("id", str(l, "pcode"));
            i.addProperty("pcode", str(l, "pcode"));
            i.addProperty("productName", str(p, "name_en"));
            i.addProperty("quantity", l.get("qty").getAsInt());
            i.addProperty("price", num(l, "price"));
            // stock is a flag from the product's current stock, not the stock at the time of the
            // order.
            i.addProperty("stock", num(p, "stock") > 0 ? 1 : 0);
            i.addProperty("deleted", 0);
            checkoutItem(shop, i, p, l.get("qty").getAsInt(), Shop.round2(num(l, "price") * l.get("qty").getAsInt()));
            list.getAsJsonArray(cat).add(i);
        }
        o.add("list", list);
        o.add("catName", catName);
        // the delivery address, the member who authorised the order and the delivery reference
        JsonObject member = shop.memberByCode(str(order, "member"));
        if (member != null) {
            o.addProperty("auth", str(member, "first_name") + " " + str(member, "last_name"));
            // The address is looked for first in the member's book, then in the copy the order
            // carries, then in the pick-up store, and the first found is used.
            JsonObject a = shop.address(member, str(order, "addressId"));
            // a home delivery to an address not in the member's book carries its own
            if (a == null && order.has("address")) a = order.getAsJsonObject("address");
            JsonObject store = shop.store(str(order, "store"));
            if (a == null && store != null) {
                // a store pick-up: the store is the address
                a = new JsonObject();
                a.addProperty("name", str(store, "name_en"));
                a.addProperty("street", str(store, "address_en"));
                a.addProperty("district", str(store, "district"));
                a.addProperty("region", str(store, "region"));
                a.addProperty("tel", str(store, "phone"));
            }
            if (a != null) o.add("addr", a);
        }
        // The order id doubles as the delivery reference.
        o.addProperty("deliveryRef", str(order, "orderId"));
        return o;
    }

    // ---- answers ----

    /** A sign-in answer that also sets the session token as the "token" cookie. */
    static Reply signedIn(JsonObject answer) {
        // The answer must hold data[0].token as a string, as the login, sign-up and auth-code
        // answers do; that value becomes the cookie for the whole site.
        String token = answer.getAsJsonArray("data").get(0).getAsJsonObject().get("token").getAsString();
        return Reply.ok(answer).header("Set-Cookie", "token=" + token + "; Path=/");
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /**
     * The auth answers wrap one object in data[], the shape the sign-in screens read.
     */
    static JsonObject data(JsonObject first) {
        JsonObject o = ok();
        JsonArray a = new JsonArray();
        a.add(first);
        o.add("data", a);
        return o;
    }

    static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    static JsonObject error(String code, String reason) {
        // Catalogue, cart and order errors put the code in the result itself, e.g. "error:
        // EMPTY_CART", with the reason beside it.
        JsonObject o = result("error: " + code);
        o.addProperty("reason", reason);
        return o;
    }

    /**
     * Each code maps to its English text first and its Chinese text second; message picks by that
     * position.
     */
    static final Map<String, String[]> MESSAGES = Map.ofEntries(
            Map.entry("EMPTY_FIELD", new String[]{"Please fill in all fields.", "請填寫所有欄位。"}),
            Map.entry("UNKNOWN_USER", new String[]{"This e-mail is not registered.", "此電郵未有登記。"}),
            Map.entry("WRONG_PASSWORD", new String[]{"Incorrect e-mail or password.", "電郵或密碼不正確。"}),
            Map.entry("LOCKED", new String[]{"Too many attempts; please reset your password.", "嘗試次數過多，請重設密碼。"}),
            Map.entry("BAD_EMAIL", new String[]{"Please enter a valid e-mail.", "請輸入有效電郵。"}),
            Map.entry("EMAIL_EXISTS", new String[]{"This e-mail is already registered.", "此電郵已被登記。"}),
            Map.entry("MOBILE_EXISTS", new String[]{"This mobile number is already registered.", "此手機號碼已被登記。"}),
            Map.entry("PASSWORD_MISMATCH", new String[]{"The passwords do not match.", "兩次輸入的密碼不相同。"}),
            Map.entry("WEAK_PASSWORD", new String[]{"Password too weak.", "密碼強度不足。"}),
            Map.entry("TNC_NOT_ACCEPTED", new String[]{"Please accept the terms and conditions.", "請接受條款及細則。"}),
            Map.entry("NO_CODE", new String[]{"Please request a new verification code.", "請重新索取驗證碼。"}),
            Map.entry("WRONG_CODE", new String[]{"Incorrect verification code.", "驗證碼不正確。"}),
            Map.entry("BAD_TOKEN", new String[]{"This reset request has expired.", "重設要求已過期。"}),
            Map.entry("NOT_SIGNED_IN", new String[]{"Please log in again.", "請重新登入。"}));

    static String message(String code, boolean en) {
        String[] m = MESSAGES.get(code);
        // A code with no entry is shown as the code itself in both languages.
        return m == null ? code : m[en ? 0 : 1];
    }

    /** {success:false, error, error_message_en/zh, pw_remainder_en/zh} */
    static JsonObject authError(Shop shop, String code, int attemptsLeft) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        // The code goes in both errorCode and error, the latter as English text, so the app can
        // show it or test it.
        o.addProperty("errorCode", code);
        o.addProperty("error", message(code, true));
        o.addProperty("error_message_en", message(code, true));
        o.addProperty("error_message_zh", message(code, false));
        // Only password failures carry the attempts left, e.g. "2 attempt(s) left"; every other
        // error leaves both remainders empty.
        boolean counted = code.equals("WRONG_PASSWORD") || code.equals("LOCKED");
        o.addProperty("pw_remainder_en", counted ? attemptsLeft + " attempt(s) left" : "");
        o.addProperty("pw_remainder_zh", counted ? "尚餘" + attemptsLeft + "次機會" : "");
        return o;
    }

    /** The member's fields as LoginActivity reads them. */
    static JsonObject user(JsonObject m, String token) {
        JsonObject u = new JsonObject();
        // Only these member fields are sent; the password and addresses never go out in a sign-in
        // answer.
        for (String k : new String[]{"first_name", "email", "code", "gender", "day_of_birth", "marketing_optin", "tnc_optin", "fb_account"}) {
            u.addProperty(k, str(m, k));
        }
        u.addProperty("token", token);
        return u;
    }

    static JsonObject userData(JsonObject m, String token) {
        return data(user(m, token));
    }

    static Reply version(Shop shop, Request r) {
        String version = r.param("version");
        // A missing version is an error answer with success false, sent with HTTP 200 like the
        // others.
        if (version.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("error", "version missing");
            return Reply.ok(o);
        }
        // the oldest shop app's own release record (app.oblenor), else the Android app's
        JsonObject apps = shop.contents.getAsJsonObject("app");
        // app.oblenor is used when present; otherwise the Android app's record is used for the
        // checks.
        JsonObject app = apps.has("oblenor") ? apps.getAsJsonObject("oblenor") : apps.getAsJsonObject("android");
        JsonObject o = ok();
        o.addProperty("appId", r.param("appId"));
        // The app is up to date when its version compares at or above latestVersion, and must
        // update when it compares below minVersion.
        o.addProperty("isLatestVersion", Shop.compareVersions(version, str(app, "latestVersion")) >= 0);
        o.addProperty("forceUpdate", Shop.compareVersions(version, str(app, "minVersion")) < 0);
        o.addProperty("latestVersion", str(app, "latestVersion"));
        o.addProperty("downloadURL", str(app, "url"));
        o.addProperty("message", Shop.text(app, "message", r.param("lang")));
        // Every product-based version, from prices and pictures to ranks and stock, is the one
        // products version, so any product change makes the app reload all of them.
        o.addProperty("productVer", shop.versions.get("products"));
        o.addProperty("productPriceVer", shop.versions.get("products"));
        o.addProperty("productImgVer", shop.versions.get("products"));
        o.addProperty("brandListVer", shop.versions.get("brands"));
        o.addProperty("categoryListVer", shop.versions.get("categories"));
        o.addProperty("productRankVer", shop.versions.get("products"));
        o.addProperty("promotionVer", shop.versions.get("contents"));
        o.addProperty("stockVer", shop.versions.get("products"));
        o.addProperty("advVer", shop.versions.get("contents"));
        return Reply.ok(o);
    }

    /** One page of one part of the catalogue, in the fields of the greenDAO entities. */
    static Reply catalogue(Shop shop, Request r) {
        String lang = r.param("lang");
        JsonArray all = new JsonArray();
        String part = r.var("part");
        String version;
        switch (part) {
            case "products":
                // Products are given in full detail in the asked language, the same shape as the
                // single product page.
                for (JsonElement e : shop.products) all.add(productDetail(shop, e.getAsJsonObject(), lang));
                version = shop.versions.get("products");
                break;
            case "prices":
                for (JsonElement e : shop.products) {
                    JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("pcode", str(p, "pcode"));
                    o.addProperty("price", num(p, "price"));
                    o.addProperty("mmbrPrice", num(p, "memberPrice"));
                    o.addProperty("oldPrice", num(p, "oldPrice"));
                    o.addProperty("currency", "HKD");
                    // A price below the old price marks a temporary price cut, as 1.
                    o.addProperty("isTprPrice", num(p, "price") < num(p, "oldPrice") ? 1 : 0);
                    o.addProperty("deleted", 0);
                    all.add(o);
                }
                version = shop.versions.get("products");
                break;
            case "stock":
                for (JsonElement e : shop.products) {
                    JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("pcode", str(p, "pcode"));
                    o.addProperty("stock", (int) num(p, "stock"));
                    o.addProperty("maxOrder", (int) num(p, "maxOrder"));
                    all.add(o);
                }
                version = shop.versions.get("products");
                break;
            // These three parts list product codes in search order, numbered from 1; hot and new
            // keep only the products marked so.
            case "ranks": case "hot": case "new": {
                Shop.Query q = new Shop.Query();
                q.hotOnly = part.equals("hot");
                q.newOnly = part.equals("new");
                // The largest int size makes search return every match on one page, so this part's
                // own paging happens below.
                q.size = Integer.MAX_VALUE;
                int order = 1;
                for (JsonObject p : shop.search(q).items) {
                    JsonObject o = new JsonObject();
                    // Each of the three parts names its code field differently: pCode,
                    // hotProductCode or newProductCode.
                    o.addProperty(part.equals("ranks") ? "pCode" : part.equals("hot") ? "hotProductCode" : "newProductCode", str(p, "pcode"));
                    o.addProperty("order", order++);
                    all.add(o);
                }
                version = shop.versions.get("products");
                break;
            }
            case "brands":
                for (JsonElement e : shop.brands) {
                    JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("code", str(b, "code"));
                    o.addProperty("pid", str(b, "code"));
                    o.addProperty("nameUS", str(b, "name_en"));
                    o.addProperty("nameTW", str(b, "name_zh"));
                    o.addProperty("nameCN", str(b, "name_zh"));
                    o.addProperty("deleted", 0);
                    all.add(o);
                }
                version = shop.versions.get("brands");
                break;
            case "categories":
                for (JsonElement e : shop.categories) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("pid", str(c, "code"));
                    o.addProperty("parentId", str(c, "parent"));
                    StringBuilder kids = new StringBuilder();
                    // The child codes are joined with commas and no spaces, e.g. "C1,C2"; a leaf
                    // category gets "".
                    for (JsonObject k : shop.childCategories(str(c, "code"))) kids.append(kids.length() > 0 ? "," : "").append(str(k, "code"));
                    o.addProperty("childCategories", kids.toString());
                    o.addProperty("desc_en_US", str(c, "name_en"));
                    o.addProperty("desc_zh_TW", str(c, "name_zh"));
                    o.addProperty("desc_zh_CN", str(c, "name_zh"));
                    o.addProperty("display", (int) num(c, "display"));
                    o.addProperty("deleted", 0);
                    all.add(o);
                }
                version = shop.versions.get("categories");
                break;
            case "promotions":
                // Promotions go out as they are stored in contents.json.
                for (JsonObject p : shop.contentList("promotions", null)) all.add(p);
                version = shop.versions.get("contents");
                break;
            case "adv":
                for (JsonObject a : shop.contentList("advertisements", null)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(a, "id"));
                    // An advertisement of type "ad" is 1 and any other type is 2.
                    o.addProperty("advType", str(a, "type").equals("ad") ? 1 : 2);
                    o.addProperty("urlEN", str(a, "image"));
                    o.addProperty("urlTW", str(a, "image"));
                    o.addProperty("urlCN", str(a, "image"));
                    o.addProperty("descEN", str(a, "title_en"));
                    o.addProperty("descTW", str(a, "title_zh"));
                    o.addProperty("descCN", str(a, "title_zh"));
                    JsonArray pcodes = new JsonArray(), cats = new JsonArray();
                    String link = str(a, "link");
                    // The link names its target after a prefix: "product:P100" gives pcodeList
                    // [P100] and "category:C1" gives catList [C1]; any other link leaves both
                    // lists empty.
                    if (link.startsWith("product:")) pcodes.add(link.substring(8));
                    if (link.startsWith("category:")) cats.add(link.substring(9));
                    o.add("pcodeList", pcodes);
                    o.add("catList", cats);
                    o.addProperty("startDateStr", str(a, "from"));
                    o.addProperty("endDateStr", str(a, "to"));
                    all.add(o);
                }
                version = shop.versions.get("contents");
                break;
            default:
                return Reply.ok(error("UNKNOWN_PART", "No catalogue part " + part));
        }
        List<JsonElement> list = new java.util.ArrayList<>();
        all.forEach(list::add);
        // Pages start at 1 and hold 500 items unless asked otherwise; the same part version is
        // sent with every page.
        Shop.Page<JsonElement> page = Shop.page(list, r.intParam("page", 1), r.intParam("size", 500));
        JsonObject o = result("success");
        o.addProperty("version", version);
        o.addProperty("lang", lang);
        o.addProperty("totalRecord", page.total);
        o.addProperty("page", page.page);
        o.addProperty("hasMore", page.hasMore());
        JsonArray items = new JsonArray();
        page.items.forEach(items::add);
        o.add("list", items);
        return Reply.ok(o);
    }

    /** A product with its Product_D text (in the asked language) and AllProductDetail fields. */
    static JsonObject productDetail(Shop shop, JsonObject p, String lang) {
        JsonObject b = shop.brand(str(p, "brand"));
        JsonObject o = new JsonObject();
        o.addProperty("pcode", str(p, "pcode"));
        o.addProperty("basePcode", str(p, "pcode"));
        o.addProperty("barcode", str(p, "barcode"));
        // Any language that Shop.english does not read as English is labelled zh_TW.
        o.addProperty("lang", english(lang) ? "en_US" : "zh_TW");
        o.addProperty("name", Shop.text(p, "name", lang));
        o.addProperty("brandName", Shop.text(b, "name", lang));
        o.addProperty("brandCode", str(p, "brand"));
        o.addProperty("erpCatCode", str(p, "category"));
        o.addProperty("packSize", str(p, "packSize"));
        o.addProperty("shortDesc", Shop.text(p, "desc", lang));
        o.addProperty("longDesc", Shop.text(p, "desc", lang));
        o.addProperty("maxOrder", (int) num(p, "maxOrder"));
        // A brand's "own" number, 1 for the shop's own brands, is passed on as the icon flag.
        o.addProperty("ownBrandIcon", (int) num(b, "own"));
        o.addProperty("frontImg", str(p, "image"));
        o.addProperty("price", num(p, "price"));
        o.addProperty("mmbrPrice", num(p, "memberPrice"));
        o.addProperty("oldPrice", num(p, "oldPrice"));
        o.addProperty("stock", num(p, "stock") > 0 ? 1 : 0); // the app reads stock as a flag: 1 can be added
        o.addProperty("deleted", 0);
        return o;
    }

    static JsonObject loginFalse(Request r) {
        JsonObject o = result("login false");
        // Unlike withMember, this text follows the asked language.
        o.addProperty("reason", message("NOT_SIGNED_IN", english(r.param("lang"))));
        return o;
    }

    /** DLProduct: {result, lang, listName, totalRecord, searchPcode, list[DLProductListObject], advList}. */
    static Reply search(Shop shop, Request r) {
        // A token is optional here, but one that is sent and not signed in gets "login false"
        // instead of results.
        if (!r.token().isEmpty() && shop.memberForToken(r.token()) == null) return Reply.ok(loginFalse(r));
        Shop.Query q = new Shop.Query();
        q.keyword = r.param("keyword");
        q.category = r.param("cat");
        q.brand = r.param("brand");
        // A blank sort keeps the Query's default order.
        if (!r.param("sort").isEmpty()) q.sort = r.param("sort");
        q.page = r.intParam("page", 1);
        q.size = r.intParam("size", 20);
        Shop.Page<JsonObject> page = shop.search(q);
        // The list is titled by the keyword, or, for a category browse with no keyword, by the
        // category's name.
        JsonObject o = dlProduct(shop, r.param("lang"), q.keyword.isEmpty() ? Shop.text(shop.category(q.category), "name", r.param("lang")) : q.keyword,
                page.total, page.items);
        // searchPcode is true when the trimmed keyword is itself a product code or barcode.
        o.addProperty("searchPcode", shop.product(q.keyword.trim()) != null);
        return Reply.ok(o);
    }

    /** A named product list (see the paths above), from start, as DLProduct. */
    static Reply list(Shop shop, Request r) {
        String name = r.param("listName");
        Shop.Query q = new Shop.Query();
        // Every match is fetched in one page here, because this route pages by start and size
        // below rather than by page number.
        q.size = Integer.MAX_VALUE;
        List<JsonObject> all;
        if (name.equals("hotList")) {
            q.hotOnly = true;
            all = shop.search(q).items;
        } else if (name.equals("iwatsonsOnly")) {
            q.newOnly = true;
            all = shop.search(q).items;
        } else if (name.equals("topSeller")) {
            all = shop.search(q).items;
            // The top sellers are the first 10 products in the search's default order.
            all = all.subList(0, Math.min(10, all.size()));
        } else if (name.equals("myFav") || name.equals("productList")) {
            all = new java.util.ArrayList<>();
            List<String> codes = new java.util.ArrayList<>();
            if (name.equals("myFav")) {
                JsonObject m = shop.memberForToken(r.token());
                if (m == null) return Reply.ok(loginFalse(r));
                for (JsonElement e : m.getAsJsonArray("favourites")) codes.add(e.getAsString());
            } else {
                // Blank entries between commas are dropped; unknown codes are skipped below, so
                // "P1,,X" gives just P1 when X is not a product.
                for (String c : r.param("products").split(",")) if (!c.trim().isEmpty()) codes.add(c.trim());
            }
            for (String c : codes) {
                JsonObject p = shop.product(c);
                if (p != null) all.add(p);
            }
        } else if (name.startsWith("cat_")) {
            q.category = name.substring(4);
            all = shop.search(q).items;
        } else if (name.startsWith("brand_")) {
            q.brand = name.substring(6);
            all = shop.search(q).items;
        } else if (name.startsWith("exclusiveOffer_")) {
            all = new java.util.ArrayList<>();
            // The text after "exclusiveOffer_" is not read; every product of an own brand is
            // listed.
            for (JsonObject p : shop.search(q).items) if (num(shop.brand(str(p, "brand")), "own") == 1) all.add(p);
        } else if (name.startsWith("alsoLike_")) {
            JsonObject of = shop.product(name.substring(9));
            if (of == null) return Reply.ok(error("UNKNOWN_PRODUCT", "No product with code " + name.substring(9)));
            q.category = str(of, "category");
            // The results are copied before removing the product itself, which is matched by equal
            // JSON contents.
            all = new java.util.ArrayList<>(shop.search(q).items);
            all.remove(of);
        } else if (name.startsWith("adv_") || name.startsWith("crazyAdv_")) {
            // The id is what follows the first underscore, so "adv_7" and "crazyAdv_7" both name
            // advertisement 7.
            String id = name.substring(name.indexOf('_') + 1);
            JsonObject ad = null;
            // No break: when two advertisements share an id, the last one wins.
            for (JsonObject a : shop.contentList("advertisements", null)) if (str(a, "id").equals(id)) ad = a;
            if (ad == null) return Reply.ok(error("UNKNOWN_LIST", "No advertisement " + id));
            String link = str(ad, "link");
            all = new java.util.ArrayList<>();
            // A category link lists that category; a product link lists the one product when it
            // exists; any other link gives an empty list.
            if (link.startsWith("category:")) {
                q.category = link.substring(9);
                all = shop.search(q).items;
            } else if (link.startsWith("product:") && shop.product(link.substring(8)) != null) {
                all.add(shop.product(link.substring(8)));
            }
        } else {
            return Reply.ok(error("UNKNOWN_LIST", "No list " + name));
        }
        int start = Math.max(0, r.intParam("start", 0)), size = r.intParam("size", 20);
        // Start is the 0-based index of the first item: 25 products with start 20 and size 20 give
        // items 20 to 24, and a start past the end gives an empty page.
        List<JsonObject> page = all.subList(Math.min(start, all.size()), Math.min(all.size(), start + size));
        return Reply.ok(dlProduct(shop, r.param("lang"), name, all.size(), page));
    }

    static JsonObject dlProduct(Shop shop, String lang, String listName, int total, List<JsonObject> items) {
        JsonObject o = result("success");
        o.addProperty("lang", lang);
        o.addProperty("listName", listName);
        o.addProperty("totalRecord", total);
        // searchPcode is false here; search sets it after building the answer.
        o.addProperty("searchPcode", false);
        JsonArray list = new JsonArray();
        for (JsonObject p : items) {
            JsonObject i = new JsonObject();
            i.addProperty("pcode", str(p, "pcode"));
            i.addProperty("productName", Shop.text(p, "name", lang));
            i.addProperty("brandName", Shop.text(shop.brand(str(p, "brand")), "name", lang));
            i.addProperty("exclusiveBrand", (int) num(shop.brand(str(p, "brand")), "own"));
            i.addProperty("frontImg", str(p, "image"));
            i.addProperty("price", num(p, "price"));
            i.addProperty("mmbrPrice", num(p, "memberPrice"));
            i.addProperty("oldPrice", num(p, "oldPrice"));
            i.addProperty("stock", num(p, "stock") > 0 ? 1 : 0); // the app reads stock as a flag: 1 can be added
            i.addProperty("maxOrder", (int) num(p, "maxOrder"));
            i.addProperty("productFormat", 0);
            i.addProperty("extraPoint", "");
            list.add(i);
        }
        o.add("list", list);
        // The advertisement list is always empty.
        o.add("advList", new JsonArray());
        return o;
    }

    /**
     * Lets a member route throw; the exception leaves withMember unchanged.
     */
    interface MemberCall {
        Reply with(JsonObject member) throws Exception;
    }

    /** Runs the call for the signed-in member, else answers {result:"login false", reason}. */
    static Reply withMember(Shop shop, Request r, MemberCall call) throws Exception {
        // The reason is always English here, whatever language was asked.
        JsonObject m = shop.memberForToken(r.token());
        if (m == null) {
            JsonObject o = result("login false");
            o.addProperty("reason", message("NOT_SIGNED_IN", true));
            return Reply.ok(o);
        }
        return call.with(m);
    }

    static Reply cartChange(Shop shop, JsonObject m, String error) {
        // The error code is also turned into words: NOT_IN_CART reads "not in cart".
        if (error != null) return Reply.ok(error(error, error.replace('_', ' ').toLowerCase()));
        return Reply.ok(cart(shop, m));
    }

    /**
     * ShoppingCart: {result, list{category: [line]}, catName{category: name}, totalQuantity,
     * subtotal, deliveryFee, total}.
     */
    static JsonObject cart(Shop shop, JsonObject m) {
        // The cart shows its totals with no coupon and home delivery; a coupon is applied only at
        // checkout.
        Shop.Totals t = shop.totals(shop.cart(Shop.memberCart(m)), m, "", "HOME");
        JsonObject o = result("success");
        JsonObject list = new JsonObject(), catName = new JsonObject();
        for (JsonElement e : t.lines) {
            JsonObject l = e.getAsJsonObject(), p = shop.product(str(l, "pcode")), i = new JsonObject();
            String cat = str(p, "category");
            // Lines are grouped under their product's category, each named in English the first
            // time it is seen.
            if (!list.has(cat)) {
                list.add(cat, new JsonArray());
                catName.addProperty(cat, str(shop.category(cat), "name_en"));
            }
            i.addProperty("id", str(l, "pcode"));
            i.addProperty("pcode", str(l, "pcode"));
            i.addProperty("quantity", l.get("qty").getAsInt());
            i.addProperty("price", num(l, "unitPrice"));
            i.addProperty("subtotal", num(l, "lineTotal"));
            i.addProperty("maxOrder", (int) num(p, "maxOrder"));
            i.addProperty("productName", str(l, "name_en"));
            i.addProperty("frontImg", str(p, "image"));
            i.addProperty("brandName", str(shop.brand(str(p, "brand")), "name_en"));
            list.getAsJsonArray(cat).add(i);
        }
        o.add("list", list);
        o.add("catName", catName);
        // totalQuantity comes from totals' count, beside its subtotal, delivery fee and total.
        o.addProperty("totalQuantity", t.count);
        o.addProperty("subtotal", t.subtotal);
        o.addProperty("deliveryFee", t.deliveryFee);
        o.addProperty("total", t.total);
        return o;
    }
}
