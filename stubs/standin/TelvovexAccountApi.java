// Stand-in server endpoints for the native shop app's account screens (telvovex.parknshopapp
// Fragment/Account, Contacts): registration with its SMS or e-mail code, code checks and resends,
// forgotten password and registered e-mail, and the customer service contacts. Members, codes and
// passwords live in the shared Shop; answers take TelvovexApi's shapes ({"status","data"} and the
// ErrorCode fields).
//   POST /telvovex/account/register {registerForm:{email, pwd, checkPwd, firstName, lastName,
//        mobileCountryCode, mobile, gender, dateOfBirth, emailFlag, smsFlag, mailFlag}}
//                                          register / registerMember -> MemberProfile + verifyBy
//        (each news channel chosen is kept, and answered, as the profile's emailFlag, smsFlag, mailFlag;
//        so are those of a card application and a profile change)
//   POST /telvovex/account/purchase-card {updateProfileForm:{email, pwd, firstName, lastName, mobile, ...}}
//                                          purchaseCard: a member with a new card number -> MemberProfile
//   POST /telvovex/account/verify {login, code}   verifyCode / verifySmsCode -> MemberProfile
//        with returnString "success" and a resetToken for a following password reset
//   POST /telvovex/account/verify/resend {login}  resendSmsCode / resendVerificationEmail
//   POST /telvovex/account/forgot/email {email}   sendResetEmail -> ForgetPasswordResponse
//   POST /telvovex/account/forgot/registered-email {forgottenPwdForm:{cardCode, mobilePhone,
//        dateOfBirth:{day, month, year}, securityAnswer}}   submitForgottenPwd: matching details
//        give result "answerSecurityQuestion" and the question; the right answer "success" and a
//        reset token
//   GET  /telvovex/forgottenCardNumber/search      Forgot Password's forgotten card number page (html),
//        a content page as the card-loss one
//   POST /telvovex/account/profile/code {mobile}   resendSmsVerification: a code to a new mobile
//   POST /telvovex/account/profile {code, updateProfileForm}   submitSmsVerification: the change,
//        kept when the code sent to its mobile is right -> MemberProfile
//   POST /telvovex/account/profile/update {updateProfileForm}   updateProfile: names and e-mail kept;
//        a changed mobile is not kept but gets a code, and the answer has updateProfileSMSPage set
//   GET  /telvovex/account/contacts                loadContactInfo -> ContactResponse.data
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.Shop.str;
import static standin.StandInServer.Reply;
import static standin.TelvovexApi.P;
import static standin.TelvovexApi.REGISTER_FIELDS;
import static standin.TelvovexApi.REGISTER_MESSAGES;
import static standin.TelvovexApi.byLogin;
import static standin.TelvovexApi.fail;
import static standin.TelvovexApi.ok;
import static standin.TelvovexApi.profile;

public class TelvovexAccountApi {

    /** The service's own e-mail for customer service, beside the stores' phones. */
    static final String SERVICE_EMAIL = "cs@lorrevo.example";

    static void register(StandInServer server) {
        Shop shop = server.shop;
        server.route("POST", P + "/account/register", r -> {
            JsonObject f = r.json().has("registerForm") ? r.json().getAsJsonObject("registerForm") : new JsonObject();
            String mobile = str(f, "mobile").isEmpty() ? "" : str(f, "mobileCountryCode") + str(f, "mobile");
            String birthday = "";
            if (f.has("dateOfBirth") && f.get("dateOfBirth").isJsonObject()) {
                JsonObject d = f.getAsJsonObject("dateOfBirth");
                birthday = str(d, "year") + "-" + str(d, "month");
            }
            boolean marketing = "true".equals(str(f, "emailFlag")) || "true".equals(str(f, "smsFlag"));
            Shop.Outcome out = shop.register(str(f, "email"), str(f, "pwd"), str(f, "checkPwd").isEmpty() ? null : str(f, "checkPwd"),
                    str(f, "firstName"), str(f, "lastName"), mobile, str(f, "gender"), birthday, marketing, true);
            if (!out.ok()) return fail(400, out.error, REGISTER_MESSAGES.getOrDefault(out.error, out.error), REGISTER_FIELDS.get(out.error));
            news(out.member, f);
            boolean sms = !str(out.member, "mobile").isEmpty();
            out.member.addProperty("verified", false);
            shop.issueOtp(Shop.address(out.member, sms), "verification");
            JsonObject d = memberProfile(out.member);
            d.addProperty("verifyBy", sms ? "SMS" : "EMAIL");
            return ok(d);
        });
        server.route("POST", P + "/account/purchase-card", r -> {
            JsonObject f = r.json().has("updateProfileForm") ? r.json().getAsJsonObject("updateProfileForm") : new JsonObject();
            String mobile = str(f, "mobile").isEmpty() ? "" : str(f, "homeBusinessNumberCountryCode") + str(f, "mobile");
            boolean marketing = "true".equals(str(f, "emailFlag")) || "true".equals(str(f, "smsFlag"));
            Shop.Outcome out = shop.register(str(f, "email"), str(f, "pwd"), str(f, "checkPwd").isEmpty() ? null : str(f, "checkPwd"),
                    str(f, "firstName"), str(f, "lastName"), mobile, "", "", marketing, true);
            if (!out.ok()) return fail(400, out.error, REGISTER_MESSAGES.getOrDefault(out.error, out.error), REGISTER_FIELDS.get(out.error));
            out.member.addProperty("cardNo", String.format("88010%08d", Integer.parseInt(str(out.member, "code").substring(1))));
            news(out.member, f);
            return ok(memberProfile(out.member));
        });
        server.route("POST", P + "/account/verify", r -> {
            JsonObject m = byLogin(shop, r.param("login"));
            if (m == null) return fail(404, "UNKNOWN_USER", "This account is not registered.", "login");
            String err = shop.checkOtp(Shop.address(m, shop.memberByEmail(r.param("login")) == null), r.param("code"));
            if (err != null) return fail(400, err, err.equals("WRONG_CODE") ? "Incorrect verification code." : "Please request a new code.", "code");
            m.addProperty("verified", true);
            JsonObject d = memberProfile(m);
            d.addProperty("resetToken", shop.resetToken(m));
            return ok(d);
        });
        server.route("POST", P + "/account/verify/resend", r -> {
            JsonObject m = byLogin(shop, r.param("login"));
            if (m == null) return fail(404, "UNKNOWN_USER", "This account is not registered.", "login");
            shop.issueOtp(Shop.address(m, shop.memberByEmail(r.param("login")) == null), "verification");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        });
        server.route("POST", P + "/account/forgot/email", r -> {
            String email = r.param("email");
            if (email.trim().isEmpty()) return fail(400, "EMPTY_FIELD", "Please fill in all fields.", "email");
            JsonObject m = shop.memberByEmail(email);
            if (m == null) return fail(404, "UNKNOWN_USER", "This e-mail is not registered.", "email");
            shop.issueOtp(Shop.address(m, false), "password reset");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            d.addProperty("returnString", "EMAIL");
            // every member here is on the current MoneyBack phase, which resets by a code
            JsonObject customer = new JsonObject();
            customer.addProperty("iwaMemberPhase", "MBHK 2.0");
            d.add("customer", customer);
            return ok(d);
        });
        server.route("POST", P + "/account/forgot/registered-email", r -> {
            JsonObject f = r.json().has("forgottenPwdForm") ? r.json().getAsJsonObject("forgottenPwdForm") : new JsonObject();
            JsonObject m = str(f, "cardCode").isEmpty() ? null : Shop.find(shop.members, "cardNo", str(f, "cardCode"));
            String birth = "";
            if (f.has("dateOfBirth") && f.get("dateOfBirth").isJsonObject()) {
                JsonObject dob = f.getAsJsonObject("dateOfBirth");
                birth = str(dob, "year") + "-" + String.format("%02d", Integer.parseInt("0" + str(dob, "month").replaceAll("[^0-9]", "")));
            }
            JsonObject d = new JsonObject();
            JsonArray descriptions = new JsonArray();
            if (m == null || shop.memberByMobile(str(f, "mobilePhone")) != m || !str(m, "day_of_birth").startsWith(birth)) {
                d.addProperty("result", "failed");
                descriptions.add("The details do not match a member.");
            } else if (str(f, "securityAnswer").isEmpty()) {
                // the details match: the member's security question comes next
                d.addProperty("result", "answerSecurityQuestion");
                for (JsonElement q : shop.contents.getAsJsonArray("securityQuestions")) {
                    if (Shop.num(q.getAsJsonObject(), "id") == Shop.num(m, "securityQuestion")) {
                        d.addProperty("question", Shop.text(q.getAsJsonObject(), "question", r.param("lang")));
                    }
                }
            } else if (!str(f, "securityAnswer").trim().equalsIgnoreCase(str(m, "securityAnswer"))) {
                d.addProperty("result", "failed");
                descriptions.add("The answer does not match.");
            } else {
                d.addProperty("result", "success");
                d.addProperty("token", shop.resetToken(m));
            }
            d.add("descriptions", descriptions);
            return ok(d);
        });
        server.route("GET", P + "/forgottenCardNumber/search", r -> {
            JsonObject page = Shop.find(shop.contents.getAsJsonObject("pages").getAsJsonArray("myAccount"), "key", "forgottenCardNumber");
            return Reply.html("<html><body><h1>" + Shop.text(page, "title", "en") + "</h1><p>" + Shop.text(page, "value", "en") + "</p></body></html>");
        });
        server.route("POST", P + "/account/profile/code", r -> TelvovexApi.signedIn(shop, r, m -> {
            String mobile = r.param("mobile").replaceAll("[^0-9]", "");
            if (mobile.isEmpty()) return fail(400, "EMPTY_FIELD", "Please enter your mobile number.", "mobile");
            shop.issueOtp(mobile.length() == 8 ? "852" + mobile : mobile, "mobile number change");
            JsonObject d = new JsonObject();
            d.addProperty("result", "success");
            return ok(d);
        }));
        server.route("POST", P + "/account/profile", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject f = r.json().has("updateProfileForm") ? r.json().getAsJsonObject("updateProfileForm") : new JsonObject();
            String mobile = (str(f, "mobileCountryCode") + str(f, "mobile")).replaceAll("[^0-9]", "");
            if (mobile.length() == 8) mobile = "852" + mobile;
            String err = shop.checkOtp(mobile.isEmpty() ? str(m, "mobile") : mobile, r.param("code"));
            if (err != null) return fail(400, err, err.equals("WRONG_CODE") ? "Incorrect verification code." : "Please request a new code.", "code");
            if (!mobile.isEmpty()) m.addProperty("mobile", mobile);
            if (!str(f, "firstName").isEmpty()) m.addProperty("first_name", str(f, "firstName"));
            if (!str(f, "lastName").isEmpty()) m.addProperty("last_name", str(f, "lastName"));
            news(m, f);
            return ok(memberProfile(m));
        }));
        server.route("POST", P + "/account/profile/update", r -> TelvovexApi.signedIn(shop, r, m -> {
            JsonObject f = r.json().has("updateProfileForm") ? r.json().getAsJsonObject("updateProfileForm") : new JsonObject();
            String mobile = (str(f, "mobileCountryCode") + str(f, "mobile")).replaceAll("[^0-9]", "");
            if (mobile.length() == 8) mobile = "852" + mobile;
            String email = str(f, "email").trim();
            JsonObject other = email.isEmpty() ? null : shop.memberByEmail(email);
            if (other != null && other != m) return fail(400, "EMAIL_TAKEN", "This e-mail is already registered.", "email");
            if (!str(f, "firstName").isEmpty()) m.addProperty("first_name", str(f, "firstName"));
            if (!str(f, "lastName").isEmpty()) m.addProperty("last_name", str(f, "lastName"));
            if (!email.isEmpty()) m.addProperty("email", email);
            news(m, f);
            JsonObject p = memberProfile(m);
            if (!mobile.isEmpty() && !mobile.equals(str(m, "mobile"))) {
                shop.issueOtp(mobile, "mobile number change");
                p.addProperty("updateProfileSMSPage", true);
            }
            return ok(p);
        }));
        server.route("GET", P + "/account/contacts", r -> {
            JsonArray list = new JsonArray();
            int id = 1;
            for (JsonElement e : shop.stores) {
                JsonObject s = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("headOffice", id == 1 ? 1 : 0);
                o.addProperty("name", Shop.text(s, "name", r.param("lang")));
                o.addProperty("address", Shop.text(s, "address", r.param("lang")));
                o.addProperty("telephone1", str(s, "phone"));
                if (id == 1) o.addProperty("email", SERVICE_EMAIL);
                o.addProperty("officeHours", str(s, "hours"));
                o.addProperty("latitude", Shop.num(s, "latitude"));
                o.addProperty("longitude", Shop.num(s, "longitude"));
                list.add(o);
                id++;
            }
            return ok(list);
        });
    }

    /** The news channels a form chose, kept on the member under the names her profile reads. */
    static void news(JsonObject m, JsonObject f) {
        for (String k : new String[] {"emailFlag", "smsFlag", "mailFlag"}) if (f.has(k)) m.addProperty(k, "true".equals(str(f, k)));
    }

    /**
     * MemberProfile's shape, as sign-in gives it (the record's profile fields brought up to date
     * with its names, e-mail and mobile), with "success" as its returnString.
     */
    static JsonObject memberProfile(JsonObject m) {
        TelvovexMemberApi.profile(m, null);
        JsonObject p = profile(m);
        p.addProperty("returnString", "success");
        return p;
    }
}
