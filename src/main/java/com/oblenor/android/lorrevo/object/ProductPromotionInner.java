/*
 * Holds one promotion's result string, id, long message and a sections map, each passed through a
 * plain getter and setter.
 */
package com.oblenor.android.lorrevo.object;

import java.util.TreeMap;

public class ProductPromotionInner
{
	private String longMsg;
	private String promoId;
	private String result;
	/**
	 * A TreeMap iterates its keys in String order, so keys "10" and "2" come out as "10" and then
	 * "2".
	 */
	private TreeMap<String, String> sections;
	
	public String getLongMsg()
	{
		return longMsg;
	}
	public String getPromoId()
	{
		return promoId;
	}
	public String getResult()
	{
		return result;
	}
	public TreeMap<String, String> getSections()
	{
		return sections;
	}
	
	public void setLongMsg(String longMsg)
	{
		this.longMsg = longMsg;
	}
	public void setPromoId(String promoId)
	{
		this.promoId = promoId;
	}
	public void setResult(String result)
	{
		this.result = result;
	}
	public void setSections(TreeMap<String, String> sections)
	{
		this.sections = sections;
	}
	
}
