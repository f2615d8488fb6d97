package com.oblenor.android.lorrevo.object;

/**
 * The text of a promotion in one language. Any field a constructor leaves out stays null, and rank
 * stays 0.
 */
public class Promotion_D
{
	String lang;
	String msg;
	String longMsg;
	String header;
	int rank;
	
	
	/**
	 * Every field keeps its default value here and must be filled through the setters.
	 */
	public Promotion_D(){}
	
	public Promotion_D(String lang)
	{
		this.lang = lang;
	}
	
	public Promotion_D(String lang,String msg,String longMsg)
	{
		this.lang = lang;
		this.msg = msg;
		this.longMsg = longMsg;
	}
	
	/**
	 * This is the only constructor that sets header and rank.
	 */
	public Promotion_D(String lang,String msg,String longMsg, String header, int rank)
	{
		this.lang = lang;
		this.msg = msg;
		this.longMsg = longMsg;
		this.header = header;
		this.rank = rank;
	}
	/**
	 * @return the header
	 */
	public String getHeader()
	{
		return header;
	}
	/**
	 * @return the lang
	 */
	public String getLang()
	{
		return lang;
	}
	/**
	 * @return the longMsg
	 */
	public String getLongMsg()
	{
		return longMsg;
	}
	/**
	 * @return the msg
	 */
	public String getMsg()
	{
		return msg;
	}
	/**
	 * @return the rank
	 */
	public int getRank()
	{
		return rank;
	}
	/**
	 * @param header the header to set
	 */
	public void setHeader(String header)
	{
		this.header = header;
	}
	/**
	 * @param lang the lang to set
	 */
	public void setLang(String lang)
	{
		this.lang = lang;
	}
	/**
	 * @param longMsg the longMsg to set
	 */
	public void setLongMsg(String longMsg)
	{
		this.longMsg = longMsg;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg)
	{
		this.msg = msg;
	}
	/**
	 * @param rank the rank to set
	 */
	public void setRank(int rank)
	{
		this.rank = rank;
	}
}
