/*
 * Shows one paged list whose kind is picked by the integer "tag" intent extra: news (1), a special
 * list in block "2" (2), skill courses (3), or a special list in block "1" (anything else).
 * Pull-to-refresh and load-more both go through initListView, which asks the shared
 * ListActivityDataHelper for a page. The helper fills its datas list, which the ListViewAdaper
 * created on the first success shows directly. Later pages only need notifyDataSetChanged. A row
 * tap opens a detail screen, a web page, a video screen, or a live room login through the DWLive
 * SDK, depending on the tag and the row's type fields.
 */
package com.evrolio.zxx.pages.certificate;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.base.activity.web.WebViewActivity;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.widget.RefreshLayout;

public class ListActivity extends BaseDataActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * Package-private so ListActivity_DataBinder can inject a fresh helper and save or restore it.
     * Its datas list and total drive both paging and the adapter.
     */
    ListActivityDataHelper dataHelper;

    private View titlebar_black;
    private TextView title_text;
    private RefreshLayout refreshLayout;
    private ListView list_view;
    private ListViewAdaper adapter;
    /**
     * The last page requested, starting at 1. onRefresh resets it and onLoad raises it by one
     * before each next-page request.
     */
    private int pageNum = 1;
    /**
     * Decides the title, which request is sent, the row layout and what a tap opens. It is never
     * changed after initLayout reads it.
     */
    private int tag;

    @Override

    protected int initLayout() {
        // Defaults to 0 when the extra is missing, which falls into the "else" branches
        // everywhere: the block "1" special list and the generic web view on tap.
        tag = getIntent().getIntExtra("tag", 0);
        return R.layout.activity_list;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        refreshLayout = findViewById(R.id.refreshLayout);
        list_view = findViewById(R.id.list_view);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The activity listens both for loading more at the list's end (onLoad) and for
        // pull-to-refresh (onRefresh).
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> finish());
        // Title text follows the same tag mapping as initListView, so the heading matches the list
        // that is loaded.
        if (tag == 1) {
            title_text.setText("全部资讯");
        } else if (tag == 2) {
            title_text.setText("职业规划公开课");
        } else if (tag == 3) {
            title_text.setText("全部技能课");
        } else {
            title_text.setText("全部专题");
        }
    }

    @Override
    protected void initData() {
        // The first load reuses the refresh path so that page 1 clears any old rows. The spinner
        // is shown by hand because this call is not triggered by a swipe.
        onRefresh();
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        initListView(pageNum);
    }

    /**
     * Maps tag to a request: 1 asks for news with cateid "1", 2 for specials in block "2", 3 for
     * courses, and any other value for specials in block "1". The progress dialog is off because
     * the refresh layout shows its own spinner.
     */
    private void initListView(int page) {
        if (tag == 1) {
            dataHelper.getNewsList(this, false, page, "1");
        } else if (tag == 2) {
            dataHelper.getSpecialList(this, false, page, "2");
        } else if (tag == 3) {
            dataHelper.getCouseList(this, false, page);
        } else {
            dataHelper.getSpecialList(this, false, page, "1");
        }
    }

    @Override
    public void onLoad() {
        // More pages exist only while fewer rows are held than the server's total. For example,
        // with total 25 and 20 rows loaded, page 3 is requested. After it adds 5 rows, 25 is not
        // below 25, so the footer is shown and loading stops.
        if (dataHelper.datas.size() < dataHelper.total) {
            refreshLayout.setIsFooter(false);
            // Pre-increment, so the page after the current one is sent and pageNum keeps that
            // number for the next onLoad.
            initListView(++pageNum);
        } else {
            refreshLayout.setIsFooter(true);
            refreshLayout.setLoading(false);
        }
    }

    @Override
    public void onTaskFail(int requestCode, String msg) {
        // Both spinners are stopped, since a failure can follow either a refresh or a load-more.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        showToast(msg);
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        // The adapter is built once over dataHelper.datas itself. The helper clears and appends to
        // that same list, so later pages only need a change notification.
        if (adapter == null) {
            adapter = new ListViewAdaper(this, tag, dataHelper.datas);
            list_view.setAdapter(adapter);
            list_view.setOnItemClickListener((parent, view, position, id) -> {
                // When this check returns true the tap is dropped and nothing is opened.
                if (MotionInterceptUtil.checkMotionIntercept()) return;
                if (tag == 1) {
                    Intent intent = new Intent(ListActivity.this, InformationDetailsActivity.class);
                    intent.putExtra("name", dataHelper.datas.get(position).getTitle());
                    intent.putExtra("time", dataHelper.datas.get(position).getCreate_time());
                    intent.putExtra("hits", dataHelper.datas.get(position).getHits());
                    intent.putExtra("id", dataHelper.datas.get(position).getId());
                    startActivity(intent);
                } else if (tag == 3) {
                    Intent intent = new Intent(ListActivity.this, CurriculumDetailsActivity.class);
                    intent.putExtra("id", dataHelper.datas.get(position).getId());
                    intent.putExtra("name", dataHelper.datas.get(position).getName());
                    intent.putExtra("picAddr", dataHelper.datas.get(position).getImg1());
                    startActivity(intent);
                } else if (tag == 2) {
                    // For tag 2, type "2" rows are media: video_type "1" logs in to a live room by
                    // cc_id, and other values open VideoActivity with that cc_id. Type "1" rows
                    // open their link_url in a web view. Rows with any other type do nothing on
                    // tap.
                    if ("2".equals(dataHelper.datas.get(position).getType())) {
                        if ("1".equals(dataHelper.datas.get(position).getVideo_type())) {//直播
                            goplayer(dataHelper.datas.get(position).getCc_id(), dataHelper.datas.get(position).getId());
                        } else {//视频
                            Intent intent = new Intent(ListActivity.this, VideoActivity.class);
                            intent.putExtra("id", dataHelper.datas.get(position).getCc_id());
                            intent.putExtra("cc_account", "");
                            intent.putExtra("cc_key", "");
                            intent.putExtra("tltle", dataHelper.datas.get(position).getTitle());
                            intent.putExtra("oid", "");
                            startActivity(intent);
                        }
                    } else if ("1".equals(dataHelper.datas.get(position).getType())) {
                        Intent intent = new Intent(ListActivity.this, WebViewActivity.class);
                        intent.putExtra("title", dataHelper.datas.get(position).getTitle());
                        intent.putExtra("url", dataHelper.datas.get(position).getLink_url());
                        startActivity(intent);
                    }
                } else {
                    // Specials from block "1" always open their link in a web view under a fixed
                    // title.
                    Intent intent = new Intent(ListActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "专题");
                    intent.putExtra("url", dataHelper.datas.get(position).getLink_url());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //登录直播
    private void goplayer(String roomId, String itemId) {
        // The dialog id -100 must match the dismissDialog calls in both login callbacks, or the
        // loading indicator stays up.
        Loader.showDialog(this, null, -100, false);
        LiveSDKHelper.initSDK(TheApp.Application);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        String userId = "";
        String userShowName = "";
        UserModle modle = TheApp.Application.getUserModle();
        // When no user model is present, the viewer id and name stay empty strings.
        if (modle != null) {
            userId = modle.getId() + "";
            userShowName = modle.getUserShowName();
        }
        // The custom UA is a JSON-like string that carries the viewer's uid and the clicked row's
        // id as cid.
        loginInfo.setViewerCustomUa("{\"uid\":" + userId + ",\"cid\":" + itemId + "}");
        loginInfo.setViewerName(userShowName);
        loginInfo.setViewerToken("");

        // The listener and login info must be set before startLogin, because startLogin is what
        // reports back through onLogin or onException.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer,
                                RoomInfo roomInfo, PublishInfo publishInfo) {
                // The callback work is posted with runOnUiThread so the dialog dismissal and the
                // activity start run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 必须，否则不会停止转圈
                        Loader.dismissDialog(-100);
                        Intent intent = new Intent(ListActivity.this, LivePlayActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onException(DWLiveException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // 必须，否则不会停止转圈
                        Loader.dismissDialog(-100);
                        // Any login exception is shown as a toast saying the live room does not
                        // exist, whatever the actual cause.
                        showToast("直播间不存在");
                    }
                });
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }
}
