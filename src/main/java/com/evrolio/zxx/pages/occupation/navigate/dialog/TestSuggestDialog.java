/*
 * Shows a bottom dialog that prompts the user to take the career test. It fills in a fixed prompt
 * text and routes its close and confirm views to one click handler. On confirm it opens the login
 * screen when the application holds no user, or the test screen otherwise. In every path the
 * dialog is dismissed after the click is handled.
 */
package com.evrolio.zxx.pages.occupation.navigate.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.BaseBottomDialog;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.test.TestActivity;

public class TestSuggestDialog extends BaseBottomDialog implements View.OnClickListener
{
	private ImageView dismissView;          // 消失按钮
	private TextView contentView;           // 内容
	private TextView confirmView;           // 确定
	
	@Override
	protected int initLayout()
	{
		return R.layout.bottom_dialog_test_suggest;
	}
	
	@Override
	protected void initView(View rootView)
	{
		dismissView = rootView.findViewById(R.id.dialog_test_suggest_cancle);
		contentView = rootView.findViewById(R.id.dialog_test_suggest_content);
		// The prompt text is set in code with an explicit line break, so any text in the layout is
		// replaced.
		contentView.setText("你还未进行职业测评,\n" + "快来找到适合你的行业吧!");
		confirmView = rootView.findViewById(R.id.dialog_test_suggest_confirm);
	}
	
	@Override
	protected void initEvent()
	{
		dismissView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}
	
	@Override
	protected void disposeData()
	{
	
	}
	
	@Override
	protected Double heightPercent()
	{
		// The height comes from a shared AppValues constant rather than a fraction computed here.
		return AppValues.Wrap_Content;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.dialog_test_suggest_cancle:
				dismissDialog();
				break;
			case R.id.dialog_test_suggest_confirm:
				// A null user model is treated as not signed in. The activity is started before
				// dismissDialog, while getActivity still supplies the context for the Intent.
				if (TheApp.Application.getUserModle() == null)
				{
					startActivity(new Intent(getActivity(), LoginActivity.class));
					dismissDialog();
				}
				else
				{
					startActivity(new Intent(getActivity(), TestActivity.class));
					dismissDialog();
				}
				
				break;
		}
	}
}
