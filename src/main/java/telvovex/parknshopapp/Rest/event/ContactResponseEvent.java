/*
 * Stores a ContactResponse beside BaseEvent's outcome fields. getContactResponse returns exactly
 * the reference passed to the setter, and null before that.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ContactResponse;

/** The customer service contacts for the contact-us screen. */
public class ContactResponseEvent extends BaseEvent {
    ContactResponse contactResponse;

    public ContactResponse getContactResponse() {
        return contactResponse;
    }

    public void setContactResponse(ContactResponse contactResponse) {
        this.contactResponse = contactResponse;
    }
}
