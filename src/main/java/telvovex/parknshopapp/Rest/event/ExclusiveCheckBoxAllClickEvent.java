package telvovex.parknshopapp.Rest.event;

/**
 * Posted by CustomCheckBoxView when a box of an all-exclusive group is ticked.
 */
public class ExclusiveCheckBoxAllClickEvent extends BaseEvent {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
