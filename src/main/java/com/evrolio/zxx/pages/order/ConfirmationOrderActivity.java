/*
 * Shows the order confirmation for one item, lets the user pick a payment method and, for books, a
 * shipping address, then submits the order and asks for payment. Name, price, old price, picture
 * and goods id come from the launching Intent, and type 2 adds the address and freight rows.
 * Network calls go through helper, whose results come back in onTaskSuccess and onTaskFail. A
 * loaded address list leads to selectAddress, then a freight query and refreshTotal; a submitted
 * order leads to the payment request with the chosen payType. addrId, freight and payType carry
 * the state between these steps.
 */
package com.evrolio.zxx.pages.order;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.agreement.AgreementActivity;
import com.evrolio.zxx.pages.mine.MyOrderActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*******************确认订单*********************/
public class ConfirmationOrderActivity extends BaseDataActivity {

    /**
     * Request code for the address picker; onActivityResult also requires result code 100 before
     * it reads the returned extras.
     */
    private static final int SelectAddrCode = 100;

    ConfirmationOrderDataHelper helper;
    private View titlebar_black;
    private TextView title_text;
    private View rl_addr;
    private View tv_addr_null;
    private View ll_addr;
    private TextView tv_addr_name;
    private TextView tv_addr_phone;
    private TextView tv_addr_content;
    private ImageView im_pic;
    private TextView tv_name;
    private TextView tv_amt;
    private TextView tv_amt_old;
    private View rl_freight;
    private TextView tv_freight;
    private View rl_weixin, rl_ali;
    private View im_weixin_select, im_ali_select;
    private TextView tv_agreement;
    private TextView tv_total;
    private TextView bt_submit;

    //1:课程 2:图书
    private int type;
    /**
     * Empty means no address is chosen: showAddress then shows the placeholder, and submitOrder
     * refuses a book order.
     */
    private String addrId = "";
    /**
     * Freight as a decimal string, replaced by helper.you_price after a freight reply; it goes
     * through parseAmount, so a non-numeric value adds zero.
     */
    private String freight = "0";
    //1:支付宝 2:微信
    private String payType = "2";

    @Override
    protected int initLayout() {
        return R.layout.activity_confirmation_order;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        rl_addr = findViewById(R.id.rl_addr);
        tv_addr_null = findViewById(R.id.tv_addr_null);
        ll_addr = findViewById(R.id.ll_addr);
        tv_addr_name = findViewById(R.id.tv_addr_name);
        tv_addr_phone = findViewById(R.id.tv_addr_phone);
        tv_addr_content = findViewById(R.id.tv_addr_content);
        im_pic = findViewById(R.id.im_pic);
        tv_name = findViewById(R.id.tv_name);
        tv_amt = findViewById(R.id.tv_amt);
        tv_amt_old = findViewById(R.id.tv_amt_old);
        rl_freight = findViewById(R.id.rl_freight);
        tv_freight = findViewById(R.id.tv_freight);
        rl_weixin = findViewById(R.id.rl_weixin);
        rl_ali = findViewById(R.id.rl_ali);
        im_weixin_select = findViewById(R.id.im_weixin_select);
        im_ali_select = findViewById(R.id.im_ali_select);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_total = findViewById(R.id.tv_total);
        bt_submit = findViewById(R.id.bt_submit);
    }

    @Override
    protected void initEvent() {
        // Defaults to 1, so an Intent without "type" is handled as a course with no address or
        // freight rows.
        type = getIntent().getIntExtra("type", 1);
        titlebar_black.setOnClickListener(v -> finish());
        title_text.setText("确认订单");

        tv_name.setText(getIntent().getStringExtra("name"));
        tv_amt.setText("¥" + getIntent().getStringExtra("amt"));
        String oldAmt = getIntent().getStringExtra("oldamt");
        // Without an old price the row is hidden rather than showing a lone "¥".
        if (TextUtils.isEmpty(oldAmt)) {
            tv_amt_old.setVisibility(View.GONE);
        } else {
            tv_amt_old.setText("¥" + oldAmt);
            // setFlags replaces every paint flag, so anti-aliasing is set again next to
            // strike-through.
            tv_amt_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        Glide.with(this).load(getIntent().getStringExtra("picAddr")).apply(
                new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(im_pic);

        if (type == 2) {
            //图书需要收货地址与运费
            rl_addr.setVisibility(View.VISIBLE);
            rl_freight.setVisibility(View.VISIBLE);
            // addrId is still empty here, so this only shows the "no address" placeholder until an
            // address arrives.
            showAddress(null, null, null);
            rl_addr.setOnClickListener(v -> {
                // When checkMotionIntercept returns true the tap is dropped and the picker is not
                // opened.
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                startActivityForResult(new Intent(this, AddrSclectListActivity.class), SelectAddrCode);
            });
        } else {
            rl_addr.setVisibility(View.GONE);
            rl_freight.setVisibility(View.GONE);
        }

        rl_weixin.setOnClickListener(v -> initPayType("2"));
        rl_ali.setOnClickListener(v -> initPayType("1"));
        // Applies the default "2" so one selector is marked before any tap.
        initPayType(payType);

        tv_agreement.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            startActivity(AgreementActivity.initPayIntent(this));
        });

        bt_submit.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            submitOrder();
        });
        // Initial total from the Intent price; for books freight is still "0" at this point.
        refreshTotal();
    }

    @Override
    protected void initData() {
        // Only books load addresses; the reply reaches onTaskSuccess, which picks one entry and
        // calls selectAddress.
        if (type == 2) {
            helper.getUserAddress(this, true); //获取地址列表,默认使用默认地址
        }
    }

    /**
     * Any value other than "2" marks the second option, so exactly one selector always shows as
     * selected.
     */
    private void initPayType(String type) {
        payType = type;
        if ("2".equals(payType)) {
            im_weixin_select.setBackgroundResource(R.drawable.select_sel);
            im_ali_select.setBackgroundResource(R.drawable.select_del);
        } else {
            im_weixin_select.setBackgroundResource(R.drawable.select_del);
            im_ali_select.setBackgroundResource(R.drawable.select_sel);
        }
    }

    /**
     * Decides by addrId, not by the arguments, so addrId must be set before the call, as
     * selectAddress does.
     */
    private void showAddress(String name, String phone, String content) {
        if (TextUtils.isEmpty(addrId)) {
            tv_addr_null.setVisibility(View.VISIBLE);
            ll_addr.setVisibility(View.GONE);
        } else {
            tv_addr_null.setVisibility(View.GONE);
            ll_addr.setVisibility(View.VISIBLE);
            tv_addr_name.setText(name);
            tv_addr_phone.setText(phone);
            tv_addr_content.setText(content);
        }
    }

    private void selectAddress(String id, String name, String phone, String content, String provinceId) {
        // Set before showAddress so the details row is shown; the freight reply later updates
        // freight and the total in onTaskSuccess.
        addrId = id;
        showAddress(name, phone, content);
        //按省份查询运费
        helper.getFreight(this, true, getIntent().getStringExtra("id"), provinceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored: it needs request code 100, result code 100
        // and non-null data.
        if (requestCode == SelectAddrCode && resultCode == 100 && data != null) {
            selectAddress(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("phone"),
                    data.getStringExtra("pro") + data.getStringExtra("city") + data.getStringExtra("area")
                            + data.getStringExtra("addr"),
                    data.getStringExtra("propro_id"));
        }
    }

    /**
     * 合计 = 单价 + 运费
     */
    private void refreshTotal() {
        // Example: amt "39.9" with freight "8" gives 47.9, shown as "¥47.90"; for types other than
        // 2 the freight is left out.
        BigDecimal total = parseAmount(getIntent().getStringExtra("amt"));
        if (type == 2) {
            tv_freight.setText("¥" + freight);
            total = total.add(parseAmount(freight));
        }
        // Rounds half-up to two decimals, and toPlainString avoids exponent notation, so amt "10"
        // shows as "¥10.00".
        tv_total.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * A null or unparseable amount such as "" yields zero instead of throwing, so the total still
     * renders.
     */
    private BigDecimal parseAmount(String amount) {
        try {
            return new BigDecimal(amount);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private void submitOrder() {
        // Courses need no address; book orders stop here with a toast until addrId is set.
        if (type == 2 && TextUtils.isEmpty(addrId)) {
            showToast("请选择收货地址");
            return;
        }
        // The order always has a single line: the Intent's goods id with quantity "1".
        List<ConfirmationOrderDataHelper.Data> goods = new ArrayList<>();
        // Data is an inner class of the helper, so each instance is created through this helper
        // instance.
        ConfirmationOrderDataHelper.Data data = helper.new Data();
        data.setId(getIntent().getStringExtra("id"));
        data.setNumber("1");
        goods.add(data);
        helper.getSubmitOrder(this, true, String.valueOf(type), addrId, goods);
    }

    /*******************数据接口*********************/
    @Override
    public void onTaskFail(int taskId, String failReason) {
        showToast(failReason);
        // After the toast, a failure on this task also moves to the order list and closes this
        // page.
        if (20018 == taskId) {
            //订单已生成,到我的订单中继续支付
            toMyOrder();
        }
    }

    @Override
    public void onTaskSuccess(int taskId) {
        if (20016 == taskId) {
            //使用默认地址,没有默认地址时使用第一个
            AddrData target = null;
            // The first entry with isDefault "1" wins, and any later ones are skipped.
            for (AddrData addr : helper.list) {
                if ("1".equals(addr.getIsDefault())) {
                    target = addr;
                    break;
                }
            }
            // An empty list leaves target null, so nothing is selected and the placeholder stays.
            if (target == null && !helper.list.isEmpty()) {
                target = helper.list.get(0);
            }
            if (target != null) {
                selectAddress(target.getId(), target.getName(), target.getPhone(),
                        target.getProvince() + target.getCity() + target.getArea() + target.getAddress(),
                        target.getProvince_id());
            }
        } else if (20013 == taskId) {
            // Takes the helper's freight and recomputes the total, which also refreshes the
            // freight row.
            freight = helper.you_price;
            refreshTotal();
        } else if (20017 == taskId) {
            //订单已提交,请求支付
            helper.getHome(this, true, payType, helper.orderNum);
        } else if (20018 == taskId) {
            //支付结果以订单状态为准
            showToast("订单未支付");
            toMyOrder();
        }
    }

    /**
     * Finishes this page after opening the order list, so going back does not return to an already
     * submitted order.
     */
    private void toMyOrder() {
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }
}
