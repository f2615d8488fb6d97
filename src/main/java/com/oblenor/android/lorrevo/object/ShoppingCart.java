package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The member's cart as the server answers it: products grouped under their category codes, with the
 * categories' display names.
 */
public class ShoppingCart {

	private String result;
	private LinkedHashMap<String, ArrayList<ShoppingCartProduct>> list;
	private LinkedHashMap<String, String> catName;

	public String getResult() {
		return result;
	}

	public LinkedHashMap<String, ArrayList<ShoppingCartProduct>> getList() {
		return list;
	}

	public void setList(LinkedHashMap<String, ArrayList<ShoppingCartProduct>> list) {
		this.list = list;
	}

	public LinkedHashMap<String, String> getCatName() {
		return catName;
	}

	/** One line per product, in the cart's order. */
	public ArrayList<SimpleShoppingCart> toSimpleShoppingCart() {
		ArrayList<SimpleShoppingCart> simple = new ArrayList<SimpleShoppingCart>();
		if (list != null) {
			for (ArrayList<ShoppingCartProduct> products : list.values()) {
				for (ShoppingCartProduct p : products) {
					SimpleShoppingCart item = new SimpleShoppingCart();
					item.setId(p.getId());
					item.setPcode(p.getPcode());
					item.setQuantity(p.getQuantity());
					simple.add(item);
				}
			}
		}
		return simple;
	}

	/** A cart line as the server lists it. */
	public static class ShoppingCartProduct {
		private String id;
		private String pcode;
		private String productName;
		private String brandName;
		private String frontImg;
		private double price;
		private int quantity;
		private int maxOrder;

		public String getId() {
			return id;
		}

		public String getPcode() {
			return pcode;
		}

		public String getProductName() {
			return productName;
		}

		public String getBrandName() {
			return brandName;
		}

		public String getFrontImg() {
			return frontImg;
		}

		public double getPrice() {
			return price;
		}

		public int getQuantity() {
			return quantity;
		}

		public int getMaxOrder() {
			return maxOrder;
		}
	}

	/** A cart line reduced to what the cart calls send: its id, product and quantity. */
	public class SimpleShoppingCart {
		private String id = "";
		private String pcode;
		private int quantity;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPcode() {
			return pcode;
		}

		public void setPcode(String pcode) {
			this.pcode = pcode;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}
	}
}
