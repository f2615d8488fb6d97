/*
 * Empty model class with no fields or methods; its instances carry no data.
 */
package telvovex.parknshopapp.Model;

public class NewsInfo {
}
