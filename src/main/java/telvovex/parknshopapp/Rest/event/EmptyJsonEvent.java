package telvovex.parknshopapp.Rest.event;

/**
 * The answer of a request whose success carries no data (a code sent, a code checked, a rating
 * saved); type names the request so a screen can tell its own answer from another's.
 */
public class EmptyJsonEvent extends BaseEvent {
    String type;

    public String getType() {
        if (type == null)
            type = "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
