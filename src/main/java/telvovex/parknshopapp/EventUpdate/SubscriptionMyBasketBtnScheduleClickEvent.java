/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package telvovex.parknshopapp.EventUpdate;

public class SubscriptionMyBasketBtnScheduleClickEvent {
}
