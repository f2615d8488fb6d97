package telvovex.parknshopapp.Model;

public class GeneralData {
}
