/*
 * Shows the user's saved shipping addresses and lets the user pick, edit, delete or add one. Each
 * time the screen starts, onStart asks the ConfirmationOrderDataHelper to load the list. The
 * helper fills helper.list and calls back onTaskSuccess, which either shows the empty layout or
 * builds a fresh adapter over that list. Tapping a row hands its fields back to the caller and
 * closes the screen. A long press deletes the row through the helper, and onTaskSuccess then
 * redraws the list.
 */
package com.evrolio.zxx.pages.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.NormalDialog;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.certificate.QuickAdapter;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class AddrSclectListActivity extends BaseDataActivity {

    private View titlebar_black;
    private TextView title_text;
    private TextView tv_right;
    private LinearLayout ll_addr_list;
    private RelativeLayout rl_addr_list_null;
    private RecyclerView recycler;
    /**
     * Assigned from outside the activity by AddrSclectListActivity_DataBinder. It must be non-null
     * before onStart runs, and it holds the list the adapter reads.
     */
    ConfirmationOrderDataHelper helper;
    /**
     * Replaced on every non-empty list load, so the delete branch redraws whichever adapter the
     * latest such load created.
     */
    private RecyclerView.Adapter recycelAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_addr_sclect_list;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        ll_addr_list = findViewById(R.id.ll_addr_list);
        rl_addr_list_null = findViewById(R.id.rl_addr_list_null);
        tv_right = findViewById(R.id.tv_right);
        recycler = findViewById(R.id.recycler);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> finish());
        title_text.setText("收货地址");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("添加收货地址");
        // A click does nothing whenever MotionInterceptUtil.checkMotionIntercept() returns true;
        // the row and edit clicks use the same guard.
        tv_right.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            startActivity(new Intent(AddrSclectListActivity.this, AddrAddActivity.class));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so an address added or edited on
        // AddrAddActivity shows up after returning here.
        helper.getUserAddress(this, true); //获取地址列表

    }

    /**
     * Builds a vertical list over helper.list with the recylerview_item_addr row layout. It is
     * called only when a load returns a non-empty list.
     */
    private void initAddrList() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycelAdapter = new QuickAdapter<AddrData>(helper.list) {
            @Override
            public void convert(VH holder, AddrData data, int position) {
                // The default flag is compared to the string "1", so any other value, null
                // included, gets the select_del drawable.
                if ("1".equals(data.getIsDefault())) {
                    holder.getView(R.id.v_pic_addr).setBackgroundResource(R.drawable.select_sel);
                } else {
                    holder.getView(R.id.v_pic_addr).setBackgroundResource(R.drawable.select_del);
                }
                holder.setText(R.id.tv_addr_name, data.getName());
                holder.setText(R.id.tv_addr_phone, data.getPhone());
                // The parts are joined with no separator: province "P", city "C", area "A" and
                // address "12 Road" print as "PCA12 Road".
                holder.setText(R.id.tv_addr_content, data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
                holder.getView(R.id.item_root).setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    // 将选中的地址返回给调用方
                    Intent intent = new Intent();
                    // The caller reads these keys back, including "pro" for the province and
                    // "propro_id" for its id. They match the edit extras below, except that
                    // "isdef" is not sent here.
                    intent.putExtra("addr", helper.list.get(position).getAddress());
                    intent.putExtra("phone", helper.list.get(position).getPhone());
                    intent.putExtra("area", helper.list.get(position).getArea());
                    intent.putExtra("area_id", helper.list.get(position).getArea_id());
                    intent.putExtra("city", helper.list.get(position).getCity());
                    intent.putExtra("city_id", helper.list.get(position).getCity_id());
                    intent.putExtra("id", helper.list.get(position).getId());
                    intent.putExtra("name", helper.list.get(position).getName());
                    intent.putExtra("pro", helper.list.get(position).getProvince());
                    intent.putExtra("propro_id", helper.list.get(position).getProvince_id());
                    // Result code 100 with these extras is how the caller receives the choice.
                    setResult(100, intent);
                    finish();
                });

                // Returning true consumes the long press, so the normal click handler does not
                // also fire and return the address.
                holder.getView(R.id.item_root).setOnLongClickListener(v -> {
                    final NormalDialog dialog = new NormalDialog(AddrSclectListActivity.this);
                    dialog.content("是否删除本地址")
                            .btnText("取消", "删除")
                            .show();
                    dialog.setOnBtnClickL(
                            dialog::dismiss,
                            () -> {
                                dialog.dismiss();
                                // Passes the id, which goes to the server, and the row position,
                                // which the helper stores and removes from helper.list when task
                                // 20022 succeeds.
                                helper.getDelAddress(AddrSclectListActivity.this, true, helper.list.get(position).getId(), position);
                            });
                    return true;
                });

                holder.getView(R.id.tv_update).setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(AddrSclectListActivity.this, AddrAddActivity.class);
                    intent.putExtra("addr", helper.list.get(position).getAddress());
                    intent.putExtra("phone", helper.list.get(position).getPhone());
                    intent.putExtra("area", helper.list.get(position).getArea());
                    intent.putExtra("area_id", helper.list.get(position).getArea_id());
                    intent.putExtra("city", helper.list.get(position).getCity());
                    intent.putExtra("city_id", helper.list.get(position).getCity_id());
                    intent.putExtra("id", helper.list.get(position).getId());
                    intent.putExtra("name", helper.list.get(position).getName());
                    intent.putExtra("pro", helper.list.get(position).getProvince());
                    intent.putExtra("propro_id", helper.list.get(position).getProvince_id());
                    intent.putExtra("isdef", helper.list.get(position).getIsDefault());
                    // Started without expecting a result; changes reach this screen through the
                    // reload in onStart.
                    startActivity(intent);
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recylerview_item_addr;
            }
        };
        recycler.setAdapter(recycelAdapter);
    }

    @Override
    public void onTaskFail(int taskId, String failReason) {
        // Shows the reason for any failed task, including the not-logged-in failure that the
        // helper reports without sending a request.
        showToast(failReason);
    }

    @Override
    public void onTaskSuccess(int taskId) {
        // 20016 is the task id getUserAddress posts with. Both visibility states are set every
        // time because the list can change between loads.
        if (20016 == taskId) {
            if (helper.list == null || helper.list.isEmpty()) {
                rl_addr_list_null.setVisibility(View.VISIBLE);
                ll_addr_list.setVisibility(View.GONE);
            } else {
                ll_addr_list.setVisibility(View.VISIBLE);
                rl_addr_list_null.setVisibility(View.GONE);
                initAddrList();
            }
        } else if (20022 == taskId) {
            // For 20022 the helper has already removed the row from helper.list before calling
            // back, so only a redraw is needed.
            recycelAdapter.notifyDataSetChanged();
        }
    }
}
