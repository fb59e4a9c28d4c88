/*
 * Plays one video taken from the launching intent and, when a course id is supplied, shows that
 * course's chapter tree below it. A data helper fetches the chapters and reports back through
 * onTaskSuccess, which builds a three-level expandable adapter over the helper's first-level list.
 * Tapping an entry routes by its status and type: to a live room login, to a replay login, or to a
 * new instance of this same page that carries the course id onward. Both login paths show a
 * loading dialog under one shared tag and dismiss it in their callbacks before opening the player
 * screen.
 */
package com.evrolio.zxx.pages.certificate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.pages.live_play.RepeatPlayActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.widget.video.VideoView;

import java.util.List;

public class VideoActivity extends BaseDataActivity {

    private TextView title_text;
    private RecyclerView recycler_catalog;
    private TextView title_mulu;
    private VideoView dv_videoview;
    private View titlebar_black;
    /**
     * Owns the chapter fetch; its firsts list becomes the adapter's data once tag 20011 succeeds,
     * so it must exist before initData calls getChapter.
     */
    private CurriculumDetailsDataHelper helper;

    @Override
    protected int initLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        dv_videoview = findViewById(R.id.dv_videoview);
        recycler_catalog = findViewById(R.id.recycler_catalog);
        title_mulu = findViewById(R.id.title_mulu);

    }

    @Override
    protected void initEvent() {
        // Created here and bound to this page so its results come back through onTaskFail and
        // onTaskSuccess; initData depends on this assignment having already happened, or
        // getChapter would run on null.
        helper = new CurriculumDetailsDataHelper();
        helper.bindToPage(this);
        titlebar_black.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            finish();
        });
        // The title arrives under the key "tltle", and every launch from the catalog below writes
        // that same key, so both sides must keep the same spelling.
        String onlyLook = getIntent().getStringExtra("tltle");
        title_text.setText(onlyLook);
    }

    @Override
    protected void initData() {
        // The "id" extra is the video id handed to the player; the "oid" extra is the course id
        // that decides whether a catalog is loaded at all.
        String cc_vid = getIntent().getStringExtra("id");
        dv_videoview.setVideoData(cc_vid, null, null, true);
        String id = getIntent().getStringExtra("oid");
        // With no course id, null or empty, the catalog list and its heading are hidden and no
        // chapter request is made.
        if (TextUtils.isEmpty(id)) {
            recycler_catalog.setVisibility(View.GONE);
            title_mulu.setVisibility(View.GONE);
        } else {
            helper.getChapter(this, true, id);
        }
    }

    @Override
    public void onTaskFail(int tag, String errorMessage) {
        // Any failure, whatever its tag, is only shown as a toast; the catalog stays empty.
        showToast(errorMessage);
    }

    @Override
    public void onTaskSuccess(int tag) {
        // Only tag 20011 builds the list; other success tags are ignored. expandAll runs after
        // setAdapter so every level is open when first shown.
        if (20011 == tag) {
            recycler_catalog.setLayoutManager(new LinearLayoutManager(this));
            LocationAdapter adapter = new LocationAdapter(helper.firsts);
            recycler_catalog.setAdapter(adapter);
            adapter.expandAll();
        }
    }

    public class LocationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public LocationAdapter(List<MultiItemEntity> data) {
            super(data);
            // Each view type is registered as its own layout id, so getItemViewType returns a
            // layout id and convert can switch on layout ids; the entities must report these same
            // ids as their item type.
            addItemType(R.layout.recyview_item_catalog_first, R.layout.recyview_item_catalog_first);
            addItemType(R.layout.recyview_item_catalog_second, R.layout.recyview_item_catalog_second);
            addItemType(R.layout.recyview_item_catalog_third, R.layout.recyview_item_catalog_third);
            // Row taps outside the title toggle expansion; only expandable entries react, so
            // third-level leaves do nothing here.
            setOnItemClickListener((adapter, view, position) -> {
                MultiItemEntity item = getItem(position);
                if (!(item instanceof AbstractExpandableItem<?>)) {
                    return;
                }
                // 只有父条目是可展开的才能点击
                if (((AbstractExpandableItem<?>) item).isExpanded()) {
                    // The click position excludes header rows, while expand and collapse take the
                    // full adapter position, so the header count is added back. With one header
                    // and a tap on data position 2, collapse or expand receives 3.
                    collapse(position + getHeaderLayoutCount());
                } else {
                    expand(position + getHeaderLayoutCount());
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case R.layout.recyview_item_catalog_first:
                    // The cast relies on the type-to-layout mapping above; an entity reporting
                    // this layout but of another class would throw ClassCastException.
                    CurriculumDetailsDataHelper.FirstTag firstTag = (CurriculumDetailsDataHelper.FirstTag) item;
                    showFirst(helper, firstTag);
                    break;
                case R.layout.recyview_item_catalog_second:
                    CurriculumDetailsDataHelper.SecondTag secondTag = (CurriculumDetailsDataHelper.SecondTag) item;
                    showSecond(helper, secondTag);
                    break;
                case R.layout.recyview_item_catalog_third:
                    CurriculumDetailsDataHelper.ThirdTag thirdTag = (CurriculumDetailsDataHelper.ThirdTag) item;
                    showThird(helper, thirdTag);
                    break;
                default:
                    break;
            }
        }

        private void showFirst(BaseViewHolder helper, CurriculumDetailsDataHelper.FirstTag firstTag) {
            helper.setText(R.id.tv_title_first, firstTag.getName());
            // The arrow is turned 90 degrees while expanded and 0 when collapsed; it is recomputed
            // on each bind, so it follows the state after the row is rebound.
            helper.getView(R.id.im_right_first).setRotation(firstTag.isExpanded() ? 90f : 0f);
            // Taps on the title start playback instead of toggling. Nothing happens unless status
            // is "2"; then type "0" opens a live room, type "2" a replay, and any other type
            // reopens this page for the entry's video.
            helper.setOnClickListener(R.id.tv_title_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    if ("2".equals(firstTag.getStatus())) {
                        if ("0".equals(firstTag.getType())) {
                            goLivePlayer(firstTag.getCc_vid());
                        } else if ("2".equals(firstTag.getType())) {
                            goRepeatPlayer(firstTag.getCc_vid(), firstTag.getRecord_id(), firstTag.getLive_id());
                        } else {
                            Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                            intent.putExtra("id", firstTag.getCc_vid());
                            intent.putExtra("cc_account", firstTag.getCc_account());
                            intent.putExtra("cc_key", firstTag.getCc_key());
                            intent.putExtra("tltle", firstTag.getName());
                            // The current course id is forwarded so the new page loads the same
                            // catalog instead of hiding it.
                            String oid = getIntent().getStringExtra("oid");
                            intent.putExtra("oid", oid);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        private void showSecond(BaseViewHolder helper, CurriculumDetailsDataHelper.SecondTag secondTag) {
            helper.setText(R.id.tv_title_first, secondTag.getName());
            // Same arrow and routing rules as the first level, applied to a second-level entry.
            helper.getView(R.id.im_right_first).setRotation(secondTag.isExpanded() ? 90f : 0f);
            helper.setOnClickListener(R.id.tv_title_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    if ("2".equals(secondTag.getStatus())) {
                        if ("0".equals(secondTag.getType())) {
                            goLivePlayer(secondTag.getCc_vid());
                        } else if ("2".equals(secondTag.getType())) {
                            goRepeatPlayer(secondTag.getCc_vid(), secondTag.getRecord_id(), secondTag.getLive_id());
                        } else {
                            Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                            intent.putExtra("id", secondTag.getCc_vid());
                            intent.putExtra("cc_account", secondTag.getCc_account());
                            intent.putExtra("cc_key", secondTag.getCc_key());
                            intent.putExtra("tltle", secondTag.getName());
                            String oid = getIntent().getStringExtra("oid");
                            intent.putExtra("oid", oid);
                            startActivity(intent);
                        }
                    }

                }
            });
        }

        private void showThird(BaseViewHolder helper, CurriculumDetailsDataHelper.ThirdTag thirdTag) {
            // Leaves have no arrow, and the listener sits on the whole row root rather than the
            // title, so any tap on the row tries to play.
            helper.setText(R.id.tv_title_first, thirdTag.getName());
            helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    if ("2".equals(thirdTag.getStatus())) {
                        if ("0".equals(thirdTag.getType())) {
                            goLivePlayer(thirdTag.getCc_vid());
                        } else if ("2".equals(thirdTag.getType())) {
                            goRepeatPlayer(thirdTag.getCc_vid(), thirdTag.getRecord_id(), thirdTag.getLive_id());
                        } else {
                            Intent intent = new Intent(getBaseContext(), VideoActivity.class);
                            intent.putExtra("id", thirdTag.getCc_vid());
                            intent.putExtra("cc_account", thirdTag.getCc_account());
                            intent.putExtra("cc_key", thirdTag.getCc_key());
                            intent.putExtra("tltle", thirdTag.getName());
                            String oid = getIntent().getStringExtra("oid");
                            intent.putExtra("oid", oid);
                            startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the page leaves the screen, including when a catalog tap opens
        // another player page on top of it.
        dv_videoview.videoStop();
    }

    private void goLivePlayer(String roomCcId) {
        // The -100 tag ties this dialog to the dismissDialog calls in both login callbacks;
        // changing it in one place leaves the dialog open.
        Loader.showDialog(this, null, -100, false);
        LiveSDKHelper.initSDK(TheApp.Application);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomCcId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        // A missing user is allowed: uid and the viewer name stay empty strings rather than null.
        UserModle userModle = TheApp.Application.getUserModle();
        String userName = "";
        String uid = "";
        if (userModle != null) {
            uid = "" + userModle.getId();
            userName = userModle.getUserShowName();
        }
        // Builds the viewer's custom field by string concatenation; for uid 42 and course id 7 the
        // result is {"uid":42,"cid":7}.
        loginInfo.setViewerCustomUa("{\"uid\":" + uid + ",\"cid\":" + getIntent().getStringExtra("oid") + "}");
        loginInfo.setViewerName(userName);
        loginInfo.setViewerToken("");
        // Listener and parameters are registered before startLogin so the callbacks are in place
        // when login completes; both callbacks post to the UI thread before touching the dialog or
        // starting an activity.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        // The player screen is opened without extras once login succeeds.
                        Intent intent = new Intent(getBaseContext(), LivePlayActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onException(DWLiveException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        // Any login exception, whatever its cause, is reported with the same
                        // room-not-found toast.
                        showToast("直播间不存在");
                    }
                });
            }
        }, loginInfo);

        DWLive.getInstance().startLogin();
    }

    private void goRepeatPlayer(String roomId, String recordId, String liveId) {
        Loader.showDialog(this, null, -100, false);
        LiveSDKHelper.initSDK(TheApp.Application);
        ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        // Unlike the live path, a missing user leaves the viewer name null rather than empty.
        String userName = null;
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle != null) {
            userName = userModle.getUserShowName();
        }
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setRoomId(roomId);
        loginInfo.setRecordId(recordId);
        loginInfo.setViewerName(userName);
        loginInfo.setLiveId(liveId);
        // Replay login takes room, record and live ids together; these callbacks dismiss the
        // dialog and either toast or open the replay screen directly, without posting to the UI
        // thread.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                Loader.dismissDialog(-100);
                showToast("回放视频不存在");
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Loader.dismissDialog(-100);
                Intent intent = new Intent(getBaseContext(), RepeatPlayActivity.class);
                startActivity(intent);
            }
        }, loginInfo);
        // Login starts only after the parameters are set, and its result arrives through the
        // listener above.
        DWLiveReplay.getInstance().startLogin();

    }
}
