/*
 * Shows one book's detail page, using the id, name and picAddr that initIntent puts into the
 * launching intent. BooksDetailsDataHelper sends the requests, and onTaskSuccess fills the view by
 * result code. 20012 fills the banner, text, rich text and like state. 20013 shows postage. 20014
 * and 20015 turn the like state on and off. Postage is first requested for the province found by a
 * one-shot AMap location, which starts only once all five listed permissions are granted. Picking
 * a region in the address picker requests postage again. Buy-now goes to login when no user is
 * signed in, and otherwise to ConfirmationOrderActivity.
 */
package com.evrolio.zxx.pages.certificate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.widget.NormalDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.base.banner_adapter.MyBannerAdapter;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.AddressModle_;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.order.ConfirmationOrderActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.ArrayList;
import java.util.List;

public class BooksDetailsActivity extends BaseDataActivity {

    private View titlebar_black;
    private View bt_share;
    private TextView title_text;
    private Banner topBanner;
    private RadioGroup rg_title;
    private RadioButton rb_details,rb_evaluate,rb_question;
    private LinearLayout ll_details,ll_evaluate,ll_question;
    private TextView bt_buy_now;

    private TextView tv_addr_region,tv_postage_amt,tv_like,tv_books_name,tv_books_hint,tv_amt,tv_amt_old,tv_content,tv_question_context;
    private RelativeLayout rl_addr;

    private boolean isLike;
    BooksDetailsDataHelper helper;
    /**
     * The int id is sent as a string (42 becomes "42"), so this activity reads it back with
     * getStringExtra.
     */
    public static final Intent initIntent(final Activity activity,final int id,final String name,final String picAddr) {
        final Intent intent = new Intent(activity, BooksDetailsActivity.class);
        intent.putExtra("id", id+"");
        intent.putExtra("name", name);
        intent.putExtra("picAddr",picAddr);
        return intent;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_books_details;
    }

    /**
     * Every listener set in initEvent uses these fields, so they have to be bound before initEvent
     * runs.
     */
    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        bt_share=findViewById(R.id.bt_share);
        title_text=findViewById(R.id.title_text);
        topBanner=findViewById(R.id.top_banner);
        rg_title=findViewById(R.id.rg_title);
        rb_details=findViewById(R.id.rb_details);
        rb_evaluate=findViewById(R.id.rb_evaluate);
        rb_question=findViewById(R.id.rb_question);
        ll_details=findViewById(R.id.ll_details);
        ll_evaluate=findViewById(R.id.ll_evaluate);
        ll_question=findViewById(R.id.ll_question);
        bt_buy_now=findViewById(R.id.bt_buy_now);
        tv_addr_region=findViewById(R.id.tv_addr_region);
        tv_postage_amt=findViewById(R.id.tv_postage_amt);
        tv_like=findViewById(R.id.tv_like);
        tv_books_name=findViewById(R.id.tv_books_name);
        tv_books_hint=findViewById(R.id.tv_books_hint);
        tv_amt=findViewById(R.id.tv_amt);
        tv_amt_old=findViewById(R.id.tv_amt_old);
        tv_content=findViewById(R.id.tv_content);
        rl_addr=findViewById(R.id.rl_addr);
        tv_question_context=findViewById(R.id.tv_question_context);
    }

    @Override
    protected void initEvent() {
        // Calls the helper's database operation 22 directly on this thread, not through
        // DataBase.Manager.
        helper.doDatabaseOperation(22);
        titlebar_black.setOnClickListener(v -> {
            // When checkMotionIntercept returns true, the click is dropped without doing anything.
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            finish();
        });

        title_text.setVisibility(View.GONE);

        bt_share.setOnClickListener(v -> {

        });

        rl_addr.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }

            // The three picker indices reach into parallel lists. Picking (2,0,3) shows
            // thirdAddressLevel.get(2).get(0).get(3) as the region label. The postage request uses
            // only the first level, sending firstAddressLevelId.get(2), so the lists must line up
            // with firstAddressLevelId at each index.
            OptionsPickerView opvRoom = new OptionsPickerBuilder(this,//上下文
                    (options1, options2, options3, v1) -> {//选中事件回调
                        helper.getFreight(this,false,getIntent().getStringExtra("id"),helper.firstAddressLevelId.get(options1));
                        tv_addr_region.setText(helper.thirdAddressLevel.get(options1).get(options2).get(options3));
                    }).build();
            opvRoom.setPicker(helper.firstAddressLevel, helper.secondAddressLevel, helper.thirdAddressLevel);//选项信息集合
            opvRoom.show();
        });

        bt_buy_now.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }

            // Name, id and true_price are read from the helper as it stands at click time. They
            // reflect the book only after the 20012 result has been applied. type 2 is passed as a
            // fixed value.
            if(TheApp.Application.getUserModle()==null){
                startActivity(new Intent(this, LoginActivity.class));
            }else {
                Intent intent = new Intent(v.getContext(), ConfirmationOrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("name",helper.name);
                intent.putExtra("id",helper.id);
                intent.putExtra("amt",helper.true_price);
                intent.putExtra("picAddr",getIntent().getStringExtra("picAddr"));
                startActivity(intent);
            }
        });

        // isLike holds the state last shown, and it decides whether to send cancel or confirm. The
        // button flips only when the 20014 or 20015 result arrives, so a failed request leaves it
        // unchanged.
        tv_like.setOnClickListener(v->{
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }

            if(TheApp.Application.getUserModle()==null){
                startActivity(new Intent(this, LoginActivity.class));
            }else {
                if(isLike){
                    helper.getCancel(this,true,helper.id);
                }else {
                    helper.getConfirm(this,true,helper.id);
                }
            }
        });

        initTitle();
    }

    @Override
    protected void initData() {
        // The id travels as the string that initIntent wrote. Permissions are checked right after
        // the detail request is sent, without waiting for its result.
        helper.getBookDetail(this,true,getIntent().getStringExtra("id"));
        initGpsPermission();
    }

    /**
     * Collects each of the five permissions not yet granted and requests them together with
     * request code 1. The outcome comes back through onRequestPermissionsResult. Location starts
     * here directly only when nothing is missing.
     */
    private void initGpsPermission(){
        List<String> permission = new ArrayList<>();
        boolean isR = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            isR=true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            isR=true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_PHONE_STATE);
            isR=true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isR=true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            isR=true;
        }
        if (isR) {
            // Copies the collected names into an array in the order they were added, because
            // requestPermissions takes a String array.
            String[] permissions = new String[permission.size()];
            for (int i = 0, len = permissions.length; i < len; i++) {
                permissions[i] = permission.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            initGps();
        }
    }

    /**
     * Makes a new client on each call. It is set for a single battery-saving fix that takes the
     * latest location and includes an address, since the province and district names are needed
     * below.
     */
    private void initGps(){
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        final AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(aMapLocation -> {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    // The province name has to match a stored AddressModle name exactly. Its
                    // numeric id is sent as a string, so id 11 is sent as "11". The label shows
                    // the district, while postage is priced by the province.
                    String address_id=""+DataBase.Manager.getTargetBox(AddressModle.class)
                            .query()
                            .equal(AddressModle_.name, aMapLocation.getProvince())
                            .build()
                            .findUnique().getId();

                    helper.getFreight(this,false,getIntent().getStringExtra("id"),address_id);
                    tv_addr_region.setText(aMapLocation.getDistrict());
                } else {
                    final NormalDialog dialog = new NormalDialog(BooksDetailsActivity.this);
                    dialog.content("定位获取失败，请打开定位开关或者授予定位权限")
                            .btnText("取消", "确定")
                            .show();
                    dialog.setOnBtnClickL(
                            dialog::dismiss,
                            () -> {
                                if (MotionInterceptUtil.checkMotionIntercept()) {
                                    return;
                                }
                                dialog.dismiss();
                                initGpsPermission();
                            });
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * Ignores requestCode and grantResults and checks all five permissions again itself. So
     * location starts only when every one is granted; if any is still missing, a one-button notice
     * is shown and no postage request is sent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> permission = new ArrayList<>();
        boolean isR = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            isR = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            isR = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_PHONE_STATE);
            isR = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isR = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            isR = true;
        }
        if (isR) {
            final NormalDialog dialog = new NormalDialog(BooksDetailsActivity.this);
            dialog.btnNum(1);
            dialog.content("您有权限未授予，运费数据显示异常")
                    .btnText("确定")
                    .show();
            dialog.setOnBtnClickL(
                    dialog::dismiss
            );
        } else {
            initGps();
        }
    }

    /**
     * Each tab shows its own pane, hides the other two, and colors its own label black and the
     * others gray. Choosing the evaluate tab also shows a toast each time.
     */
    private void initTitle(){
        rg_title.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId==R.id.rb_details){
                ll_details.setVisibility(View.VISIBLE);
                ll_evaluate.setVisibility(View.GONE);
                ll_question.setVisibility(View.GONE);

                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
            }else if(checkedId==R.id.rb_evaluate){
                ll_evaluate.setVisibility(View.VISIBLE);
                ll_details.setVisibility(View.GONE);
                ll_question.setVisibility(View.GONE);

                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                showToast("评价功能暂未开放");
            }else if(checkedId==R.id.rb_question){
                ll_question.setVisibility(View.VISIBLE);
                ll_details.setVisibility(View.GONE);
                ll_evaluate.setVisibility(View.GONE);

                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
            }
        });
    }
    @Override
    public void onTaskFail(int requestCode, String errorData) {
        // Shows the helper's error text as it is, for every request code.
        showToast(errorData);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        // The banner is built from helper.datas, with auto-loop turned off. Prices get a "¥"
        // prefix. The like state counts as on only when collect is exactly "1"; any other value,
        // null included, shows it as off.
        if(20012==requestCode){
            topBanner.setAdapter(new MyBannerAdapter(helper.datas,this))
                    .setIndicator(new CircleIndicator(this))
                    .setIndicatorSelectedColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setIndicatorGravity(1)
                    .isAutoLoop(false)
                    .setLoopTime(3000);

            tv_books_name.setText(helper.name);
            tv_books_hint.setText(helper.description);
            tv_amt.setText("¥"+helper.true_price);
            tv_amt_old.setText("¥"+helper.price);

            RitchTextParseUtil.parseTarget(this,helper.content,tv_content);
            RitchTextParseUtil.parseTarget(this,helper.qa,tv_question_context);

            if("1".equals(helper.collect)){
                initLike(true);
            }else {
                initLike(false);
            }
        }else if(20013==requestCode){
            // Shows the postage followed by the unit "元"; the value is printed as the helper gives
            // it, with no formatting.
            tv_postage_amt.setText(helper.you_price+"元");
        }else if(20014==requestCode){
            initLike(true);
        }else if(20015==requestCode){
            initLike(false);
        }
    }

    /**
     * Keeps the flag in step with the label and icon, so the next tap on tv_like sends the
     * opposite request.
     */
    private void initLike(boolean isLike){
        this.isLike=isLike;
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first, or the icon would not show at a usable size.
        if(isLike){
            tv_like.setText("已想学");
            Drawable drawable = ContextCompat.getDrawable(BooksDetailsActivity.this, R.drawable.details_collection_sel);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
            tv_like.setCompoundDrawables(null, drawable, null, null);
        }else {
            tv_like.setText("想学");
            Drawable drawable = ContextCompat.getDrawable(BooksDetailsActivity.this, R.drawable.details_collection_del);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
            tv_like.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
