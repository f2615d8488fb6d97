/*
 * Holds a result string and a list of promotion entries, each entry being an id with a short
 * message. The list is stored and returned by reference.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class ProductPromotionOuter
{
	private ArrayList<ProductPromotionOuterList> list;
	private String result;
	
	public ArrayList<ProductPromotionOuterList> getList()
	{
		return list;
	}
	public String getResult()
	{
		return result;
	}
	
	public void setList(ArrayList<ProductPromotionOuterList> list)
	{
		this.list = list;
	}
	public void setResult(String result)
	{
		this.result = result;
	}

	/**
	 * Non-static inner class, so each entry needs an enclosing ProductPromotionOuter to be
	 * created, as in outer.new ProductPromotionOuterList().
	 */
	public class ProductPromotionOuterList
	{
		private String msg;
		private String promoId;
		
		public String getMsg()
		{
			return msg;
		}
		public String getPromoId()
		{
			return promoId;
		}
		public void setMsg(String msg)
		{
			this.msg = msg;
		}
		public void setPromoId(String promoId)
		{
			this.promoId = promoId;
		}
		
	}
}
