/*
 * Reply listing saved card tokens, each exposing a token id, a masked card number, a card type and
 * a joined expiry, plus a plain result string.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's saved cards (wirecardTokens); the answer to a card change carries only its result
 * ("success").
 */
public class CreditCardResponse extends BaseStatus {
    String result;
    /**
     * Starts as an empty list, so getWirecardTokens gives an empty list, not null, unless
     * something later replaces the field.
     */
    List<WirecardToken> wirecardTokens = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public List<WirecardToken> getWirecardTokens() {
        return wirecardTokens;
    }

    /**
     * Static, so a token can exist without an enclosing CreditCardResponse.
     */
    public static class WirecardToken {
        String tokenId;
        String maskedPan;
        String cardType;
        String expiryMonth;
        String expiryYear;

        public String getTokenId() {
            return tokenId;
        }

        public String getMaskedPan() {
            return maskedPan;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * Joins month and year with a slash: "12" and "30" give "12/30", and a missing part prints
         * as "null".
         */
        public String getExpiry() {
            return expiryMonth + "/" + expiryYear;
        }
    }
}
