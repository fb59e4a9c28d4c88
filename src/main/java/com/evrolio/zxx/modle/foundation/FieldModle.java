/*
 * Holds one field entry read from JSON, with a parent link to an IndustryModle and a to-many of
 * occupations. fromJson sets id, name, parent id and list position. initOccupationLink then picks
 * this entry's occupations out of a shared list by parent id, so it needs id set first.
 * fromRecommendJson instead builds the occupations from a nested "realm_data" array.
 */
package com.evrolio.zxx.modle.foundation;

import com.evrolio.zxx.database.manager.DataBase;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldModle {

    // set by the cursor when the entity is put
    transient BoxStore __boxStore;
    long id;
    String name;
    ToMany<OccupationModle> occupationLink = new ToMany<>(this,FieldModle_.occupationLink);
    ToOne<IndustryModle> parentLink = new ToOne<>(this,FieldModle_.parentLink);
    long parentId = 0;
    int indexInList = 0;

    public FieldModle() {
    }

    /**
     * The caller supplies the list position. Keys are checked for presence only, and "parentid"
     * fills parentId.
     */
    public FieldModle fromJson(int indexInList,JSONObject object) throws JSONException {
        this.indexInList = indexInList;
        if(object.has("id")){
            this.id = object.getLong("id");
        }
        if(object.has("name")){
            this.name = object.getString("name");
        }

        if(object.has("parentid")){
            this.parentId = object.getLong("parentid");
        }
        return this;
    }

    /**
     * Attaches to the box, then replaces the link's content with the source entries whose parentId
     * equals this id. For example, with id 3 and parent ids 3, 5, 3, two occupations remain. While
     * id is still 0, only entries with parentId 0 match.
     */
    public void initOccupationLink(List<OccupationModle> source){
        DataBase.Manager.getTargetBox(FieldModle.class).attach(this);
        occupationLink.clear();
        for(OccupationModle modle : source){
            if(this.id==modle.getParentId()){
                occupationLink.add(modle);
            }
        }
    }

    public FieldModle fromRecommendJson(JSONObject object)throws JSONException{

        if(object.has("realm_name")){
            this.name = object.getString("realm_name");
        }

        // Each occupation is built with its array index i, and clear then addAll replaces the
        // link's content rather than appending to it.
        if(object.has("realm_data")){
            List<OccupationModle> source = new ArrayList<>();
            JSONArray array = object.getJSONArray("realm_data");
            for(int i=0;i<array.length();i++){
                JSONObject item = array.getJSONObject(i);
                source.add(new OccupationModle().fromJson(i,item));
            }

            occupationLink.clear();
            occupationLink.addAll(source);
        }
        return this;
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

    public ToMany<OccupationModle> getOccupationLink() {
        return occupationLink;
    }

    public ToOne<IndustryModle> getParentLink() {
        return parentLink;
    }
}
