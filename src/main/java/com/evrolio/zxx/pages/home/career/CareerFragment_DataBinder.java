/*
 * Connects a CareerFragment to a new CareerDataHelper and to its FragmentCareerBinding, and sends
 * clicks on eight section views to the fragment's handlers. The constructor must run in this
 * order: put in the helper, bind views so that pageRootView is set, then attach listeners, which
 * look views up through pageRootView. saveDataToMap and restoreMapData carry the helper under the
 * key "dataHelper", and unBind clears the fragment's fields.
 */
package com.evrolio.zxx.pages.home.career;

import android.view.LayoutInflater;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;
import com.evrolio.zxx.databinding.FragmentCareerBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.HashMap;
import java.util.Map;

public class CareerFragment_DataBinder implements CustomDataBinder, View.OnClickListener {

    CareerFragment clazz;
    View pageRootView;

    /**
     * target must be a CareerFragment and root the inflated career layout, or these casts throw
     * ClassCastException.
     */
    public CareerFragment_DataBinder(Object target, Object inflater, Object root) {
        clazz = (CareerFragment) target;

        bindInject();
        bindViews((LayoutInflater) inflater, (View) root);
        // Must follow bindViews, because bindEvents reads pageRootView, which is null until then.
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
        clazz.dataHelper = new CareerDataHelper();
    }

    private void bindViews(LayoutInflater inflater, View viewRoot) {
        clazz.viewBinder = FragmentCareerBinding.bind(viewRoot);
        pageRootView = clazz.viewBinder.getRoot();
    }

    private void bindEvents() {
        // Each findViewById result is used directly, so all eight ids must exist in the root
        // layout, or a NullPointerException follows.
        pageRootView.findViewById(R.id.career_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.test_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.recommendation_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.test_area_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.test_type_part_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.target_edit_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.recommend_untest_gotest_view).setOnClickListener(this);
        pageRootView.findViewById(R.id.plan_edit_view).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A click is dropped while MotionInterceptUtil reports an intercept; otherwise the clicked
        // view's id picks the fragment handler.
        if (MotionInterceptUtil.checkMotionIntercept()) {
            return;
        }
        switch (v.getId()) {
            case R.id.plan_edit_view:
                clazz.onEditPlanClick(v);
                break;
            case R.id.test_type_part_view:
                clazz.onTestTypeClick(v);
                break;
            case R.id.test_area_part_view:
                clazz.onTestAreaClick(v);
                break;
            case R.id.test_part_view:
                clazz.onCareerTestClick(v);
                break;
            case R.id.career_part_view:
                clazz.onCareerListClick(v);
                break;
            case R.id.recommendation_part_view:
                clazz.onCareerRecommendationClick(v);
                break;
            case R.id.target_edit_view:
                clazz.onAddTargetClick(v);
                break;
            case R.id.recommend_untest_gotest_view:
                clazz.onGoTestClick(v);
                break;
            // Any id not listed here is ignored.
            default:
                break;

        }
    }

    private HashMap saveDataToMapImpl() {
        HashMap map = new HashMap();
        // Only the helper is saved, together with the page model it holds; views and adapters are
        // not part of the map.
        map.put("dataHelper", clazz.dataHelper);
        return map;
    }

    private void restoreMapDataImpl(Map map) {
        if (map.containsKey("dataHelper")) {
            // A restored helper replaces the one made in bindInject and brings back the model that
            // was parsed before the save.
            clazz.dataHelper = (CareerDataHelper) map.get("dataHelper");
        }
    }

    @Override
    public void unBind() {
        // The null check makes a second unBind do nothing, but getDataHelper throws after the
        // first one.
        if (clazz != null) {
            clazz.viewBinder = null;
            clazz.dataHelper = null;
            clazz = null;
        }
        pageRootView = null;
    }

    @Override
    public BaseDataHelper getDataHelper() {
        return clazz.dataHelper;
    }
}
