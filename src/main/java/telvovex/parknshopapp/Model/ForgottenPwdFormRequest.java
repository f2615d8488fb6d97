/*
 * Request wrapper holding one ForgottenPwdForm with a card code, a date of birth, a mobile phone
 * and a security answer, each with a public field plus a getter and setter.
 */
package telvovex.parknshopapp.Model;

public class ForgottenPwdFormRequest {
    public ForgottenPwdForm forgottenPwdForm;

    /**
     * Static nested class, so it can be built without an outer instance, e.g. new
     * ForgottenPwdFormRequest.ForgottenPwdForm(), and then passed to setForgottenPwdForm. The
     * wrapper's field stays null until that call.
     */
    public static class ForgottenPwdForm {
        public String cardCode;
        public RegisterForm.DateOfBirth dateOfBirth;
        public String mobilePhone;
        public String securityAnswer;

        public void setSecurityAnswer(String securityAnswer) {
            this.securityAnswer = securityAnswer;
        }

        public String getSecurityAnswer() {
            return securityAnswer;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String moblePhone) {
            this.mobilePhone = moblePhone;
        }

        public RegisterForm.DateOfBirth getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(RegisterForm.DateOfBirth dob) {
            this.dateOfBirth = dob;
        }
    }

    public ForgottenPwdForm getForgottenPwdForm() {
        return forgottenPwdForm;
    }

    public void setForgottenPwdForm(ForgottenPwdForm forgottenPwdForm) {
        this.forgottenPwdForm = forgottenPwdForm;
    }
}
