/*
 * Empty model class declaring no fields or methods, so it holds nothing.
 */
package telvovex.parknshopapp.Model;

public class CouponObtainInfo {
}
