/*
 * Holds one course entry parsed from an element of "course_list". JSON keys map to fields with
 * other names ("description", "img1", "true_price"), and an absent or null key leaves the default
 * of 0 or null.
 */
package com.evrolio.zxx.modle.certificate;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassModle {

    private int id;
    private String name;
    private String introduction;
    private String img;
    /**
     * price comes from "price" and realPrice from "true_price"; each stays 0.0 when its key is
     * missing or null.
     */
    private double price;
    private double realPrice;

    public ClassModle fromJson(JSONObject json) throws JSONException {

        if (json.has("id")&&!json.isNull("id")){
            id = json.getInt("id");
        }
        if (json.has("name")&&!json.isNull("name")){
            name = json.getString("name");
        }
        if (json.has("description")&&!json.isNull("description")){
            introduction = json.getString("description");
        }
        if (json.has("img1")&&!json.isNull("img1")){
            img = json.getString("img1");
        }
        if (json.has("price")&&!json.isNull("price")){
            price = json.getDouble("price");
        }
        if (json.has("true_price")&&!json.isNull("true_price")){
            realPrice = json.getDouble("true_price");
        }

        return this;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }
}
