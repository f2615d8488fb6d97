/*
 * Holds one row of the USER_ADDRESS table as a plain mutable object. UserAddressDao builds it from
 * a cursor through the full constructor or refills it through the setters, and reads it back
 * through the getters when binding an insert or update. Every field is a nullable wrapper type,
 * and a null value stands for a SQL NULL in the matching column.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "USER_ADDRESS".
 */
public class UserAddress {

    /**
     * Row key; stays null on a new object until the row is inserted, after which
     * UserAddressDao.updateKeyAfterInsert stores the SQLite rowid here.
     */
    private Long id;
    private String addressId;
    private String cid;
    private String name;
    private String tel;
    private String floor;
    private String room;
    private String block;
    private String building;
    private String estate;
    private String street;
    private String district;
    private String region;
    /**
     * Integer rather than int so that a NULL column can be kept as null; it is stored in an
     * INTEGER column and bound as a long.
     */
    private Integer isDefault;

    public UserAddress() {
    }

    public UserAddress(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the table's column order, so UserAddressDao.readEntity can pass cursor
     * columns offset+0 to offset+13 straight through; adding or reordering a field means changing
     * this signature and every positional index in the DAO together.
     */
    public UserAddress(Long id, String addressId, String cid, String name, String tel, String floor, String room, String block, String building, String estate, String street, String district, String region, Integer isDefault) {
        this.id = id;
        this.addressId = addressId;
        this.cid = cid;
        this.name = name;
        this.tel = tel;
        this.floor = floor;
        this.room = room;
        this.block = block;
        this.building = building;
        this.estate = estate;
        this.street = street;
        this.district = district;
        this.region = region;
        this.isDefault = isDefault;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

}
