/*
 * Adds a delivery address or edits an existing one: an empty "id" extra means a new address, and
 * otherwise the other extras prefill the form. The region comes from a three-level
 * province/city/area picker built from the data helper's lists. The default flag is toggled by a
 * selectable view. The save button validates the fields and passes them to the helper's create or
 * update call. The helper reports back through onTaskSuccess, which toasts and closes the screen,
 * or onTaskFail, which shows the error message.
 */
package com.evrolio.zxx.pages.order;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class AddrAddActivity extends BaseDataActivity
{
	private View titlebar_black;
	private TextView title_text, tv_right, tv_region;
	private LinearLayout ll_select;
	private View v_pic_addr;
	private RelativeLayout rl_region;
	private EditText tv_name, tv_phone, tv_addr;
	/**
	 * Assigned by AddrAddActivity_DataBinder rather than in this class; it holds the region lists
	 * and sends the save request.
	 */
	AddrAddDataHelper helper;
	/**
	 * propro_id, city_id and area_id come from the intent or the picker and must all be non-empty
	 * to save; isdef holds "1" or "0" once initSelectView has run.
	 */
	private String area_id, pro, propro_id, city, city_id, area, addr, phone, id, name, isdef;
	private Boolean isSelect;
	
	@Override
	protected int initLayout()
	{
		// Every extra is read as a string; any missing one stays null, and a null or empty id puts
		// the screen in add mode.
		addr = getIntent().getStringExtra("addr");
		phone = getIntent().getStringExtra("phone");
		area = getIntent().getStringExtra("area");
		area_id = getIntent().getStringExtra("area_id");
		city = getIntent().getStringExtra("city");
		city_id = getIntent().getStringExtra("city_id");
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		pro = getIntent().getStringExtra("pro");
		propro_id = getIntent().getStringExtra("propro_id");
		isdef = getIntent().getStringExtra("isdef");
		return R.layout.activity_addr_add;
	}
	
	@Override
	protected void initView()
	{
		titlebar_black = findViewById(R.id.titlebar_black);
		title_text = findViewById(R.id.title_text);
		tv_right = findViewById(R.id.tv_right);
		ll_select = findViewById(R.id.ll_select);
		v_pic_addr = findViewById(R.id.v_pic_addr);
		
		rl_region = findViewById(R.id.rl_region);
		
		tv_name = findViewById(R.id.tv_name);
		tv_phone = findViewById(R.id.tv_phone);
		tv_region = findViewById(R.id.tv_region);
		tv_addr = findViewById(R.id.tv_addr);
	}
	
	@Override
	protected void initEvent()
	{
		// Returning true consumes Enter key events in the detailed-address field; IME actions
		// arrive with a null event and are not consumed.
		tv_addr.setOnEditorActionListener((v, actionId, event) ->
				event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
		
		titlebar_black.setOnClickListener(v -> finish());
		title_text.setText("添加收货地址");
		tv_right.setVisibility(View.VISIBLE);
		// A new address starts as the default. In edit mode, an isdef extra of "1" selects it and
		// any other value, including null, clears it.
		if (TextUtils.isEmpty(id))
		{
			tv_right.setText("保存");
			initSelectView(true);
		}
		else
		{
			tv_right.setText("更新");
			tv_name.setText(name);
			tv_phone.setText(phone);
			tv_addr.setText(addr);
			tv_region.setText(city + "/" + area);
			if ("1".equals(isdef))
			{
				initSelectView(true);
			}
			else
			{
				initSelectView(false);
			}
		}
		tv_right.setOnClickListener(v -> {
			// Taps that MotionInterceptUtil rejects are dropped before any field is read.
			if (MotionInterceptUtil.checkMotionIntercept())
			{
				return;
			}
            
			// The fields are read back into the same strings that prefilled them, so the trimmed
			// edits are what gets saved.
			name = tv_name.getText().toString().trim();
			phone = tv_phone.getText().toString().trim();
			addr = tv_addr.getText().toString().trim();
            
			if (TextUtils.isEmpty(name))
			{
				showToast("请输入姓名");
				return;
			}
			if (TextUtils.isEmpty(phone))
			{
				showToast("请输入手机号");
				return;
			}
			if (TextUtils.isEmpty(addr))
			{
				showToast("请输入详细地址");
				return;
			}
			// Length is counted after trimming: "ab cd" has five characters and passes, while "
			// abc " trims to three and is rejected.
			if (addr.length() < 5)
			{
				showToast("请输入不少于5个字的详细地址");
				return;
			}
			// In edit mode the prefilled ids satisfy this check even if the picker is never
			// opened.
			if (TextUtils.isEmpty(propro_id) || TextUtils.isEmpty(city_id) || TextUtils.isEmpty(area_id))
			{
				showToast("请选择地址归属地");
				return;
			}
			
			// The update overload adds the id; both overloads ask for a loading dialog.
			if (TextUtils.isEmpty(id))
			{
				helper.saveAddress(this, true, name, phone, propro_id,
						city_id, area_id, isdef, addr);
			}
			else
			{
				helper.saveAddress(this, true, id, name, phone,
						propro_id, city_id, area_id, isdef, addr);
			}
		});
		
		// initSelectView runs in both branches above before any click, so isSelect is never null
		// when negated here.
		ll_select.setOnClickListener(v -> initSelectView(!isSelect));
	}
	
	@Override
	protected void initData()
	{
		// Called directly, so the helper's region lists are filled on this thread before the
		// picker can be opened.
		helper.doDatabaseOperation(1);
		
		rl_region.setOnClickListener(v -> {
			hideSoftInput(rl_region);
			//三级联动效果
			OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
				//返回的分别是三个级别的选中位置
				pro = helper.firstAddressLevel.get(options1);
				propro_id = helper.firstAddressLevelId.get(options1);
				city = helper.secondAddressLevel.get(options1).get(options2);
				city_id = helper.secondAddressLevelId.get(options1).get(options2);
				area = helper.thirdAddressLevel.get(options1).get(options2).get(options3);
				area_id = helper.thirdAddressLevelId.get(options1).get(options2).get(options3);
				
				tv_region.setText(pro + "/" + city + "/" + area);
			}).build();
			
			pvOptions.setPicker(helper.firstAddressLevel, helper.secondAddressLevel, helper.thirdAddressLevel);
			pvOptions.show();
		});
	}
	
	/**
	 * Keeps isSelect, the isdef string sent on save, and the icon in step with each other.
	 */
	private void initSelectView(boolean select)
	{
		isSelect = select;
		if (select)
		{
			isdef = "1";
			v_pic_addr.setBackgroundResource(R.drawable.select_sel);
		}
		else
		{
			isdef = "0";
			v_pic_addr.setBackgroundResource((R.drawable.select_del));
		}
	}
	
	@Override
	public void onTaskFail(int requestCode, String errorMsg)
	{
		showToast(errorMsg);
	}
	
	@Override
	public void onTaskSuccess(int taskNum)
	{
		// The id is non-empty only in edit mode, so the message matches the mode the screen was
		// opened in.
		if (TextUtils.isEmpty(id))
		{
			showToast("添加成功");
		}
		else
		{
			showToast("更新成功");
		}
		finish();
	}
	
	@Override
	protected boolean enableEventBus()
	{
		return false;
	}
	
}
