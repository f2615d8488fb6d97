/*
 * Carries one advertisement record as private fields, with a getter and a setter for each and no
 * logic of its own. Text fields come in three parallel variants with the suffixes CN, EN and TW,
 * stored separately, and nothing here chooses among them. Int flags and boxed Long timestamps sit
 * beside string forms of the start and end dates, and each of these is set on its own.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class Advertisement {
	private int advType;
	private String advUrlCN;
	private String advUrlEN;
	private String advUrlTW;
	/**
	 * The four list fields start as empty lists, so their getters return a non-null list until a
	 * setter replaces it; passing null to a setter makes the matching getter return null.
	 */
	private ArrayList<String> brandList=new ArrayList<String>();
	private ArrayList<String> catList=new ArrayList<String>();
	private String createBy;
	/**
	 * The boxed Long fields stay null until they are set, so unboxing one into a long before then
	 * throws a NullPointerException.
	 */
	private Long createTime;
	private int deleted;
	private String descCN;
	private String descEN;
	private String descTW;
	private Long endDate;
	private String endDateStr;
	/**
	 * The int fields are 0 until their setters are called.
	 */
	private int hot;
	private String id;
	private ArrayList<String> linkBrandList=new ArrayList<String>();
	private String miniSiteCN;
	private String miniSiteEN;
	private String miniSiteTW;
	private int newIn;
	private ArrayList<String> pcodeList=new ArrayList<String>();
	private int rank;
	private String remarks;
	private Long startDate;
	private String startDateStr;
	private int top400;
	private int topSell;
	private String updateBy;
	private Long updateTime;
	private String urlCN;
	private String urlEN;
	private String urlTW;

	public int getAdvType() {
		return advType;
	}

	public String getAdvUrlCN() {
		return advUrlCN;
	}

	public String getAdvUrlEN() {
		return advUrlEN;
	}

	public String getAdvUrlTW() {
		return advUrlTW;
	}

	/**
	 * Returns the list object itself, not a copy, so adding or removing entries through the
	 * returned list changes this advertisement's list.
	 */
	public ArrayList<String> getBrandList() {
		return brandList;
	}

	public ArrayList<String> getCatList() {
		return catList;
	}

	public String getCreateBy() {
		return createBy;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public int getDeleted() {
		return deleted;
	}

	public String getDescCN() {
		return descCN;
	}

	public String getDescEN() {
		return descEN;
	}

	public String getDescTW() {
		return descTW;
	}

	/**
	 * Held apart from endDateStr, and nothing here keeps the two in agreement, so a caller that
	 * sets one must also set the other if both are read later; startDate and startDateStr work the
	 * same way.
	 */
	public Long getEndDate() {
		return endDate;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public int getHot() {
		return hot;
	}

	public String getId() {
		return id;
	}

	public ArrayList<String> getLinkBrandList() {
		return linkBrandList;
	}

	public String getMiniSiteCN() {
		return miniSiteCN;
	}

	public String getMiniSiteEN() {
		return miniSiteEN;
	}

	public String getMiniSiteTW() {
		return miniSiteTW;
	}

	public int getNewIn() {
		return newIn;
	}

	public ArrayList<String> getPcodeList() {
		return pcodeList;
	}

	public int getRank() {
		return rank;
	}

	public String getRemarks() {
		return remarks;
	}

	public Long getStartDate() {
		return startDate;
	}

	public String getStartDateStr() {
		return startDateStr;
	}

	public int getTop400() {
		return top400;
	}

	public int getTopSell() {
		return topSell;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public String getUrlCN() {
		return urlCN;
	}

	public String getUrlEN() {
		return urlEN;
	}

	public String getUrlTW() {
		return urlTW;
	}

	public void setAdvType(int advType) {
		this.advType = advType;
	}

	public void setAdvUrlCN(String advUrlCN) {
		this.advUrlCN = advUrlCN;
	}

	public void setAdvUrlEN(String advUrlEN) {
		this.advUrlEN = advUrlEN;
	}

	public void setAdvUrlTW(String advUrlTW) {
		this.advUrlTW = advUrlTW;
	}

	/**
	 * Stores the reference it is given, so any later change the caller makes to that list also
	 * shows up through this object.
	 */
	public void setBrandList(ArrayList<String> brandList) {
		this.brandList = brandList;
	}

	public void setCatList(ArrayList<String> catList) {
		this.catList = catList;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public void setDescCN(String descCN) {
		this.descCN = descCN;
	}

	public void setDescEN(String descEN) {
		this.descEN = descEN;
	}

	public void setDescTW(String descTW) {
		this.descTW = descTW;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLinkBrandList(ArrayList<String> linkBrandList) {
		this.linkBrandList = linkBrandList;
	}

	public void setMiniSiteCN(String miniSiteCN) {
		this.miniSiteCN = miniSiteCN;
	}

	public void setMiniSiteEN(String miniSiteEN) {
		this.miniSiteEN = miniSiteEN;
	}

	public void setMiniSiteTW(String miniSiteTW) {
		this.miniSiteTW = miniSiteTW;
	}

	public void setNewIn(int newIn) {
		this.newIn = newIn;
	}

	public void setPcodeList(ArrayList<String> pcodeList) {
		this.pcodeList = pcodeList;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}

	public void setTop400(int top400) {
		this.top400 = top400;
	}

	public void setTopSell(int topSell) {
		this.topSell = topSell;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrlCN(String urlCN) {
		this.urlCN = urlCN;
	}

	public void setUrlEN(String urlEN) {
		this.urlEN = urlEN;
	}

	public void setUrlTW(String urlTW) {
		this.urlTW = urlTW;
	}
	
	
}
