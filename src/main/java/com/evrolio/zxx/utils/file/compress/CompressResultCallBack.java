package com.evrolio.zxx.utils.file.compress;

import java.io.File;

/**
 * 图片压缩结果回调(主线程)
 */
public interface CompressResultCallBack {

    // 开始压缩
    void onCompressStart(int compressCode);

    // 压缩失败
    void onCompressFail(int compressCode, String errorMsg);

    // 压缩成功,outputFile 为压缩后的图片
    void onCompressSuccess(int compressCode, File outputFile);
}
