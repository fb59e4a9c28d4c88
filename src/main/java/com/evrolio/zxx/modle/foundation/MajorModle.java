/*
 * Major model with an id and a name; fromJson fills it from JSON, leaves a field unchanged when
 * its key is missing or null, and returns this instance.
 */
package com.evrolio.zxx.modle.foundation;

import org.json.JSONException;
import org.json.JSONObject;

//专业
public class MajorModle {

    long id;
    String name;

    public MajorModle() {
    }

    public MajorModle fromJson(JSONObject object) throws JSONException {

        if(object.has("id") && !object.isNull("id")){
            this.id = object.getLong("id");
        }

        if(object.has("name") && !object.isNull("name")){
            this.name = object.getString("name");
        }

        return this;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
