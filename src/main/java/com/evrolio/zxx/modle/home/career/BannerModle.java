/*
 * Holds one banner parsed from JSON: its display type (image or video), media addresses, and where
 * a tap should lead. fromJson sets a field only when its key is present and not null, so unset
 * fields keep their defaults. isVideo compares the parsed type with BannerVideo.
 */
package com.evrolio.zxx.modle.home.career;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerModle {

    /**
     * Values of the type field; CareerPageModle.isHaveVideo relies on BannerVideo through isVideo.
     */
    public final static int BannerImage = 1;
    public final static int BannerVideo = 2;

    /**
     * Values of linkType, matching the link_type meanings noted on that field.
     */
    public final static int ClassLink = 1;
    public final static int BookLink = 2;
    public final static int WebLink = 3;

    private int id;
    private String title;
    private int block;
    private int type;                   //1:默认，2:视频
    private String pic;                 //图片地址
    /**
     * Starts as an empty string rather than null, so getViderUrl returns "" when the JSON has no
     * video.
     */
    private String viderUrl = "";       //视频地址
    private String videoId;              //视频ID
    /**
     * -1 marks a value the JSON did not provide, and classId, bookId and newsId follow the same
     * rule.
     */
    private int linkType = -1;          //跳转类型 1:课程跳转 2、电子书跳转 3、web跳转
    private String linkUrl = "";        //跳转链接
    private int classId = -1;           //课程ID
    private int bookId = -1;            //电子书ID
    private int newsId = -1;            //新闻ID

    /**
     * Each key is checked with has and isNull, so both absent and null keys leave the field at its
     * default; a value of the wrong type still makes the getter throw JSONException.
     */
    public BannerModle fromJson(JSONObject jsonObject) throws JSONException {

        if (jsonObject.has("id") && !jsonObject.isNull("id"))
            this.id = jsonObject.getInt("id");

        if (jsonObject.has("title") && !jsonObject.isNull("title"))
            this.title = jsonObject.getString("title");

        if (jsonObject.has("block") && !jsonObject.isNull("block"))
            this.block = jsonObject.getInt("block");

        if (jsonObject.has("type") && !jsonObject.isNull("type"))
            this.type = jsonObject.getInt("type");

        if (jsonObject.has("thumb") && !jsonObject.isNull("thumb"))
            this.pic = jsonObject.getString("thumb");

        // The JSON key video is stored in viderUrl, and cc_id below goes into videoId.
        if (jsonObject.has("video") && !jsonObject.isNull("video"))
            this.viderUrl = jsonObject.getString("video");

        if (jsonObject.has("cc_id") && !jsonObject.isNull("cc_id"))
            this.videoId = jsonObject.getString("cc_id");

        if (jsonObject.has("link_type") && !jsonObject.isNull("link_type"))
            this.linkType = jsonObject.getInt("link_type");

        if (jsonObject.has("link_url") && !jsonObject.isNull("link_url"))
            this.linkUrl = jsonObject.getString("link_url");

        // course_id feeds classId, which pairs with link type ClassLink.
        if (jsonObject.has("course_id") && !jsonObject.isNull("course_id"))
            this.classId = jsonObject.getInt("course_id");

        if (jsonObject.has("book_id") && !jsonObject.isNull("book_id"))
            this.bookId = jsonObject.getInt("book_id");

        if (jsonObject.has("news_id") && !jsonObject.isNull("news_id"))
            this.newsId = jsonObject.getInt("news_id");

        return this;
    }

    /**
     * A missing type leaves 0, which is neither constant, so such a banner is not a video.
     */
    public boolean isVideo() {
        return type == BannerVideo;
    }


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getBlock() {
        return block;
    }

    public int getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public String getViderUrl() {
        return viderUrl;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getClassId() {
        return classId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getVideoId() {
        return videoId;
    }
}
