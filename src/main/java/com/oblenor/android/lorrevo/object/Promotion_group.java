package com.oblenor.android.lorrevo.object;

import java.util.HashMap;

/**
 * A set of promotion entries together with their headers.
 */
public class Promotion_group
{
	HashMap<String, HashMap<String,Promotion_D>> pcode ;
	HashMap<String,String> header ;
	

	/**
	 * Both maps start empty, so lookups return null instead of throwing. The setters can replace
	 * them, including with null.
	 */
	public Promotion_group()
	{
		pcode = new HashMap<String,HashMap<String,Promotion_D>>();
		header = new HashMap<String,String>();
	}


	/**
	 * @return the header
	 */
	public HashMap<String, String> getHeader()
	{
		return header;
	}

	/**
	 * @return the pcode
	 */
	public HashMap<String, HashMap<String, Promotion_D>> getPcode()
	{
		return pcode;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(HashMap<String, String> header)
	{
		this.header = header;
	}

	/**
	 * @param pcode the pcode to set
	 */
	public void setPcode(HashMap<String, HashMap<String, Promotion_D>> pcode)
	{
		this.pcode = pcode;
	}
}
