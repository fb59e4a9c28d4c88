/*
 * Plain data holder for one banner entry, filled field by field through setters and read through
 * getters; it does no parsing or checking of its own. Every String field is null, and corner is
 * false, until the matching setter runs. Readers must therefore handle null values, such as a
 * banner with no link_url.
 */
package com.evrolio.zxx.base.banner_adapter;

/**
 * 广告栏数据
 */
public class BannerData {

    /**
     * id, title and video are set through setters only; this class has no getter for them.
     */
    private String id;
    private String title;
    private String type;
    private String thumb;
    private String video;
    private String cc_id;
    private String news_id;
    private String link_type;
    private String course_id;
    private String book_id;
    private String link_url;
    /**
     * Stays false unless setCorner(true) is called.
     */
    private boolean corner;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public boolean isCorner() {
        return corner;
    }

    public void setCorner(boolean corner) {
        this.corner = corner;
    }
}
