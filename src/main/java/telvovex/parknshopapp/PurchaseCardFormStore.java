package telvovex.parknshopapp;

import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Model.PurchaseCardForm;

/**
 * The purchase-card form between its steps, kept in the app's key-value store like
 * RegisterFormStore.
 */
public class PurchaseCardFormStore {
    static final String KEY = "purchaseCardForm";

    /** The saved form, or a new empty one. */
    public static PurchaseCardForm get() {
        PurchaseCardForm form = Hawk.get(KEY, null);
        return form != null ? form : new PurchaseCardForm();
    }

    public static PurchaseCardForm getForm() {
        return get();
    }

    public static void save(PurchaseCardForm form) {
        Hawk.put(KEY, form);
    }

    public static void setForm(PurchaseCardForm form) {
        save(form);
    }

    public static void clear() {
        Hawk.delete(KEY);
    }
}
