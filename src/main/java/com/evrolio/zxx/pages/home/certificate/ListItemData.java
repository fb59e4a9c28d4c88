/*
 * A mutable holder for one entry on the certificate page list, filled entirely through setters.
 * block, cateid, online_time, offline_time and not_certificate have setters but no getters, so
 * nothing in this class reads them back.
 */
package com.evrolio.zxx.pages.home.certificate;

/**
 * 证书页列表项数据（专题、资讯、课程）
 */
public class ListItemData {

    /**
     * Every field is a String, including id, prices, hit counts and times, so numeric values are
     * kept exactly as the text given to the setters and are never parsed here.
     */
    private String id;
    private String title;
    private String name;
    private String block;
    private String cateid;
    private String thumb;
    private String img1;
    private String link_url;
    private String create_time;
    private String hits;
    private String type;
    private String video_type;
    private String cc_id;
    private String price;
    private String true_price;
    private String description;
    private String online_time;
    private String offline_time;
    private String not_certificate;

    /**
     * Each getter returns null until the matching setter has been called; no defaults are applied.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrue_price() {
        return true_price;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public void setNot_certificate(String not_certificate) {
        this.not_certificate = not_certificate;
    }
}
