/*
 * Turns a certificate detail response into one object: the header fields come from the first
 * element of "certificate_list", and five child lists are built by passing each array element to
 * the matching model's fromJson. fromJson changes this instance and returns it, so it can be
 * chained. A missing or null key leaves the earlier value or list as it was, while a present array
 * replaces that list's contents. Requirement entries receive the name read earlier in the same
 * call, so the certificate block has to be parsed before "info_list". showNotes never comes from
 * JSON; it is set only through syncNoteHiddenState.
 */
package com.evrolio.zxx.modle.certificate;

import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateDetailModle {

    private int id;
    private String name;
    private String img;
    /**
     * Starts as an empty string, so getIntroduction returns a string rather than null when
     * "content" is absent.
     */
    private String introduction = "";
    /**
     * Stays true until syncNoteHiddenState copies the state from a CertificateModle.
     */
    private boolean showNotes = true;
    /**
     * The three scores stay 0 when their key is missing; the JSON doubles are narrowed to float
     * when read.
     */
    private float difficultyPoint = 0;
    private float influencePoint = 0;
    private float salaryPoint = 0;

    /**
     * These lists are final and are refilled in place by fromJson; the getters hand out the same
     * live lists, so callers see later reloads and share any changes they make.
     */
    private final List<NoticeModle> noticeList = new ArrayList<>();
    private final List<OccupationModle> occupationList = new ArrayList<>();
    private final List<BookModle> bookList = new ArrayList<>();
    private final List<ClassModle> classList = new ArrayList<>();
    private final List<RequirementModle> requirementList = new ArrayList<>();

    public CertificateDetailModle fromJson(JSONObject json) throws JSONException {

        if (json.has("certificate_list")&&!json.isNull("certificate_list")){
            // Only element 0 of the array is read. An empty array makes getJSONObject throw
            // JSONException, which aborts the whole parse before any list is filled.
            JSONObject object = json.getJSONArray("certificate_list").getJSONObject(0);
            if (object.has("id")&&!object.isNull("id")){
                id = object.getInt("id");
            }
            if (object.has("name")&&!object.isNull("name")){
                name = object.getString("name");
            }
            if (object.has("thumb")&&!object.isNull("thumb")){
                img = object.getString("thumb");
            }
            if (object.has("content")&&!object.isNull("content")){
                introduction = object.getString("content");
            }
            if (object.has("difficulty")&&!object.isNull("difficulty")){
                difficultyPoint = (float) object.getDouble("difficulty");
            }
            if (object.has("influence")&&!object.isNull("influence")){
                influencePoint = (float) object.getDouble("influence");
            }
            if (object.has("pay_level")&&!object.isNull("pay_level")){
                salaryPoint = (float) object.getDouble("pay_level");
            }
        }

        if (json.has("notice_list")&&!json.isNull("notice_list")){
            JSONArray array = json.getJSONArray("notice_list");
            // The list is cleared only when the key is present, so a response without
            // "notice_list" keeps the notices from an earlier parse.
            noticeList.clear();
            for (int i=0;i<array.length();i++) {
                noticeList.add(new NoticeModle().fromJson(array.getJSONObject(i)));
            }
        }

        if (json.has("profession_list")&&!json.isNull("profession_list")){
            JSONArray array = json.getJSONArray("profession_list");
            occupationList.clear();
            for (int i=0;i<array.length();i++) {
                // Each occupation also receives its position i in the array.
                occupationList.add(new OccupationModle().fromJson(i, array.getJSONObject(i)));
            }
        }

        if (json.has("book_list")&&!json.isNull("book_list")){
            JSONArray array = json.getJSONArray("book_list");
            bookList.clear();
            for (int i=0;i<array.length();i++) {
                bookList.add(new BookModle().fromJson(array.getJSONObject(i)));
            }
        }

        if (json.has("course_list")&&!json.isNull("course_list")){
            JSONArray array = json.getJSONArray("course_list");
            classList.clear();
            for (int i=0;i<array.length();i++) {
                classList.add(new ClassModle().fromJson(array.getJSONObject(i)));
            }
        }

        if (json.has("info_list")&&!json.isNull("info_list")){
            JSONArray array = json.getJSONArray("info_list");
            requirementList.clear();
            for (int i=0;i<array.length();i++) {
                // Passes the certificate name parsed above, or the earlier value if this response
                // had no "certificate_list", so every requirement carries it.
                requirementList.add(new RequirementModle().fromJson(name, array.getJSONObject(i)));
            }
        }

        return this;
    }

    /**
     * Copies the note visibility flag from a separately loaded CertificateModle.
     */
    public void syncNoteHiddenState(CertificateModle certificate) {
        this.showNotes = certificate.getNoteShowState();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public float getDifficultyPoint() {
        return difficultyPoint;
    }

    public float getInfluencePoint() {
        return influencePoint;
    }

    public float getSalaryPoint() {
        return salaryPoint;
    }

    public List<OccupationModle> getOccupationList() {
        return occupationList;
    }

    public List<BookModle> getBookList() {
        return bookList;
    }

    public List<ClassModle> getClassList() {
        return classList;
    }

    public List<NoticeModle> getNoticeList() {
        return noticeList;
    }

    public List<RequirementModle> getRequirementList() {
        return requirementList;
    }

    public boolean isShowNotes() {
        return showNotes;
    }
}
