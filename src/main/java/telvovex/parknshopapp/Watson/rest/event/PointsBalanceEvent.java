package telvovex.parknshopapp.Watson.rest.event;

import telvovex.parknshopapp.Rest.event.BaseEvent;

/** Answer to Navigator.getRedeemPoints: how many of the member's points the cart can take. */
public class PointsBalanceEvent extends BaseEvent {
    RedeemInfo redeemInfo;

    public RedeemInfo getRedeemInfo() {
        return redeemInfo;
    }

    public void setRedeemInfo(RedeemInfo redeemInfo) {
        this.redeemInfo = redeemInfo;
    }

    /** pointsToMoney points can be used, worth HK$maxRedeemMoney off this cart. */
    public static class RedeemInfo {
        int maxRedeemMoney;
        int pointsToMoney;

        public int getMaxRedeemMoney() {
            return maxRedeemMoney;
        }

        public int getPointsToMoney() {
            return pointsToMoney;
        }
    }
}
