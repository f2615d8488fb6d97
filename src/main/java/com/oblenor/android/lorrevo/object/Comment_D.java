/*
 * A read-only comment record: its fields have getters only, so this class offers no way to change
 * them once set.
 */
package com.oblenor.android.lorrevo.object;

/** A user's comment on a product, as the server lists it. */
public class Comment_D {

	private String cid;
	private String name;
	private String subject;
	private String comment;
	private String userImg;
	private int rating;
	private long createDate;

	public String getCid() {
		return cid;
	}

	public String getName() {
		return name;
	}

	public String getSubject() {
		return subject;
	}

	public String getComment() {
		return comment;
	}

	public String getUserImg() {
		return userImg;
	}

	public int getRating() {
		return rating;
	}

	public long getCreateDate() {
		return createDate;
	}
}
