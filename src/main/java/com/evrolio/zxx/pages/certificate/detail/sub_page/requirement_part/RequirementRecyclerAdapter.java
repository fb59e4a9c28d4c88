/*
 * Shows exam requirements as a two-level foldable list. First-level rows are level headers;
 * second-level rows show one requirement's subjects in a nested list and its requirement text
 * parsed as rich text. Each item type is keyed by its own layout id, which also serves as the view
 * type. dataSize, the requirement count passed in by the caller, decides whether headers get a
 * title and a fold arrow (more than one) or shrink to a divider line (one or none).
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.modle.certificate.RequirementModle;
import com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle.ItemModle;
import com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part.ItemModle.SubItemModle;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

public class RequirementRecyclerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Activity activity;
    /**
     * Set once in the constructor and only compared with 1 when a header row is bound.
     */
    private int dataSize = 0;

    public RequirementRecyclerAdapter(List<MultiItemEntity> data,Activity activity,int dataSize) {
        super(data);
        this.activity = activity;
        this.dataSize = dataSize;
        // Type and layout id are the same number, so an item's getItemType must return one of
        // these two layout ids to be inflated and matched in convert.
        addItemType( R.layout.requirement_recycler_item,R.layout.requirement_recycler_item);
        addItemType(R.layout.requirement_recycler_subitem,R.layout.requirement_recycler_subitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any other item type is left unbound.
        switch (item.getItemType()){
            case R.layout.requirement_recycler_item:
                initFirstLevel(helper,(ItemModle)item);
                break;
            case R.layout.requirement_recycler_subitem:
                initSecondLevel(helper,(SubItemModle)item);
                break;
        }
    }

    /**
     * 初始化一级层
     */
    private void initFirstLevel(BaseViewHolder helper,ItemModle item) {
        View recyclerLine = helper.getView(R.id.requirement_recycler_item_line);//分割线
        TextView recyclerTitle = helper.getView(R.id.requirement_recycler_item_title);
        ImageView recyclerShow = helper.getView(R.id.requirement_recycler_item_show);

        // With three requirement entries, for example, each header shows its level name and an
        // arrow; with one entry the header becomes just a divider, so the single group cannot be
        // folded from the UI.
        if (dataSize>1){//当多层级可折叠的情况
            recyclerLine.setVisibility(View.GONE);
            recyclerTitle.setVisibility(View.VISIBLE);
            recyclerShow.setVisibility(View.VISIBLE);
            if (item.isExpanded()){
                // The arrow is chosen on every bind because holders are reused: up while expanded,
                // down while folded.
                recyclerShow.setImageDrawable(activity.getDrawable(R.drawable.arrow_gray_up));
            }else {
                recyclerShow.setImageDrawable(activity.getDrawable(R.drawable.arrow_gray_down));
            }

            recyclerTitle.setText(item.getCertificateLevelName());
            // A new listener is set on every bind, replacing the one left from whatever row the
            // holder showed before.
            recyclerShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, because expanding
                    // or collapsing earlier groups shifts positions after binding.
                    int pos = helper.getAdapterPosition();
                    if (item.isExpanded()){
                        collapse(pos);
                    }else {
                        expand(pos);
                    }
                }
            });


        }else {//当单层级不可折叠的情况

            recyclerLine.setVisibility(View.VISIBLE);
            recyclerTitle.setVisibility(View.GONE);
            recyclerShow.setVisibility(View.GONE);


        }


    }

    /**
     * 初始化二级层内容
     */
    private void initSecondLevel(BaseViewHolder helper, SubItemModle item) {
        RequirementModle requirementItem = item.getRequirementModle();

        // The nested subject list is rebuilt each time this row is bound.
        initSubRecycler(helper,requirementItem.getSubjectList());

        TextView reuirement = helper.getView(R.id.requirement_recycler_subitem_requirement);
        // The requirement text is parsed and the result is written into the TextView.
        RitchTextParseUtil.parseTarget(activity,requirementItem.getRequirement(),reuirement);
    }


    private void initSubRecycler(BaseViewHolder helper,List<String> subject){
        RecyclerView subjectRecycler = helper.getView(R.id.requirement_recycler_subitem_subject_recycler);
        // A new adapter and layout manager are created on every bind rather than reused from the
        // holder.
        RequirementSubRecyclerAdapter subRecyclerAdapter = new RequirementSubRecyclerAdapter(R.layout.requriement_sub_recycler_item,subject,activity);
        subjectRecycler.setLayoutManager(new LinearLayoutManager(activity));
        subjectRecycler.setAdapter(subRecyclerAdapter);
        subRecyclerAdapter.bindToRecyclerView(subjectRecycler);
    }
}
