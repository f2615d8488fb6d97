/*
 * Describes one promotion: its id, type and rank, start and end dates in number and text form, and
 * descriptions, terms text and image urls in several language variants. It also records the
 * products it covers. Product codes are held twice, as a flat pcodeList and as a two-level pcode
 * map ending in Promotion_D entries. A group map leads to Promotion_group objects, each with its
 * own map of the same shape and a header map. Nothing here keeps these collections consistent with
 * each other.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;
import java.util.HashMap;

public class Promotion extends Data
{
	/**
	 * Static, so one selected promotion is shared across the process; it starts as null and any
	 * code can assign it.
	 */
	public static Promotion choosenPromotion = null;
	String descCN;
	String descEN;
	String descTW;
	/**
	 * endDate and endDateStr are set separately, and setting one does not update the other, so
	 * they can disagree; the same holds for the start pair.
	 */
	long endDate;
	String endDateStr;
	HashMap<String, Promotion_group> group;
	String imgUrl;
	/**
	 * Read in two steps, as in getPcode().get(a).get(b); the first get returns null for an absent
	 * key, so the second call then throws a NullPointerException.
	 */
	HashMap<String,HashMap<String,Promotion_D>> pcode ; 
	ArrayList<String> pcodeList;
	String promId;
	String promoOfferImgUrl;
	String promoOfferImgUrlCN;
	String promoOfferImgUrlEN;
	int ptype;
	int rank;
	long startDate;
	String startDateStr;
	String tandCCN;
	String tandCEN;
	String tandCTW;
	
	/**
	 * Creates the three collections empty, so getPcode, getPcodeList and getGroup return non-null
	 * until a setter replaces them; the setters accept null.
	 */
	public Promotion()
	{
		pcode = new HashMap<String,HashMap<String,Promotion_D>>();
		pcodeList = new ArrayList<String>();
		group = new HashMap<String,Promotion_group>();
	}
	public String getDescCN()
	{
		return descCN;
	}
	
	public String getDescEN()
	{
		return descEN;
	}
	
	public String getDescTW()
	{
		return descTW;
	}
	
	public long getEndDate()
	{
		return endDate;
	}
	
	public String getEndDateStr()
	{
		return endDateStr;
	}

	public HashMap<String, Promotion_group> getGroup()
	{
		return group;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public HashMap<String, HashMap<String, Promotion_D>> getPcode()
	{
		return pcode;
	}
	
	public ArrayList<String> getPcodeList()
	{
		return pcodeList;
	}

	public String getPromId()
	{
		return promId;
	}
	
	public String getPromoOfferImgUrl()
	{
		return promoOfferImgUrl;
	}
	
	public String getPromoOfferImgUrlCN()
	{
		return promoOfferImgUrlCN;
	}
	
	public String getPromoOfferImgUrlEN()
	{
		return promoOfferImgUrlEN;
	}
	
	public int getPtype()
	{
		return ptype;
	}

	public int getRank()
	{
		return rank;
	}

	public long getStartDate()
	{
		return startDate;
	}
	
	public String getStartDateStr()
	{
		return startDateStr;
	}

	public String getTandCCN()
	{
		return tandCCN;
	}

	public String getTandCEN()
	{
		return tandCEN;
	}

	public String getTandCTW()
	{
		return tandCTW;
	}

	public void setDescCN(String descCN)
	{
		this.descCN = descCN;
	}

	public void setDescEN(String descEN)
	{
		this.descEN = descEN;
	}

	public void setDescTW(String descTW)
	{
		this.descTW = descTW;
	}

	public void setEndDate(long endDate)
	{
		this.endDate = endDate;
	}

	public void setEndDateStr(String endDateStr)
	{
		this.endDateStr = endDateStr;
	}

	public void setGroup(HashMap<String, Promotion_group> group)
	{
		this.group = group;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public void setPcode(HashMap<String, HashMap<String, Promotion_D>> pcode)
	{
		this.pcode = pcode;
	}
	
	public void setPcodeList(ArrayList<String> pcodeList)
	{
		this.pcodeList = pcodeList;
	}

	public void setPromId(String promId)
	{
		this.promId = promId;
	}
	
	public void setPromoOfferImgUrl(String promoOfferImgUrl)
	{
		this.promoOfferImgUrl = promoOfferImgUrl;
	}
	
	public void setPromoOfferImgUrlCN(String promoOfferImgUrlCN)
	{
		this.promoOfferImgUrlCN = promoOfferImgUrlCN;
	}
	
	public void setPromoOfferImgUrlEN(String promoOfferImgUrlEN)
	{
		this.promoOfferImgUrlEN = promoOfferImgUrlEN;
	}
	
	public void setPtype(int ptype)
	{
		this.ptype = ptype;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public void setStartDate(long startDate)
	{
		this.startDate = startDate;
	}
	
	public void setStartDateStr(String startDateStr)
	{
		this.startDateStr = startDateStr;
	}

	public void setTandCCN(String tandCCN)
	{
		this.tandCCN = tandCCN;
	}

	public void setTandCEN(String tandCEN)
	{
		this.tandCEN = tandCEN;
	}

	public void setTandCTW(String tandCTW)
	{
		this.tandCTW = tandCTW;
	}
}
