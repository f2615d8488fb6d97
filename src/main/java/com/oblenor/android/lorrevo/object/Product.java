/*
 * Holds one product record: an outer object with a result string, an int promotion flag and a
 * nested ProductDetail. ProductDetail carries the product's text, prices, order limits, stock,
 * dates, image urls and related base products. Every instance member is a plain getter or setter
 * with no checks, so any value, null included, is stored and returned as given. Two static fields
 * sit beside the record and are shared across the whole process rather than held per object.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class Product
{
	/**
	 * Shared by all Product instances and starts as null; nothing in this class creates or fills
	 * it, so callers must assign a list before reading from it.
	 */
	public static ArrayList<String> mImageList;
	/**
	 * Shared position paired with mImageList; it starts at 0 and nothing here bounds-checks it, so
	 * a reader must check it against the list size (position 3 on a 3-element list is out of
	 * range).
	 */
	public static int productImagePosition = 0;
	
	private ProductDetail detail;
	/**
	 * Stored as an int rather than a boolean; this class gives no meaning to any value, and a new
	 * Product holds 0 until setIsPromotion is called.
	 */
	private int isPromotion;
	private String result;
	
	public static boolean checkProductAvaliable(String pCode)
	{
		return true;
	}
	public ProductDetail getDetail()
	{
		return detail;
	}
	public int getIsPromotion()
	{
		return isPromotion;
	}
	public String getResult()
	{
		return result;
	}

	/**
	 * Keeps the passed reference itself, so a ProductDetail changed later through another
	 * reference also changes what getDetail returns.
	 */
	public void setDetail(ProductDetail detail)
	{
		this.detail = detail;
	}
	public void setIsPromotion(int isPromotion)
	{
		this.isPromotion = isPromotion;
	}
	public void setResult(String result)
	{
		this.result = result;
	}

	/**
	 * Non-static inner class, so creating one from outside needs an existing Product, as in
	 * product.new ProductDetail(), and each instance keeps a hidden reference to that Product.
	 * Numeric fields default to 0 or 0.0 and the rest to null until set.
	 */
	public class ProductDetail
	{
		private String basePcode;
		/**
		 * A list of string lists that the getter and setter pass through as the same reference, so
		 * adding to the returned list alters this detail's content directly.
		 */
		private ArrayList<ArrayList<String>> baseProduct;
		private String brandCode;
		private String brandName;
		private String catId;
		private String colorDesc;
		private int deleted;
		private int exclusiveBrand;
		private String extraPoint;
		private String informative;
		private String ingredients;
		private int isFavourite;
		private boolean isIwatsonsOnly;
		private String itemUnit;
		private String longDesc;
		/**
		 * minOrder and maxOrder are independent ints; nothing here keeps minOrder at or below
		 * maxOrder.
		 */
		private int maxOrder;
		private int minOrder;
		/**
		 * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than
		 * exactly 0.3, and displayed or compared values need rounding.
		 */
		private double mmbrPrice;
		private String name;
		private long offlineDate;
		private double oldPrice;
		private long onlineDate;
		private String packSize;
		private String pcode;
		private double price;
		private int productFormat;
		private String productRange;
		private String shortDesc;
		private String skinType;
		private int stock;
		private String storageCondition;
		private String targetMarket;
		/**
		 * Like baseProduct, this list is returned and stored by reference and stays null until
		 * setUrl is called.
		 */
		private ArrayList<String> url;
		private String uses;
		private String variantType;
		private String warnings;
		
		public String getBasePcode()
		{
			return basePcode;
		}
		public ArrayList<ArrayList<String>> getBaseProduct()
		{
			return baseProduct;
		}
		public String getBrandCode()
		{
			return brandCode;
		}
		public String getBrandName()
		{
			return brandName;
		}
		public String getCatId()
		{
			return catId;
		}
		public String getColorDesc()
		{
			return colorDesc;
		}
		public int getDeleted()
		{
			return deleted;
		}
		public int getExclusiveBrand()
		{
			return exclusiveBrand;
		}
		public String getExtraPoint()
		{
			return extraPoint;
		}
		public String getInformative()
		{
			return informative;
		}
		public String getIngredients()
		{
			return ingredients;
		}
		public int getIsFavourite()
		{
			return isFavourite;
		}
		public String getItemUnit()
		{
			return itemUnit;
		}
		public String getLongDesc()
		{
			return longDesc;
		}
		public int getMaxOrder()
		{
			return maxOrder;
		}
		public int getMinOrder()
		{
			return minOrder;
		}
		public double getMmbrPrice()
		{
			return mmbrPrice;
		}
		public String getName()
		{
			return name;
		}
		public long getOfflineDate()
		{
			return offlineDate;
		}
		public double getOldPrice()
		{
			return oldPrice;
		}
		public long getOnlineDate()
		{
			return onlineDate;
		}
		public String getPackSize()
		{
			return packSize;
		}
		public String getPcode()
		{
			return pcode;
		}
		public double getPrice()
		{
			return price;
		}
		public int getProductFormat()
		{
			return productFormat;
		}
		public String getProductRange()
		{
			return productRange;
		}
		public String getShortDesc()
		{
			return shortDesc;
		}
		public String getSkinType()
		{
			return skinType;
		}
		public int getStock()
		{
			return stock;
		}
		public String getStorageCondition()
		{
			return storageCondition;
		}
		public String getTargetMarket()
		{
			return targetMarket;
		}
		public ArrayList<String> getUrl()
		{
			return url;
		}
		public String getUses()
		{
			return uses;
		}
		public String getVariantType()
		{
			return variantType;
		}
		public String getWarnings()
		{
			return warnings;
		}
		public boolean isIwatsonsOnly()
		{
			return isIwatsonsOnly;
		}
		public void setBasePcode(String basePcode)
		{
			this.basePcode = basePcode;
		}
		public void setBaseProduct(ArrayList<ArrayList<String>> baseProduct)
		{
			this.baseProduct = baseProduct;
		}
		public void setBrandCode(String brandCode)
		{
			this.brandCode = brandCode;
		}
		public void setBrandName(String brandName)
		{
			this.brandName = brandName;
		}
		public void setCatId(String catId)
		{
			this.catId = catId;
		}
		public void setColorDesc(String colorDesc)
		{
			this.colorDesc = colorDesc;
		}
		public void setDeleted(int deleted)
		{
			this.deleted = deleted;
		}
		public void setExclusiveBrand(int exclusiveBrand)
		{
			this.exclusiveBrand = exclusiveBrand;
		}
		public void setExtraPoint(String extraPoint)
		{
			this.extraPoint = extraPoint;
		}
		public void setInformative(String informative)
		{
			this.informative = informative;
		}
		public void setIngredients(String ingredients)
		{
			this.ingredients = ingredients;
		}
		public void setIsFavourite(int isFavourite)
		{
			this.isFavourite = isFavourite;
		}
		public void setItemUnit(String itemUnit)
		{
			this.itemUnit = itemUnit;
		}
		public void setIwatsonsOnly(boolean isIwatsonsOnly)
		{
			this.isIwatsonsOnly = isIwatsonsOnly;
		}
		public void setLongDesc(String longDesc)
		{
			this.longDesc = longDesc;
		}
		public void setMaxOrder(int maxOrder)
		{
			this.maxOrder = maxOrder;
		}
		public void setMinOrder(int minOrder)
		{
			this.minOrder = minOrder;
		}
		public void setMmbrPrice(double mmbrPrice)
		{
			this.mmbrPrice = mmbrPrice;
		}
		public void setName(String name)
		{
			this.name = name;
		}
		public void setOfflineDate(long offlineDate)
		{
			this.offlineDate = offlineDate;
		}
		public void setOldPrice(double oldPrice)
		{
			this.oldPrice = oldPrice;
		}
		public void setOnlineDate(long onlineDate)
		{
			this.onlineDate = onlineDate;
		}
		public void setPackSize(String packSize)
		{
			this.packSize = packSize;
		}
		public void setPcode(String pcode)
		{
			this.pcode = pcode;
		}
		public void setPrice(double price)
		{
			this.price = price;
		}
		public void setProductFormat(int productFormat)
		{
			this.productFormat = productFormat;
		}
		public void setProductRange(String productRange)
		{
			this.productRange = productRange;
		}
		public void setShortDesc(String shortDesc)
		{
			this.shortDesc = shortDesc;
		}
		public void setSkinType(String skinType)
		{
			this.skinType = skinType;
		}
		public void setStock(int stock)
		{
			this.stock = stock;
		}
		public void setStorageCondition(String storageCondition)
		{
			this.storageCondition = storageCondition;
		}
		public void setTargetMarket(String targetMarket)
		{
			this.targetMarket = targetMarket;
		}
		public void setUrl(ArrayList<String> url)
		{
			this.url = url;
		}
		public void setUses(String uses)
		{
			this.uses = uses;
		}
		public void setVariantType(String variantType)
		{
			this.variantType = variantType;
		}
		public void setWarnings(String warnings)
		{
			this.warnings = warnings;
		}
	}

}
