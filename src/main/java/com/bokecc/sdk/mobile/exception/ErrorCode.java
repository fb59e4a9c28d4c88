/*
 * Lists the SDK's error conditions, and each constant carries a fixed numeric code inside the
 * block for its area. The constructor sets the code once, and Value() reads it back, so callers
 * compare or report that number instead of the enum's position. Every constant has a different
 * code. The codes within a block are not always consecutive, so a constant's place in the list
 * does not give its number. A new constant needs an unused code in its area's block. Reordering
 * constants changes ordinal() but never changes Value().
 */
package com.bokecc.sdk.mobile.exception;

/**
 * SDK错误码<br>
 * <p/>
 * <b>SDK错误码定义：</b><br>
 * 共5个大段:申请播放,申请下载,申请上传,广告,加解密<br>
 * 101~199申请播放相关<br>
 * 201~299申请下载相关<br>
 * 301~399申请上传相关<br>
 * 401~499广告相关<br>
 * 501~599加解密相关<br>
 */
public enum ErrorCode {

    /**
     * 101：播放串为null
     */
    COPY_IS_NULL(101),
    /**
     * 102：视频播放串为null
     */
    VIDEO_COPY_IS_NULL(102),
    /**
     * 103：音频播放串为null
     */
    AUDIO_COPY_IS_NULL(103),
    /**
     * 104：权限验证失败
     */
    AUTH_VERIFY_FAIL(104),
    /**
     * 105：videoinfo status不为success
     */
    PLAYINFO_STATUS_ERROR(105),
    /**
     * 106：videoinfo result 为null
     */
    PLAYINFO_RESULT_IS_NULL(106),
    /**
     * 107：videoinfo请求返回不为200
     */
    HTTP_RESPONSE_ERROR(107),
    /**
     * 108：点播服务器异常
     */
    REQUEST_FAIL(108),
    /**
     * 109：此视频已被删除
     */
    VIDEO_IS_DELETED(109),
    /**
     * 111：申请视频未知错误
     */
    PLAY_REQUEST_UNKNOW_ERROR(111),
    /**
     * 112：获得清晰度列表发生异常
     */
    PLAY_GET_DEFINITION_ERROR(112),
    /**
     * 113：离线播放未知错误
     */
    PLAY_OFFLINE_VIDEO_UNKNOW_ERROR(113),

    /**
     * 201：下载URL串为null
     */
    DOWNLOADURL_IS_NULL(201),
    /**
     * 202：视频播放串为null
     */
    DOWNLOAD_VIDEO_COPY_IS_NULL(202),
    /**
     * 203：videoinfo status不为success
     */
    DOWNLOAD_VIDEO_STATUS_ERROR(203),
    /**
     * 204：权限验证失败
     */
    DOWNLOAD_AUTH_VERIFY_FAIL(204),
    /**
     * 205：videoinfo result 为null
     */
    DOWNLOAD_RESULT_IS_NULL(205),
    /**
     * 206：videoinfo请求返回不为200
     */
    DOWNLOAD_RESPONSE_ERROR(206),
    /**
     * 207：下载服务器异常
     */
    DOWNLOAD_RESULT_FAIL(207),
    /**
     * 208：清晰度监听器为null
     */
    DOWNLOAD_DEFINITION_LISTENER_NULL(208),
    /**
     * 209：设置结束位置出错
     */
    DOWNLOAD_SET_END_ERROR(209),
    /**
     * 210：不支持的返回code
     */
    DOWNLOAD_RESPONSECODE_ERROR(210),
    /**
     * 211：下载文件为null
     */
    DOWNLOAD_FILE_IS_NULL(211),
    /**
     * 212：初始化下载IOException
     */
    DOWNLOAD_INIT_IOEXCEPTION(212),
    /**
     * 213：初始化下载JSONException
     */
    DOWNLOAD_INIT_JSONEXCEPTION(213),
    /**
     * 214：初始化下载NullPointerException
     */
    DOWNLOAD_INIT_NULLPOINTEREXCEPTION(214),
    /**
     * 215：初始化下载Exception
     */
    DOWNLOAD_INIT_EXCEPTION(215),
    /**
     * 216：恢复下载IOException
     */
    DOWNLOAD_RESUME_IOEXCEPTION(216),
    /**
     * 217：恢复下载JSONException
     */
    DOWNLOAD_RESUME_JSONEXCEPTION(217),
    /**
     * 218：恢复下载NullPointerException
     */
    DOWNLOAD_RESUME_NULLPOINTEREXCEPTION(218),
    /**
     * 219：恢复下载Exception
     */
    DOWNLOAD_RESUME_EXCEPTION(219),
    /**
     * 220：获得清晰度列表时json解析失败
     */
    DOWNLOAD_GET_DEFINITION_JSONEXCEPTION(220),
    /**
     * 221：下载文件名为null
     */
    DOWNLOAD_FILE_NAME_IS_NULL(221),

    /**
     * 301：上传文档为null
     */
    UPLOAD_DOCUMENT_IS_NULL(301),
    /**
     * 302：spark返回错误
     */
    UPLOAD_SPARK_ERROR(302),
    /**
     * 303：第一次检查上传信息出错
     */
    UPLOAD_CHECK_FIRST_ERROR(303),
    /**
     * 304：检查上传结果出错
     */
    UPLOAD_CHECKUPLOAD_RESULT_ERROR(304),
    /**
     * 305：上传 result 为null
     */
    UPLOAD_CHECKUPLOAD_RESULT_IS_NULL(305),
    /**
     * 306：检查校验出错
     */
    UPLOAD_CHECKUPLOAD_RANGE_ERROR(306),
    /**
     * 307：不存在检查校验
     */
    UPLOAD_CHECKUPLOAD_RANGE_NOT_EXIST(307),
    /**
     * 308：HttpURLConnection为null
     */
    UPLOAD_HTTPURLCONNECTION_IS_NULL(308),
    /**
     * 309：上传继续发生错误
     */
    UPLOAD_RESUME_ERROR(309),
    /**
     * 310：上传继续未知错误
     */
    UPLOAD_RESUME_UNKNOW_ERROR(310),
    /**
     * 311：上传请求参数无效
     */
    UPLOAD_REQUEST_PARAM_INVALID(311),
    /**
     * 312：获取spark失败
     */
    UPLOAD_GET_SPARK_IOEXCEPTION(312),
    /**
     * 313：上传文件失败，IOException
     */
    UPLOAD_FILE_IOEXCEPTION(313),
    /**
     * 314：上传时线程被停止
     */
    UPLOAD_INTERRUPTED_EXCEPTION(314),
    /**
     * 315：解析spark返回的xml出错
     */
    UPLOAD_SPARK_XMLEXCEPTION(315),
    /**
     * 316：水印字体色格式错误
     */
    UPLOAD_WATERMARK_COLOR_ERROR(316),
    /**
     * 317：水印文字错误
     */
    UPLOAD_WATERMARK_TEXT_ERROR(317),

    /**
     * 401：网页播放广告请求错误
     */
    AD_FRONT_REQUEST_FAIL(401),
    /**
     * 402：网页播放广告JSON解析异常
     */
    AD_FRONT_JSON_FAIL(402),
    /**
     * 403：网页播放暂停广告请求错误
     */
    AD_PAUSE_REQUEST_FAIL(403),
    /**
     * 404：网页播放暂停广告JSON解析异常
     */
    AD_PAUSE_JSON_FAIL(404),
    /**
     * 405：未解析到广告
     */
    AD_FRONT_JSON_IS_NULL(405),
    /**
     * 406：广告出错
     */
    AD_FRONT_JSON_IS_ERROR(406),
    /**
     * 407：未解析到广告
     */
    AD_PAUSE_JSON_IS_NULL(407),
    /**
     * 408：广告出错
     */
    AD_PAUSE_JSON_IS_ERROR(408),

    /**
     * 501：PCM文件为null
     */
    DRM_FILE_IS_NULL(501),
    /**
     * 502：非PCM文件
     */
    DRM_NOT_PCM_FILE(502),
    /**
     * 503：版本号错误
     */
    DRM_VERSION_NUMBER_WRONG(503),
    /**
     * 504：源文件为null
     */
    DRM_SOURCE_FILE_IS_NULL(504),
    /**
     * 505：读取数据失败
     */
    DRM_LOAD_DATA_FAIL(505);


    /**
     * 错误码
     */
    private int code;

    /**
     * Runs once for each constant when the enum class initializes, and stores the literal written
     * in that constant's declaration. An enum constructor is implicitly private, so no code
     * outside this enum can create another error code.
     */
    ErrorCode(int code) {
        this.code = code;
    }

    /**
     * 错误号
     */
    public int Value() {
        // Returns the stored code, which is not the same as ordinal(). AUTH_VERIFY_FAIL is the
        // fourth constant, so its ordinal is 3, but Value() gives 104. PLAY_REQUEST_UNKNOW_ERROR
        // has ordinal 9 but Value() 111, because no constant uses 110. Persist or send this number
        // rather than the ordinal, since inserting a constant shifts the ordinals of every later
        // one.
        return code;
    }

}
