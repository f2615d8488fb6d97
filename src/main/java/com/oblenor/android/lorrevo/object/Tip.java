package com.oblenor.android.lorrevo.object;

/** A health and beauty tip, as the server lists it. */
public class Tip extends Data {

	private String title;
	private String content;
	private String img;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}
}
