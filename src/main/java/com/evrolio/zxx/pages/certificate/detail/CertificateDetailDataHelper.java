/*
 * Loads one certificate's detail for the detail page and sends the request that adds it to the
 * user's prepare list. getCertificateDetailThroughNet posts the bound id; its reply comes back
 * through onRequestSuccess, where the JSON is parsed into detailModle and into a flat list of
 * requirement items before success is reported. Database work runs through doDatabaseOperation,
 * keyed by negative type codes, with this helper as the callback. bindData must set an id before
 * either request, or the request fails at once. The getters that read detailModle need a
 * successful detail parse first.
 */
package com.evrolio.zxx.pages.certificate.detail;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.certificate.BookModle;
import com.evrolio.zxx.modle.certificate.CertificateDetailModle;
import com.evrolio.zxx.modle.certificate.ClassModle;
import com.evrolio.zxx.modle.certificate.NoticeModle;
import com.evrolio.zxx.modle.certificate.RequirementModle;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle.ItemModle;
import com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle.SubItemModle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateDetailDataHelper extends BaseAsyncDataHelper {
    private final String GetCertificateDetailUrl = "v1/certificate/detail";
    private final String AddToPrepareUrl = "v1/certificate/my_certified_add";
    private CertificateDetailModle detailModle;
    /**
     * -1 means no certificate is bound; both request methods check for it and fail with a message
     * instead of posting.
     */
    private int certificateId = -1;
    /**
     * One list instance is cleared and refilled on each parse, so a reference taken from
     * getRequirementItemList still sees the newest rows.
     */
    private final List<MultiItemEntity> requirementItemList = new ArrayList<>();

    public void bindData(int certificateId) {
        this.certificateId = certificateId;
    }

    @Override
    protected void onRequestSuccess(int methodId, JSONObject data) throws JSONException {
        // The ids are the ones callers passed to the request methods; the fragment uses 1901 for
        // the detail and 1903 for the add. Any other id is ignored here.
        switch (methodId) {
            case 1901: {
                parseCertificateDetailResult(methodId, getObjectData(data));
            }
            break;
            case 1903: {
                // The add reply carries nothing this helper uses, so success is reported at once.
                onTaskSuccess(methodId);
            }
            break;
        }
    }

    @Override
    protected void doDatabaseOperation(int type) {
        switch (type) {
            // Reads the stored certificate with the same id and copies its hidden-notice state
            // into the freshly parsed detail model.
            case -1009: {
                //同步公告的隐藏状态
                CertificateModle root = DataBase.Manager.getTargetBox(CertificateModle.class).get(detailModle.getId());
                if (detailModle != null && root != null) {
                    detailModle.syncNoteHiddenState(root);
                }
            }
            break;
            // Calls updateHideTimes on the stored record and puts it back, so the closing of the
            // notice is persisted.
            case -10000: {
                //记录公告被关闭
                CertificateModle root = DataBase.Manager.getTargetBox(CertificateModle.class).get(detailModle.getId());
                if (root != null) {
                    root.updateHideTimes();
                    DataBase.Manager.getTargetBox(CertificateModle.class).put(root);
                }
            }
            break;
        }
    }

    public void getCertificateDetailThroughNet(AppCompatActivity activity, int methodId, boolean isShowLoading) {
        if (certificateId == -1) {
            onTaskFail(methodId, "资格证信息异常");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("certified_id", certificateId);
        // A new millisecond timestamp is sent with every request.
        map.put("timestamp", System.currentTimeMillis());
        NetWork.Manager.doPostRequest(activity, GetCertificateDetailUrl, methodId, getParamBodyBuilder(methodId, map), this, isShowLoading);
    }

    private void parseCertificateDetailResult(int methodId, JSONObject detail) throws JSONException {
        // The model is replaced and the item list rebuilt before onTaskSuccess, so listeners
        // reading either getter on success see the new data.
        detailModle = new CertificateDetailModle().fromJson(detail);
        initRequirementItemList();

        onTaskSuccess(methodId);
    }

    /**
     * Each requirement becomes one item holding exactly one sub-item built from the same
     * requirement.
     */
    private void initRequirementItemList() {
        requirementItemList.clear();
        for (RequirementModle requirement : detailModle.getRequirementList()) {
            ItemModle itemModle = new ItemModle().fromRequirementModle(requirement);
            itemModle.addSubItem(new SubItemModle().fromRequirementModle(requirement));
            requirementItemList.add(itemModle);
        }
    }

    public void addToPrepareThroughNet(AppCompatActivity activity, int methodId, boolean isShowLoading) {
        UserModle user = TheApp.Application.getUserModle();
        if (user == null) {
            onTaskFail(methodId, "未登录");
            return;
        }
        if (certificateId == -1) {
            onTaskFail(methodId, "资格证信息异常");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userid", user.getId());
        map.put("certified_id", certificateId);
        // This can be -1 when several levels exist and none is checked, or when the list is empty.
        map.put("level_id", getCheckedCertificateLevelId());
        NetWork.Manager.doPostRequest(activity, AddToPrepareUrl, methodId, getParamBodyBuilder(methodId, map), this, isShowLoading);
    }

    /**
     * With several requirements the loop does not break, so the last checked one wins. For
     * example, ids [5, 7] with only 7 checked give 7. A single requirement is used whether or not
     * it is checked, and an empty list gives -1.
     */
    private int getCheckedCertificateLevelId() {
        int checkedId = -1;
        if (getRequirementList().size() > 1) {
            //多个等级时取选中的那个
            for (RequirementModle requirement : getRequirementList()) {
                if (requirement.isChecked()) {
                    checkedId = requirement.getId();
                }
            }
        } else {
            //只有一个等级时直接取用
            for (RequirementModle requirement : getRequirementList()) {
                checkedId = requirement.getId();
            }
        }

        return checkedId;
    }

    /**
     * Returns true on the first checked requirement and false for an empty list.
     */
    public boolean haveSelectedRequirement() {
        boolean haveSelected = false;
        for (RequirementModle requirement : detailModle.getRequirementList()) {
            if (requirement.isChecked()) {
                haveSelected = true;
                break;
            }
        }

        return haveSelected;
    }

    public List<OccupationModle> getOccupationList() {
        return detailModle.getOccupationList();
    }

    /**
     * Titles keep the notice list's order, so a position in this list is also a position in
     * getNoticeList().
     */
    public List<String> getNoticeStr() {
        List<String> list = new ArrayList<>();
        for (NoticeModle note : detailModle.getNoticeList()) {
            list.add(note.getTitle());
        }

        return list;
    }

    /**
     * Runs database type -1009, and its result comes back to the same task callbacks as the
     * network results.
     */
    public void syncCertificateNoteHiddenState(AppCompatActivity activity) {
        DataBase.Manager.doOperationImmediately(activity, -1009, this, false);
    }

    public void updateCertificatNoticeState(AppCompatActivity activity) {
        DataBase.Manager.doOperationImmediately(activity, -10000, this, false);
    }

    public List<BookModle> getBookList() {
        return detailModle.getBookList();
    }

    public List<ClassModle> getClassList() {
        return detailModle.getClassList();
    }

    public List<RequirementModle> getRequirementList() {
        return detailModle.getRequirementList();
    }

    public List<MultiItemEntity> getRequirementItemList() {
        return requirementItemList;
    }

    public CertificateDetailModle getDetailModle() {
        return detailModle;
    }
}
