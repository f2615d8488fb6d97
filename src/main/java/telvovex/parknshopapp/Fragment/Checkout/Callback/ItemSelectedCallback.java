package telvovex.parknshopapp.Fragment.Checkout.Callback;

/**
 * What a screen runs when an item is picked in one of its pickers; the picker hands over the
 * picked text before running it.
 */
public class ItemSelectedCallback implements Runnable {
    protected String selectedText;

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public String getSelectedText() {
        return selectedText;
    }

    @Override
    public void run() {
        if (target != null && items != null) {
            target.setDataArray(items);
        }
    }

    // ---- checkout delivery ----
    /**
     * The store search's region picker: once a region is picked, the district picker offers the
     * districts given.
     */
    String[] items;
    telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorPicker target;
    android.content.Context context;
    java.util.List<telvovex.parknshopapp.Model.StoreListResponse.Store> stores;

    public ItemSelectedCallback() {
    }

    public ItemSelectedCallback(String[] items, telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorPicker target) {
        this.items = items;
        this.target = target;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    public void setStores(java.util.List<telvovex.parknshopapp.Model.StoreListResponse.Store> stores) {
        this.stores = stores;
    }
}
