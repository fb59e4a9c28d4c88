/*
 * Contract for taking a photo into a given path or picking one from the album, answered through a
 * callback.
 */
package com.evrolio.zxx.base.activity.media;

public interface MediaInterface {

    void useSystemCamera(String picturePath, MediaResultCallBack callBack);

    void useSystemAlbum(MediaResultCallBack callBack);
}
