/*
 * Holds an education level read from JSON: its id, its name and whether it has a major.
 */
package com.evrolio.zxx.modle.foundation;

import org.json.JSONException;
import org.json.JSONObject;

public class EducationModle {

    long id;

    //是否有专业
    boolean haveMajor = true;

    String name;

    public EducationModle() {
    }

    /**
     * Keys are read only when present and non-null. "has" gives true only when it equals 1, so 0
     * or 2 give false, while an absent "has" keeps the default true.
     */
    public EducationModle fromJson(JSONObject object) throws JSONException {
        if(object.has("id") && !object.isNull("id")){
            this.id = object.getLong("id");
        }

        if(object.has("has") && !object.isNull("has")){
            this.haveMajor = object.getInt("has") == 1;
        }

        if(object.has("name") && !object.isNull("name")){
            this.name = object.getString("name");
        }
        return this;
    }

    public long getId() {
        return id;
    }
    //true有专业
    public boolean isHaveMajor() {
        return haveMajor;
    }

    public String getName() {
        return name;
    }
}
