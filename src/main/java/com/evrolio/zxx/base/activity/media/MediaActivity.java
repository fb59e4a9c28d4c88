/*
 * Base activity that runs a system camera capture or album pick only after the media permissions
 * are granted. useSystemCamera and useSystemAlbum store the callback, the target path and which
 * operation is pending, then request permissions under one shared request code. The permission
 * callback runs the stored operation and clears it. The chosen system activity is started for a
 * result, and onActivityResult hands the saved path or the picked Uri to the stored callback and
 * then drops that callback.
 */
package com.evrolio.zxx.base.activity.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.evrolio.zxx.base.activity.permission.PermissionActivity;
import com.evrolio.zxx.base.activity.permission.PermissionCallBack;
import com.evrolio.zxx.utils.file.FileUtil;

import java.io.File;

public abstract class MediaActivity extends PermissionActivity implements MediaInterface, PermissionCallBack {

    /**
     * Request code passed to requestTargetPermission; both permission callbacks ignore any other
     * code, so camera and album share this one and are told apart by currentOperationCode.
     */
    private final int MediaCode = 10010;

    private final int SystemCameraCode = 20000, SystemAlbumCode = 20001;//相机,相册请求码
    /**
     * -1 means no operation is pending; doOperation's switch has no case for it, so a grant with
     * nothing pending starts nothing.
     */
    private int currentOperationCode = -1;

    private MediaResultCallBack mediaResultCallBack;
    private String picturePath;

    /**
     * 请求多媒体权限
     */
    protected void requestMediaPermissions() {
        // From Android 10 (Q) on only the camera permission is requested; below it, external
        // storage read and write are requested as well.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }

        requestTargetPermission(MediaCode, permissions, this);
    }

    @Override
    public void useSystemCamera(String savePicPath, MediaResultCallBack callBack) {
        // Kept for startSystemCamera, which runs later from onPermissionGranted, and for
        // onCameraResult, which reports this same path.
        picturePath = savePicPath;
        mediaResultCallBack = callBack;
        currentOperationCode = SystemCameraCode;

        requestMediaPermissions();
    }

    @Override
    public void useSystemAlbum(MediaResultCallBack callBack) {
        mediaResultCallBack = callBack;
        currentOperationCode = SystemAlbumCode;

        requestMediaPermissions();
    }

    @Override
    public void onPermissionGranted(int code) {
        if (code == MediaCode) {
            doOperation();

            // Cleared after dispatch so a later grant under MediaCode does not replay the old
            // operation.
            currentOperationCode = -1;
        }
    }

    @Override
    public void onPermissionDenied(int code) {
        if (code == MediaCode) {
            showToast("多媒体权限缺失");

            currentOperationCode = -1;
        }
    }

    private void doOperation() {
        switch (currentOperationCode) {
            case SystemCameraCode:
                startSystemCamera();
                break;
            case SystemAlbumCode:
                startSystemAlbm();
                break;
        }
    }

    /**
     * 启用系统相机
     */
    private void startSystemCamera() {
        File fileCamera = new File(picturePath);
        // Any file already at the target path is removed first, so a file found there afterwards
        // comes from this capture.
        if (fileCamera.exists()) {

            fileCamera.delete();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mPhotoUri = FileUtil.getFileUri(this, picturePath);

        // If no Uri can be made for the path, no output extra is set, yet onActivityResult still
        // reports picturePath to the callback.
        if (mPhotoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        }

        startActivityForResult(intent, SystemCameraCode);
    }

    /**
     * 启用系统相册
     */
    private void startSystemAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SystemAlbumCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, and results that arrive with no callback stored, are dropped without
        // notice.
        if (resultCode == Activity.RESULT_OK && mediaResultCallBack != null) {
            switch (requestCode) {
                case SystemCameraCode:
                    mediaResultCallBack.onCameraResult(picturePath);
                    break;
                case SystemAlbumCode:
                    if (data != null) {
                        Uri selectedImg = data.getData();
                        mediaResultCallBack.onAlbumResult(selectedImg);

                    } else {

                        showToast("相册数据异常");
                    }

                    break;
            }
        }

        // Cleared after every result, including request codes this class did not start, so the
        // callback fires at most once and has to be set again through useSystemCamera or
        // useSystemAlbum.
        mediaResultCallBack = null;
    }
}
