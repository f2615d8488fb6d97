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
    }
}
