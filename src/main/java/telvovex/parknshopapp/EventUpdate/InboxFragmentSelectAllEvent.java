/*
 * Holds one list of Boolean flags; the setter stores the given reference and the getter returns
 * that same list.
 */
package telvovex.parknshopapp.EventUpdate;

import java.util.ArrayList;

public class InboxFragmentSelectAllEvent {
    ArrayList<Boolean> isSelecteAll;

    public void setIsSelecteAll(ArrayList<Boolean> isSelecteAll) {
        this.isSelecteAll = isSelecteAll;
    }

    public ArrayList<Boolean> getIsSelecteAll() {
        return this.isSelecteAll;
    }
}
