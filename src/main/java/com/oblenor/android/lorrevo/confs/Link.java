package com.oblenor.android.lorrevo.confs;

/** Addresses of the server's pages and files, under the setting lorrevo.server (see URLs). */
public class Link {

	public static final String URLMain = URLs.BASE + "/oblenor/";

	/** Product images: the catalogue's image paths are appended. */
	public static final String URLResources = URLs.BASE + "/oblenor/res/";

	public static final String TipImageURL = URLResources + "tips/";

	public static final String CustomerServiceURL = URLs.BASE + "/oblenor/customer_service";

	public static String getProfilePicPrefix() {
		return URLs.BASE + "/oblenor/profile/pic/";
	}
}
