package telvovex.parknshopapp.Rest.event;

/** The answer to deleting one of the member's wish lists. */
public class RemoveWishListResponseEvent extends BaseEvent {
    String primaryKey;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
