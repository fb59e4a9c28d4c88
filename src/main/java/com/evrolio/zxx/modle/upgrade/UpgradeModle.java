/*
 * Parses an update-check reply into flags that the caller reads to decide whether to offer, force
 * or skip an update. A key that is missing or null leaves its default in place, so an empty object
 * means no update, an ignorable one, and a non-null download address.
 */
package com.evrolio.zxx.modle.upgrade;

import org.json.JSONException;
import org.json.JSONObject;

//set成员变量，返回是否需要更新，返回下载地址，返回是否可以忽略当前更新，follow成员方法。
public class UpgradeModle {
    private boolean isNeedToUpgrade=false;
    private int id;
    private String newVersion;
    private String log;
    private boolean canIgnore=true;
    private String downloadUrl="";

    public UpgradeModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id")&&!jsonObject.isNull("id")){
            id=jsonObject.getInt("id");
            // Only the presence of an id marks an update as available; no other key changes this
            // flag.
            isNeedToUpgrade=true;
        }
        if (jsonObject.has("number")&&!jsonObject.isNull("number")){
            newVersion=jsonObject.getString("number");
        }
        if (jsonObject.has("log")&&!jsonObject.isNull("log")){
            log=jsonObject.getString("log");
        }
        if (jsonObject.has("must")&&!jsonObject.isNull("must")){
            // A must value of 0 keeps the update ignorable; any other number makes it mandatory.
            canIgnore=jsonObject.getInt("must")==0?true:false;
        }
        if (jsonObject.has("file_url")&&!jsonObject.isNull("file_url")){
            downloadUrl=jsonObject.getString("file_url");
        }
        return this;
    }

    public boolean isNeedToUpgrade() {
        return isNeedToUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isCanIgnore() {
        return canIgnore;
    }

    public int getId() {
        return id;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getLog() {
        return log;
    }
}
