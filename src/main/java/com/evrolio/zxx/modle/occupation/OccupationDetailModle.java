/*
 * Parses one occupation's detail from JSON, including nested major, certificate and salary-level
 * arrays and a nested data object of text sections. The display helpers then join the majors or
 * certificates into one slash-separated string. changeCollectState toggles the collected flag in
 * memory. The lists are final and created once. fromJson clears and refills a list only when its
 * key is present, so the same object can be filled again from newer JSON.
 */
package com.evrolio.zxx.modle.occupation;

import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.MajorModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OccupationDetailModle {
    private int id;
    private String name;
    private String img;
    private boolean collected;
    private final List<MajorModle> majorList;
    private String education;
    private final List<CertificateModle> certificateList;
    private final List<SalaryModle> salaryList;
    private String occupationIntro;
    private String salaryIntro;
    private String pathIntro;
    private String promoteIntro;
    private String othersIntro;

    /**
     * The five intro strings start as "", so their getters return non-null text even when the JSON
     * lacks them. The name, img and education fields stay null until fromJson sets them.
     */
    public OccupationDetailModle() {
        collected = false;
        majorList = new ArrayList<>();
        certificateList = new ArrayList<>();
        salaryList = new ArrayList<>();
        occupationIntro = "";
        salaryIntro = "";
        pathIntro = "";
        promoteIntro = "";
        othersIntro = "";
    }

    /**
     * Each key is read only when it is present and not JSON null, so an explicit null leaves the
     * previous value in place instead of throwing. Type mismatches in present keys still throw
     * JSONException. Returns this for chaining.
     */
    public OccupationDetailModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
            this.id = jsonObject.getInt("id");
        }
        if (jsonObject.has("name") && !jsonObject.isNull("name")) {
            this.name = jsonObject.getString("name");
        }
        if (jsonObject.has("photo") && !jsonObject.isNull("photo")) {
            this.img = jsonObject.getString("photo");
        }
        if (jsonObject.has("collect") && !jsonObject.isNull("collect")) {
            // Only the integer 1 counts as collected; 0, 2 or any other number gives false.
            this.collected = jsonObject.getInt("collect") == 1;
        }
        if (jsonObject.has("education") && !jsonObject.isNull("education")) {
            this.education = jsonObject.getString("education");
        }
        if (jsonObject.has("major") && !jsonObject.isNull("major")) {
            JSONArray jsonArray = jsonObject.getJSONArray("major");
            // The list is cleared before the refill, so a repeated call replaces the majors rather
            // than appending. If the key is absent, the old list is kept.
            this.majorList.clear();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject majorObject = jsonArray.getJSONObject(i);
                this.majorList.add(new MajorModle().fromJson(majorObject));
            }
        }
        if (jsonObject.has("certified") && !jsonObject.isNull("certified")) {
            JSONArray jsonArray = jsonObject.getJSONArray("certified");
            this.certificateList.clear();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject certificateObject = jsonArray.getJSONObject(i);
                this.certificateList.add(new CertificateModle().fromJson(certificateObject));
            }
        }
        // The "level" array feeds the salary list, one SalaryModle per entry in array order.
        if (jsonObject.has("level") && !jsonObject.isNull("level")) {
            JSONArray jsonArray = jsonObject.getJSONArray("level");
            this.salaryList.clear();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject salaryObject = jsonArray.getJSONObject(i);
                this.salaryList.add(new SalaryModle().fromJson(salaryObject));
            }
        }
        // The five text sections come from the nested "data" object, not the top level. A section
        // missing inside it keeps its earlier value, "" by default.
        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            if (dataObject.has("content") && !dataObject.isNull("content")) {
                this.occupationIntro = dataObject.getString("content");
            }
            if (dataObject.has("salary") && !dataObject.isNull("salary")) {
                this.salaryIntro = dataObject.getString("salary");
            }
            if (dataObject.has("plan") && !dataObject.isNull("plan")) {
                this.pathIntro = dataObject.getString("plan");
            }
            if (dataObject.has("promote") && !dataObject.isNull("promote")) {
                this.promoteIntro = dataObject.getString("promote");
            }
            if (dataObject.has("notes") && !dataObject.isNull("notes")) {
                this.othersIntro = dataObject.getString("notes");
            }
        }
        return this;
    }

    /**
     * Returns "不限" for an empty list. Otherwise it returns the names in list order with "/"
     * between them, for example names A and B give "A/B".
     */
    public String getMajorStr() {
        if (this.majorList.size() == 0) {
            return "不限";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < this.majorList.size(); ++i) {
            if (i != 0) {
                stringBuilder.append("/");
            }
            stringBuilder.append(this.majorList.get(i).getName());
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the string the same way as getMajorStr, but an empty list gives "无".
     */
    public String getCertificateStr() {
        if (this.certificateList.size() == 0) {
            return "无";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < this.certificateList.size(); ++i) {
            if (i != 0) {
                stringBuilder.append("/");
            }
            stringBuilder.append(this.certificateList.get(i).getName());
        }
        return stringBuilder.toString();
    }

    /**
     * Flips the local flag only; nothing here sends the change anywhere.
     */
    public void changeCollectState() {
        this.collected = !collected;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getImg() {
        return this.img;
    }

    public String getEducation() {
        return this.education;
    }

    public boolean isCollected() {
        return this.collected;
    }

    /**
     * The getters for the three lists return the live final lists, not copies.
     */
    public List<MajorModle> getMajorList() {
        return this.majorList;
    }

    public List<CertificateModle> getCertificateList() {
        return this.certificateList;
    }

    public List<SalaryModle> getSalaryList() {
        return this.salaryList;
    }

    public String getOccupationIntro() {
        return this.occupationIntro;
    }

    public String getSalaryIntro() {
        return this.salaryIntro;
    }

    public String getPathIntro() {
        return this.pathIntro;
    }

    public String getPromoteIntro() {
        return this.promoteIntro;
    }

    public String getOthersIntro() {
        return this.othersIntro;
    }
}
