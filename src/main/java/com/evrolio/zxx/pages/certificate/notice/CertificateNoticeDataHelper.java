/*
 * Fetches one certificate notice over the network. bindData sets the notice id and title, and
 * getCertificateNotesThroughNet posts that id. A successful reply with request code 1902 is parsed
 * into a NoticeModle that carries the bound title, then onTaskSuccess is raised. An unbound id is
 * reported through onTaskFail and no request is sent.
 */
package com.evrolio.zxx.pages.certificate.notice;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.certificate.NoticeModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateNoticeDataHelper extends BaseAsyncDataHelper {

	private final String GetCertificateNotesUrl = "v1/certificate/notice_detail";

	/**
	 * -1 means no notice has been bound, and the request method checks for it before posting.
	 */
	private int noticeId = -1;
	private String noticeTitle = "";

	private NoticeModle noticeModle;

	public CertificateNoticeDataHelper() {
		super();
	}

	@Override
	protected void doDatabaseOperation(int requestCode) {

	}

	public void bindData(int noticeId, String noticeTitle) {
		this.noticeId = noticeId;
		this.noticeTitle = noticeTitle;
	}

	@Override
	protected void onRequestSuccess(int requestCode, JSONObject response) throws JSONException {
		// Only request code 1902 is parsed; any other code is ignored and no success callback
		// fires.
		if (1902 == requestCode) {
			parseNoteResult(requestCode, getObjectData(response));
		}
	}

	//********************API****************************

	public void getCertificateNotesThroughNet(AppCompatActivity activity, int requestCode, boolean showLoading) {
		if (-1 == this.noticeId) {
			onTaskFail(requestCode, "通知信息异常");
			return;
		}

		Map paramData = new HashMap();
		paramData.put("notice_id", this.noticeId);

		NetWork.Manager.doPostRequest(activity, GetCertificateNotesUrl, requestCode, getParamBodyBuilder(requestCode, paramData), this, showLoading);
	}

	private void parseNoteResult(int requestCode, JSONObject data) throws JSONException {
		this.noticeModle = new NoticeModle(this.noticeTitle).fromJson(data);

		onTaskSuccess(requestCode);
	}

	public NoticeModle getNoticeModle() {
		return noticeModle;
	}

}
