/*
 * Parses the career page response into banners, two test results, a target occupation and two
 * certificate lists. fromJson runs through them in a fixed order and returns itself. Each
 * single-value section keeps only the first array element, and isHaveVideo and userIsTested derive
 * page flags from the parsed state. The getters return the live lists, not copies.
 */
package com.evrolio.zxx.modle.home;

import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.home.career.BannerModle;
import com.evrolio.zxx.modle.home.career.TestResultDataModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职业生涯页面
 */
public class CareerPageModle {

    private List<BannerModle> bannerList = new ArrayList<>();
    private TestResultDataModle areaTestResult;
    private TestResultDataModle typeTestResult;
    private OccupationModle target;           //目标职位
    private List<CertificateModle> recommendList = new ArrayList<>();
    private List<CertificateModle> planList = new ArrayList<>();

    public CareerPageModle fromJson(JSONObject jsonObject) throws JSONException {

        // The banner list is cleared only inside this branch, so a response without banner_data
        // keeps the banners from an earlier parse, while the other sections below are reset every
        // time.
        if (jsonObject.has("banner_data") && !jsonObject.isNull("banner_data")) {

            JSONArray bannerArray = jsonObject.getJSONArray("banner_data");
            bannerList.clear();
            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject bannerJson = bannerArray.getJSONObject(i);
                BannerModle bannerModle = new BannerModle().fromJson(bannerJson);
                bannerList.add(bannerModle);
            }
        }

        // Reset before parsing so a missing, null or empty evaluation_data1 leaves null, which
        // userIsTested reads as untested.
        areaTestResult = null;
        if (jsonObject.has("evaluation_data1") && !jsonObject.isNull("evaluation_data1")) {

            JSONArray array = jsonObject.getJSONArray("evaluation_data1");
            if (array.length() > 0) {
                JSONObject testJson = array.getJSONObject(0);
                // Test type 1 marks the area result; only element 0 is read and any further
                // elements are ignored.
                areaTestResult = new TestResultDataModle().fromJson(1, testJson);
            }
        }

        typeTestResult = null;
        if (jsonObject.has("evaluation_data2") && !jsonObject.isNull("evaluation_data2")) {

            JSONArray array = jsonObject.getJSONArray("evaluation_data2");
            if (array.length() > 0) {
                JSONObject testJson = array.getJSONObject(0);
                // Same pattern with test type 2 for the type result.
                typeTestResult = new TestResultDataModle().fromJson(2, testJson);
            }
        }

        // Reset first so a response without profession_rs leaves no target from an earlier parse.
        target = null;
        if (jsonObject.has("profession_rs") && !jsonObject.isNull("profession_rs")) {

            JSONArray array = jsonObject.getJSONArray("profession_rs");
            if (array.length() > 0) {
                JSONObject testJson = array.getJSONObject(0);
                target = new OccupationModle().fromJson(0, testJson);
            }
        }

        // Cleared up front so that with certified_data missing the list ends up empty instead of
        // stale.
        recommendList.clear();
        if (jsonObject.has("certified_data") && !jsonObject.isNull("certified_data")) {

            JSONArray recommendArray = jsonObject.getJSONArray("certified_data");
            for (int i = 0; i < recommendArray.length(); i++) {

                JSONObject itemJson = recommendArray.getJSONObject(i);
                CertificateModle courseLessonModle = new CertificateModle().fromJson(itemJson);
                recommendList.add(courseLessonModle);
            }
        }

        // plan_data items are parsed into the same CertificateModle type as the recommended list.
        planList.clear();
        if (jsonObject.has("plan_data") && !jsonObject.isNull("plan_data")) {

            JSONArray planArray = jsonObject.getJSONArray("plan_data");
            for (int i = 0; i < planArray.length(); i++) {

                JSONObject itemJson = planArray.getJSONObject(i);
                CertificateModle courseLessonModle = new CertificateModle().fromJson(itemJson);
                planList.add(courseLessonModle);
            }
        }

        return this;
    }

    /**
     * True as soon as any banner has type 2; with no banners it returns false.
     */
    public boolean isHaveVideo() {
        for (BannerModle item : bannerList) {
            if (item.isVideo())
                return true;
        }

        return false;
    }

    /**
     * Both results must be present; for example, a response with evaluation_data1 but an empty
     * evaluation_data2 array gives false.
     */
    public boolean userIsTested() {
        return areaTestResult != null && typeTestResult != null;
    }

    public List<BannerModle> getBannerList() {
        return bannerList;
    }

    public TestResultDataModle getAreaTestResult() {
        return areaTestResult;
    }

    public TestResultDataModle getTypeTestResult() {
        return typeTestResult;
    }

    public OccupationModle getTarget() {
        return target;
    }

    public List<CertificateModle> getRecommendList() {
        return recommendList;
    }

    public List<CertificateModle> getPlanList() {
        return planList;
    }
}
