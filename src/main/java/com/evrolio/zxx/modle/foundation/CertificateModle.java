/*
 * Holds one certificate read from JSON, together with a count of how often its note was hidden;
 * getNoteShowState turns that count into a show or hide decision.
 */
package com.evrolio.zxx.modle.foundation;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateModle {

    long id;

    String name;
    //隐藏了几次
    int hideTimes = 0;
    String introduction = "";
    String img;

    public CertificateModle() {
    }

    /**
     * Keys are checked for presence only, not for JSON null. "content" fills introduction and
     * "thumb" fills img, and missing keys keep their defaults, such as the empty introduction.
     */
    public CertificateModle fromJson(JSONObject object) throws JSONException {

        if(object.has("id")){
            this.id = object.getLong("id");
        }

        if(object.has("name")){
            this.name = object.getString("name");
        }

        if(object.has("content")){
            this.introduction = object.getString("content");
        }

        if(object.has("thumb")){
            this.img = object.getString("thumb");
        }

        return this;
    }

    //更新提示隐藏次数
    public void updateHideTimes(){
        this.hideTimes++;
    }

    /**
     * True while the count is below two: at counts 0 and 1 the note shows, and after the second
     * updateHideTimes it stays hidden.
     */
    public boolean getNoteShowState() {
        return this.hideTimes < 2;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getHideTimes() {
        return hideTimes;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImg() {
        return img;
    }

    @Override
    public String toString() {
        return "CertificateModle{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", hideTimes=" + hideTimes +
                ", introduction='" + introduction + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
