/*
 * Request body that nests a card number, expiry month, expiry year and issue number in one
 * PaymentInfo held in paymentInfoData.
 */
package telvovex.parknshopapp.Model;

public class ChinaTrustBody {
    private PaymentInfo paymentInfoData;

    /**
     * Leaves paymentInfoData null, so the body holds no card data.
     */
    public ChinaTrustBody() {

    }

    public ChinaTrustBody(String cardNumber, String expire_month, String expire_year, String number) {
        paymentInfoData = new PaymentInfo(cardNumber, expire_month, expire_year, number);
    }

    /**
     * PaymentInfo is an inner class, not a static one, so it needs an enclosing ChinaTrustBody;
     * the four-argument constructor provides that.
     */
    public class PaymentInfo {

        private String cardNumber;

        private String expiryMonth;

        private String expiryYear;

        private String issueNumber;

        /**
         * The parameters map to differently named fields: expire_month goes to expiryMonth,
         * expire_year to expiryYear and number to issueNumber.
         */
        public PaymentInfo(String cardNumber, String expire_month, String expire_year, String number) {
            this.cardNumber = cardNumber;
            this.expiryMonth = expire_month;
            this.expiryYear = expire_year;
            this.issueNumber = number;
        }
    }
}
