/*
 * Shrinks images on a background thread and writes them as JPEG files. Both compressImage
 * overloads call onCompressStart before they queue work on the app's thread manager. The Uri
 * overload first copies the picked content into copyPath, because compressFile decodes from a file
 * path. compressFile downsamples by powers of two until the longest side is at most MaxSide, then
 * lowers JPEG quality in steps of 10 until the bytes fit MaxSize or quality reaches MinQuality.
 * The result or failure goes back through the callback, tagged with the caller's compressCode.
 */
package com.evrolio.zxx.utils.file.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.thread.extra.ThreadOperation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片压缩
 * 先按采样率缩小到 MaxSide 以内,再以 JPEG 质量压缩到 MaxSize 以内,写入目标文件
 */
public class CompressUtil {

    // 压缩后图片的最长边(像素)
    private static final int MaxSide = 1280;
    // 压缩后图片的最大体积(字节)
    private static final int MaxSize = 200 * 1024;
    // 起始与最低压缩质量
    private static final int StartQuality = 90;
    /**
     * Stepping down by 10 from 90 tries 90, 80, 70, 60, 50, 40 and 30. At 30 the output is written
     * even if it is still larger than MaxSize.
     */
    private static final int MinQuality = 30;

    /**
     * 压缩本地图片
     *
     * @param context      页面
     * @param imagePath    原图路径
     * @param outputPath   压缩图保存路径
     * @param compressCode 压缩码
     * @param callBack     回调
     */
    public static void compressImage(Context context, final String imagePath, final String outputPath,
                                     final int compressCode, final CompressResultCallBack callBack) {
        // The start callback runs on the calling thread, before the operation is queued, so it
        // always comes before success or failure.
        callBack.onCompressStart(compressCode);
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<File>() {
            @Override
            public File operate() throws Exception {
                return compressFile(imagePath, outputPath);
            }

            @Override
            public void onOperationSuccees(File result) {
                callBack.onCompressSuccess(compressCode, result);
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                // Every exception from compressFile ends here, whether from an undecodable image
                // or an I/O error. The callback gets a fixed message, not the exception.
                callBack.onCompressFail(compressCode, "图片压缩失败");
            }
        });
    }

    /**
     * 压缩相册图片:先复制到 copyPath,再压缩
     *
     * @param context      页面
     * @param imageUri     相册返回的图片Uri
     * @param copyPath     复制图保存路径
     * @param outputPath   压缩图保存路径
     * @param compressCode 压缩码
     * @param callBack     回调
     */
    public static void compressImage(Context context, final Uri imageUri, final String copyPath, final String outputPath,
                                     final int compressCode, final CompressResultCallBack callBack) {
        // Only the application context is captured by the background operation, so the page passed
        // in is not held while the work runs.
        final Context appContext = context.getApplicationContext();
        callBack.onCompressStart(compressCode);
        TheApp.Application.getThreadManager().doOperation(new ThreadOperation<File>() {
            @Override
            public File operate() throws Exception {
                // The copy has to finish before compressing, because BitmapFactory.decodeFile
                // needs a real file. prepareFile replaces any existing file at copyPath.
                copyUriToFile(appContext, imageUri, copyPath);
                return compressFile(copyPath, outputPath);
            }

            @Override
            public void onOperationSuccees(File result) {
                callBack.onCompressSuccess(compressCode, result);
            }

            @Override
            public void onOperationFail(Exception exception) {
                exception.printStackTrace();
                callBack.onCompressFail(compressCode, "图片压缩失败");
            }
        });
    }

    // 复制Uri指向的内容到文件
    private static void copyUriToFile(Context context, Uri uri, String filePath) throws IOException {
        // openInputStream returns null for some providers, and that case is turned into an
        // IOException. An unopenable Uri makes openInputStream throw instead; either way the
        // failure reaches onOperationFail.
        InputStream is = context.getContentResolver().openInputStream(uri);
        if (is == null) {
            throw new IOException("无法读取图片: " + uri);
        }
        try {
            // The nested finally blocks close the output before the input. The input is still
            // closed if creating the output stream throws.
            OutputStream os = new FileOutputStream(prepareFile(filePath));
            try {
                byte[] buff = new byte[8192];
                int len;
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    // 压缩图片文件
    private static File compressFile(String imagePath, String outputPath) throws IOException {
        // 读取尺寸,计算采样率
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. A file that
        // is not an image leaves them non-positive, which the check below rejects.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("图片无法解析: " + imagePath);
        }
        int sampleSize = 1;
        // Example: a 4000x3000 image gives 4000/1 = 4000, then 4000/2 = 2000, then 4000/4 = 1000,
        // which is at most 1280. sampleSize ends at 4, so the decoded bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MaxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("图片无法解析: " + imagePath);
        }

        // 质量压缩
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = StartQuality;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            // Each pass clears the buffer and re-encodes the same bitmap from scratch, so bos
            // always holds only the latest quality's bytes.
            while (bos.size() > MaxSize && quality > MinQuality) {
                quality -= 10;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            // The whole JPEG is kept in memory until its final quality is chosen. Only then is the
            // old output deleted and the file written.
            File outputFile = prepareFile(outputPath);
            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                bos.writeTo(fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return outputFile;
        } finally {
            // recycle in finally frees the bitmap's pixel memory whether writing succeeds or
            // throws. The returned File does not depend on the bitmap.
            bitmap.recycle();
        }
    }

    // 准备目标文件(建目录,删旧文件)
    private static File prepareFile(String filePath) {
        // Missing parent directories are created and an existing file is deleted, so the stream
        // starts from an empty file. The results of mkdirs and delete are not checked; a failure
        // shows up later as an IOException when the stream is opened.
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
