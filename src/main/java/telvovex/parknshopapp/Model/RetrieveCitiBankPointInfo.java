/*
 * Holds point-balance details and redemption limits, all as Strings returned unchanged by getters,
 * so callers parse them before any arithmetic.
 */
package telvovex.parknshopapp.Model;

public class RetrieveCitiBankPointInfo extends ErrorCode {
    /**
     * availablePointBalance is a String here but an int in RedeemCitiBankPoints.
     */
    String availablePointBalance;
    String currencyCode;
    String maximumPointsToRedeem;
    String minimumPointsToRedeem;
    /**
     * The conversion rate is text like the rest; no conversion between points and amounts happens
     * here.
     */
    String programConversionRate;
    String maxTransactionAmountToRedeem;
    String minTransactionAmountToRedeem;


    public String getAvailablePointBalance() {
        return availablePointBalance;
    }

    public String getMaximumPointsToRedeem() {
        return maximumPointsToRedeem;
    }

    public String getMinimumPointsToRedeem() {
        return minimumPointsToRedeem;
    }

    public String getProgramConversionRate() {
        return programConversionRate;
    }

    public String getMaxTransactionAmountToRedeem() {
        return maxTransactionAmountToRedeem;
    }

    public String getMinTransactionAmountToRedeem() {
        return minTransactionAmountToRedeem;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
