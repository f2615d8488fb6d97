/*
 * Carries a member's point count and two money figures alongside the ErrorCode fields. All three
 * are ints that default to 0, and only pointsToMoney has a setter.
 */
package telvovex.parknshopapp.Watson.Model;

import telvovex.parknshopapp.Model.ErrorCode;

public class MemberPointResponse extends ErrorCode
{
    private int points;

    private int maxRedeemMoney;

    private int pointsToMoney;

    public int getPoints() {
        return points;
    }

    public int getMaxRedeemMoney() {
        return maxRedeemMoney;
    }

    public int getPointsToMoney() {
        return pointsToMoney;
    }

    public void setPointsToMoney(int pointsToMoney) {
        this.pointsToMoney = pointsToMoney;
    }
}
