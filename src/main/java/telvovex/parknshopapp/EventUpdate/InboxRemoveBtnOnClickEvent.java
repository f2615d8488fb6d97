/*
 * Holds a single boolean, isRemove, which is false until setRemove is called.
 */
package telvovex.parknshopapp.EventUpdate;

public class InboxRemoveBtnOnClickEvent {

    boolean isRemove;

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }
}
