/*
 * Fetches the server's upgrade information for the installed version name, keeps the parsed
 * result, and lets the user mark that new version as ignored or delete a downloaded install
 * package. checkUpgradeStateThroughNet sends the request with this helper as callback.
 * onRequestSuccess parses the reply into upgradeModle, but only for code -12500, and then reports
 * success. checkIsVersionIgnored, changeVersionUpgradeIgnore and getUpgradeModle read that parsed
 * model, so they belong after a successful check. Callers learn results only through onTaskSuccess
 * and onTaskFail under their own code.
 */
package com.evrolio.zxx.base.data_helper.upgrade;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.upgrade.UpgradeModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.thread.extra.ThreadOperation;
import com.evrolio.zxx.utils.app.AppUtil;
import com.evrolio.zxx.utils.save.SaveUtil;
import com.evrolio.zxx.utils.upgrade.UpgradeManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件升级数据处理
 */
public class ApplicationUpgradeDataHelper extends BaseAsyncDataHelper {
    /**
     * Null until the first reply for code -12500 is parsed; each later check replaces it.
     */
    protected UpgradeModle upgradeModle;

    private final String UpgradeCheckUrl = "version_control/version_info";


    public ApplicationUpgradeDataHelper() {

    }

    /**
     * 删除应用安装包
     *
     * @param operationCode 请求码
     */
    public void deleteDownloadApk(final int operationCode) {
        // The file check and delete run as a thread manager operation; only an exception thrown
        // from operate reaches onOperationFail, and the returned string is not passed on.
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<String>() {
            @Override
            public String operate() throws Exception {
                File file = new File(UpgradeManager.getApkPath());
                if (file.exists()) {
                    // 删除之前下载的安装包
                    file.delete();
                }
                return "AsyncSuccess";
            }

            @Override
            public void onOperationFail(Exception e) {
                e.printStackTrace();
                onTaskFail(operationCode, "安装包删除失败");
            }

            @Override
            public void onOperationSuccees(String result) {
                onTaskSuccess(operationCode);
            }
        });
    }

    /**
     * 检查升级状态(利用网络访问)
     *
     * @param context      页面
     * @param requestCode  请求码
     * @param showLoadView 是否显示加载框
     */
    public void checkUpgradeStateThroughNet(AppCompatActivity context, int requestCode, boolean showLoadView) {
        Map<String, Object> params = new HashMap<>();

        params.put("number", AppUtil.getVersionName(context));//当前手机版本编号
        // The reply comes back to onRequestSuccess with the same requestCode, so callers must pass
        // -12500 for it to be parsed.
        NetWork.Manager.doPostRequest(
                context,
                UpgradeCheckUrl,
                requestCode,
                getParamBodyBuilder(requestCode, params),
                this,
                showLoadView
        );
    }

    /**
     * 解析检查升级状态
     */
    private void parseUpgradeStateResult(int requestCode, JSONObject jsonObj) throws JSONException {
        upgradeModle = new UpgradeModle().fromJson(jsonObj);
        onTaskSuccess(requestCode);
    }

    /**
     * 检查是否当前版本不升级
     */
    public boolean checkIsVersionIgnored() {
        // True when the stored marker equals the server's new version; a newer version no longer
        // matches, so the prompt shows again. Needs upgradeModle to be set.
        return SaveUtil.getAppOptions("VersionUpgradeIgnore", "").equals(upgradeModle.getNewVersion());
    }

    /**
     * 修改不升级标记
     */
    public void changeVersionUpgradeIgnore() {
        // Only one version is kept under this key; saving overwrites any earlier marker.
        SaveUtil.appSave("VersionUpgradeIgnore", upgradeModle.getNewVersion());
    }

    /**
     * 获取当前软件升级数据
     */
    public UpgradeModle getUpgradeModle() {
        return upgradeModle;
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObj) throws JSONException {
        // Codes other than -12500 are ignored.
        switch (requestCode) {
            case -12500: {//检查升级数据获取
                parseUpgradeStateResult(requestCode, getObjectData(jsonObj));
            }
            break;
        }
    }

    @Override
    protected void doDatabaseOperation(int operationCode) {
    }
}
