package telvovex.parknshopapp.Model;

public class PurchaseCardForm {
}
