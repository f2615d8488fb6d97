package telvovex.parknshopapp.EventUpdate;

/**
 * A spinner's list was opened (true) or closed, so its screen can turn the arrow beside it.
 */
public class UpdateSpinnerArrowEvent {
    boolean open;

    public UpdateSpinnerArrowEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
