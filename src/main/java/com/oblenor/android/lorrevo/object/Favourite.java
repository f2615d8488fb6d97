/*
 * Holds one favourite entry with string ids, a deleted flag and a rank, built either empty and
 * filled by setters or in one call.
 */
package com.oblenor.android.lorrevo.object;

public class Favourite {
	private String id;
	private String cid;
	private String pcode;
	private int deleted;
	private int rank;
	public Favourite(){}
	/**
	 * Arguments come in the order cid, pcode, id, deleted, rank rather than field order, so id is
	 * the third argument.
	 */
	public Favourite(String cid, String pcode, String id, int deleted, int rank){
		this.cid=cid;
		this.pcode=pcode;
		this.id=id;
		this.deleted=deleted;
		this.rank=rank;
	}
	public String getCid() {
		return cid;
	}
	public int getDeleted() {
		return deleted;
	}
	public String getId() {
		return id;
	}
	public String getPcode() {
		return pcode;
	}
	public int getRank() {
		return rank;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
}
