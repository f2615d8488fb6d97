/*
 * Empty counterpart of YNDialogLeftBtnClickEvent; the two differ only by class.
 */
package telvovex.parknshopapp.EventUpdate;

public class YNDialogRightBtnClickEvent {
}
