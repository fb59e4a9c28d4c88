/*
 * Screen that shows one certificate notice. onDataBinded reads the arguments stored by
 * initFragment and hands them to the data helper. initData then shows the loading view and starts
 * the request with code 1902. The success or fail callback replaces the loading view with either
 * the content or the error view. The content views are filled from the helper's NoticeModle only
 * when they are shown, and tapping the error view calls initData to retry.
 */
package com.evrolio.zxx.pages.certificate.notice;

import android.os.Bundle;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.databinding.FragmentCertificateNoticeBinding;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

public class CertificateNoticeFragment extends BaseDataFragment {

	CertificateNoticeDataHelper dataHelper;
	FragmentCertificateNoticeBinding viewBinder;

	@Override
	protected boolean enableEventBus() {
		return false;
	}

	@Override
	protected void addMarginTopViewList(List<View> marginViewList) {
		//布局上移
		marginViewList.add(this.viewBinder.toolbarInclude.getRoot());
	}

	/**
	 * The id and title go into the arguments bundle, which Android keeps when it re-creates the
	 * fragment; the method returns this so it can be chained after construction.
	 */
	public CertificateNoticeFragment initFragment(int noticeId, String noticeTitle) {
		Bundle bundle = new Bundle();
		bundle.putInt("NoticeId", noticeId);
		bundle.putString("NoticeTitle", noticeTitle);
		this.setArguments(bundle);
		return this;
	}

	@Override
	protected void initData() {
		// showSuccessViews(false) only hides views and never reads the NoticeModle, which is still
		// null before the first successful reply.
		this.viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
		this.viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
		showSuccessViews(false);

		this.dataHelper.getCertificateNotesThroughNet(getBaseActivity(), 1902, false);
	}

	@Override
	protected void initEvent() {

	}

	@Override
	protected void onDataBinded() {
		super.onDataBinded();
		//获取 arguments
		int noticeId = this.getArguments().getInt("NoticeId", -1);
		String noticeTitle = this.getArguments().getString("NoticeTitle", "");
		this.dataHelper.bindData(noticeId, noticeTitle);
	}

	@Override
	protected void initView(View rootView) {
		this.viewBinder.toolbarInclude.baseToolbarExtraImg.setImageDrawable(getActivity().getDrawable(R.drawable.share_black));
		this.viewBinder.toolbarInclude.baseToolbarExtraImg.setVisibility(View.GONE);
	}

	@Override
	protected int initLayout() {
		return R.layout.fragment_certificate_notice;
	}

	@Override
	public void onTaskSuccess(int requestCode) {
		// The pageExist check skips all view updates when the page is no longer present.
		if (pageExist) {
			if (1902 == requestCode) {
				this.viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
				this.viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
				showSuccessViews(true);
			}
		}
	}

	@Override
	public void onTaskFail(int requestCode, String errorMsg) {
		if (pageExist) {
			// The toast is shown for any request code, but the view swap happens only for 1902.
			showToast(errorMsg);
			if (1902 == requestCode) {
				this.viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
				this.viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);

				showSuccessViews(false);
			}
		}
	}

	private void showSuccessViews(boolean isVisible) {
		// The true branch reads the NoticeModle, so it is only called after the helper reports
		// success; RitchTextParseUtil renders the content string into contentView.
		if (isVisible) {
			this.viewBinder.titleView.setVisibility(View.VISIBLE);
			this.viewBinder.timePartView.setVisibility(View.VISIBLE);
			this.viewBinder.lineView.setVisibility(View.VISIBLE);
			this.viewBinder.scrollView.setVisibility(View.VISIBLE);

			this.viewBinder.titleView.setText(this.dataHelper.getNoticeModle().getTitle());
			this.viewBinder.timeView.setText(dataHelper.getNoticeModle().getTime());

			RitchTextParseUtil.parseTarget(getActivity(), this.dataHelper.getNoticeModle().getContent(), this.viewBinder.contentView);
		} else {
			this.viewBinder.titleView.setVisibility(View.GONE);
			this.viewBinder.timePartView.setVisibility(View.GONE);
			this.viewBinder.lineView.setVisibility(View.GONE);
			this.viewBinder.scrollView.setVisibility(View.GONE);
		}
	}


	void onBackClick(View view) {
		this.pop();
	}

	void onErrorClick(View view) {
		this.initData();
	}

	void onExtraClick(View view) {

	}
}
