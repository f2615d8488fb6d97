/*
 * Empty class with no fields; its type alone is what an instance conveys.
 */
package telvovex.parknshopapp.EventUpdate;

public class MemberCardBarcodeBtnClickEvent {
}
