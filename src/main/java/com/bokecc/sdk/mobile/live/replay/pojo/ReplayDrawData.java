package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 回放画板数据（按时间、页码存库）
 */
@Entity
public class ReplayDrawData {
    @Id
    long id;
    int time;
    String data;
    int pageNum;
    String drawData;

    public ReplayDrawData() {
    }

    public ReplayDrawData(int time, String data, int pageNum, String drawData) {
        this.time = time;
        this.data = data;
        this.pageNum = pageNum;
        this.drawData = drawData;
    }

    public long getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public String getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getDrawData() {
        return drawData;
    }
}
