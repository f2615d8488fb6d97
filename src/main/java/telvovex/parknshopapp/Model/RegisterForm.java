package telvovex.parknshopapp.Model;

public class RegisterForm {

    public static class DateOfBirth {
    }
}
