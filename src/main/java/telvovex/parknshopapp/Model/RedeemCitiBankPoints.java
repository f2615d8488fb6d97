/*
 * Carries a redemption result with order id, points redeemed, transaction amount and available
 * balance, read only through getters.
 */
package telvovex.parknshopapp.Model;

public class RedeemCitiBankPoints extends ErrorCode {

    String cardFourDigit;
    String citiOrderId;
    int pointToRedeem;
    /**
     * The amount stays a String while point values are ints.
     */
    String transactionAmount;
    int availablePointBalance;


    public String getCitiOrderId() {
        return citiOrderId;
    }

    public int getAvailablePointBalance() {
        return availablePointBalance;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public int getPointToRedeem() {
        return pointToRedeem;
    }

    public String getCardFourDigit() {
        return cardFourDigit;
    }
}
