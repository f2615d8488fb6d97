/*
 * Holds one district as an id plus a map of names under String keys, with a static districtMap
 * shared by the whole process for lookups by Integer.
 */
package com.oblenor.android.lorrevo.object;

import java.util.HashMap;

public class District {
	String 						rid;
	
	HashMap<String,String>		name;

	public HashMap<String,String> getName() {
		return name;
	}

	public String getRid() {
		return rid;
	}
	
	public void setName(HashMap<String,String> name) {
		this.name = name;
	}
	
	public void setRid(String rid) {
		this.rid = rid;
	}
	
	public static HashMap<Integer,District> districtMap = new HashMap<Integer,District>();
}
