/*
 * Holds a public list of MiniEntry items that starts empty rather than null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class Form {
    public ArrayList<MiniEntry> entries = new ArrayList<MiniEntry>();
}
