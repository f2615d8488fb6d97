package telvovex.parknshopapp.Model;

public class PaymentResponse {
}
