/*
 * Certificate notice model that fromJson fills from a JSON object, returning the same instance for
 * chaining. Fields start at 0 or an empty string. fromJson overwrites only keys that are present
 * and not null, so a missing key keeps the earlier value.
 */
package com.evrolio.zxx.modle.certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书通知
 */
public class NoticeModle {

    private int id;
    private String title = "";
    private String time = "";
    private String content = "";

    public NoticeModle() {
    }

    public NoticeModle(String title) {
        this.title = title;
    }

    public NoticeModle fromJson(JSONObject json) throws JSONException {

        if (json.has("id")&&!json.isNull("id")){
            // getInt throws JSONException if the value cannot be read as an int.
            id = json.getInt("id");
        }
        if (json.has("title")&&!json.isNull("title")){
            title = json.getString("title");
        }
        if (json.has("create_time")&&!json.isNull("create_time")){
            // The time field is read from the create_time key.
            time = json.getString("create_time");
        }
        if (json.has("content")&&!json.isNull("content")){
            content = json.getString("content");
        }

        return this;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
