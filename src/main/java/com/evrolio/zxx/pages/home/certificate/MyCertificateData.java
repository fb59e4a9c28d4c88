/*
 * Holds one of the user's certificates as parsed from the homepage response: its name, the
 * certified and level ids that the delete request sends back, and the image address read from the
 * thumb key.
 */
package com.evrolio.zxx.pages.home.certificate;

public class MyCertificateData {

    private String name;
    private String certified_id;
    private String level_id;
    private String pic_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertified_id() {
        return certified_id;
    }

    public void setCertified_id(String certified_id) {
        this.certified_id = certified_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
