package telvovex.parknshopapp.Model;

public class SecurityQuestion {
}
