/*
 * Shows the About page: the installed version name, whether an upgrade is available, and entries
 * for rating the app in a market and opening the service agreement. On data init it starts a
 * network upgrade check tagged -12500; success redraws the version views, failure shows a toast,
 * and both are ignored once the page is gone. Tapping the upgrade row opens a dialog only when a
 * newer version exists; confirming downloads the apk directly on Android 10 and above, or after
 * storage permission is granted below that. AboutFragment_DataBinder injects dataHelper and
 * viewBinder and routes the click handlers.
 */
package com.evrolio.zxx.pages.setting.about;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.permission.PermissionCallBack;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.upgrade_dialog.UpgradeDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentAboutBinding;
import com.evrolio.zxx.pages.agreement.AgreementActivity;
import com.evrolio.zxx.utils.app.AppUtil;
import com.evrolio.zxx.utils.upgrade.UpgradeManager;

import java.util.List;

public class AboutFragment extends BaseDataFragment implements PermissionCallBack {

    /**
     * Package-private so AboutFragment_DataBinder can assign it; the binder sets both fields to
     * null on unbind.
     */
    AboutDataHelper dataHelper;
    FragmentAboutBinding viewBinder;

    @Override
    protected int initLayout() {
        return R.layout.fragment_about;
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        // Hands the toolbar root to the base class's list of views that get a top margin.
        marginTopViewList.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("关于");

        // Draws with whatever upgrade state the helper holds now; with none it shows the
        // latest-version text until the network check succeeds.
        refreshVersionViews();
    }

    private void refreshVersionViews() {
        //填充app版本
        String versionName = AppUtil.getVersionName(getActivity());
        viewBinder.appVersionView.setText(versionName);

        //版本状态判断
        if (dataHelper.isLatestVersion()) {
            //已最新版本
            viewBinder.upgradeImgView.setVisibility(View.GONE);
            viewBinder.upgradeVersionView.setText("已是最新版本");
        } else {
            //需要更新
            viewBinder.upgradeImgView.setVisibility(View.VISIBLE);
            // Only reached when isLatestVersion is false, which means upgradeModle is set.
            viewBinder.upgradeVersionView.setText(dataHelper.getUpgradeModle().getNewVersion());
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        //检查更新请求标识
        dataHelper.checkUpgradeStateThroughNet(getBaseActivity(), -12500, true);
    }

    @Override
    public void onTaskSuccess(int flag) {
        // The result can arrive after the page is gone; pageExist stops it touching views that
        // unbind has released.
        if (!pageExist) {
            return;
        }

        if (flag == -12500) {
            refreshVersionViews();
        }
    }

    @Override
    public void onTaskFail(int flag, String message) {
        if (!pageExist) {
            return;
        }

        if (flag == -12500) {
            showToast("检查更新失败");
        }
    }

    void onBackClick(View view) {
        pop();
    }

    void onCheckUpgradePartClick(View view) {
        //检查版本信息
        if (!dataHelper.isLatestVersion()) {
            //非最新版本，展示弹窗
            showUpgradeDialog();
        }
    }

    /**
     * Request code that matches the storage permission request to its callbacks.
     */
    private final int StorageCode = 10000;

    //动态申请权限
    protected void requestStoragePermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The outcome comes back through onPermissionGranted or onPermissionDenied carrying
        // StorageCode.
        getPermissionActivity().requestTargetPermission(StorageCode, permissions, this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (StorageCode == requestCode) {
            //权限申请成功，开始下载apk
            startDownloadApk();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        if (StorageCode == requestCode) {
            showToast("文件权限缺失");
        }
    }

    void onRattingPartClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName(getActivity())));
            startActivity(intent);
        } catch (Exception e) {
            showToast("您的手机上没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    void onAgreementPartClick(View view) {
        startActivity(AgreementActivity.initServerIntent(getActivity()));
    }

    private void showUpgradeDialog() {
        // Ignorable upgrades get cancel and confirm callbacks; mandatory ones get only a confirm
        // callback, so the user cannot skip them.
        if (dataHelper.getUpgradeModle().isCanIgnore()) {
            //可忽略，弹窗提供取消按钮
            new UpgradeDialog().initDialog(new DialogClickCallback() {
                @Override
                public void onViewClick(BaseDialog targetDialog) {
                    //点击取消，修改忽略状态
                    dataHelper.changeVersionUpgradeIgnore();
                    showToast("请自行前往设置页更新版本");
                    targetDialog.dismissDialog();
                }
            }, new DialogClickCallback() {
                @Override
                public void onViewClick(BaseDialog targetDialog) {
                    //点击确认，安卓端申请写文件权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10及以上不需要动态申请存储权限
                        startDownloadApk();
                    } else {
                        //Android 10以下需要申请存储权限
                        requestStoragePermissions();
                    }
                    // Dismissed at once; the download or permission result arrives later through
                    // its own callbacks.
                    targetDialog.dismissDialog();
                }
            }).showDialog(getActivity(), getFragmentManager(), false);
        } else {
            //不可忽略，仅提供确认按钮
            new UpgradeDialog().initDialog(new DialogClickCallback() {
                @Override
                public void onViewClick(BaseDialog targetDialog) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10及以上不需要动态申请存储权限
                        startDownloadApk();
                    } else {
                        //Android 10以下需要申请存储权限
                        requestStoragePermissions();
                    }
                    targetDialog.dismissDialog();
                }
            }).showDialog(getActivity(), getFragmentManager(), false);
        }
    }

    private void startDownloadApk() {
        //开始下载
        String downloadResponse = UpgradeManager.startDownload(dataHelper.getUpgradeModle().getDownloadUrl());
        if (downloadResponse != null) {
            showToast(downloadResponse);
        }
    }
}
