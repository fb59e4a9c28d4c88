/*
 * Value tab of the certificate detail page: it lists occupations from the shared dataHelper under
 * a header of three rating bars for difficulty, influence and salary. initRecyclerView builds the
 * adapter and header once and reattaches them on later calls. initEvent needs that adapter to
 * exist, and disposeData drops it so the next init builds a new one. refreshSubPageViews writes
 * the detail model's points into the rating bars and redraws the list, so the bars and the adapter
 * must both be set before it runs. Tapping a row opens the detail screen for that occupation's id.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.value_part;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;
import com.evrolio.zxx.pages.occupation.OccupationActivity;

import java.util.List;

public class ValueSubFragment extends CertificateSubFragment implements RecyclerItemClickCallBack {

	private ValueRecyclerAdapter recyclerAdapter;
	private RatingBar difficultyRatingView;
	private RatingBar influenceRatingView;
	private RatingBar salaryRatingView;

	@Override
	protected void initData() {

	}

	@Override
	protected void initSubView(View root) {
		// These lookups search the page root; when initRecyclerView builds the header, it
		// overwrites the same three fields with the bars found inside that header view.
		this.difficultyRatingView=root.findViewById(R.id.value_recycler_header_difficulty_rating);
		this.influenceRatingView=root.findViewById(R.id.value_recycler_header_influence_rating);
		this.salaryRatingView=root.findViewById(R.id.value_recycler_header_salary_rating);
	}

	@Override
	protected void initRecyclerView() {

		// Because of the null check the header is added only once per adapter; after disposeData
		// clears the adapter, the next call builds a new adapter and a new header.
		if (null == this.recyclerAdapter) {
			//适配器数据
			this.recyclerAdapter = new ValueRecyclerAdapter(R.layout.value_recycler_item, this.dataHelper.getOccupationList(),getActivity());
			//线性布局管理器
			LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
			//recycleView设置
			this.viewBinder.scrollTarget.setLayoutManager(layoutManager);

			//设置头部
			ConstraintLayout headerView = (ConstraintLayout) this.getLayoutInflater().inflate(R.layout.value_recycler_header, null);
			this.difficultyRatingView=headerView.findViewById(R.id.value_recycler_header_difficulty_rating);
			this.influenceRatingView=headerView.findViewById(R.id.value_recycler_header_influence_rating);
			this.salaryRatingView=headerView.findViewById(R.id.value_recycler_header_salary_rating);
			this.recyclerAdapter.addHeaderView(headerView);
		}

		// This runs on every call, so a reused adapter is attached again to the current
		// scrollTarget, and bindToRecyclerView gives the adapter its reference to that view.
		this.viewBinder.scrollTarget.setAdapter(this.recyclerAdapter);
		this.recyclerAdapter.bindToRecyclerView(this.viewBinder.scrollTarget);
	}

	@Override
	protected void initEvent() {
		// Requires recyclerAdapter to be set, so initRecyclerView must run before this.
		this.recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true, this));
	}

	@Override
	public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
		// position is used as an index into getOccupationList, and the id is cast from long to int
		// for initDetailIntent.
		long occupationId = ((OccupationModle) this.dataHelper.getOccupationList().get(position)).getId();

		Intent intent = OccupationActivity.initDetailIntent(getActivity(), (int) occupationId);
		this.startActivity(intent);
	}

	@Override
	protected void disposeData() {
		// Clearing the adapter after the base cleanup makes the next initRecyclerView build the
		// adapter and its header again.
		super.disposeData();
		this.recyclerAdapter = null;
	}

	@Override
	protected void addMarginTopViewList(List<View> marginViewList) {

	}

	@Override
	public void refreshSubPageViews() {
		// The ratings are read from the detail model on each refresh, then notifyDataSetChanged
		// redraws the rows from the occupation list.
		this.difficultyRatingView.setRating(this.dataHelper.getDetailModle().getDifficultyPoint());
		this.influenceRatingView.setRating(this.dataHelper.getDetailModle().getInfluencePoint());
		this.salaryRatingView.setRating(this.dataHelper.getDetailModle().getSalaryPoint());

		this.recyclerAdapter.notifyDataSetChanged();
	}

}
