package telvovex.parknshopapp.Rest.event;

/** The store list (a StoreListResponse as its data object). */
public class StoreListEvent extends BaseEvent {
    Object dataObject;

    public Object getDataObject() {
        return dataObject;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }
}
