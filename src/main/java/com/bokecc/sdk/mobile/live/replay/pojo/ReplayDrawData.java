/*
 * An ObjectBox entity that holds one replay whiteboard record, with its time, page number and two
 * string payloads.
 */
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
}
