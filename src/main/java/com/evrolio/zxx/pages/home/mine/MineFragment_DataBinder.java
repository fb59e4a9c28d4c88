/*
 * Wires MineFragment by hand. The constructor creates a MineDataHelper for it, binds
 * FragmentMineBinding to the container view passed in, and registers itself as click listener on
 * seven section views. onClick sends each tap, by view id, to the matching fragment handler unless
 * MotionInterceptUtil reports an intercept. saveDataToMap and restoreMapData carry the helper
 * under the key "dataHelper", and unBind clears the fragment's fields.
 */
package com.evrolio.zxx.pages.home.mine;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentMineBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class MineFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    MineFragment fragment;
    View pageRootView;

    public MineFragment_DataBinder(Object fragment, Object inflater, Object container) {
        this.fragment = (MineFragment) fragment;
        // Order matters: bindEvents looks views up through pageRootView, which bindViews sets.
        bindInject();
        bindViews((LayoutInflater) inflater, (View) container);
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map data) {
        restoreMapDataImpl(data);
    }

    private void bindInject() {
        fragment.dataHelper = new MineDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View container) {
        // The container is bound, not inflated, so it must already be the inflated fragment_mine
        // layout.
        fragment.viewBinder = FragmentMineBinding.bind(container);
        pageRootView = fragment.viewBinder.getRoot();
    }

    private void bindEvents() {
        pageRootView.findViewById(R.id.user_order_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.setting_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_info_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_plan_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_class_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_collection_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.user_cart_part_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While an intercept is reported, the tap is dropped with no handler called.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.setting_part_view:
                fragment.onSettingPartClick(v);
                break;
            case R.id.user_class_part_view:
                fragment.onUserClassPartClick(v);
                break;
            case R.id.user_collection_part_view:
                fragment.onUserCollectionPartClick(v);
                break;
            case R.id.user_info_part_view:
                fragment.onUserInfoPartClick(v);
                break;
            case R.id.user_order_part_view:
                fragment.onUserOrderPartClick(v);
                break;
            case R.id.user_plan_part_view:
                fragment.onUserPlanPartClick(v);
                break;
            case R.id.user_cart_part_view:
                fragment.onUserCartPartClick(v);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap data = new HashMap();
        // The helper object itself goes into the map, so a restore hands back the same instance
        // with its state.
        data.put("dataHelper", fragment.dataHelper);
        return data;
    }

    private void restoreMapDataImpl(Map data) {
        // Without the key, the helper created by bindInject stays in place.
        if (data.containsKey("dataHelper")) {
            fragment.dataHelper = (MineDataHelper) data.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check makes a second unBind call do nothing beyond clearing pageRootView again.
        if (fragment != null) {
            fragment.viewBinder = null;
            fragment.dataHelper = null;
            fragment = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // After unBind, fragment is null, so this call would throw a NullPointerException.
        return fragment.dataHelper;
    }
}
