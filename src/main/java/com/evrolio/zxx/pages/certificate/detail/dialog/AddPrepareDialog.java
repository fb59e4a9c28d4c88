/*
 * Shows a bottom dialog that lists requirement entries as a single-choice list and reports the
 * confirm tap to a caller. initDialog must run before the view is built, because heightPercent and
 * initRecyclerView both read the list it stores. Tapping a row checks that entry and unchecks all
 * the others. The adapter redraws each row's check icon from the same shared objects. Cancel
 * dismisses the dialog, while confirm only passes the dialog to the callback. disposeData drops
 * the adapter, list and callback references.
 */
package com.evrolio.zxx.pages.certificate.detail.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.base.dialog.BaseBottomDialog;
import com.evrolio.zxx.base.dialog.callback.DialogClickCallback;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.modle.certificate.RequirementModle;

import java.util.List;

public class AddPrepareDialog extends BaseBottomDialog implements View.OnClickListener, RecyclerItemClickCallBack {
    private ImageView cancleView;
    private RecyclerView recyclerView;
    private TextView confirmView;

    private List<RequirementModle> requirementList;
    private AddPrepareRecyclerAdapter recyclerAdapter;
    private DialogClickCallback confirmCallBack;

    @Override
    protected Double heightPercent() {
        // Above five entries the dialog height is capped at 0.6; for example, 6 entries give 0.6
        // and 5 entries give AppValues.Wrap_Content.
        if(requirementList.size()>5){
            return 0.6;
        }
        return AppValues.Wrap_Content;
    }

    /**
     * The caller's list is stored by reference, so the check state changed by row taps is visible
     * in the caller's own objects when confirm fires. Returns this so the call can be chained.
     */
    public AddPrepareDialog initDialog(List<RequirementModle> requirementList, DialogClickCallback confirmCallBack){
        this.requirementList=requirementList;
        this.confirmCallBack=confirmCallBack;
        return this;
    }

    @Override
    protected void initView(View viewRoot) {
        cancleView=viewRoot.findViewById(R.id.dialog_add_prepare_cancle);
        recyclerView=viewRoot.findViewById(R.id.dialog_add_prepare_recycler);
        confirmView=viewRoot.findViewById(R.id.dialog_add_prepare_confirm);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is built only once and is reused on later calls, with the list it got at
        // creation.
        if(recyclerAdapter==null){
            recyclerAdapter=new AddPrepareRecyclerAdapter(R.layout.add_prepare_dialog_recycler_item,requirementList,getActivity());
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Five or fewer rows let the list wrap its content, matching the wrap-content dialog
            // height; with more rows the layout's own height is kept inside the 0.6 frame.
            if(requirementList.size()<=5){
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(params);
            }
        }
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initEvent() {
        cancleView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true,this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
//单选
        for(int i=0;i<requirementList.size();i++){
            RequirementModle modle = requirementList.get(i);
            if(i==position){
                modle.changeToChecked();
            }else{
                modle.changeToUnChecked();
            }
        }
        // A full refresh is used because the previously checked row can be anywhere in the list.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_add_prepare_cancle:
                dismissDialog();
                break;
            case R.id.dialog_add_prepare_confirm:
                // The dialog is not dismissed here; the callback receives it and decides what to
                // do.
                confirmCallBack.onViewClick(AddPrepareDialog.this);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_add_prepare;
    }

    @Override
    protected void disposeData() {
        // Releases the references taken in initDialog and initRecyclerView.
        recyclerAdapter=null;
        requirementList=null;
        confirmCallBack=null;
    }
}
