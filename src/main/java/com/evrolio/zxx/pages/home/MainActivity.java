/*
 * Hosts three tab pages that a RadioGroup switches between, and drives a start-up chain: delete a
 * downloaded package, check for an upgrade, then either offer the upgrade or refresh foundation
 * data. Async task results come back through onTaskSuccess and onTaskFail and are routed by
 * integer code. Permission results come back through onPermissionGranted and onPermissionDenied,
 * routed by DeleteStorageCode or DownloadStorageCode. Each handler moves the chain to its next
 * step, so a denial or failure usually skips ahead instead of stopping. EventBus messages finish
 * the page after a password change and report download progress, and a double back press within
 * 750 ms exits the app.
 */
package com.evrolio.zxx.pages.home;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.data.BaseDataPermissionActivity;
import com.evrolio.zxx.base.activity.permission.PermissionCallBack;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.upgrade_dialog.UpgradeDialog;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.databinding.ActivityMainBinding;
import com.evrolio.zxx.modle.message.DownloadStateMessage;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.pages.home.career.CareerFragment;
import com.evrolio.zxx.pages.home.certificate.CertificateFragment;
import com.evrolio.zxx.pages.home.mine.MineFragment;
import com.evrolio.zxx.utils.upgrade.UpgradeManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseDataPermissionActivity implements RadioGroup.OnCheckedChangeListener, PermissionCallBack
{
    ActivityMainBinding viewBinder;
    FoundationDateHelper dataHelper;
    /**
     * FoundationCode is the id of the loader dialog opened by updateFoundationData and closed in
     * the result handlers; the two storage codes tell the permission callbacks which flow (delete
     * or download) to continue.
     */
    private final int FoundationCode = 10;
    private final int DeleteStorageCode = 10000;
    private final int DownloadStorageCode = 10001;

    private FragmentManager fManager;
    private CareerFragment careerFragment;
    private CertificateFragment certificateFragment;
    private MineFragment mineFragment;

    /**
     * Starting at 0 makes the first interval huge, so the first back press always only shows the
     * hint toast.
     */
    private long lastTimeClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate, so any use of fManager reached from the base class's
        // onCreate finds it set.
        fManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // After re-creation the FragmentManager has already restored the fragments, so they
            // are looked up by the same tags onCheckedChanged adds them with; leaving these fields
            // null would make onCheckedChanged add second copies over the restored ones.
            careerFragment = (CareerFragment) fManager.findFragmentByTag("career");
            certificateFragment = (CertificateFragment) fManager.findFragmentByTag("certificate");
            mineFragment = (MineFragment) fManager.findFragmentByTag("mine");
        }

        if (savedInstanceState == null)
        {
            // Only on a fresh start is a tab selected, which through the checked-change listener
            // adds the first page.
            viewBinder.navigatorView.check(R.id.navigator_career_view);
        }
    }

    @Override
    protected boolean enableEventBus()
    {
        return true;
    }

    @Override
    protected int initLayout()
    {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent()
    {
        viewBinder.navigatorView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Every existing page is hidden first, then the chosen one is shown or created and added
        // once, so only one page is visible and each page object is kept for the life of the
        // activity.
        FragmentTransaction transaction = fManager.beginTransaction();
        if (careerFragment != null)
        {
            transaction.hide(careerFragment);
        }

        if (certificateFragment != null)
        {
            transaction.hide(certificateFragment);
        }

        if (mineFragment != null)
        {
            transaction.hide(mineFragment);
        }

        switch (checkedId)
        {
            case R.id.navigator_career_view:
                initStatusbar();
                if (careerFragment == null)
                {
                    careerFragment = new CareerFragment();
                    transaction.add(R.id.content_view,careerFragment,"career");
                }
                else
                {
                    transaction.show(careerFragment);
                }
                break;

            case R.id.navigator_certificate_view:
                initStatusbar();
                if (certificateFragment == null)
                {
                    certificateFragment = new CertificateFragment();
                    transaction.add(R.id.content_view,certificateFragment,"certificate");
                }
                else
                {
                    transaction.show(certificateFragment);
                }
                break;

            case R.id.navigator_mine_view:
                // The mine tab uses the colorPrimary status bar while the other two use the
                // default.
                initStatusbar(R.color.colorPrimary);
                if (mineFragment == null)
                {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content_view,mineFragment,"mine");
                }
                else
                {
                    transaction.show(mineFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets a tab switch commit even after state has been saved, where
        // a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData()
    {
        // On API 29 and above the package is deleted without asking for storage permission; below
        // that the delete runs from onPermissionGranted with DeleteStorageCode.
        if (Build.VERSION.SDK_INT >= 29)
        {
            dataHelper.deleteDownloadApk(-12502);
        }
        else
        {
            requestStoragePermissions(DeleteStorageCode);
        }
    }

    private void updateFoundationData()
    {
        // Only fetches when the helper reports the data is stale; the loader opened under
        // FoundationCode stays up until the -105 success case or one of the -101 to -108 failure
        // cases dismisses it.
        boolean isNeedUpdate = dataHelper.checkFoundationDataUpdateState(this);
        if (isNeedUpdate)
        {
            showToastLong("正在更新基础数据,请等待...");
            Loader.showDialog(this,null,FoundationCode,false);
            dataHelper.getAllFounditionDataThroughNet(MainActivity.this);
        }
    }

    @Override
    public void onTaskSuccess(int currentCode)
    {
        // Results are ignored once pageExist is false, so a late callback does not toast or open
        // dialogs.
        if (pageExist)
        {
            switch (currentCode)
            {
                // -12502 is the code given to deleteDownloadApk; both its success and its failure
                // go on to the upgrade check, so a failed delete does not stop the chain.
                case -12502:
                    dataHelper.checkUpgradeStateThroughNet(this,-12500,true);
                    break;

                case -12500:
                    // With no upgrade needed the chain goes straight to the foundation data
                    // refresh; otherwise that refresh waits on the choice made in
                    // showUpgradeDialog.
                    boolean isNeedToUpgrade = dataHelper.getUpgradeModle().isNeedToUpgrade();
                    if (isNeedToUpgrade)
                    {
                        showUpgradeDialog();
                    }
                    else
                    {
                        showToast("应用已是最新");
                        updateFoundationData();
                    }
                    break;

                case -105:
                    // Unlike the failure cases, success records the update time before releasing
                    // data and closing the loader.
                    dataHelper.updateDataUpdateTime();
                    dataHelper.disposeAllData();
                    Loader.dismissDialog(FoundationCode);
                    showToast("基础信息更新成功");
                    break;
            }
        }
    }

    @Override
    public void onTaskFail(int currentCode, String msg)
    {
        if (pageExist)
        {
            switch (currentCode)
            {
                case -12502:
                    showToast(msg);
                    dataHelper.checkUpgradeStateThroughNet(this,-12500,true);
                    break;

                // A failed upgrade check only toasts and does not go on to updateFoundationData.
                case -12500:
                    showToast("检查更新失败");
                    break;

                case -108:
                case -107:
                case -106:
                case -105:
                case -104:
                case -103:
                case -102:
                case -101:
                    dataHelper.disposeAllData();
                    Loader.dismissDialog(FoundationCode);
                    showToast("基础信息更新失败");
                    break;
            }
        }
    }

    protected void requestStoragePermissions(int currentCode)
    {
        // Both read and write storage are asked for; this activity receives the result as the
        // PermissionCallBack, and currentCode picks which flow resumes.
        requestTargetPermission(currentCode,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},MainActivity.this);
    }

    @Override
    public void onPermissionGranted(int currentCode)
    {
        switch (currentCode)
        {
            case DownloadStorageCode:
                startDownloadApk();
                break;

            case DeleteStorageCode:
                dataHelper.deleteDownloadApk(-12502);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int currentCode)
    {
        // Denial still advances the chain: the download flow skips to the foundation refresh and
        // the delete flow skips to the upgrade check.
        switch (currentCode)
        {
            case DownloadStorageCode:
                showToast("文件权限缺失");
                updateFoundationData();
                break;

            case DeleteStorageCode:
                showToast("文件权限缺失");
                dataHelper.checkUpgradeStateThroughNet(this,-12500,true);
                break;
        }
    }

    private void startDownloadApk()
    {
        // A non-null return is treated as a message for the user; null shows nothing.
        String result = UpgradeManager.startDownload(dataHelper.getUpgradeModle().getDownloadUrl());
        if (result != null)
        {
            showToast(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessageReceived(LoginStateChangeMessage message)
    {
        // Only a password change finishes this page; other login state messages are ignored.
        if (message.isChangePwd())
        {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateMessageReceived(DownloadStateMessage message)
    {
        if (message.isDownloadStart())
        {
            showToastLong("开始下载应用更新");
        }
        else if (message.isDownloadFail())
        {
            // Both end states call finishDownload before giving feedback, and only success goes on
            // to install.
            UpgradeManager.finishDownload();
            showToast("应用更新下载失败");
        }
        else if (message.isDownloadSuccess())
        {
            UpgradeManager.finishDownload();
            showToast("应用更新下载成功");
            UpgradeManager.installApk(this);
        }
    }

    private void showUpgradeDialog()
    {
        // Three outcomes: an already ignored version just toasts and refreshes data; an ignorable
        // upgrade gets a dialog with ignore and download actions; otherwise the dialog offers only
        // download.
        boolean isIgnored = dataHelper.checkIsVersionIgnored();
        if (isIgnored)
        {
            showToast("请自行前往设置页更新版本");
            updateFoundationData();
        }
        else
        {
            boolean isCanIgnore = dataHelper.getUpgradeModle().isCanIgnore();
            if (isCanIgnore)
            {
                new UpgradeDialog().initDialog(new DialogClickCallback() {
                    @Override
                    public void onViewClick(BaseDialog dialog)
                    {
                        // Ignoring records the version as ignored, so the next check takes the
                        // isIgnored branch, and the chain continues to the data refresh.
                        dataHelper.changeVersionUpgradeIgnore();
                        showToast("请自行前往设置页更新版本");
                        updateFoundationData();
                        dialog.dismissDialog();
                    }
                }, new DialogClickCallback()
                {
                    @Override
                    public void onViewClick(BaseDialog dialog)
                    {
                        // Same API 29 split as initData: download directly, or only after storage
                        // permission with DownloadStorageCode.
                        if (Build.VERSION.SDK_INT >= 29)
                        {
                            startDownloadApk();
                        }
                        else
                        {
                            requestStoragePermissions(DownloadStorageCode);
                        }
                        dialog.dismissDialog();
                    }
                }).showDialog(this,getSupportFragmentManager(),false);
            }
            else
            {
                new UpgradeDialog().initDialog(new DialogClickCallback()
                {
                    @Override
                    public void onViewClick(BaseDialog dialog)
                    {
                        if (Build.VERSION.SDK_INT >= 29)
                        {
                            startDownloadApk();
                        }
                        else
                        {
                            requestStoragePermissions(DownloadStorageCode);
                        }
                        dialog.dismissDialog();
                    }
                }).showDialog(this,getSupportFragmentManager(),false);
            }
        }
    }


    @Override
    protected void onMotionIntercept()
    {
        super.onMotionIntercept();
        // Motion intercepts feed the same double-press timer as the back key, after the base
        // handling runs.
        checkFinishApplication();
    }

    @Override
    protected boolean onBackKeyPressed(BaseFragment currentFragment, String fragmentTag)
    {
        checkFinishApplication();
        return true;
    }

    private void checkFinishApplication()
    {
        // lastTimeClick is updated on every call, so the window is measured from the previous
        // press: presses at 0 and 500 ms give an interval of 500, which is not over 750, and exit;
        // a next press 1000 ms later would only toast again.
        long interval = System.currentTimeMillis() - lastTimeClick;
        lastTimeClick = System.currentTimeMillis();
        if (interval > 750)
        {
            showToast("再次点击退出应用");
        }
        else
        {
            finish();
            TheApp.Application.exit();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
