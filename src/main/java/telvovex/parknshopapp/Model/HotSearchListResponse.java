package telvovex.parknshopapp.Model;

/**
 * Has no fields, so nothing from a response is kept.
 */
public class HotSearchListResponse {
}
