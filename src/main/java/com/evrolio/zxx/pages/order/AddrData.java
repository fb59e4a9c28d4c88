/*
 * Holds one shipping address as strings: contact name and phone, then province, city and area,
 * each with a name and an id, plus the street address and a default flag.
 * ConfirmationOrderActivity joins the province, city, area and address names into one display
 * line. It sends province_id to the freight query and takes the entry whose isDefault is "1" as
 * the preferred address.
 */
package com.evrolio.zxx.pages.order;

/**
 * 收货地址数据
 */
public class AddrData {

    private String id;
    private String name;
    private String phone;
    /**
     * Sent with the goods id in the freight query, so freight varies by province, not by city or
     * area.
     */
    private String province_id;
    private String province;
    private String city_id;
    private String city;
    private String area_id;
    private String area;
    private String address;
    /**
     * A string rather than a boolean; the order page treats only the exact value "1" as default,
     * and anything else, including null, as not default.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
