/*
 * Holds one requirement level of a certificate, parsed from an "info_list" element, together with
 * the name of the certificate that owns it. It also carries a selection flag that is never read
 * from JSON; only changeToChecked and changeToUnChecked change it.
 */
package com.evrolio.zxx.modle.certificate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequirementModle {

    private int id;
    private String certificateName;
    private String levelName;
    private String requirement;
    private final List<String> subjectList = new ArrayList<>();

    /**
     * Starts false for every newly parsed entry.
     */
    private boolean isChecked = false;


    public RequirementModle fromJson(String certificateName, JSONObject json) throws JSONException {

        // Assigned unconditionally, so a null name from the caller is stored as null.
        this.certificateName = certificateName;
        if (json.has("info_id")&&!json.isNull("info_id")){
            id = json.getInt("info_id");
        }
        if (json.has("level")&&!json.isNull("level")){
            levelName = json.getString("level");
        }
        if (json.has("info")&&!json.isNull("info")){
            requirement = json.getString("info");
        }
        // The subject list is replaced only when "subject" is present and non-null. Each element
        // is read with getString, so an array of three names gives a list of three strings in the
        // same order.
        if (json.has("subject")&&!json.isNull("subject")){
            JSONArray array = json.getJSONArray("subject");
            subjectList.clear();
            for (int i=0;i<array.length();i++) {
                subjectList.add(array.getString(i));
            }
        }

        return this;
    }

    public void changeToChecked(){
        isChecked =true;
    }

    public void changeToUnChecked(){
        isChecked =false;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getId() {
        return id;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getRequirement() {
        return requirement;
    }

    public List<String> getSubjectList() {
        return subjectList;
    }
}
