/*
 * Holds one salary level: a description and an upper and lower bound, parsed from JSON by
 * fromJson.
 */
package com.evrolio.zxx.modle.occupation;

import org.json.JSONException;
import org.json.JSONObject;

public class SalaryModle {
    private String title;
    private float upValue;
    private float downValue;

    public SalaryModle() {
    }

    /**
     * Missing keys leave title null and both bounds at 0.0f. The bounds are read as double and
     * narrowed to float. Unlike the other parsers, there is no isNull check, so a JSON null in
     * upper or lower makes getDouble throw JSONException.
     */
    public SalaryModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("desc")) {
            this.title = jsonObject.getString("desc");
        }
        if (jsonObject.has("upper")) {
            this.upValue = (float) jsonObject.getDouble("upper");
        }
        if (jsonObject.has("lower")) {
            this.downValue = (float) jsonObject.getDouble("lower");
        }
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public float getUpValue() {
        return this.upValue;
    }

    public float getDownValue() {
        return this.downValue;
    }
}
