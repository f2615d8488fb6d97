package telvovex.parknshopapp.Rest.event;

/**
 * Posted by CustomCheckBoxView when it makes the box at this position exclusive.
 */
public class ExclusiveCheckBoxEvent extends BaseEvent {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
