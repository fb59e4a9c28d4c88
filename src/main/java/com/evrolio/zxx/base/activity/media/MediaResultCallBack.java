/*
 * Receives media results: a path string from the camera, a Uri from the album.
 */
package com.evrolio.zxx.base.activity.media;

import android.net.Uri;

public interface MediaResultCallBack {

    void onCameraResult(String filePath);

    void onAlbumResult(Uri filePath);
}
