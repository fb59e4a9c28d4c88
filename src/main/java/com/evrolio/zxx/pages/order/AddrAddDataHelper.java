/*
 * Loads the stored address tree and sends address saves to the server. doDatabaseOperation queries
 * the top-level entries, those with parentId 0, from the local database. It flattens them and
 * their sub-address links into six index-aligned lists of names and ids, which the activity feeds
 * to its picker. The two saveAddress overloads build the same form map, one with an extra "id",
 * and post it to the save endpoint with this helper as the callback. A successful reply is passed
 * straight on as task success.
 */
package com.evrolio.zxx.pages.order;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.AddressModle_;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddrAddDataHelper extends BaseAsyncDataHelper
{
	/**
	 * Holds the top-level entries from the last query; the list is cleared and refilled on each
	 * doDatabaseOperation call.
	 */
	private final List<AddressModle> addressList = new ArrayList<>();         // 省
	
	/**
	 * Name and id lists stay index-aligned at every level. For province i,
	 * secondAddressLevel.get(i) holds its city names and thirdAddressLevel.get(i).get(j) the area
	 * names of city j. Ids are stored as decimal strings.
	 */
	final List<String> firstAddressLevel = new ArrayList<>();                // 省
	final List<String> firstAddressLevelId = new ArrayList<>();                // 省
	final List<List<String>> secondAddressLevel = new ArrayList<>();         // 市
	final List<List<String>> secondAddressLevelId = new ArrayList<>();         // 市
	final List<List<List<String>>> thirdAddressLevel = new ArrayList<>();    // 区
	final List<List<List<String>>> thirdAddressLevelId = new ArrayList<>();    // 区
	
	@Override
	protected void onRequestSuccess(int requestCode, JSONObject data) throws JSONException
	{
		// Any successful reply is reported with its request code without reading the returned
		// data.
		onTaskSuccess(requestCode);
	}
	
	@Override
	protected void doDatabaseOperation(int task)
	{
		// Only the root level is queried; cities and areas are reached through getSubAddressLink
		// on each entry.
		List<AddressModle> addresses = DataBase.Manager.getTargetBox(AddressModle.class).query().equal(AddressModle_.parentId, 0L).build().find();
        
		addressList.clear();
		addressList.addAll(addresses);
        
		initAdressLevels();
	}
	
	private void initAdressLevels()
	{
		for (AddressModle modle : addressList)
		{
			firstAddressLevel.add(modle.getName());
			firstAddressLevelId.add(modle.getId()+"");
			// Each province gets its own lists even when it has no cities, so indexes stay aligned
			// with firstAddressLevel. A province with two cities, the second having three areas,
			// adds a city list of size 2 and an area list of the form [[], [a, b, c]].
			List<String> second = new ArrayList<>();
			List<String> secondId = new ArrayList<>();
			List<List<String>> third = new ArrayList<>();
			List<List<String>> thirdId = new ArrayList<>();
			for(AddressModle modle2 : modle.getSubAddressLink())
			{
				second.add(modle2.getName());
				secondId.add(modle2.getId()+"");
				List<String> third0 = new ArrayList<>();
				List<String> thirdId0 = new ArrayList<>();
				for(AddressModle modle3 : modle2.getSubAddressLink())
				{
					third0.add(modle3.getName());
					thirdId0.add(modle3.getId()+"");
				}
				third.add(third0);
				thirdId.add(thirdId0);
			}
			secondAddressLevel.add(second);
			secondAddressLevelId.add(secondId);
			thirdAddressLevel.add(third);
			thirdAddressLevelId.add(thirdId);
		}
	}
	
	protected void saveAddress(AppCompatActivity activity, boolean showLoadingDialog,
	                           String name,String phone,String propro_id,String city_id,
	                           String area_id,String isdef,String addr)
	{
		// With no stored user, the call ends in a failure callback and no request is sent.
		final UserModle modle = TheApp.Application.getUserModle();
		if(modle == null)
		{
			onTaskFail(20010, "未登录");
			return;
		}
		
		Map<String, Object> map = new HashMap<>();
		map.put("userid", modle.getId());
		map.put("name", name);
		map.put("phone", phone);
		map.put("province_id", propro_id);
		map.put("city_id", city_id);
		map.put("area_id", area_id);
		// The form's isdef value, "1" or "0", is sent under the key "default".
		map.put("default", isdef);
		map.put("detail", addr);
		
		// Both overloads post to the same path with the same request code; their bodies differ
		// only by the "id" entry.
		NetWork.Manager.doPostRequest(activity, "v1/account/save_address", 20023, getParamBodyBuilder(20023, map), this, showLoadingDialog);
	}
	
	protected void saveAddress(AppCompatActivity activity, boolean showLoadingDialog,String id,String name,String phone,String propro_id,
	                           String city_id,String area_id,String isdef,String addr)
	{
		final UserModle modle = TheApp.Application.getUserModle();
		if(modle == null)
		{
			onTaskFail(20010, "未登录");
			return;
		}
		
		Map<String, Object> map = new HashMap<>();
		map.put("userid", modle.getId());
		// The id comes from the intent the edit screen was opened with.
		map.put("id", id);
		map.put("name", name);
		map.put("phone", phone);
		map.put("province_id", propro_id);
		map.put("city_id", city_id);
		map.put("area_id", area_id);
		map.put("default", isdef);
		map.put("detail", addr);
		
		NetWork.Manager.doPostRequest(activity, "v1/account/save_address", 20023, getParamBodyBuilder(20023, map), this, showLoadingDialog);
	}
	
}
