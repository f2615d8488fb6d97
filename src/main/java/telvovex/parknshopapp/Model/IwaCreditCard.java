/*
 * Wraps a token value inside a nested form object.
 */
package telvovex.parknshopapp.Model;

public class IwaCreditCard {
    /**
     * Created eagerly, so on a new instance the getter and setter reach the form without a null
     * check.
     */
    IwaCreditCardForm iwaCreditCardForm = new IwaCreditCardForm();

    public String getWirecardTokenPk() {
        return iwaCreditCardForm.wirecardTokenPk;
    }

    public void setWirecardTokenPk(String wirecardTokenPk) {
        this.iwaCreditCardForm.wirecardTokenPk = wirecardTokenPk;

    }


    public class IwaCreditCardForm {
        public String wirecardTokenPk;


    }
}
