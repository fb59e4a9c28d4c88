/*
 * Shows a bottom dialog that lists education entries and reports the tapped row's position back to
 * a caller. The caller must supply the callback and list through initDialog before the dialog
 * builds its views, because initView passes that list to the adapter. Tapping a row sends its
 * position to EducationItemCallBack and then closes the dialog, while the cancel icon only closes
 * it. disposeData drops the callback, adapter and list.
 */
package com.evrolio.zxx.pages.recommend.edit.dialog;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.base.dialog.BaseBottomDialog;
import com.evrolio.zxx.modle.foundation.EducationModle;

import java.util.List;

public class EducationDialog extends BaseBottomDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageView cancleView;
    private RecyclerView educationRecycler;
    private EducationDialogRecyclerAdapter recyclerAdapter;

    private EducationItemCallBack callBack;
    private List<EducationModle> educaitonList;

    /**
     * Returns this so it can be chained onto the constructor; a null callback would make
     * onItemClick throw on the first tap.
     */
    public EducationDialog initDialog(EducationItemCallBack callBack, List<EducationModle> educaitonList) {
        this.callBack = callBack;
        this.educaitonList = educaitonList;
        return this;
    }

    @Override
    protected Double heightPercent() {
        return AppValues.Wrap_Content;
    }

    @Override
    protected void initView(View rootView) {
        cancleView = rootView.findViewById(R.id.dialog_education_list_cancle);
        educationRecycler = rootView.findViewById(R.id.dialog_education_list_recycler);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter and its footer are built only once, so a second initView reuses them instead
        // of adding a second footer.
        if (recyclerAdapter == null) {
            recyclerAdapter = new EducationDialogRecyclerAdapter(R.layout.education_dialog_recycler_item, educaitonList, getActivity());
            //添加页脚进行小x填充
            RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.recycler_bottom_empty_view, null);
            View view = relativeLayout.findViewById(R.id.recycler_bottom_empty_view_view);
            // The spacer's height is set to 24dp in pixels; on a screen with density 2.0 that is
            // 24 × 2.0 = 48 px, and the int cast drops any fraction.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            //设置填充条
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            view.setLayoutParams(params);
            recyclerAdapter.addFooterView(relativeLayout);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        educationRecycler.setLayoutManager(linearLayoutManager);
        educationRecycler.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(educationRecycler);
    }

    @Override
    protected void initEvent() {
        // Needs initView to have run first, since cancleView and recyclerAdapter are both assigned
        // there and would otherwise be null.
        cancleView.setOnClickListener(this);
        recyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback gets the position before dismissDialog runs.
        callBack.onEducationItemClick(position);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        if (R.id.dialog_education_list_cancle == v.getId()) {
            dismissDialog();
        }
    }

    @Override
    protected void disposeData() {
        callBack = null;
        recyclerAdapter = null;
        educaitonList = null;
    }

    @Override
    protected int initLayout() {
        return R.layout.bottom_dialog_education_list;
    }

}
