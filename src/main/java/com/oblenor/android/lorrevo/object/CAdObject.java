/*
 * Holds one ad record: per-language URLs and descriptions (CN, EN, TW), integer flags and rank,
 * start and end dates kept both as strings and as longs, and lists of display and link strings.
 * The static converter copies the scalar fields into a greenDao CAd entity. It does not carry over
 * the five lists, so any data in them is lost in the entity.
 */
package com.oblenor.android.lorrevo.object;

import com.oblenor.android.lorrevo.greenDao.CAd;

import java.util.ArrayList;

public class CAdObject {
    private String id, urlCN, urlEN, urlTW, descCN, descEN, descTW;
    private String crazyAdUrlCN, crazyAdUrlEN, crazyAdUrlTW;
    /**
     * Integer fields default to 0, so an unset flag reads as 0 and is copied to the entity as 0.
     */
    private int welcomePage = 0, newIn = 0, hot = 0, topSell = 0, rank = 0, period = 0;
    private String startDateStr, endDateStr;
    /**
     * Each date is stored twice, as a string and as a long, and both are copied independently.
     * Nothing checks that the two forms agree.
     */
    private long startDate, endDate;

    /**
     * Throws a NullPointerException if object is null. The entity id is set to null, and the ad's
     * own id goes into cadid, so the two keys stay separate.
     */
    public static CAd CAdObjectToCAd(CAdObject object) {
        CAd CAd = new CAd();
        CAd.setId(null);
        CAd.setCadid(object.getId());
        CAd.setDescCN(object.getDescCN());
        CAd.setDescEN(object.getDescEN());
        CAd.setDescTW(object.getDescTW());
        CAd.setEndDate(object.getEndDate());
        CAd.setEndDateStr(object.getEndDateStr());
        CAd.setHot(object.getHot());
        CAd.setNewIn(object.getNewIn());
        CAd.setPeriod(object.getPeriod());
        CAd.setRank(object.getRank());
        CAd.setStartDate(object.getStartDate());
        CAd.setStartDateStr(object.getStartDateStr());
        CAd.setTopSell(object.getTopSell());
        CAd.setUrlCN(object.getUrlCN());
        CAd.setUrlEN(object.getUrlEN());
        CAd.setUrlTW(object.getUrlTW());

        CAd.setCrazyAdUrlCN(object.getCrazyAdUrlCN());
        CAd.setCrazyAdUrlEN(object.getCrazyAdUrlEN());
        CAd.setCrazyAdUrlTW(object.getCrazyAdUrlTW());

        CAd.setWelcomePage(object.getWelcomePage());
        return CAd;
    }

    public String getCrazyAdUrlCN() {
        return crazyAdUrlCN;
    }

    public void setCrazyAdUrlCN(String crazyAdUrlCN) {
        this.crazyAdUrlCN = crazyAdUrlCN;
    }

    public String getCrazyAdUrlEN() {
        return crazyAdUrlEN;
    }

    public void setCrazyAdUrlEN(String crazyAdUrlEN) {
        this.crazyAdUrlEN = crazyAdUrlEN;
    }

    public String getCrazyAdUrlTW() {
        return crazyAdUrlTW;
    }

    public void setCrazyAdUrlTW(String crazyAdUrlTW) {
        this.crazyAdUrlTW = crazyAdUrlTW;
    }

    public int getWelcomePage() {
        return welcomePage;
    }

    public void setWelcomePage(int welcomePage) {
        this.welcomePage = welcomePage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlCN() {
        return urlCN;
    }

    public void setUrlCN(String urlCN) {
        this.urlCN = urlCN;
    }

    public String getUrlEN() {
        return urlEN;
    }

    public void setUrlEN(String urlEN) {
        this.urlEN = urlEN;
    }

    public String getUrlTW() {
        return urlTW;
    }

    public void setUrlTW(String urlTW) {
        this.urlTW = urlTW;
    }

    public String getDescCN() {
        return descCN;
    }

    public void setDescCN(String descCN) {
        this.descCN = descCN;
    }

    public String getDescEN() {
        return descEN;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public String getDescTW() {
        return descTW;
    }

    public void setDescTW(String descTW) {
        this.descTW = descTW;
    }

    public int getNewIn() {
        return newIn;
    }

    public void setNewIn(int newIn) {
        this.newIn = newIn;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getTopSell() {
        return topSell;
    }

    public void setTopSell(int topSell) {
        this.topSell = topSell;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the list changes this
     * object.
     */
    public ArrayList<String> getProductDisplayList() {
        return productDisplayList;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, after which
     * the getter returns null.
     */
    public void setProductDisplayList(ArrayList<String> productDisplayList) {
        this.productDisplayList = productDisplayList;
    }

    public ArrayList<String> getCatDisplayList() {
        return catDisplayList;
    }

    public void setCatDisplayList(ArrayList<String> catDisplayList) {
        this.catDisplayList = catDisplayList;
    }

    public ArrayList<String> getBrandDisplayList() {
        return brandDisplayList;
    }

    public void setBrandDisplayList(ArrayList<String> brandDisplayList) {
        this.brandDisplayList = brandDisplayList;
    }

    public ArrayList<String> getProductLinkList() {
        return productLinkList;
    }

    public void setProductLinkList(ArrayList<String> productLinkList) {
        this.productLinkList = productLinkList;
    }

    public ArrayList<String> getBrandLinkList() {
        return brandLinkList;
    }

    public void setBrandLinkList(ArrayList<String> brandLinkList) {
        this.brandLinkList = brandLinkList;
    }

    /**
     * Each list starts empty, so on a fresh object the list getters return an empty list rather
     * than null.
     */
    private ArrayList<String> productDisplayList = new ArrayList<>();

    private ArrayList<String> catDisplayList = new ArrayList<>();

    private ArrayList<String> brandDisplayList = new ArrayList<>();

    private ArrayList<String> productLinkList = new ArrayList<>();
    private ArrayList<String> brandLinkList = new ArrayList<>();

}
