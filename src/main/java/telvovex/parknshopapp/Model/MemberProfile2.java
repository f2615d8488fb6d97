/*
 * Wraps a MemberProfile under iwaCustomerData, exposed both as a public field and through a getter
 * and setter.
 */
package telvovex.parknshopapp.Model;

public class MemberProfile2 extends ErrorCode {

    public MemberProfile iwaCustomerData;

    public MemberProfile getIwaCustomerData() {
        return iwaCustomerData;
    }

    public void setIwaCustomerData(MemberProfile iwaCustomerData) {
        this.iwaCustomerData = iwaCustomerData;
    }
}
