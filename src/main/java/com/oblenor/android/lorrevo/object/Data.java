package com.oblenor.android.lorrevo.object;

/** A record the server lists, known by its id. */
public class Data {

	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
