package telvovex.parknshopapp.Model;

import java.util.List;

/**
 * List of Products
 */
public class Products {
	/**
	 * Null until assigned; no empty-list default is given here.
	 */
	public List<Product> products;
}
