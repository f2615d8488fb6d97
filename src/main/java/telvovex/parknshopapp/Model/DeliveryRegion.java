/*
 * Reply that adds a return string and the number of items added to the inherited error details.
 */
package telvovex.parknshopapp.Model;

public class DeliveryRegion extends ErrorCode {

    String returnString;
    int numOfItemAdded;

    public String getReturnString() {
        return returnString;
    }

    public int getNumOfItemAdded() {
        return numOfItemAdded;
    }

}
