/*
 * Empty class with no members; an instance's type is its whole content.
 */
package telvovex.parknshopapp.EventUpdate;

public class YNDialogLeftBtnClickEvent {
}
