package telvovex.parknshopapp.Rest.event;

/** The signed-in member's address book; getDataObject is its AddressesResponse. */
public class AddressesEvent extends BaseEvent {
}
