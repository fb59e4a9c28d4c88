/*
 * Base activity that checks runtime permissions, asks the system only for the missing ones, and
 * reports the outcome through one stored PermissionCallBack. requestTargetPermission stores the
 * callback and then runs the check. If everything is already granted, it reports success at once.
 * Otherwise either the system request dialog is launched and onRequestPermissionsResult reports
 * later, or a warning dialog sends the user to the app settings page. Only the latest callback is
 * kept, so overlapping requests replace each other's listener.
 */
package com.evrolio.zxx.base.activity.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.utils.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionActivity extends BaseActivity {

    /**
     * Callback of the latest request, overwritten on each call and read by both the settings
     * dialog and the result handler.
     */
    private PermissionCallBack callBack;

    public void requestTargetPermission(int requestCode, String[] permissions, PermissionCallBack callBack) {

        this.callBack = callBack;

        // When this is false nothing is reported yet; the outcome arrives later from
        // onRequestPermissionsResult or the settings dialog click.
        if (checkTargetPermissions(requestCode, permissions)) {

            if (callBack != null) {

                callBack.onPermissionGranted(requestCode);
            }
        }
    }

    /**
     * True only when every listed permission is already granted, or the device is below Android
     * 6.0 (M), where runtime checks don't apply; an empty array also gives true.
     */
    private boolean checkTargetPermissions(int requestCode, String[] permissions) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> needPermissions = new ArrayList<String>();

            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                    // True after an earlier denial; the loop then stops at this permission and
                    // shows the settings dialog instead of making any system request.
                    boolean needShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

                    if (needShowRationale) {

                        showOpenSettingPageDialog(requestCode);
                        return false;

                    } else {

                        needPermissions.add(permission);
                    }
                }
            }

            if (needPermissions.size() > 0) {

                // Copied into an array because requestPermissions takes String[]; for example, two
                // of three permissions missing gives a two-element request.
                String[] array = new String[needPermissions.size()];
                for (int j = 0; j < needPermissions.size(); j++) {

                    array[j] = needPermissions.get(j);
                }
                // The same requestCode comes back in onRequestPermissionsResult, which passes it
                // on to the callback.
                ActivityCompat.requestPermissions(this, array, requestCode);
                return false;

            } else {


                return true;
            }

        } else {
            return true;
        }
    }

    private void showOpenSettingPageDialog(int permissionCode) {
        new WarnDialog()
                .initTitle("权限缺失")
                .initDialog("请前往设置->应用->" + AppUtil.getAppName(this) + "->权限中打开相关权限,否则功能无法正常运行!",
                        new DialogClickCallback() {
                            @Override
                            public void onViewClick(BaseDialog baseDialog) {

                                // Denial is reported when the user taps. The app's own details
                                // page in system settings is then opened through a package Uri.
                                callBack.onPermissionDenied(permissionCode);
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);

                                baseDialog.dismissDialog();
                            }
                        })
                .showDialog(this, getSupportFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any single non-granted entry makes the whole request count as denied; an empty result
        // array leaves this true.
        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; ++i) {

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }

        // Without a callback nothing is notified and no toast is shown.
        if (callBack == null) return;

        if (isAllGranted) {
            // 若所有权限均授予
            callBack.onPermissionGranted(requestCode);
        } else {

            callBack.onPermissionDenied(requestCode);
            showToast("权限未授予,无法进行当前操作!");
        }
    }
}
