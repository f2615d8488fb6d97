/*
 * Holds a member card's number, member number and status, a point balance, a redeem-money amount
 * and an expiring balance. PointBalance carries an int total, a list of IwaPointBalance and an
 * invalid amount kept as text; IwaPointBalance pairs points with an expiry date and a year. Fields
 * are private with getters and setters, except cardNumber, which has only a getter.
 */
package telvovex.parknshopapp.Model;

import java.util.List;

public class MemberCardProfile extends ErrorCode {
    private String cardNumber;

    private String memberNumber;
    private String memberStatus;
    private PointBalance pointBalance;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int allowRedeemMoney;
    /**
     * Shares the IwaPointBalance type with the list entries. That type is an inner class of an
     * inner class, so building one by hand needs a PointBalance instance, e.g. pb.new
     * IwaPointBalance().
     */
    private PointBalance.IwaPointBalance expireBalance;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }


    public PointBalance getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(PointBalance pointBalance) {
        this.pointBalance = pointBalance;
    }


    public PointBalance.IwaPointBalance getExpireBalance() {
        return expireBalance;
    }

    public void setExpireBalance(PointBalance.IwaPointBalance expireBalance) {
        this.expireBalance = expireBalance;
    }

    public int getAllowRedeemMoney() {
        return allowRedeemMoney;
    }

    public void setAllowRedeemMoney(int allowRedeemMoney) {
        this.allowRedeemMoney = allowRedeemMoney;
    }

    public class PointBalance {
        private int pointsAmount;
        private List<IwaPointBalance> iwaPointBalance;
        /**
         * Kept as a String while pointsAmount is an int, so it must be converted before any
         * arithmetic.
         */
        private String invalidPointAmount;

        public int getPointsAmount() {
            return pointsAmount;
        }

        public void setPointsAmount(int pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        /**
         * May be null; there is no empty-list fallback.
         */
        public List<IwaPointBalance> getIwaPointBalance() {
            return iwaPointBalance;
        }

        public void setIwaPointBalance(List<IwaPointBalance> iwaPointBalance) {
            this.iwaPointBalance = iwaPointBalance;
        }

        public String getInvalidPointAmount() {
            return invalidPointAmount;
        }

        public void setInvalidPointAmount(String invalidPointAmount) {
            this.invalidPointAmount = invalidPointAmount;
        }

        public class IwaPointBalance {
            private int points;
            private String expirationDate;
            private String year;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}
