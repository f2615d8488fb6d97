package telvovex.parknshopapp;

import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Model.RegisterForm;

/**
 * The registration form between the sign-up steps: each step reads it, fills its part and saves it
 * back; a finished registration clears it. Kept in the app's key-value store.
 */
public class RegisterFormStore {
    static final String KEY = "registerForm";

    /** The saved form, or a new empty one. */
    public static RegisterForm get() {
        RegisterForm form = Hawk.get(KEY, null);
        return form != null ? form : new RegisterForm();
    }

    public static RegisterForm getForm() {
        return get();
    }

    public static RegisterForm getRegisterForm() {
        return get();
    }

    public static void save(RegisterForm form) {
        Hawk.put(KEY, form);
    }

    public static void saveRegisterForm(RegisterForm form) {
        save(form);
    }

    public static void clear() {
        Hawk.delete(KEY);
    }
}
