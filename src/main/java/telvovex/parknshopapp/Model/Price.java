package telvovex.parknshopapp.Model;

import java.io.Serializable;

/**
 * The Actual Price of the object necessary for some components.
 */
public class Price implements Serializable {
	public String value;
	public String formattedValue;

	/**
	 * Null or empty value gives 0; other non-numeric text throws NumberFormatException.
	 */
	public float getValue(){
		return value != null && !value.isEmpty() ? Float.parseFloat(value) : 0;
	}

	public String getFormattedPrice(){
		return formattedValue == null ? "" : formattedValue;
	}

    /**
     * Same rule as getValue, but as a double it keeps precision a float loses.
     */
    public double getRawValue(){
        return value != null && !value.isEmpty() ? Double.parseDouble(value) : 0;
    }

    // ---- checkout payment ----

    public String getFormattedValue() {
        return getFormattedPrice();
    }

    /** The member price and the former price (0: none). */
    public double memberValue;
    public double oldValue;
}
