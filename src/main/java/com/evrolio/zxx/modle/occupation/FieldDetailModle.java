/*
 * Builds a detail record from a JSON object. fromJson copies the top-level id and name. It reads
 * the nested industry object twice: into the flat name and content fields, and into an
 * IndustryModle. It turns each profession entry into an OccupationModle appended to the list.
 * fromJson returns this, so it chains off the constructor.
 */
package com.evrolio.zxx.modle.occupation;

import com.evrolio.zxx.modle.foundation.IndustryModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldDetailModle {
    private int id;
    private String name;
    private String industryName;
    private String content;
    private IndustryModle industryModle;
    private List<OccupationModle> occupationList;

    public FieldDetailModle() {
        occupationList = new ArrayList<>();
    }

    /**
     * A missing key leaves its field at the default, 0 or null. getInt, getString and
     * getJSONObject throw JSONException when a present key holds the wrong type. The occupation
     * list is never cleared, so a second call appends the professions again.
     */
    public FieldDetailModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id")) {
            this.id = jsonObject.getInt("id");
        }
        if (jsonObject.has("name")) {
            this.name = jsonObject.getString("name");
        }
        if (jsonObject.has("industry")) {
            JSONObject industryObject = jsonObject.getJSONObject("industry");
            if (industryObject.has("name")) {
                this.industryName = industryObject.getString("name");
            }
            if (industryObject.has("content")) {
                this.content = industryObject.getString("content");
            }
            // Passes 0 as the index argument, while the profession loop below passes each entry's
            // array position.
            this.industryModle = new IndustryModle().fromJson(0, industryObject);
        }
        if (jsonObject.has("profession")) {
            JSONArray jsonArray = jsonObject.getJSONArray("profession");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject professionObject = jsonArray.getJSONObject(i);
                // i is the entry's position in the array: the first profession gets 0, the second
                // gets 1.
                OccupationModle occupationModle = new OccupationModle().fromJson(i, professionObject);
                this.occupationList.add(occupationModle);
            }
        }
        return this;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getIndustryName() {
        return this.industryName;
    }

    public IndustryModle getIndustryModle() {
        return this.industryModle;
    }

    public List<OccupationModle> getOccupationList() {
        // Returns the live list, so changes made by a caller show up in this object.
        return this.occupationList;
    }

    public String getContent() {
        return this.content;
    }
}
