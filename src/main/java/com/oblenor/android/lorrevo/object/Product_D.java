/*
 * Holds one product's text fields in a single language and turns them into En_US, Zh_CN or Zh_TW
 * objects. Each of the three static converters builds a fresh target and sets its id to null. It
 * then copies the same sixteen fields through the getters and adds the caller's extraPoint, which
 * Product_D itself does not store. The converters neither read nor change the source's language,
 * so the target type and the copied lang value can differ.
 */
package com.oblenor.android.lorrevo.object;

import com.oblenor.android.lorrevo.greenDao.En_US;
import com.oblenor.android.lorrevo.greenDao.Zh_CN;
import com.oblenor.android.lorrevo.greenDao.Zh_TW;

public class Product_D
{
	/**
	 * These fields have package access, so classes in this package can set them without the
	 * setters; the converters still read them only through the getters.
	 */
	String brandName;
	String colorDesc;
	String informative;
	String ingredients;
	/**
	 * Copied as-is into each target; for example, a Product_D with lang "zh" passed to
	 * productToEN_US gives an En_US whose lang is "zh".
	 */
	String lang;
	String longDesc;
	String name;
	String packSize;
	String pcode;
	String productRange;
	String shortDesc;
	String skinType;
	String storageCondition;
	String targetMarket;
	String uses;
	String warnings;
	
	/**
	 * Throws a NullPointerException when pro_d is null, because the first copy calls
	 * pro_d.getBrandName(). Any source field that is still null is copied as null, and extraPoint
	 * may also be null.
	 */
	public static En_US productToEN_US(Product_D pro_d, String extraPoint)
	{
		En_US en_US = new En_US();
		// The id is set explicitly to null before any field is copied, so the object this method
		// returns carries no id.
		en_US.setId(null);
		en_US.setBrandName(pro_d.getBrandName());
		en_US.setColorDesc(pro_d.getColorDesc());
		en_US.setInformative(pro_d.getInformative());
		en_US.setIngredients(pro_d.getIngredients());
		en_US.setLang(pro_d.getLang());
		en_US.setLongDesc(pro_d.getLongDesc());
		en_US.setName(pro_d.getName());
		en_US.setPackSize(pro_d.getPackSize());
		en_US.setPcode(pro_d.getPcode());
		en_US.setProductRange(pro_d.getProductRange());
		en_US.setShortDesc(pro_d.getShortDesc());
		en_US.setSkinType(pro_d.getSkinType());
		en_US.setStorageCondition(pro_d.getStorageCondition());
		en_US.setTargetMarket(pro_d.getTargetMarket());
		en_US.setUses(pro_d.getUses());
		en_US.setWarnings(pro_d.getWarnings());
		en_US.setExtraPoint(extraPoint);
		return en_US;
	}
	
	/**
	 * Same copy as productToEN_US, into a Zh_CN; a field added to Product_D must be copied in all
	 * three converters for the targets to stay alike.
	 */
	public static Zh_CN productToZH_CN(Product_D pro_d, String extraPoint)
	{
		Zh_CN zh_CN = new Zh_CN();
		zh_CN.setId(null);
		zh_CN.setBrandName(pro_d.getBrandName());
		zh_CN.setColorDesc(pro_d.getColorDesc());
		zh_CN.setInformative(pro_d.getInformative());
		zh_CN.setIngredients(pro_d.getIngredients());
		zh_CN.setLang(pro_d.getLang());
		zh_CN.setLongDesc(pro_d.getLongDesc());
		zh_CN.setName(pro_d.getName());
		zh_CN.setPackSize(pro_d.getPackSize());
		zh_CN.setPcode(pro_d.getPcode());
		zh_CN.setProductRange(pro_d.getProductRange());
		zh_CN.setShortDesc(pro_d.getShortDesc());
		zh_CN.setSkinType(pro_d.getSkinType());
		zh_CN.setStorageCondition(pro_d.getStorageCondition());
		zh_CN.setTargetMarket(pro_d.getTargetMarket());
		zh_CN.setUses(pro_d.getUses());
		zh_CN.setWarnings(pro_d.getWarnings());
		zh_CN.setExtraPoint(extraPoint);
		return zh_CN;
	}
	
	/**
	 * Third copy of the same sequence, into a Zh_TW; like the other two, it returns a new object
	 * on each call and leaves pro_d unchanged.
	 */
	public static Zh_TW productToZH_TW(Product_D pro_d, String extraPoint)
	{
		Zh_TW zh_TW = new Zh_TW();
		zh_TW.setId(null);
		zh_TW.setBrandName(pro_d.getBrandName());
		zh_TW.setColorDesc(pro_d.getColorDesc());
		zh_TW.setInformative(pro_d.getInformative());
		zh_TW.setIngredients(pro_d.getIngredients());
		zh_TW.setLang(pro_d.getLang());
		zh_TW.setLongDesc(pro_d.getLongDesc());
		zh_TW.setName(pro_d.getName());
		zh_TW.setPackSize(pro_d.getPackSize());
		zh_TW.setPcode(pro_d.getPcode());
		zh_TW.setProductRange(pro_d.getProductRange());
		zh_TW.setShortDesc(pro_d.getShortDesc());
		zh_TW.setSkinType(pro_d.getSkinType());
		zh_TW.setStorageCondition(pro_d.getStorageCondition());
		zh_TW.setTargetMarket(pro_d.getTargetMarket());
		zh_TW.setUses(pro_d.getUses());
		zh_TW.setWarnings(pro_d.getWarnings());
		zh_TW.setExtraPoint(extraPoint);
		return zh_TW;
	}
	 public String getBrandName()
	  {
	    return this.brandName;
	  }

	  public String getColorDesc()
	  {
	    return this.colorDesc;
	  }

	  public String getInformative()
	  {
	    return this.informative;
	  }

	  public String getIngredients()
	  {
	    return this.ingredients;
	  }

	  public String getLang()
	  {
	    return this.lang;
	  }

	  public String getLongDesc()
	  {
	    return this.longDesc;
	  }

	  public String getName()
	  {
	    return this.name;
	  }

	  public String getPackSize()
	  {
	    return this.packSize;
	  }

	  public String getPcode()
	  {
	    return this.pcode;
	  }

	  public String getProductRange()
	  {
	    return this.productRange;
	  }

	  public String getShortDesc()
	  {
	    return this.shortDesc;
	  }

	  public String getSkinType()
	  {
	    return this.skinType;
	  }

	  public String getStorageCondition()
	  {
	    return this.storageCondition;
	  }

	  public String getTargetMarket()
	  {
	    return this.targetMarket;
	  }

	  public String getUses()
	  {
	    return this.uses;
	  }

	  public String getWarnings()
	  {
	    return this.warnings;
	  }

	  /**
	   * The setters do no checks, so null is accepted and later copied by the converters as null.
	   */
	  public void setBrandName(String brandName)
	  {
	    this.brandName = brandName;
	  }

	  public void setColorDesc(String colorDesc)
	  {
	    this.colorDesc = colorDesc;
	  }

	  public void setInformative(String informative)
	  {
	    this.informative = informative;
	  }

	  public void setIngredients(String ingredients)
	  {
	    this.ingredients = ingredients;
	  }

	  public void setLang(String lang)
	  {
	    this.lang = lang;
	  }

	  public void setLongDesc(String longDesc)
	  {
	    this.longDesc = longDesc;
	  }

	  public void setName(String name)
	  {
	    this.name = name;
	  }

	  public void setPackSize(String packSize)
	  {
	    this.packSize = packSize;
	  }

	  public void setPcode(String pcode)
	  {
	    this.pcode = pcode;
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

	  public void setStorageCondition(String storageCondition)
	  {
	    this.storageCondition = storageCondition;
	  }

	  public void setTargetMarket(String targetMarket)
	  {
	    this.targetMarket = targetMarket;
	  }

	  public void setUses(String uses)
	  {
	    this.uses = uses;
	  }

	  public void setWarnings(String warnings)
	  {
	    this.warnings = warnings;
	  }

}
