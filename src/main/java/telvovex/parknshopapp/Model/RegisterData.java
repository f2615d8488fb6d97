package telvovex.parknshopapp.Model;

/** The body of a registration request: the form under registerForm. */
public class RegisterData {
    public RegisterForm registerForm;

    public RegisterData() {
        this.registerForm = new RegisterForm();
    }

    public RegisterData(RegisterForm registerForm) {
        this.registerForm = registerForm;
    }
}
