/*
 * Serves a user page with two kinds of work: network calls for the logged-in user's profile and
 * for collecting or un-collecting an object, and local fuzzy name searches over four stored
 * tables. Each network call posts the user id with this helper as callback, and onRequestSuccess
 * finishes it by code. A search stores the typed text and queues a database operation under a
 * fixed code: -2001 university, -2002 occupation, -2003 major, -2004 certificate.
 * doDatabaseOperation collects the matches, and onOperationSuccess copies them into the list the
 * page reads through the getters. Empty input skips the database and clears that search.
 */
package com.evrolio.zxx.base.data_helper.user_option;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.CertificateModle_;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.foundation.MajorModle_;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.foundation.OccupationModle_;
import com.evrolio.zxx.modle.foundation.UniversityModle;
import com.evrolio.zxx.modle.foundation.UniversityModle_;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户响应数据处理器
 */
public class UserOperationDataHelper extends BaseAsyncDataHelper {
    private final String GetUserInfoUrl = "v1/account/user";//获取用户信息

    private final String CollectDataUrl = "v1/collect/confirm";//收藏数据

    private final String UnCollectDataUrl = "v1/collect/cancel";//取消收藏

    /**
     * 高校信息存档数据(所有匹配)
     */
    protected final List<UniversityModle> universityList = new ArrayList<>();

    /**
     * 专业信息存档数据(所有匹配)
     */
    protected final List<MajorModle> majorList = new ArrayList<>();

    /**
     * 证书报名信息存档数据(所有匹配)
     */
    protected final List<CertificateModle> certificateList = new ArrayList<>();

    /**
     * 职业信息存档数据(所有匹配)
     */
    protected final List<OccupationModle> occupationList = new ArrayList<>();

    /**
     * 当前输入的高校信息名称
     */
    private String inputUniversityText = null;

    /**
     * 当前输入专业信息名称
     */
    private String inputMajorText = null;

    /**
     * 当前输入证书信息名称
     */
    private String inputCertificateText = null;

    /**
     * 当前输入职业信息名称
     */
    private String inputOccupationText = null;

    /**
     * 工作线程查到的匹配(按操作码)，在主线程换入页面正在显示的列表
     */
    private final Map<Integer, List<?>> foundLists = new ConcurrentHashMap<>();

    public UserOperationDataHelper() {
        super();
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObj) throws JSONException {
        // Codes 1301 and 1302 finish without reading the reply body; 2001 parses user info from
        // the reply's data object; other codes are ignored.
        switch (requestCode) {
            case 1301: {
                onTaskSuccess(requestCode);
            }
            break;
            case 1302: {
                onTaskSuccess(requestCode);
            }
            break;
            case 2001: {//用户信息
                parseUserInfoResult(requestCode, getObjectData(jsonObj));
            }
            break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onOperationSuccess(int operationCode) {
        //与页面随后的刷新一起在主线程进行，列表不会在两次排版之间变化
        List<?> found = foundLists.remove(operationCode);
        // found is null when no search result waits under this code, for example after
        // saveUserInfoToDataBase; the lists then stay as they are. Removing the entry keeps one
        // result from being applied twice.
        if (found != null) {
            // Any code other than -2001, -2002 or -2003 falls to certificateList; only -2004 gets
            // here, because only the four search codes ever store a result.
            List list = operationCode == -2001 ? universityList : operationCode == -2002 ? occupationList
                    : operationCode == -2003 ? majorList : certificateList;
            // The same list object is refilled, not replaced, so a reference taken from a getter
            // shows the new matches.
            list.clear();
            list.addAll(found);
        }
    }

    @Override
    protected void doDatabaseOperation(int operationCode) {
        // Only the four search codes do work here; any other operation code, including one queued
        // by saveUserInfoToDataBase, does nothing in this method.
        switch (operationCode) {
            case -2001: {//大学模糊查找
                // The text is null when the search was cleared before this ran; an empty result is
                // then stored so the list ends up empty. Otherwise every row whose name contains
                // the text matches, e.g. "Normal" matches "East Normal University".
                if (inputUniversityText != null) {
                    List<UniversityModle> list = DataBase.Manager.getTargetBox(UniversityModle.class).
                            query().
                            contains(UniversityModle_.name, inputUniversityText).
                            build().
                            find();
                    foundLists.put(-2001, list);
                } else {
                    foundLists.put(-2001, new ArrayList<UniversityModle>());
                }
            }
            break;
            case -2002: {//职业信息
                // Same pattern as the university case, over occupation names.
                if (inputOccupationText != null) {
                    List<OccupationModle> list = DataBase.Manager.getTargetBox(OccupationModle.class).
                            query().
                            contains(OccupationModle_.name, inputOccupationText).
                            build().
                            find();
                    foundLists.put(-2002, list);
                } else {
                    foundLists.put(-2002, new ArrayList<OccupationModle>());
                }
            }
            break;
            case -2003: {//专业信息
                // Same pattern over major names.
                if (inputMajorText != null) {
                    List<MajorModle> list = DataBase.Manager.getTargetBox(MajorModle.class).
                            query().
                            contains(MajorModle_.name, inputMajorText).
                            build().
                            find();
                    foundLists.put(-2003, list);
                } else {
                    foundLists.put(-2003, new ArrayList<MajorModle>());
                }
            }
            break;
            case -2004: {//证书信息
                // Same pattern over certificate names.
                if (inputCertificateText != null) {
                    List<CertificateModle> list = DataBase.Manager.getTargetBox(CertificateModle.class).
                            query().
                            contains(CertificateModle_.name, inputCertificateText).
                            build().
                            find();
                    foundLists.put(-2004, list);
                } else {
                    foundLists.put(-2004, new ArrayList<CertificateModle>());
                }
            }
            break;
        }
    }

    /**
     * 获取用户信息(网络更新)
     *
     * @param requestCode  请求码
     * @param showLoadView 是否显示加载框
     */
    public final void getUserInfoThroughNet(AppCompatActivity context, int requestCode, boolean showLoadView) {
        UserModle userModle = TheApp.Application.getUserModle();
        // With no logged-in user nothing is sent, and the caller gets onTaskFail under its own
        // code.
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());

        NetWork.Manager.doPostRequest(
                context,
                GetUserInfoUrl,
                requestCode,
                getParamBodyBuilder(requestCode, params),
                this,
                showLoadView
        );
    }

    /**
     * 解析用户信息数据
     */
    private void parseUserInfoResult(int requestCode, JSONObject jsonObj) throws JSONException {
        UserModle userModle = TheApp.Application.getUserModle();

        // Fills the current user object in place from the reply, then hands it back so the app
        // keeps the update.
        userModle.fromInfoJson(jsonObj);

        // 更新app用户数据
        TheApp.Application.updateUserModle(userModle);

        // 处理完毕
        onTaskSuccess(requestCode);
    }

    /**
     * 用户数据更新存入数据库
     */
    public final void saveUserInfoToDataBase(AppCompatActivity context, int requestCode, boolean showLoadView) {
        // Queues a database operation under requestCode with this helper as callback; the work
        // comes from doDatabaseOperation, whose switch here covers only the search codes.
        DataBase.Manager.doOperationImmediately(
                context,
                requestCode,
                this,
                showLoadView
        );
    }

    /**
     * 收藏或点赞数据
     */
    protected final void collectDataThroughNet(AppCompatActivity context, int requestCode, boolean showLoadView, int objectId, int type) {
        UserModle userModle = TheApp.Application.getUserModle();
        // Same login guard as getUserInfoThroughNet.
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }

        // objectid and type are sent as given; unCollectDataThroughNet sends the same parameters
        // and differs only in the endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());
        params.put("objectid", objectId);
        params.put("type", type);

        NetWork.Manager.doPostRequest(
                context,
                CollectDataUrl,
                requestCode,
                getParamBodyBuilder(requestCode, params),
                this,
                showLoadView
        );
    }

    /**
     * 取消关注或取消点赞
     */
    protected final void unCollectDataThroughNet(AppCompatActivity context, int requestCode, boolean showLoadView, int objectId, int type) {
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());
        params.put("objectid", objectId);
        params.put("type", type);

        NetWork.Manager.doPostRequest(
                context,
                UnCollectDataUrl,
                requestCode,
                getParamBodyBuilder(requestCode, params),
                this,
                showLoadView
        );
    }

    /**
     * 模糊匹配大学
     */
    public final void fuzzyQueryUniversityDataFromDatabase(AppCompatActivity context, boolean showLoadView, String id) {
        // The hook runs first on every input, and again inside clearUniversitySearch when the
        // input is empty, so overrides see two calls for empty input.
        onUniversityInputChange();

        if (TextUtil.isEmpty(id)) {
            clearUniversitySearch();
            // Empty input finishes at once under -2001 with no database trip, after the list was
            // emptied.
            onTaskSuccess(-2001);
        } else {
            // Stored before queuing because doDatabaseOperation reads the text from this field,
            // not from a parameter.
            inputUniversityText = id;

            DataBase.Manager.doOperationImmediately(
                    context,
                    -2001,
                    this,
                    showLoadView
            );
        }
    }

    /**
     * 大学信息输入改变触发事件
     */
    protected void onUniversityInputChange() {
    }

    /**
     * 清除大学所有检索结果
     */
    public final void clearUniversitySearch() {
        onUniversityInputChange();
        // With the text reset, a query still queued stores an empty result; the shown list is
        // emptied at once.
        this.inputUniversityText = null;
        universityList.clear();
    }

    /**
     * 模糊匹配专业
     */
    public final void fuzzyQueryMajorDataFromDatabase(AppCompatActivity context, boolean showLoadView, String id) {
        // Same flow as the university search, under code -2003.
        onMajorInputChange();

        if (TextUtil.isEmpty(id)) {
            clearMajorSearch();
            onTaskSuccess(-2003);
        } else {
            inputMajorText = id;
            DataBase.Manager.doOperationImmediately(
                    context,
                    -2003,
                    this,
                    showLoadView
            );
        }
    }

    /**
     * 专业输入发生改变触发事件
     */
    protected void onMajorInputChange() {
    }

    /**
     * 清除专业所有检索结果
     */
    public final void clearMajorSearch() {
        onMajorInputChange();
        this.inputMajorText = null;
        majorList.clear();
    }

    /**
     * 模糊匹配证书
     */
    public final void fuzzyQueryCertificateDataFromDatabase(AppCompatActivity context, boolean showLoadView, String id) {
        // Same flow as the university search, under code -2004.
        onCertificateInputChange();

        if (TextUtil.isEmpty(id)) {
            clearCertificateSearch();
            onTaskSuccess(-2004);
        } else {
            inputCertificateText = id;

            DataBase.Manager.doOperationImmediately(
                    context,
                    -2004,
                    this,
                    showLoadView
            );
        }
    }

    /**
     * 证书输入发生改变触发
     */
    protected void onCertificateInputChange() {
    }

    /**
     * 证书所有检索结果清理
     */
    public final void clearCertificateSearch() {
        onCertificateInputChange();

        inputCertificateText = null;
        certificateList.clear();
    }

    /**
     * 模糊匹配职业
     */
    public final void fuzzyQueryOccupationDataFromDatabase(AppCompatActivity context, boolean showLoadView, String id) {
        // Same flow as the university search, under code -2002.
        onOccupationInputChange();

        if (TextUtil.isEmpty(id)) {
            clearOccupationSearch();
            onTaskSuccess(-2002);
        } else {
            inputOccupationText = id;

            DataBase.Manager.doOperationImmediately(
                    context,
                    -2002,
                    this,
                    showLoadView
            );
        }
    }

    /**
     * 职业信息输入发生改变事件
     */
    protected void onOccupationInputChange() {
    }

    /**
     * 职业所有检索结果清理
     */
    public final void clearOccupationSearch() {
        onOccupationInputChange();

        inputOccupationText = null;
        occupationList.clear();
    }

    /**
     * Returns the live list itself, whose contents are replaced after each search; the other list
     * getters work the same way.
     */
    public List<MajorModle> getMajorList() {
        return majorList;
    }

    public List<CertificateModle> getCertificateList() {
        return certificateList;
    }

    public List<OccupationModle> getOccupationList() {
        return occupationList;
    }

    public String getInputMajorText() {
        return inputMajorText;
    }

    public String getInputCertificateText() {
        return inputCertificateText;
    }

    public String getInputOccupationText() {
        return inputOccupationText;
    }

    public List<UniversityModle> getUniversityList() {
        return universityList;
    }

    public String getInputUniversityText() {
        return inputUniversityText;
    }
}
