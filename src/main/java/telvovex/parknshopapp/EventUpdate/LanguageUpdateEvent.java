/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package telvovex.parknshopapp.EventUpdate;

public class LanguageUpdateEvent {
}
