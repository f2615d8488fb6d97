/*
 * Declares an empty class with no fields or methods of its own.
 */
package telvovex.parknshopapp.Model;

public class SearchGroupBuyBody {
}
