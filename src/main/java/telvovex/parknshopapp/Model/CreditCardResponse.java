package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditCardResponse extends ErrorCode implements Serializable {

    private ArrayList<CreditCard> wirecardTokens;

    /**
     * Never returns null. A missing list yields a new empty list, so adding to that list does not
     * change this response.
     */
    public ArrayList<CreditCard> getWirecardTokens() {
        return wirecardTokens == null ? new ArrayList<CreditCard>() : wirecardTokens;
    }

    public void setWirecardTokens(ArrayList<CreditCard> wirecardTokens) {
        this.wirecardTokens = wirecardTokens;
    }

    public String result;

    public String getResult() {
        return result;
    }

    /**
     * Non-static inner class, so each card instance is tied to an enclosing CreditCardResponse.
     */
    public class CreditCard {
        private String maskedAccountNumber;
        private String tokenPk;

        public String getMaskedAccountNumber() {
            return maskedAccountNumber;
        }
        public void setMaskedAccountNumber(String maskedAccountNumber) {
            this.maskedAccountNumber = maskedAccountNumber;
        }

        public String getTokenPk() {
            return tokenPk;
        }
        public void setTokenPk(String tokenPk) {
            this.tokenPk = tokenPk;
        }
    }
}
