package telvovex.parknshopapp.Model;

import java.io.Serializable;

/** A filter of a product list (shown as a round button when the list has no sub-categories). */
public class FilterData implements Serializable {
    public String name;
    public String value;
}
