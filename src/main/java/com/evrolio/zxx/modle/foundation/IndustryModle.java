/*
 * Industry entity with an id, a list position and a name, plus a to-many fieldLink to the
 * FieldModle rows whose parentLink points here. The selected flag is UI state only. fromJson fills
 * the entity from server JSON. initFieldLink then attaches it to the store and rebuilds fieldLink
 * from a given list by matching each field's parentId to this id.
 */
package com.evrolio.zxx.modle.foundation;

import com.evrolio.zxx.database.manager.DataBase;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行业
 */
public class IndustryModle {

    // set by the cursor when the entity is put
    transient BoxStore __boxStore;
    long id;
    int indexInList = 0;
    String name;
    /**
     * Bound to the fieldLink backlink in IndustryModle_; IndustryModleCursor applies its changes
     * when the industry is put.
     */
    ToMany<FieldModle> fieldLink = new ToMany<>(this, IndustryModle_.fieldLink);
    //是否选中（不存数据库）
    boolean selected = false;

    public IndustryModle() {
    }

    public IndustryModle fromJson(int indexInList, JSONObject object) throws JSONException {
        this.indexInList = indexInList;
        // A missing or null id leaves id at 0, which ObjectBox treats as a new object on put.
        if(object.has("id") && !object.isNull("id")){
            this.id = object.getLong("id");
        }
        if(object.has("name") && !object.isNull("name")){
            this.name = object.getString("name");
        }
        return this;
    }

    //关联属于本行业的领域
    public void initFieldLink(List<FieldModle> source){
        // The entity must be attached to the store before its ToMany is changed.
        DataBase.Manager.getTargetBox(IndustryModle.class).attach(this);
        // Clearing first makes repeated calls rebuild the list instead of appending; for example,
        // id 3 with source parentIds 3, 5, 3 keeps the first and the third field.
        fieldLink.clear();
        for(FieldModle modle : source){
            // Matched on the plain parentId value, not on the parentLink relation.
            if(this.id==modle.getParentId()){
                fieldLink.add(modle);
            }
        }
    }

    public final void setChecked(){
        selected = true;
    }

    public final void setUnChecked(){
        selected = false;
    }

    public final boolean isSelected(){
        return this.selected;
    }

    public long getId() {
        return id;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public String getName() {
        return name;
    }

    public ToMany<FieldModle> getFieldLink() {
        return fieldLink;
    }
}
