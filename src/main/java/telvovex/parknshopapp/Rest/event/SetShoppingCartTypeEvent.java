package telvovex.parknshopapp.Rest.event;

/** The cart was switched to a kind of order (e.g. the purchase card's); the screen reloads what it shows. */
public class SetShoppingCartTypeEvent extends BaseEvent {
}
