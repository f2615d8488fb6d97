/*
 * Holds one address's parts and contact fields as plain strings, with getters and setters for most
 * of them. getDisplayAddress rebuilds a one-line address from the parts on every call rather than
 * returning the stored displayAddress field.
 */
package com.oblenor.android.lorrevo.object;

public class Address {
	/**
	 * Starts at 0 and changes only through setIsDefault.
	 */
	int isDefault=0;
	String name,
		   floor,
		   room,
		   block,
		   building,
		   estate,
		   street,
		   district,
		   region,
		   id,
		   cid,
		   tel,
		   displayAddress,
		   email;
	public String getBlock() {
		return block;
	}
	public String getBuilding() {
		return building;
	}
	public String getCid() {
		return cid;
	}
	public String getDisplayAddress() {
		// This local shadows the field of the same name, so the value stored by setDisplayAddress
		// is never read here. The result is rebuilt from room, floor, block, building, estate,
		// street, district and region, in that order, skipping each part that is null or empty.
		String displayAddress="";
		if(room!=null&&!room.equals("")&&room.length()>0)
			displayAddress+=room+", ";
		if(floor!=null&&!floor.equals("")&&floor.length()>0)
			displayAddress+=floor+", ";
			if(block!=null&&!block.equals("")&&block.length()>0)
				displayAddress+=block+", ";
			if(building!=null&&!building.equals("")&&building.length()>0)
				displayAddress+=building+", ";
			if(estate!=null&&!estate.equals("")&&estate.length()>0)
				displayAddress+=estate+", ";
		if(street!=null&&!street.equals("")&&street.length()>0)
			displayAddress+=street+", ";
		if(district!=null&&!district.equals("")&&district.length()>0)
			displayAddress+=district+", ";
			// Region is appended with no separator after it, while every earlier part adds ", ",
			// so the text ends in a separator whenever region is skipped.
			if(region!=null&&!region.equals("")&&region.length()>0)
				displayAddress+=region;
		// strip a trailing separator
		int index=displayAddress.lastIndexOf(", ");
		// The separator is removed only when it sits at the very end. For example, room "5A" and
		// street "Main Rd" with no region give "5A, Main Rd, ", which becomes "5A, Main Rd"; with
		// region "North" the text already ends in "North" and is kept. If no part qualifies,
		// lastIndexOf returns -1 and the text is returned as built.
		if (index>=0&&index==displayAddress.length()-2)
			displayAddress=displayAddress.substring(0, displayAddress.length()-2);	
		return displayAddress;
	}
	public String getDistrict() {
		return district;
	}
	public String getEstate() {
		return estate;
	}
	public String getFloor() {
		return floor;
	}
	public String getId() {
		return id;
	}
	public int getIsDefault() {
		return isDefault;
	}
	public String getName() {
		return name;
	}
	public String getRegion() {
		return region;
	}
	public String getRoom() {
		return room;
	}
	public String getStreet() {
		return street;
	}
	public String getTel() {
		return tel;
	}
	public void setBlock(String block) {
		this.block = block;
	}
	public void setBuilding(String building) {
		this.building = building;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public void setDisplayAddress(String displayAddress) {
		this.displayAddress = displayAddress;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setEstate(String estate) {
		this.estate = estate;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
	
	

	public String getEmail() {
		return email;
	}
}
