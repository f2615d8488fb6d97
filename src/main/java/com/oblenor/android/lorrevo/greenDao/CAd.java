/*
 * Holds one CAD row in memory: a Long id plus text, Integer and Long fields, each stored as given
 * and returned unchanged by its getter. CAdDao builds new instances through the full constructor
 * and copies values back out through the getters. No setter checks or converts anything, and any
 * field may be null.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "CAD".
 */
public class CAd {

    /**
     * Primary key. It stays null until the object is inserted, when CAdDao writes in the row id
     * that SQLite chose.
     */
    private Long id;
    private String cadid;
    private String urlCN;
    private String urlEN;
    private String urlTW;
    private String descCN;
    private String descEN;
    private String descTW;
    private String crazyAdUrlCN;
    private String crazyAdUrlEN;
    private String crazyAdUrlTW;
    /**
     * Boxed Integer and Long fields keep null distinct from zero, matching NULL in the table's
     * INTEGER columns.
     */
    private Integer welcomePage;
    private Integer newIn;
    private Integer hot;
    private Integer topSell;
    private Integer rank;
    private Integer period;
    /**
     * The text dates and the numeric startDate and endDate below are separate fields; setting one
     * never updates the other.
     */
    private String startDateStr;
    private String endDateStr;
    private Long startDate;
    private Long endDate;

    /**
     * Leaves every field null, including id, so an insert lets SQLite choose the key.
     */
    public CAd() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public CAd(Long id) {
        this.id = id;
    }

    /**
     * Argument order is the table's column order, positions 0 to 20, and CAdDao.readEntity relies
     * on it. A new field must be added here in the same position it takes in the table.
     */
    public CAd(Long id, String cadid, String urlCN, String urlEN, String urlTW, String descCN, String descEN, String descTW, String crazyAdUrlCN, String crazyAdUrlEN, String crazyAdUrlTW, Integer welcomePage, Integer newIn, Integer hot, Integer topSell, Integer rank, Integer period, String startDateStr, String endDateStr, Long startDate, Long endDate) {
        this.id = id;
        this.cadid = cadid;
        this.urlCN = urlCN;
        this.urlEN = urlEN;
        this.urlTW = urlTW;
        this.descCN = descCN;
        this.descEN = descEN;
        this.descTW = descTW;
        this.crazyAdUrlCN = crazyAdUrlCN;
        this.crazyAdUrlEN = crazyAdUrlEN;
        this.crazyAdUrlTW = crazyAdUrlTW;
        this.welcomePage = welcomePage;
        this.newIn = newIn;
        this.hot = hot;
        this.topSell = topSell;
        this.rank = rank;
        this.period = period;
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called after an insert to record the new row id. Changing the id of a stored object
     * makes later updates and deletes address the row with that id instead.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCadid() {
        return cadid;
    }

    public void setCadid(String cadid) {
        this.cadid = cadid;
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

    public Integer getWelcomePage() {
        return welcomePage;
    }

    public void setWelcomePage(Integer welcomePage) {
        this.welcomePage = welcomePage;
    }

    public Integer getNewIn() {
        return newIn;
    }

    public void setNewIn(Integer newIn) {
        this.newIn = newIn;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public Integer getTopSell() {
        return topSell;
    }

    public void setTopSell(Integer topSell) {
        this.topSell = topSell;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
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

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

}
