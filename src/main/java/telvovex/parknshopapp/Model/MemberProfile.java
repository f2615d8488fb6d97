package telvovex.parknshopapp.Model;

public class MemberProfile {
}
