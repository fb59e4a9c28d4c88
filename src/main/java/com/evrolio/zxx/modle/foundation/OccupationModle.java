/*
 * Occupation model whose id, parentId, list position and name sit beside a parentLink ToOne to a
 * FieldModle, described by OccupationModle_. Image, introduction, hotness and collected state are
 * filled from JSON. fromJson sets both groups from a server object, leaves any field whose key is
 * missing or null at its prior value, and returns this instance.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职业
 */
public class OccupationModle {

    // set by the cursor when the entity is put
    transient BoxStore __boxStore;
    long id;
    //所属领域id
    long parentId = 0;
    int indexInList = 0;
    String name;
    /**
     * FieldModle_.occupationLink reads this field as the back side of a field's occupations.
     */
    ToOne<FieldModle> parentLink = new ToOne<>(this, OccupationModle_.parentLink);

    //以下不存数据库：图标、简介、热度、是否已收藏
    String img;
    String introduction = "";
    float hotPoint = 0;
    boolean collected = false;

    public OccupationModle() {
    }

    public OccupationModle fromJson(int indexInList, JSONObject object) throws JSONException {
        this.indexInList = indexInList;

        if(object.has("id") && !object.isNull("id")){
            this.id = object.getLong("id");
        }

        if(object.has("name") && !object.isNull("name")){
            this.name = object.getString("name");
        }

        if(object.has("parentid") && !object.isNull("parentid")){
            // parentId comes from the parentid key as a plain id; fromJson never sets parentLink.
            this.parentId = object.getLong("parentid");
        }

        if(object.has("photo") && !object.isNull("photo")){
            this.img = object.getString("photo");
        }

        if(object.has("content") && !object.isNull("content")){
            this.introduction = object.getString("content");
        }

        if(object.has("hot") && !object.isNull("hot")){
            // Read as a double and narrowed to float, so very large or very precise values lose
            // precision.
            this.hotPoint = (float) object.getDouble("hot");
        }

        if(object.has("collect") && !object.isNull("collect")){
            // Only the integer 1 counts as collected; 0, 2 or any other number gives false.
            this.collected = object.getInt("collect") == 1;
        }

        return this;
    }

    //收藏状态切换
    public void changeCollectState() {
        // Flips only the local flag; nothing is saved and no request is sent here.
        this.collected = !this.collected;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public float getHotPoint() {
        return hotPoint;
    }

    public boolean isCollected() {
        return collected;
    }
}
