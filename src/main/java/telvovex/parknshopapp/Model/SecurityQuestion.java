package telvovex.parknshopapp.Model;

/** One of the server's security questions: its id and its text in the app's language. */
public class SecurityQuestion {
    int id;
    String question;

    public int getId() {
        return id;
    }

    public String getName() {
        return question;
    }
}
