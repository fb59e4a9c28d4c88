/*
 * Wires a UserInfoFragment to its layout, a data helper and its click handlers, and carries that
 * helper across state save and restore. The constructor injects, binds views and then binds
 * events, and that order is required because bindEvents looks up views through pageRootView, which
 * bindViews sets. Every registered view shares the single onClick, which routes by view id to a
 * handler on the fragment. unBind clears the fragment's binder and helper, so later calls must not
 * use clazz.
 */
package com.evrolio.zxx.pages.user.info;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentUserInfoBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class UserInfoFragment_DataBinder implements CustomDataBinder,
        View.OnClickListener {
    UserInfoFragment clazz;
    View pageRootView;

    /**
     * The arguments arrive as Object and are cast here, so a fragment of another type or a
     * container that is not a View throws ClassCastException before anything is bound.
     */
    public UserInfoFragment_DataBinder(Object clazz, Object inflater, Object container) {
        this.clazz = (UserInfoFragment) clazz;
        bindInject();
        bindViews((LayoutInflater) inflater, (View) container);
        bindEvents();
    }

    @Override
    public Map saveDataToMap() {
        return saveDataToMapImpl();
    }

    @Override
    public void restoreMapData(Map map) {
        restoreMapDataImpl(map);
    }

    private void bindInject() {
        // A fresh helper is created on each construction, and restoreMapData may later replace it
        // with a saved one.
        clazz.dataHelper = new UserInfoDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View container) {
        // The container is treated as the already inflated page root and bound directly, and the
        // inflater plays no part in it.
        clazz.viewBinder = FragmentUserInfoBinding.bind(container);
        pageRootView = clazz.viewBinder.getRoot();
    }

    /**
     * Each id listed here must exist in the bound layout, since a null from findViewById would
     * make setOnClickListener throw.
     */
    private void bindEvents() {
        pageRootView.findViewById(R.id.school_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.base_toolbar_back).setOnClickListener(this);
        pageRootView.findViewById(R.id.location_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.major_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.birthday_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.error_include).setOnClickListener(this);
        pageRootView.findViewById(R.id.icon_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.gender_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.schooltime_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.nickname_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.mail_part_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When the motion check reports an intercept, the click is dropped and no handler runs.
        if (MotionInterceptUtil.checkMotionIntercept()) return;
        // Ids without a case do nothing, so a view added in bindEvents needs a matching case here.
        switch (view.getId()) {
            case R.id.school_part_view:
                clazz.onSchoolPartClick(view);
                break;
            case R.id.base_toolbar_back:
                clazz.onBackClick(view);
                break;
            case R.id.location_part_view:
                clazz.onLocationPartClick(view);
                break;
            case R.id.major_part_view:
                clazz.onMajorPartClick(view);
                break;
            case R.id.birthday_part_view:
                clazz.onBirthdayPartClick(view);
                break;
            case R.id.error_include:
                clazz.onErrorClick(view);
                break;
            case R.id.icon_part_view:
                clazz.onIconPartClick(view);
                break;
            case R.id.gender_part_view:
                clazz.onGenderPartClick(view);
                break;
            case R.id.schooltime_part_view:
                clazz.onSchoolTimePartClick(view);
                break;
            case R.id.nickname_part_view:
                clazz.onNamePartClick(view);
                break;
            case R.id.mail_part_view:
                clazz.onMailPartClick(view);
                break;
        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap result = new HashMap();
        // Only the data helper is saved, under the key that restoreMapDataImpl reads back.
        result.put("dataHelper", clazz.dataHelper);
        return result;
    }

    private void restoreMapDataImpl(Map map) {
        // A map without the key leaves the helper from bindInject in place, and a value of another
        // type makes the cast throw.
        if (map.containsKey("dataHelper")) {
            clazz.dataHelper = (UserInfoDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check makes a repeated unBind harmless.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        // Throws NullPointerException once unBind has cleared clazz.
        return clazz.dataHelper;
    }
}
