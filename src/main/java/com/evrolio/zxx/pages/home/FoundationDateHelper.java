/*
 * Downloads eight reference tables (education, universities, majors, certificates, addresses,
 * occupations, fields and industries) one after another and stores each in its own database box.
 * The field currentCode holds the current stage. getAllFounditionDataThroughNet sends the request
 * for that stage, onRequestSuccess parses the returned array into the matching list and hands the
 * same code to the database manager, and doDatabaseOperation writes the list, moves currentCode on
 * and sends the next request. Each stage is started only from the previous stage's database step,
 * so the chain runs strictly in sequence and reuses the activity given to the first call. A
 * separate pair of methods reads and saves a one-day refresh timestamp.
 */
package com.evrolio.zxx.pages.home;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.upgrade.ApplicationUpgradeDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.EducationModle;
import com.evrolio.zxx.modle.foundation.FieldModle;
import com.evrolio.zxx.modle.foundation.IndustryModle;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.foundation.UniversityModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.save.SaveUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helper passes itself as the callback object to both NetWork.Manager and DataBase.Manager, so
 * a single instance carries the chain's state from its first request to its last write.
 */
public class FoundationDateHelper extends ApplicationUpgradeDataHelper
{
    /**
     * Each endpoint path is paired with a list that holds that stage's parsed rows until the
     * database step writes them to the box.
     */
    private final String GetAllEducationUrl = "v1/Base_info/education_info";
    private final List<EducationModle> educationList = new ArrayList<>();

    private final String GetAllUniversityUrl = "v1/account/school";
    private final List<UniversityModle> universityList = new ArrayList<>();

    public final String GetAllMajorUrl = "v1/account/major";
    private final List<MajorModle> majorList = new ArrayList<>();

    public final String GetAllCertificateUrl = "v1/certificate/list_data";
    private final List<CertificateModle> certificateList = new ArrayList<>();

    public final String GetAllAddressUrl = "v1/account/address";
    private final List<AddressModle> addressList = new ArrayList<>();

    public final String GetAllIndustryUrl = "v1/industry/industry_list";
    private final List<IndustryModle> industryList = new ArrayList<>();

    public final String GetAllFieldUrl = "v1/realm/realm_list";
    private final List<FieldModle> fieldList = new ArrayList<>();

    public final String GetAllOccupationUrl = "v1/profession/profession_list";
    private final List<OccupationModle> occupationList = new ArrayList<>();

    /**
     * Holds one of the codes -101 to -108, and starts at -108 so the first fetch is education. It
     * is read by getAllFounditionDataThroughNet and doDatabaseOperation, and only
     * doDatabaseOperation changes it.
     */
    private int currentCode = -108;
    /**
     * Set by getAllFounditionDataThroughNet and reused by later stages, saveDataToDataBase and
     * updateDataUpdateTime; it stays null until that method first runs.
     */
    private AppCompatActivity activity;

    public FoundationDateHelper()
    {

    }

    /**
     * Routes a response by the code sent with its request, which here is the parameter, not the
     * field. A code outside -101 to -108 goes only to the superclass. A JSONException from
     * getArrayData or a parser propagates out before saveDataToDataBase, so that stage never
     * reaches the database step and no further request is sent.
     */
    @Override
    protected void onRequestSuccess(int currentCode,JSONObject object) throws JSONException
    {
        super.onRequestSuccess(currentCode,object);
        switch (currentCode)
        {
            case -101:
                parseUniversityDataResult(currentCode,getArrayData(object));
                break;

            case -102:
                parseMajorDataResult(currentCode,getArrayData(object));
                break;

            case -103:
                parseCertificateDataResult(currentCode,getArrayData(object));
                break;

            case -104:
                parseAddressDataResult(currentCode,getArrayData(object));
                break;

            case -105:
                parseIndustryDataResult(currentCode,getArrayData(object));
                break;

            case -106:
                parseFieldDataResult(currentCode,getArrayData(object));
                break;

            case -107:
                parseOccupationDataResult(currentCode,getArrayData(object));
                break;

            case -108:
                parseEducationDataResult(currentCode,getArrayData(object));
                break;
        }
    }

    /**
     * Switches on the field currentCode rather than the parameter. The field still names the stage
     * whose request was sent, so it matches the list just filled. Each case writes that list,
     * advances the field and starts the next request, and only then logs the box count.
     */
    @Override
    protected void doDatabaseOperation(int currentCode)
    {
        super.doDatabaseOperation(currentCode);
        // Order: education, university, major, certificate, address, occupation, field, industry (last)
        switch (this.currentCode)
        {
            case -101:
                DataBase.Manager.getTargetBox(UniversityModle.class).put(universityList);
                this.currentCode = -102;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","UniversityNumber - " + DataBase.Manager.getTargetBox(UniversityModle.class).count());
                break;

            case -102:
                DataBase.Manager.getTargetBox(MajorModle.class).put(majorList);
                this.currentCode = -103;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","MajorNumber - " + DataBase.Manager.getTargetBox(MajorModle.class).count());
                break;

            case -103:
                DataBase.Manager.getTargetBox(CertificateModle.class).put(certificateList);
                this.currentCode = -104;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","CertificateNumber - " + DataBase.Manager.getTargetBox(CertificateModle.class).count());
                break;

            // Address jumps to -107 instead of -105 because field rows link to occupations and
            // industry rows link to fields. occupationList and fieldList must therefore already be
            // filled when those later stages parse.
            case -104:
                DataBase.Manager.getTargetBox(AddressModle.class).put(addressList);
                this.currentCode = -107;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","AddressNumber - " + DataBase.Manager.getTargetBox(AddressModle.class).count());
                break;

            // Industry ends the chain: no new request is sent and currentCode stays at -105, so a
            // later getAllFounditionDataThroughNet call fetches only industry again.
            case -105:
                DataBase.Manager.getTargetBox(IndustryModle.class).put(industryList);
                Log.i("FounditionData","IndustryNumber - " + DataBase.Manager.getTargetBox(IndustryModle.class).count());
                break;

            case -106:
                DataBase.Manager.getTargetBox(FieldModle.class).put(fieldList);
                this.currentCode = -105;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","FieldNumber - " + DataBase.Manager.getTargetBox(FieldModle.class).count());
                break;

            case -107:
                DataBase.Manager.getTargetBox(OccupationModle.class).put(occupationList);
                this.currentCode = -106;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","OccupationNumber - " + DataBase.Manager.getTargetBox(OccupationModle.class).count());
                break;

            case -108:
                DataBase.Manager.getTargetBox(EducationModle.class).put(educationList);
                this.currentCode = -101;
                getAllFounditionDataThroughNet(activity);
                Log.i("FounditionData","EducationNumber - " + DataBase.Manager.getTargetBox(EducationModle.class).count());
                break;

        }
    }

    /**
     * Returns true once more than 86,400,000 ms (one day) have passed since the saved time. With
     * nothing saved, the default 0 makes the difference equal to the current epoch time, so it
     * returns true. A saved time in the future gives a negative difference and false.
     */
    public boolean checkFoundationDataUpdateState(AppCompatActivity activity)
    {
        long lastUpdateTime = SaveUtil.getTime(activity,"FoundationUpdateTime",0L);
        long deltaTime = System.currentTimeMillis() - lastUpdateTime;
        return (deltaTime > 1000 * 60 * 60 * 24);
    }

    /**
     * Saves through the stored activity, so it depends on getAllFounditionDataThroughNet having
     * run first; before that call the field is null. It resets the one-day window tested by
     * checkFoundationDataUpdateState.
     */
    public void updateDataUpdateTime()
    {
        SaveUtil.timeSave(activity,"FoundationUpdateTime",System.currentTimeMillis());
    }

    /**
     * Starts or resumes the chain at whatever stage currentCode names, first storing activity for
     * the later callbacks. Every stage passes false for isGetToken.
     */
    public void getAllFounditionDataThroughNet(AppCompatActivity activity)
    {
        this.activity = activity;
        switch (currentCode)
        {
            case -101:
                getUniversityDataThroughNet(activity,-101,false);
                break;

            case -102:
                getMajorDataThroughNet(activity,-102,false);
                break;

            case -103:
                getCertificateDataThroughNet(activity,-103,false);
                break;

            case -104:
                getAddressDataThroughNet(activity,-104,false);
                break;

            case -105:
                getIndustryDataThroughNet(activity,-105,false);
                break;

            case -106:
                getFieldDataThroughNet(activity,-106,false);
                break;

            case -107:
                getOccupationDataThroughNet(activity,-107,false);
                break;

            case -108:
                getEducationDataThroughNet(activity,-108,false);
                break;
        }
    }

    /**
     * Education alone goes through doPostRequest; every other stage uses doPostRequestImmediately.
     */
    private void getEducationDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequest(activity,GetAllEducationUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseEducationDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","EducationArray - " + resultArray.length());
        // Clearing first makes the list hold only this response's rows. An empty array leaves the
        // list empty but still reaches saveDataToDataBase, so the chain continues. getJSONObject
        // throws if an element is not an object. The other parsers follow the same pattern.
        educationList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            EducationModle educationModle = new EducationModle().fromJson(resultArray.getJSONObject(index));
            educationList.add(educationModle);
        }

        // Passes the response code on, and the database manager returns it to doDatabaseOperation.
        saveDataToDataBase(currentCode);
    }

    private void getUniversityDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequestImmediately(activity,GetAllUniversityUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseUniversityDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","UniversityArray - " + resultArray.length());
        universityList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            UniversityModle universityModle = new UniversityModle().fromJson(resultArray.getJSONObject(index));
            universityList.add(universityModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getMajorDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequestImmediately(activity,GetAllMajorUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseMajorDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","MajorArray - " + resultArray.length());
        majorList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            MajorModle majorModle = new MajorModle().fromJson(resultArray.getJSONObject(index));
            majorList.add(majorModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getCertificateDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequestImmediately(activity,GetAllCertificateUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseCertificateDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","CertificateArray - " + resultArray.length());
        certificateList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            CertificateModle certificateModle = new CertificateModle().fromJson(resultArray.getJSONObject(index));
            certificateList.add(certificateModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getAddressDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequestImmediately(activity,GetAllAddressUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseAddressDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","AddressArray - " + resultArray.length());
        addressList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            AddressModle addressModle = new AddressModle().fromJson(resultArray.getJSONObject(index));
            addressList.add(addressModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getOccupationDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        // Occupation and field are the only stages that build their body with getParamBodyBuilder,
        // each adding one extra parameter set to -1; the other stages use getBodyBuilder.
        Map<String,Object> bodyParams = new HashMap<>();
        bodyParams.put("realmid",-1);

        NetWork.Manager.doPostRequestImmediately(activity,GetAllOccupationUrl,currentCode,getParamBodyBuilder(currentCode,bodyParams),this,isGetToken);
    }

    private void parseOccupationDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","OccupationArray - " + resultArray.length());
        occupationList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            // This fromJson form also takes the array position; the field and industry parsers use
            // the same two-argument form.
            OccupationModle occupationModle = new OccupationModle().fromJson(index,resultArray.getJSONObject(index));
            occupationList.add(occupationModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getFieldDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        Map<String,Object> bodyParams = new HashMap<>();
        bodyParams.put("industryid",-1);

        NetWork.Manager.doPostRequestImmediately(activity,GetAllFieldUrl,currentCode,getParamBodyBuilder(currentCode,bodyParams),this,isGetToken);
    }

    private void parseFieldDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","FieldArray - " + resultArray.length());
        fieldList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            FieldModle fieldModle = new FieldModle().fromJson(index,resultArray.getJSONObject(index));
            // Links each field to occupationList, which is filled only because the occupation
            // stage runs before the field stage. If that stage had not run, the link step would
            // receive an empty list.
            fieldModle.initOccupationLink(occupationList);
            fieldList.add(fieldModle);
        }

        saveDataToDataBase(currentCode);
    }

    private void getIndustryDataThroughNet(AppCompatActivity activity, int currentCode,boolean isGetToken)
    {
        NetWork.Manager.doPostRequestImmediately(activity,GetAllIndustryUrl,currentCode,getBodyBuilder(currentCode),this,isGetToken);
    }

    private void parseIndustryDataResult(int currentCode,JSONArray resultArray) throws JSONException
    {
        Log.i("FounditionNetData","IndustryArray - " + resultArray.length());
        industryList.clear();
        for (int index = 0; index < resultArray.length(); index++)
        {
            IndustryModle industryModle = new IndustryModle().fromJson(index,resultArray.getJSONObject(index));
            // Links each industry to fieldList, which the field stage has filled just before; this
            // dependency is why industry is the last stage.
            industryModle.initFieldLink(fieldList);
            industryList.add(industryModle);
        }

        saveDataToDataBase(currentCode);
    }

    /**
     * Hands the stage code and this helper to the database manager, always with false as the last
     * argument; the puts themselves happen in doDatabaseOperation.
     */
    private void saveDataToDataBase(int currentCode)
    {
        DataBase.Manager.doOperationImmediately(activity,currentCode,this,false);
    }

    /**
     * Empties only the in-memory lists. currentCode and activity keep their values, so a later
     * getAllFounditionDataThroughNet call resumes from the current stage rather than from
     * education.
     */
    public void disposeAllData()
    {
        educationList.clear();
        universityList.clear();
        majorList.clear();
        certificateList.clear();
        addressList.clear();
        industryList.clear();
        fieldList.clear();
        occupationList.clear();
    }
}
