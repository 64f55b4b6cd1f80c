/*
 * Holds one delivery address: the contact person, phone number, postcode, region codes, text
 * fields and a default flag. It is Serializable, so it can be passed whole between components that
 * accept serialized objects.
 */
package com.syrovio.entity;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class AddressesEntityV1_1 implements Serializable {
    private String id;
    private String contacter;
    private String phone;
    private String zipcode;
    /**
     * Province, city and district are kept as three separate code strings; nothing checks that
     * they belong together or that they match region.
     */
    private String provincecode;
    private String citycode;
    private String districtcode;
    /**
     * region and address are free text stored apart from the codes.
     */
    private String region;
    private String address;
    /**
     * An int that reads 0 when unset; any test for the default address compares this number.
     */
    private int isdefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
