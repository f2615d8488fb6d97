/*
 * Empty class with no members, so an instance carries nothing beyond its type.
 */
package telvovex.parknshopapp.EventUpdate;

public class ScanQRCodeFragmentDisplayMessageDialogOnClickEvent {
}
