/*
 * Carries one text value in the public toastString field.
 */
package telvovex.parknshopapp.Rest.event;

public class ToastEvent extends BaseEvent {
    public String toastString;
}
