/*
 * Lists the user's orders with paging, cancel and pay actions. initData loads page 1 through the
 * data helper, the adapter renders the helper's shared list, and a scroll listener asks for the
 * next page near the end of the list. Results come back as task codes in onTaskSuccess or
 * onTaskFail, which refresh the views. The isLoad flag is set before each request and cleared in
 * both callbacks, so the scroll listener does not ask again while a request is pending. Paying
 * opens a chooser fragment that calls pay with the chosen type, using the order number kept in
 * paySn.
 */
package com.evrolio.zxx.pages.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.NormalDialog;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.certificate.QuickAdapter;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseDataActivity {

    private View titlebar_black;//返回键
    private TextView title_text;
    private View rl_order_null;
    private RecyclerView recycler;
    /**
     * Read by initEvent and initData, so it has to be set before either of them runs.
     */
    MyOrderDataHelper dataHelper;
    private RecyclerView.Adapter recycelAdapter;
    /**
     * Last page requested, starting at 1; the scroll listener increments it before each further
     * request.
     */
    private int page = 1;
    private boolean isLoad = false;
    //待支付的订单号
    private String paySn;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        rl_order_null = findViewById(R.id.rl_order_null);
        recycler = findViewById(R.id.recycler);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> finish());
        title_text.setText("我的订单");
        initOrderList();
    }

    @Override
    protected void initData() {
        isLoad = true;
        page = 1;
        // Always restarts from page 1, so a later call, such as after a pay result, reloads the
        // list from the top.
        dataHelper.getMyOrder(this, true, page);
    }

    private void initOrderList() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycelAdapter = new QuickAdapter<MyOrderDataHelper.Data>(dataHelper.list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_my_order;
            }

            @Override
            public void convert(VH holder, MyOrderDataHelper.Data data, int position) {
                holder.setText(R.id.tv_order_sn, "订单号：" + data.getSn());
                holder.setText(R.id.tv_title, data.getName());
                holder.setText(R.id.tv_price, "¥" + data.getPrice());
                holder.setText(R.id.tv_num, "x" + data.getNumber());
                long dateline = 0;
                // A 10-digit create_time is read as seconds and scaled to milliseconds, so
                // 1600000000 becomes 1600000000000; any other non-empty value is taken as
                // milliseconds already, and an empty value leaves the time text blank.
                if (!TextUtils.isEmpty(data.getCreate_time()) && data.getCreate_time().length() == 10) {
                    dateline = Long.parseLong(data.getCreate_time()) * 1000;
                } else if (!TextUtils.isEmpty(data.getCreate_time())) dateline = Long.parseLong(data.getCreate_time());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.tv_time, TextUtils.isEmpty(data.getCreate_time()) ? "" : df.format(new Date(dateline)));
                Glide.with(holder.getView(R.id.im_pic).getContext()).load(data.getImg()).apply(
                        new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(
                        (ImageView) holder.getView(R.id.im_pic));

                // Status "0" shows the action row; "1" shows paid, and any other value shows
                // cancelled, with the row hidden.
                if ("0".equals(data.getStatus())) {
                    holder.setText(R.id.tv_order_state, "待支付");
                    holder.getView(R.id.ll_option).setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_order_state, "1".equals(data.getStatus()) ? "已支付" : "已取消");
                    holder.getView(R.id.ll_option).setVisibility(View.GONE);
                }

                //取消订单
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    final NormalDialog dialog = new NormalDialog(MyOrderActivity.this);
                    dialog.content("是否取消订单").btnText("取消", "确定").show();
                    dialog.setOnBtnClickL(dialog::dismiss, () -> {
                        dialog.dismiss();
                        // The order number and row position go to the helper; the result comes
                        // back through onTaskSuccess, where code 20025 shows a toast and redraws
                        // the list.
                        dataHelper.cancelOrder(MyOrderActivity.this, true, data.getSn(), position);
                    });
                });

                //去支付,选择支付方式
                holder.getView(R.id.tv_pay).setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    // Stored before the chooser opens, because pay reads it from this field later;
                    // pay does nothing while it is still null.
                    paySn = data.getSn();
                    new PayDetailFragment(MyOrderActivity.this).show(getFragmentManager(), "PayDetail");
                });
            }
        };
        recycler.setAdapter(recycelAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);    // 滚动停止后加载数据
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling has stopped, the last fully visible row is within
                // the last three, fewer items are held than the helper's count, and no request is
                // pending. For example, with 20 rows and a count of 45, stopping with row 17 fully
                // visible sends page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() >= manager.getItemCount() - 3
                        && dataHelper.list.size() < dataHelper.count && !isLoad) {
                    isLoad = true;
                    dataHelper.getMyOrder(MyOrderActivity.this, false, ++page);
                }
            }
        });
    }

    /**
     * 支付方式选择后支付(PayDetailFragment回调)
     * @param payType 1:支付宝 2:微信
     */
    void pay(String payType) {
        if (paySn == null) {
            return;
        }
        // Sends the chosen pay type together with the saved order number; the outcome arrives as a
        // task code.
        dataHelper.getHome(this, true, payType, paySn);
    }

    @Override
    public void onTaskFail(int taskCode, String msg) {
        // Cleared on failure too; otherwise the scroll listener would never request another page.
        isLoad = false;
        showToast(msg);
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        isLoad = false;
        if (taskCode == 20024) {
            // Code 20024 switches between the empty placeholder and the list, depending on whether
            // the list is empty, then redraws.
            rl_order_null.setVisibility(dataHelper.list.isEmpty() ? View.VISIBLE : View.GONE);
            recycler.setVisibility(dataHelper.list.isEmpty() ? View.GONE : View.VISIBLE);
            recycelAdapter.notifyDataSetChanged();
        } else if (taskCode == 20025) {
            showToast("订单已取消");
            recycelAdapter.notifyDataSetChanged();
        } else if (taskCode == 20018) {
            //支付结果以订单状态为准
            showToast("订单未支付");
            // Code 20018 reloads through initData, which resets paging to page 1.
            initData();
        }
    }
}
