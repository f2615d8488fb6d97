/*
 * Builds a request whose only field is a nested form holding a sub-club account and an opt-out
 * flag.
 */
package telvovex.parknshopapp.Model;

public class IwaSubClubRegisterFormRequest {
    private IwaSubClubRegisterForm iwaSubClubRegisterForm = new IwaSubClubRegisterForm();

    /**
     * The boolean argument becomes isOptOutPromotion. The form already exists here because field
     * initializers run before the constructor body.
     */
    public IwaSubClubRegisterFormRequest(String subClubAccount, boolean bool) {
        iwaSubClubRegisterForm.setSubClubAccount(subClubAccount);
        iwaSubClubRegisterForm.setIsOptOutPromotion(bool);
    }


    /**
     * Inner class. The outer request has no getter for it, so the form is reachable only through
     * the private field.
     */
    public class IwaSubClubRegisterForm {
        private String subClubAccount;
        private boolean isOptOutPromotion;

        public IwaSubClubRegisterForm() {

        }

        public String getSubClubAccount() {
            return subClubAccount;
        }


        public boolean getIsOptOutPromotion() {
            return isOptOutPromotion;
        }

        public void setSubClubAccount(String subClubAccount) {
            this.subClubAccount = subClubAccount;
        }

        public void setIsOptOutPromotion(boolean isOptOutPromotion) {
            this.isOptOutPromotion = isOptOutPromotion;
        }
    }
}
