/*
 * Describes a single product entry in a checkout as a plain bean: every field is private and
 * reached only through a matching getter and setter, with no validation, defaults or derived
 * values. Descriptive text lives in the nested CheckoutProductInfo class, and an item holds any
 * number of those in the info map under String keys. Values leave exactly as they were set, so
 * nulls, empty strings and out-of-range numbers pass straight through and must be handled by
 * whoever reads them.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares no constructor, so Java supplies the public no-argument one, and every field starts as
 * null except sysOnlineDate, which starts at 0.
 */
public class CheckoutProductItem {	
	private ArrayList<String>		alsoLike;
	/**
	 * Amount is kept as a String, as is unitPrice, so any sum or comparison has to parse it first;
	 * as text, "12.50" sorts before "9.00" because '1' comes before '9'.
	 */
	private String					amount;
	private String					basePcode;
	/**
	 * Each element is itself a list of Strings, so reading one value takes two indexes, as in
	 * getBaseProduct().get(0).get(1), and either level can be null or shorter than the caller
	 * expects.
	 */
	private ArrayList<ArrayList<String>>		baseProduct;
	private String					brandCode;
	/**
	 * Numeric flags and counts from here on are boxed Integer values that default to null;
	 * unboxing one that was never set, as in int q = getQty(), throws NullPointerException.
	 */
	private Integer					commentRight;
	private Integer					condId;
	private String					createBy;
	private String					createTime;
	private Integer					deleted;
	private String					erpCatCode;
	private String					erpProductType;
	private String					exclusiveBrand;
	/**
	 * Maps String keys to String values with no restriction on which keys appear, so a lookup must
	 * allow for a missing key returning null.
	 */
	private HashMap<String, String>	extraPoint;
	private String					id;
	/**
	 * Holds this item's CheckoutProductInfo records under String keys; the map is stored as given,
	 * so an item may carry none, one or several.
	 */
	private HashMap<String, CheckoutProductInfo> info;
	private Integer					isEcoupon;
	private Integer					isPromotion;
	private String					itemUnit;
	private String					linkId;
	private Integer					maxOrder;
	private Integer					minOrder;
	/**
	 * The online and offline dates are each stored twice as separate Strings, and each setter
	 * writes only its own field, so nothing keeps a date and its Str partner in step.
	 */
	private String					offlineDate;
	private String					offlineDateStr;
	private String					onlineDate;
	private String					onlineDateStr;
	private Integer					ownBrandIcon;
	private Integer					ownBrandRRP;
	private String					pcode;
	private String					productFormat;
	private String					promId;
	private Integer					qty;
	private String					remarks;
	private Integer					stock;
	/**
	 * Unlike the other dates this one is a primitive long, so it can never be null and reads as 0
	 * until set; sysOnlineDateStr is a separate String and is not derived from it.
	 */
	private long					sysOnlineDate;
	private String					sysOnlineDateStr;
	private String					unit;
	private String					unitPrice;
	private String					updateBy;
	private String					updateTime;
	private ArrayList<String>		url;
	private String					variantType;
	
	/**
	 * Collection getters hand back the stored object itself, not a copy, so adding to or clearing
	 * the returned list changes this item as well.
	 */
	public ArrayList<String> getAlsoLike() {
		return alsoLike;
	}
	public String getAmount() {
		return amount;
	}
	public String getBasePcode() {
		return basePcode;
	}
	public ArrayList<ArrayList<String>> getBaseProduct() {
		return baseProduct;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public Integer getCommentRight() {
		return commentRight;
	}
	public Integer getCondId() {
		return condId;
	}
	public String getCreateBy() {
		return createBy;
	}
	public String getCreateTime() {
		return createTime;
	}
	public Integer getDeleted() {
		return deleted;
	}
	public String getErpCatCode() {
		return erpCatCode;
	}
	public String getErpProductType() {
		return erpProductType;
	}
	public String getExclusiveBrand() {
		return exclusiveBrand;
	}
	public HashMap<String, String> getExtraPoint() {
		return extraPoint;
	}
	public String getId() {
		return id;
	}
	/**
	 * Returns the live map, so put or remove calls on the result alter this item directly; the
	 * result is null if setInfo was never called.
	 */
	public HashMap<String, CheckoutProductInfo> getInfo() {
		return info;
	}
	public Integer getIsEcoupon() {
		return isEcoupon;
	}
	public Integer getIsPromotion() {
		return isPromotion;
	}
	public String getItemUnit() {
		return itemUnit;
	}
	public String getLinkId() {
		return linkId;
	}
	public Integer getMaxOrder() {
		return maxOrder;
	}
	public Integer getMinOrder() {
		return minOrder;
	}
	public String getOfflineDate() {
		return offlineDate;
	}
	public String getOfflineDateStr() {
		return offlineDateStr;
	}
	public String getOnlineDate() {
		return onlineDate;
	}
	public String getOnlineDateStr() {
		return onlineDateStr;
	}
	public Integer getOwnBrandIcon() {
		return ownBrandIcon;
	}
	public Integer getOwnBrandRRP() {
		return ownBrandRRP;
	}
	public String getPcode() {
		return pcode;
	}
	public String getProductFormat() {
		return productFormat;
	}
	public String getPromId() {
		return promId;
	}
	/**
	 * Returns the boxed value, possibly null; compare it with equals rather than ==, since == on
	 * two Integer objects above 127 can be false even when the numbers are equal.
	 */
	public Integer getQty() {
		return qty;
	}
	public String getRemarks() {
		return remarks;
	}
	public Integer getStock() {
		return stock;
	}
	/**
	 * Returns 0 when no value was set, because the field is a primitive long.
	 */
	public long getSysOnlineDate() {
		return sysOnlineDate;
	}
	public String getSysOnlineDateStr() {
		return sysOnlineDateStr;
	}
	public String getUnit() {
		return unit;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public ArrayList<String> getUrl() {
		return url;
	}
	public String getVariantType() {
		return variantType;
	}
	/**
	 * Collection setters keep the caller's reference, so later changes the caller makes to that
	 * list show up here too; passing null simply stores null.
	 */
	public void setAlsoLike(ArrayList<String> alsoLike) {
		this.alsoLike = alsoLike;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setBasePcode(String basePcode) {
		this.basePcode = basePcode;
	}
	public void setBaseProduct(ArrayList<ArrayList<String>> baseProduct) {
		this.baseProduct = baseProduct;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public void setCommentRight(Integer commentRight) {
		this.commentRight = commentRight;
	}
	public void setCondId(Integer condId) {
		this.condId = condId;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}
	public void setErpCatCode(String erpCatCode) {
		this.erpCatCode = erpCatCode;
	}
	public void setErpProductType(String erpProductType) {
		this.erpProductType = erpProductType;
	}
	public void setExclusiveBrand(String exclusiveBrand) {
		this.exclusiveBrand = exclusiveBrand;
	}
	public void setExtraPoint(HashMap<String, String> extraPoint) {
		this.extraPoint = extraPoint;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Replaces the whole map at once; the only way to add a single CheckoutProductInfo entry is
	 * through getInfo().put on a map that was already set.
	 */
	public void setInfo(HashMap<String, CheckoutProductInfo> info) {
		this.info = info;
	}
	public void setIsEcoupon(Integer isEcoupon) {
		this.isEcoupon = isEcoupon;
	}
	public void setIsPromotion(Integer isPromotion) {
		this.isPromotion = isPromotion;
	}
	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public void setMaxOrder(Integer maxOrder) {
		this.maxOrder = maxOrder;
	}
	public void setMinOrder(Integer minOrder) {
		this.minOrder = minOrder;
	}
	public void setOfflineDate(String offlineDate) {
		this.offlineDate = offlineDate;
	}
	public void setOfflineDateStr(String offlineDateStr) {
		this.offlineDateStr = offlineDateStr;
	}
	public void setOnlineDate(String onlineDate) {
		this.onlineDate = onlineDate;
	}
	public void setOnlineDateStr(String onlineDateStr) {
		this.onlineDateStr = onlineDateStr;
	}
	public void setOwnBrandIcon(Integer ownBrandIcon) {
		this.ownBrandIcon = ownBrandIcon;
	}
	public void setOwnBrandRRP(Integer ownBrandRRP) {
		this.ownBrandRRP = ownBrandRRP;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	public void setProductFormat(String productFormat) {
		this.productFormat = productFormat;
	}
	public void setPromId(String promId) {
		this.promId = promId;
	}
	public void setQty(Integer qty) {
		this.qty = qty;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}
	public void setSysOnlineDate(long sysOnlineDate) {
		this.sysOnlineDate = sysOnlineDate;
	}
	public void setSysOnlineDateStr(String sysOnlineDateStr) {
		this.sysOnlineDateStr = sysOnlineDateStr;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUrl(ArrayList<String> url) {
		this.url = url;
	}
	public void setVariantType(String variantType) {
		this.variantType = variantType;
	}
	
	/**
	 * Because this is a non-static inner class, every instance keeps a reference to an enclosing
	 * CheckoutProductItem and must be created through one, as item.new CheckoutProductInfo(...).
	 * It declares only the sixteen-argument constructor, so no no-argument constructor exists.
	 */
	public class CheckoutProductInfo {
		private String		brandName;
		private String		colorDesc;
		private String		informative;
		private String		ingredients;
		private String		lang;
		private String		longDesc;
		private String		name;
		private String		packSize;
		/**
		 * This pcode is independent of the outer item's pcode; nothing here checks that the two
		 * match.
		 */
		private String		pcode;
		private String		productRange;
		private String		shortDesc;
		private String		skinType;
		private String		storageCondition;
		private String		targetMarket;
		private String		uses;
		private String		warnings;
		
		public String getBrandName() {
			return brandName;
		}
		public String getColorDesc() {
			return colorDesc;
		}
		public String getInformative() {
			return informative;
		}
		public String getIngredients() {
			return ingredients;
		}
		public String getLang() {
			return lang;
		}
		public String getLongDesc() {
			return longDesc;
		}
		public String getName() {
			return name;
		}
		public String getPackSize() {
			return packSize;
		}
		public String getPcode() {
			return pcode;
		}
		public String getProductRange() {
			return productRange;
		}
		public String getShortDesc() {
			return shortDesc;
		}
		public String getSkinType() {
			return skinType;
		}
		public String getStorageCondition() {
			return storageCondition;
		}
		public String getTargetMarket() {
			return targetMarket;
		}
		public String getUses() {
			return uses;
		}
		public String getWarnings() {
			return warnings;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public void setColorDesc(String colorDesc) {
			this.colorDesc = colorDesc;
		}
		public void setInformative(String informative) {
			this.informative = informative;
		}
		public void setIngredients(String ingredients) {
			this.ingredients = ingredients;
		}
		public void setLang(String lang) {
			this.lang = lang;
		}
		public void setLongDesc(String longDesc) {
			this.longDesc = longDesc;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setPackSize(String packSize) {
			this.packSize = packSize;
		}
		public void setPcode(String pcode) {
			this.pcode = pcode;
		}
		public void setProductRange(String productRange) {
			this.productRange = productRange;
		}
		public void setShortDesc(String shortDesc) {
			this.shortDesc = shortDesc;
		}
		public void setSkinType(String skinType) {
			this.skinType = skinType;
		}
		public void setStorageCondition(String storageCondition) {
			this.storageCondition = storageCondition;
		}
		public void setTargetMarket(String targetMarket) {
			this.targetMarket = targetMarket;
		}
		public void setUses(String uses) {
			this.uses = uses;
		}
		public void setWarnings(String warnings) {
			this.warnings = warnings;
		}
		
		/**
		 * Takes all sixteen fields positionally, in the same order as the field list. Every
		 * parameter is a String, so swapping two arguments, say name and shortDesc, compiles
		 * without warning and stores each value in the other's field.
		 */
		public CheckoutProductInfo(	String brandName,
									  String colorDesc, 
									  String informative,
									  String ingredients, 
									  String lang,
									  String longDesc, 
									  String name,
									  String packSize, 
									  String pcode,
									  String productRange, 
									  String shortDesc,
									  String skinType, 
									  String storageCondition,
									  String targetMarket, 
									  String uses,
									  String warnings) {
			super();
			// Each argument is stored as given, with no trimming or null check, so a null argument
			// leaves the matching getter returning null.
			this.brandName = brandName;
			this.colorDesc = colorDesc;
			this.informative = informative;
			this.ingredients = ingredients;
			this.lang = lang;
			this.longDesc = longDesc;
			this.name = name;
			this.packSize = packSize;
			this.pcode = pcode;
			this.productRange = productRange;
			this.shortDesc = shortDesc;
			this.skinType = skinType;
			this.storageCondition = storageCondition;
			this.targetMarket = targetMarket;
			this.uses = uses;
			this.warnings = warnings;
		}
	}
}
