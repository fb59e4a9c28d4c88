/*
 * Holds one node of an address tree read from JSON, where each node may carry a parent id and a
 * "child" array of nested nodes. fromJson fills the scalar fields and recurses into the children,
 * placing them in subAddressLink, which is stored through each child's parentLink. The selected
 * flag is not among the stored properties; it only lives in memory and is set by the changeTo
 * methods.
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

public class AddressModle {

    // set by the cursor when the entity is put
    transient BoxStore __boxStore;
    long id;
    String name;
    long parentId;
    int listLevel;
    /**
     * Reverse side of parentLink: the children are the AddressModle rows whose parentLink points
     * at this node.
     */
    ToMany<AddressModle> subAddressLink = new ToMany<>(this, AddressModle_.subAddressLink);
    ToOne<AddressModle> parentLink = new ToOne<>(this, AddressModle_.parentLink);
    boolean selected = false;


    public AddressModle() {}

    /**
     * Each key is read only when present and not JSON null, so absent keys keep defaults or
     * earlier values; "father" fills parentId and "type" fills listLevel.
     */
    public AddressModle fromJson(JSONObject object) throws JSONException {

        if(object.has("id") && !object.isNull("id")){
            this.id = object.getLong("id");
        }

        if(object.has("name") && !object.isNull("name")){
            this.name = object.getString("name");
        }

        if(object.has("father") && !object.isNull("father")){
            this.parentId = object.getLong("father");
        }

        if(object.has("type") && !object.isNull("type")){
            this.listLevel = object.getInt("type");
        }

        if(object.has("child") && !object.isNull("child")){
            JSONArray addressArray = object.getJSONArray("child");
            List<AddressModle> subAddress = new ArrayList<>();
            for(int i = 0; i<addressArray.length();i++){
                // A child's own "child" array builds the next level, so a JSON tree of any depth
                // becomes a linked tree.
                AddressModle sub = new AddressModle().fromJson(addressArray.getJSONObject(i));
                subAddress.add(sub);
            }

            // An empty "child" array leaves subAddressLink untouched. Otherwise the node is
            // attached to its box before the to-many is changed, and clear then addAll replaces
            // earlier children rather than appending to them.
            if(subAddress.size()>0){
                DataBase.Manager.getTargetBox(AddressModle.class).attach(this);
                subAddressLink.clear();
                subAddressLink.addAll(subAddress);
            }
        }

        return this;
    }

    public final void changeToSelected(){
        selected = true;
    }

    public final void changeToUnSelected(){
        selected = false;
    }

    public final boolean isSelected(){
        return this.selected;
    }

    /**
     * Scans direct children only, not grandchildren; returns the first whose id matches, or null.
     */
    public final AddressModle findTargetAddress(long targetAddressId){

        if(subAddressLink==null)return null;
        for(AddressModle modle : subAddressLink){
            if(targetAddressId==modle.getId()){
                return modle;
            }
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public int getListLevel() {
        return listLevel;
    }

    public ToMany<AddressModle> getSubAddressLink() {
        return subAddressLink;
    }

    public ToOne<AddressModle> getParentLink() {
        return parentLink;
    }

    @Override
    public String toString() {
        return "AddressModle{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", listLevel=" + listLevel +
                ", selected=" + selected +
                '}';
    }
}
