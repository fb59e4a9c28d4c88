/*
 * Holds one university's id and name, filled by a chainable fromJson that sets only the keys
 * present.
 */
package com.evrolio.zxx.modle.foundation;

import org.json.JSONException;
import org.json.JSONObject;

//高校
public class UniversityModle {

    long id;
    String name;

    public UniversityModle fromJson(JSONObject jsonObject) throws JSONException {


        // There is no isNull check here, so an explicit JSON null makes getLong throw
        // JSONException.
        if (jsonObject.has("id"))
            this.id = jsonObject.getLong("id");

        if (jsonObject.has("name"))
            this.name = jsonObject.getString("name");

        return this;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
