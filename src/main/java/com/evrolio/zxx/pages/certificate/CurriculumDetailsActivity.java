/*
 * Shows one course's detail page and lets the user buy it, mark it as wanted and play its lessons.
 * initIntent packs the course id, name and picture address into the launching Intent, and initData
 * asks the shared helper to load the course. onTaskSuccess then fills the banner, prices,
 * rich-text tabs and want-to-learn button from the helper's fields as each numbered result
 * arrives. The radio group switches four content panels; choosing the catalog tab requests
 * chapters, which LocationAdapter shows as an expandable three-level list. Playing a catalog entry
 * needs a logged-in user and a course that is bought or priced at zero, then picks a live room
 * login, a replay login or VideoActivity.
 */
package com.evrolio.zxx.pages.certificate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.base.banner_adapter.MyBannerAdapter;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.pages.live_play.RepeatPlayActivity;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.order.ConfirmationOrderActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

import java.util.List;

/*******************课程详情*********************/
public class CurriculumDetailsActivity extends BaseDataActivity {
    /**
     * Holds the loaded course data (id, name, price, true_price, is_buy, collect, content, qa,
     * datas, firsts) read throughout this class; its request methods report back through
     * onTaskSuccess or onTaskFail with a numeric id.
     */
    CurriculumDetailsDataHelper helper;
    private View titlebar_black;
    private View bt_share;
    private TextView title_text;
    private Banner topBanner;
    private RadioGroup rg_title;
    private RadioButton rb_details;
    private RadioButton rb_evaluate;
    private RadioButton rb_question;
    private RadioButton rb_catalog;
    private LinearLayout ll_details;
    private LinearLayout ll_evaluate;
    private LinearLayout ll_question;
    private LinearLayout ll_catalog;
    private TextView bt_buy_now;
    private LinearLayout ll_bettom;
    private TextView tv_title_name;
    private TextView tv_num;
    private TextView tv_amt;
    private TextView tv_amt_old;
    private TextView tv_content;
    private TextView tv_like;
    private TextView tv_question_context;
    private RecyclerView recycler_catalog;
    /**
     * Mirrors the want-to-learn state shown on tv_like; only initLike writes it, and the tv_like
     * click reads it to choose between the cancel and confirm requests.
     */
    private boolean isLike;

    /*******************页面跳转*********************/
    public static final Intent initIntent(Activity context, int id, String name, String picAddr) {
        // The int id is stored as a String by concatenation, so 42 becomes "42"; initData, the
        // catalog request and the live viewer info all read it back with getStringExtra.
        Intent intent = new Intent(context, CurriculumDetailsActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("name", name);
        // picAddr is not shown on this page; it is passed on to the order page when the user buys.
        intent.putExtra("picAddr", picAddr);
        return intent;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_curriculum_details;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        bt_share = findViewById(R.id.bt_share);
        title_text = findViewById(R.id.title_text);
        topBanner = findViewById(R.id.top_banner);
        rg_title = findViewById(R.id.rg_title);
        rb_details = findViewById(R.id.rb_details);
        rb_evaluate = findViewById(R.id.rb_evaluate);
        rb_question = findViewById(R.id.rb_question);
        rb_catalog = findViewById(R.id.rb_catalog);
        ll_details = findViewById(R.id.ll_details);
        ll_evaluate = findViewById(R.id.ll_evaluate);
        ll_question = findViewById(R.id.ll_question);
        ll_catalog = findViewById(R.id.ll_catalog);
        bt_buy_now = findViewById(R.id.bt_buy_now);
        ll_bettom = findViewById(R.id.ll_bettom);
        tv_title_name = findViewById(R.id.tv_title_name);
        tv_num = findViewById(R.id.tv_num);
        tv_amt = findViewById(R.id.tv_amt);
        tv_amt_old = findViewById(R.id.tv_amt_old);
        tv_content = findViewById(R.id.tv_content);
        tv_like = findViewById(R.id.tv_like);
        tv_question_context = findViewById(R.id.tv_question_context);
        recycler_catalog = findViewById(R.id.recycler_catalog);
    }

    @Override
    protected void initEvent() {
        // When the motion check returns true, the tap is ignored and the page stays open.
        titlebar_black.setOnClickListener(view -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            finish();
        });
        title_text.setVisibility(View.GONE);
        bt_share.setOnClickListener(view -> {

        });
        bt_buy_now.setOnClickListener(view -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            // A null user model means nobody is logged in, so the login page opens instead of the
            // order page.
            if (TheApp.Application.getUserModle() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            Intent intent = new Intent(view.getContext(), ConfirmationOrderActivity.class);
            // The order page gets the course's own id and name from the helper, not the launch
            // extras, so the helper must have finished loading before buying works as intended.
            intent.putExtra("type", 1);
            intent.putExtra("id", helper.id);
            intent.putExtra("name", helper.name);
            // amt carries the price actually charged (true_price) and oldamt the list price,
            // matching the two prices shown on this page.
            intent.putExtra("amt", helper.true_price);
            intent.putExtra("oldamt", helper.price);
            intent.putExtra("picAddr", getIntent().getStringExtra("picAddr"));
            startActivity(intent);
        });
        // Uses the same tap guard and login gate as the buy button before sending a request.
        tv_like.setOnClickListener(view -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            if (TheApp.Application.getUserModle() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // isLike only changes when a success result arrives, so a second tap before the
            // response sends the same request again.
            if (isLike) {
                helper.getCancel(this, true, helper.id);
            } else {
                helper.getConfirm(this, true, helper.id);
            }
        });
        initTitle();
    }

    @Override
    protected void initData() {
        // The course id from the launch Intent is the only input; every later display step waits
        // for the helper's success callback.
        helper.getCourseDetail(this, true, getIntent().getStringExtra("id"));
    }

    private void initTitle() {
        // Each branch shows exactly one of the four panels, hides the other three, colors the
        // chosen button black and the rest gray; the four layouts stay in step only while every
        // branch sets all of them.
        rg_title.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_details) {
                ll_details.setVisibility(View.VISIBLE);
                ll_evaluate.setVisibility(View.GONE);
                ll_question.setVisibility(View.GONE);
                ll_catalog.setVisibility(View.GONE);
                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_catalog.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
            } else if (i == R.id.rb_catalog) {

                ll_catalog.setVisibility(View.VISIBLE);
                ll_evaluate.setVisibility(View.GONE);
                ll_question.setVisibility(View.GONE);
                ll_details.setVisibility(View.GONE);
                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_catalog.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                // The chapter list is requested every time the catalog tab is chosen, not once,
                // and each response rebuilds the catalog list from scratch.
                helper.getChapter(this, true, getIntent().getStringExtra("id"));
            } else if (i == R.id.rb_evaluate) {
                ll_evaluate.setVisibility(View.VISIBLE);
                ll_details.setVisibility(View.GONE);
                ll_question.setVisibility(View.GONE);
                ll_catalog.setVisibility(View.GONE);
                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_catalog.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                showToast("评价功能暂未开放");
            } else if (i == R.id.rb_question) {
                ll_question.setVisibility(View.VISIBLE);
                ll_details.setVisibility(View.GONE);
                ll_evaluate.setVisibility(View.GONE);
                ll_catalog.setVisibility(View.GONE);
                rb_details.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_catalog.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_gray));
                rb_question.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.text_black));
            }
        });
    }

    /*******************数据接口*********************/
    @Override
    public void onTaskFail(int id, String err) {
        // Every failed request, whatever its id, only shows the error text as a toast.
        showToast(err);
    }

    @Override
    public void onTaskSuccess(int id) {
        // This id carries the full course detail; the banner, title, learner count, both prices
        // and the two rich-text sections are all filled from the helper here.
        if (20010 == id) {
            topBanner.setAdapter(new MyBannerAdapter(helper.datas, this))
                    .setIndicator(new CircleIndicator(this))
                    .setIndicatorSelectedColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary)).setIndicatorGravity(1)
                    .isAutoLoop(false).setLoopTime(3000);
            tv_title_name.setText(helper.name);
            // learn_cout is shown followed by the text meaning "people have studied", e.g. 128
            // displays as 128人学过.
            tv_num.setText(helper.learn_cout + "人学过");
            tv_amt.setText("¥" + helper.true_price);
            tv_amt_old.setText("¥" + helper.price);
            RitchTextParseUtil.parseTarget(this, helper.content, tv_content);
            RitchTextParseUtil.parseTarget(this, helper.qa, tv_question_context);
            // The course counts as owned or free when is_buy is "1" or true_price is exactly
            // "0.00", "0.0" or "0"; the comparison is textual, so "0.000" or "0.5" count as paid.
            // The same test gates playback in the catalog rows.
            if ("1".equals(helper.is_buy) ||
                    "0.00".equals(helper.true_price) ||
                    "0.0".equals(helper.true_price) ||
                    "0".equals(helper.true_price)) {
                // For an owned or free course the bottom bar is hidden and initLike is skipped, so
                // isLike keeps its default false.
                ll_bettom.setVisibility(View.GONE);
            } else {
                // A collect value of "1" means the course is already marked as wanted; any other
                // value, including null, shows the unmarked state.
                if ("1".equals(helper.collect)) {
                    initLike(true);
                } else {
                    initLike(false);
                }
            }
        } else if (20011 == id) {
            // This id carries the chapter tree; a fresh layout manager and adapter are attached on
            // each arrival.
            recycler_catalog.setLayoutManager(new LinearLayoutManager(this));
            LocationAdapter adapter = new LocationAdapter(helper.firsts);
            recycler_catalog.setAdapter(adapter);
            // All expandable levels are opened at once, so every chapter and lesson is visible
            // without tapping.
            adapter.expandAll();
        } else if (20014 == id) {
            // These two ids switch the button to the marked and unmarked state respectively after
            // the confirm or cancel request succeeds.
            initLike(true);
        } else if (20015 == id) {
            initLike(false);
        }
    }

    /**
     * Keeps isLike and the button's text and top icon in step; is=true shows 已想学 with the selected
     * icon, false shows 想学 with the other one.
     */
    private void initLike(boolean is) {
        isLike = is;
        if (is) {
            tv_like.setText("已想学");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.details_collection_sel);
            // setCompoundDrawables draws a drawable at its current bounds, so without setting them
            // to the minimum size the icon would not appear at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
        } else {
            tv_like.setText("想学");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.details_collection_del);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Shows the chapter tree in helper.firsts, where FirstTag, SecondTag and ThirdTag items are
     * the three levels; the row types are the three layout ids.
     */
    public class LocationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public LocationAdapter(List<MultiItemEntity> data) {
            super(data);
            // Each layout id serves as both item type and layout, so each item's reported type
            // must equal one of these ids for convert to cast it to the right tag class.
            addItemType(R.layout.recyview_item_catalog_first, R.layout.recyview_item_catalog_first);
            addItemType(R.layout.recyview_item_catalog_second, R.layout.recyview_item_catalog_second);
            addItemType(R.layout.recyview_item_catalog_third, R.layout.recyview_item_catalog_third);
            // Tapping anywhere on an expandable row toggles it; rows that are not
            // AbstractExpandableItem ignore the tap here.
            setOnItemClickListener((adapter, view, position) -> {
                MultiItemEntity item = getItem(position);
                if (item instanceof AbstractExpandableItem) {
                    if (((AbstractExpandableItem) item).isExpanded()) {
                        // The header count is added to the data index so expand and collapse
                        // target the same row even when the list has header views.
                        collapse(position + getHeaderLayoutCount());
                    } else {
                        expand(position + getHeaderLayoutCount());
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Dispatches on the row's view type; an unknown type binds nothing, leaving the row as
            // inflated.
            switch (helper.getItemViewType()) {
                case R.layout.recyview_item_catalog_first:
                    showFirst(helper, (CurriculumDetailsDataHelper.FirstTag) item);
                    break;

                case R.layout.recyview_item_catalog_second:
                    showSecond(helper, (CurriculumDetailsDataHelper.SecondTag) item);
                    break;

                case R.layout.recyview_item_catalog_third:
                    showThird(helper, (CurriculumDetailsDataHelper.ThirdTag) item);
                    break;

                default:
                    break;
            }
        }

        /**
         * Binds a top-level row: the arrow turns 90 degrees while expanded, and a tap on the title
         * text itself tries to play the entry.
         */
        private void showFirst(BaseViewHolder helper, CurriculumDetailsDataHelper.FirstTag first) {
            helper.setText(R.id.tv_title_first, first.getName());
            helper.getView(R.id.im_right_first).setRotation(first.isExpanded() ? 90 : 0);
            helper.setOnClickListener(R.id.tv_title_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MotionInterceptUtil.checkMotionIntercept()){
                        return;
                    }
                    // If the course is neither owned nor free, the tap does nothing and shows no
                    // message.
                    if ("1".equals(CurriculumDetailsActivity.this.helper.is_buy) ||
                            "0.00".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0.0".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0".equals(CurriculumDetailsActivity.this.helper.true_price)) {
                        // The login check comes after the ownership check, so a logged-out user
                        // tapping a paid course sees no response.
                        if (TheApp.Application.getUserModle() == null) {
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // Only entries whose status is "2" play; type "0" opens a live room, "2"
                        // opens a replay, and any other type plays through VideoActivity.
                        if ("2".equals(first.getStatus())) {
                            if ("0".equals(first.getType())) {
                                goLivePlayer(first.getCc_vid());
                            } else if ("2".equals(first.getType())) {
                                goRepeatPlayer(first.getCc_vid(), first.getRecord_id(), first.getLive_id());
                            } else {
                                // VideoActivity receives the entry's video id, account and key,
                                // its name under the key tltle, and the course id as oid.
                                Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                                intent.putExtra("id", first.getCc_vid());
                                intent.putExtra("cc_account", first.getCc_account());
                                intent.putExtra("cc_key", first.getCc_key());
                                intent.putExtra("tltle", first.getName());
                                intent.putExtra("oid", getIntent().getStringExtra("id"));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Binds a second-level row with the same arrow rotation, gating and type dispatch as the
         * top level; it uses the same view ids as the first-level layout.
         */
        private void showSecond(BaseViewHolder helper, CurriculumDetailsDataHelper.SecondTag second) {
            helper.setText(R.id.tv_title_first, second.getName());
            helper.getView(R.id.im_right_first).setRotation(second.isExpanded() ? 90 : 0);
            helper.setOnClickListener(R.id.tv_title_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MotionInterceptUtil.checkMotionIntercept()){
                        return;
                    }
                    if ("1".equals(CurriculumDetailsActivity.this.helper.is_buy) ||
                            "0.00".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0.0".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0".equals(CurriculumDetailsActivity.this.helper.true_price)) {
                        if (TheApp.Application.getUserModle() == null) {
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if ("2".equals(second.getStatus())) {
                            if ("0".equals(second.getType())) {
                                goLivePlayer(second.getCc_vid());
                            } else if ("2".equals(second.getType())) {
                                goRepeatPlayer(second.getCc_vid(), second.getRecord_id(), second.getLive_id());
                            } else {
                                Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                                intent.putExtra("id", second.getCc_vid());
                                intent.putExtra("cc_account", second.getCc_account());
                                intent.putExtra("cc_key", second.getCc_key());
                                intent.putExtra("tltle", second.getName());
                                intent.putExtra("oid", getIntent().getStringExtra("id"));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Binds a third-level row: no arrow is rotated, and the tap target is the whole row
         * rl_root rather than the title text.
         */
        private void showThird(BaseViewHolder helper, CurriculumDetailsDataHelper.ThirdTag third) {
            helper.setText(R.id.tv_title_first, third.getName());
            helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MotionInterceptUtil.checkMotionIntercept()){
                        return;
                    }
                    // Uses the same owned-or-free test, login gate and status and type dispatch as
                    // the two upper levels.
                    if ("1".equals(CurriculumDetailsActivity.this.helper.is_buy) ||
                            "0.00".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0.0".equals(CurriculumDetailsActivity.this.helper.true_price) ||
                            "0".equals(CurriculumDetailsActivity.this.helper.true_price)) {
                        if (TheApp.Application.getUserModle() == null) {
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if ("2".equals(third.getStatus())) {
                            if ("0".equals(third.getType())) {
                                goLivePlayer(third.getCc_vid());
                            } else if ("2".equals(third.getType())) {
                                goRepeatPlayer(third.getCc_vid(), third.getRecord_id(), third.getLive_id());
                            } else {
                                Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                                intent.putExtra("id", third.getCc_vid());
                                intent.putExtra("cc_account", third.getCc_account());
                                intent.putExtra("cc_key", third.getCc_key());
                                intent.putExtra("tltle", third.getName());
                                intent.putExtra("oid", getIntent().getStringExtra("id"));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

        }
    }

    /*******************回放播放带信息登录*********************/
    private void goRepeatPlayer(String room_id, String record_id, String liveid) {
        // The dialog is keyed by -100, and both login callbacks dismiss that same key, so the
        // spinner stays until the replay login answers.
        Loader.showDialog(this, null, -100, false);
        //初始化SDK
        LiveSDKHelper.initSDK(TheApp.Application);
        ReplayLoginInfo info = new ReplayLoginInfo();
        // A logged-out user leaves the viewer name null; in practice the catalog rows only get
        // here after the login check.
        String viewerName = null;
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle != null) {
            viewerName = userModle.getUserShowName();
        }
        info.setUserId("YOUR_CC_USER_ID");
        // The room id here is the catalog entry's cc_vid, as passed by the show methods, while
        // record_id and liveid come from the same entry.
        info.setRoomId(room_id);
        info.setRecordId(record_id);
        info.setViewerName(viewerName);
        info.setLiveId(liveid);
        // Both outcomes close the spinner; success opens RepeatPlayActivity with no extras, since
        // the session was just set up on DWLiveReplay.getInstance(), and failure shows a toast
        // saying the replay does not exist.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Loader.dismissDialog(-100);
                startActivity(new Intent(getBaseContext(), RepeatPlayActivity.class));
            }

            @Override
            public void onException(DWLiveException e) {
                Loader.dismissDialog(-100);
                showToast("回放视频不存在");
            }
        }, info);
        // startLogin must follow setLoginParams, because it logs in with the listener and info
        // registered just above.
        DWLiveReplay.getInstance().startLogin();
    }

    /*******************直播直播带信息登录*********************/
    private void goLivePlayer(String roomid) {
        // Shows the same -100 keyed spinner as the replay path and closes it in both login
        // callbacks.
        Loader.showDialog(this, null, -100, false);
        LiveSDKHelper.initSDK(TheApp.Application);
        LoginInfo info = new LoginInfo();
        //这里设置具体房间号
        info.setRoomId(roomid);
        info.setUserId("YOUR_CC_USER_ID");
        UserModle userModle = TheApp.Application.getUserModle();
        String userid = "";
        String name = "";
        if (userModle != null) {
            // The numeric user id becomes text by concatenation, e.g. 12 becomes "12", for use in
            // the custom viewer info below.
            userid = userModle.getId() + "";
            name = userModle.getUserShowName();
        }
        //自定义观众信息：用户id与课程id
        info.setViewerCustomUa("{" + "\"uid\"" + ":" + userid + ","
                + "\"cid\"" + ":" + getIntent().getStringExtra("id") +
                "}");
        info.setViewerName(name);
        info.setViewerToken("");
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo tInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // Both callbacks post their work to the UI thread before dismissing the dialog and
                // starting an activity or showing a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        // LivePlayActivity is started with no extras; the live session was just
                        // set up on DWLive.getInstance().
                        startActivity(new Intent(getBaseContext(), LivePlayActivity.class));
                    }
                });
            }

            @Override
            public void onException(final DWLiveException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        showToast("直播间不存在");
                    }
                });
            }
        }, info);
        // As with the replay path, startLogin runs after setDWLiveLoginParams so the login uses
        // this listener and info.
        DWLive.getInstance().startLogin();
    }
}
