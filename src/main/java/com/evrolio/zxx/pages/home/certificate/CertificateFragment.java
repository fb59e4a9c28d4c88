/*
 * Builds a home screen page with a top banner, the user's list of added certificates and a lower
 * section with four tabs. Each tab fills one shared list view from lists held by
 * CertificateDataHelper. Loading starts in onStart while isLoading is true. The helper reports
 * back through onTaskSuccess. Tag 20000 rebuilds the banner, the certificate list and the lower
 * section in that order, and tag 20021 only refreshes the certificate list. The two EventBus
 * handlers set isLoading again, so the next onStart fetches everything afresh. Every click handler
 * first asks MotionInterceptUtil and drops the click when it returns true.
 */
package com.evrolio.zxx.pages.home.certificate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.web.WebViewActivity;
import com.evrolio.zxx.base.banner_adapter.BannerData;
import com.evrolio.zxx.base.banner_adapter.MyBannerAdapter;
import com.evrolio.zxx.base.dialog.BaseDialog;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.modle.message.LoginStateChangeMessage;
import com.evrolio.zxx.modle.message.UserCertificateChangeMessage;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.certificate.AddQualificationActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.InformationDetailsActivity;
import com.evrolio.zxx.pages.certificate.ListActivity;
import com.evrolio.zxx.pages.certificate.ListViewAdaper;
import com.evrolio.zxx.pages.certificate.QualificationStudyActivity;
import com.evrolio.zxx.pages.certificate.VideoActivity;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificateFragment extends BaseDataFragment {

    /**
     * Holds every list the page draws (banner data, cerDatas, specialData, informationData,
     * curriculumData, curriData). It also runs the network calls whose results come back through
     * onTaskSuccess and onTaskFail.
     */
    CertificateDataHelper dataHelper;
    private Banner topBanner;
    private ListView mid_list,lv_curriculum;
    private LinearLayout mid_list_null;
    private RelativeLayout guding,zuinan,zige,duojin;
    private RadioGroup radioGroup;
    private TextView zuinan_title,zuinan_num,tv_zige_title,tv_zige_num,button_more;
    private TextView bt_add_qualification,tv_duojin_title,tv_duojin_num;
    private ImageView im_zuinan,im_zige,im_duojin;

    /**
     * Starts true, so the first onStart loads data. onTaskSuccess(20000) clears it, and the login
     * and certificate-change events set it again.
     */
    private boolean isLoading = true;
    /**
     * Set by initBanner when any banner item has type "2". While true, the banner never loops and
     * onStart/onStop leave it alone.
     */
    private boolean isHaveVideo = false;

    /**
     * Created in initCerList and reused by onTaskSuccess(20021) to redraw the certificate rows.
     */
    private MidListAdapter adapter;

    @Override
    protected void initView(View mainView) {
        topBanner = mainView.findViewById(R.id.top_banner);
        radioGroup = mainView.findViewById(R.id.main_activity_navigator);
        guding = mainView.findViewById(R.id.guding);
        zuinan = mainView.findViewById(R.id.zuinan);
        zige = mainView.findViewById(R.id.zige);
        duojin = mainView.findViewById(R.id.duojin);
        lv_curriculum = mainView.findViewById(R.id.lv_curriculum);
        mid_list_null = mainView.findViewById(R.id.mid_list_null);
        zuinan_title = mainView.findViewById(R.id.zuinan_title);
        zuinan_num = mainView.findViewById(R.id.zuinan_num);
        im_zuinan = mainView.findViewById(R.id.im_zuinan);
        tv_zige_title = mainView.findViewById(R.id.tv_zige_title);
        tv_zige_num = mainView.findViewById(R.id.tv_zige_num);
        im_zige = mainView.findViewById(R.id.im_zige);
        tv_duojin_title = mainView.findViewById(R.id.tv_duojin_title);
        tv_duojin_num = mainView.findViewById(R.id.tv_duojin_num);
        im_duojin = mainView.findViewById(R.id.im_duojin);
        mid_list = mainView.findViewById(R.id.mid_list);
        button_more = mainView.findViewById(R.id.button_more);
        bt_add_qualification = mainView.findViewById(R.id.bt_add_qualification);
    }

    /**
     * Sends guests to LoginActivity instead of AddQualificationActivity. A null user model from
     * TheApp is treated as not logged in.
     */
    @Override
    protected void initEvent() {
        /*添加备考证书*/
        bt_add_qualification.setOnClickListener((View v) ->{
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            if(TheApp.Application.getUserModle()==null) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            getBaseActivity().startActivity(
                    new Intent(getBaseActivity(), AddQualificationActivity.class));
        });
    }


    /**
     * Selected lower tab: 0, 1, 2 or 3, set by the radio listener below. It survives a reload, so
     * a later onTaskSuccess(20000) redraws the tab that was open.
     */
    private int belowListTag=0;
    //初始化下面四个按钮 以及对应的list
    private void initBelowView(){
        // Redraws the currently selected tab first. Then it replaces the radio listener, which
        // sets belowListTag before calling the matching init method so the adapter and the "more"
        // button read the new tab value.
        if(belowListTag==0){//默认设置专题List
            initSpecialData();
        }else if(belowListTag==1){
            initInformationData();
        }else if(belowListTag==2){
            initCurriculumData();
        }else if(belowListTag==3){
            initSkillData();
        }

        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            switch (checkedId){
                case R.id.main_activity_navigator_career://专题
                    // The fixed block `guding` is visible only on tab 0; the other three tabs hide
                    // it.
                    guding.setVisibility(View.VISIBLE);
                    belowListTag = 0;
                    initSpecialData();
                    break;
                case R.id.main_activity_navigator_certificate://资讯
                    guding.setVisibility(View.GONE);
                    belowListTag = 1;
                    initInformationData();
                    break;
                case R.id.main_activity_navigator_mine://课程
                    guding.setVisibility(View.GONE);
                    belowListTag = 2;
                    initCurriculumData();
                    break;
                case R.id.main_activity_navigator_skill://技能
                    guding.setVisibility(View.GONE);
                    belowListTag = 3;
                    initSkillData();
                    break;
            }
        });
    }

    //技能
    private void initSkillData() {
        // An empty or null list hides both the shared list view and the "more" button. The adapter
        // and item listener set by the previous tab stay attached but are not visible.
        if(dataHelper.curriData ==null || dataHelper.curriData.isEmpty()){
            button_more.setVisibility(View.GONE);
            lv_curriculum.setVisibility(View.GONE);
        }else{
            lv_curriculum.setVisibility(View.VISIBLE);
            // Replaces whatever adapter and item listener the previous tab left on the shared
            // lv_curriculum. Clicks index curriData at click time with the row position.
            ListViewAdaper adapter = new ListViewAdaper(getActivity(), belowListTag, dataHelper.curriData);
            lv_curriculum.setAdapter(adapter);
            lv_curriculum.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                Intent intent = new Intent(getBaseActivity(), CurriculumDetailsActivity.class);
                intent.putExtra("id", dataHelper.curriData.get(position).getId());//id
                intent.putExtra("name", dataHelper.curriData.get(position).getName());
                intent.putExtra("picAddr", dataHelper.curriData.get(position).getImg1());//图标
                startActivity(intent);
            });
            // The "more" button appears only at 10 or more items. For example 9 items hide it and
            // 10 show it. The tag extra tells ListActivity which tab to list.
            if(dataHelper.curriData.size() >=10){
                button_more.setVisibility(View.VISIBLE);
                button_more.setOnClickListener((View v) -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ListActivity.class);
                    intent.putExtra("tag",belowListTag);
                    getBaseActivity().startActivity(intent);
                });
            }else{
                button_more.setVisibility(View.GONE);
            }

        }
    }

    //课程
    private void initCurriculumData() {
        // Rows open one of three screens. Type "2" with video_type "1" goes to goplayer with the
        // item's cc_id as room. Type "2" with any other video_type opens VideoActivity with empty
        // account, key and oid extras. Type "1" opens the item's link in WebViewActivity. Any
        // other type does nothing.
        if(dataHelper.curriculumData ==null || dataHelper.curriculumData.isEmpty()){
            button_more.setVisibility(View.GONE);
            lv_curriculum.setVisibility(View.GONE);
        }else{
            lv_curriculum.setVisibility(View.VISIBLE);
            ListViewAdaper adapter = new ListViewAdaper(getActivity(), belowListTag, dataHelper.curriculumData);
            lv_curriculum.setAdapter(adapter);
            lv_curriculum.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                if("2".equals(dataHelper.curriculumData.get(position).getType())){
                    if("1".equals(dataHelper.curriculumData.get(position).getVideo_type())){
                        goplayer(dataHelper.curriculumData.get(position).getCc_id(),dataHelper.curriculumData.get(position).getId());
                    }else{
                        Intent intent = new Intent(getBaseActivity(), VideoActivity.class);
                        intent.putExtra("id", dataHelper.curriculumData.get(position).getCc_id());//课程ID
                        intent.putExtra("cc_account", "");
                        intent.putExtra("cc_key", "");
                        intent.putExtra("tltle", dataHelper.curriculumData.get(position).getTitle());
                        intent.putExtra("oid", "");
                        startActivity(intent);
                    }
                }else if("1".equals(dataHelper.curriculumData.get(position).getType())){
                    Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
                    intent.putExtra("title", dataHelper.curriculumData.get(position).getTitle());
                    intent.putExtra("url", dataHelper.curriculumData.get(position).getLink_url());
                    startActivity(intent);
                }
            });
            if(dataHelper.curriculumData.size() >=10){
                button_more.setVisibility(View.VISIBLE);
                button_more.setOnClickListener((View v) -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ListActivity.class);
                    intent.putExtra("tag",belowListTag);
                    getBaseActivity().startActivity(intent);
                });
            }else{
                button_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins a live room through the DWLive SDK. It shows a loading dialog under key -100, fills a
     * LoginInfo, registers the login listener, then starts the login. The dialog is dismissed with
     * the same key in both callbacks, so it never outlives the attempt. Success opens
     * LivePlayActivity.
     */
    private void goplayer(String roomCode, String id) {
        Loader.showDialog(getBaseActivity(), null, -100, false);
        // Initialises the SDK on every call, before any LoginInfo is built or sent.
        LiveSDKHelper.initSDK(TheApp.Application);
        //创建LoginInfo对象
        LoginInfo logininfo = new LoginInfo();
        // 设置房间号
        logininfo.setRoomId(roomCode);
        // 设置用户ID
        logininfo.setUserId("YOUR_CC_USER_ID");
        // 自定义参数 key:value
        UserModle userModle = TheApp.Application.getUserModle();
        // Both values default to empty strings when no user is logged in, so the viewer name is
        // then empty.
        String uid="",name="";
        if(userModle!=null) {
            uid =userModle.getId() + "";
            name =userModle.getUserShowName();
        }
        // The custom value is built by string concatenation with uid and id inserted unquoted. For
        // example, uid 42 and course id 7 give {"uid":42,"cid":7}.
        logininfo.setViewerCustomUa("{\"uid\":"+uid+",\"cid\":"+id+"}");
        // 设置用户昵称
        logininfo.setViewerName(name);
        // 设置验证Token
        logininfo.setViewerToken("");
        // 设置登录参数
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer,
                                RoomInfo roomInfo, PublishInfo publishInfo) {
                // Both callbacks post their work through runOnUiThread so the dialog and the
                // activity start run on the main thread.
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        startActivity(new Intent(getBaseActivity(), LivePlayActivity.class));
                    }
                });
            }

            @Override
            public void onException(final DWLiveException exception) {
                // Any login exception, whatever its cause, produces the same fixed toast.
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loader.dismissDialog(-100);
                        showToast("直播间不存在");
                    }
                });
            }
        }, logininfo);
        DWLive.getInstance().startLogin(); // 登录直播间
    }

    //资讯
    private void initInformationData() {
        // Same empty-list and 10-item "more" rules as the other tabs. Rows pass title, creation
        // time, hits and id to InformationDetailsActivity.
        if(dataHelper.informationData ==null || dataHelper.informationData.isEmpty()){
            button_more.setVisibility(View.GONE);
            lv_curriculum.setVisibility(View.GONE);
        }else{
            lv_curriculum.setVisibility(View.VISIBLE);
            ListViewAdaper adapter = new ListViewAdaper(getActivity(), belowListTag, dataHelper.informationData);
            lv_curriculum.setAdapter(adapter);
            lv_curriculum.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                Intent intent = new Intent(getBaseActivity(), InformationDetailsActivity.class);
                intent.putExtra("name",dataHelper.informationData.get(position).getTitle());//标题
                intent.putExtra("time", dataHelper.informationData.get(position).getCreate_time());//时间
                intent.putExtra("hits", dataHelper.informationData.get(position).getHits());//点击数
                intent.putExtra("id", dataHelper.informationData.get(position).getId());//id
                startActivity(intent);
            });
            if(dataHelper.informationData.size() >=10){
                button_more.setVisibility(View.VISIBLE);
                button_more.setOnClickListener((View v) -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ListActivity.class);
                    intent.putExtra("tag",belowListTag);
                    getBaseActivity().startActivity(intent);
                });
            }else{
                button_more.setVisibility(View.GONE);
            }
        }
    }

    /*账号登录事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessageReceived(LoginStateChangeMessage message) {
        isLoading = true;
    }

    /*备考证书变更事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCertifaceChangeMessageReceived(UserCertificateChangeMessage message) {
        isLoading = true;
    }

    //初始化专题
    private void initSpecialData(){
        // Fills three fixed cards (zuinan, zige, duojin) from items 0, 1 and 2, and puts only what
        // remains into the shared list. With no items, the cards, the list and the "more" button
        // are all hidden.
        if(dataHelper.specialData ==null
                || dataHelper.specialData.isEmpty()){
            button_more.setVisibility(View.GONE);
            lv_curriculum.setVisibility(View.GONE);
            zuinan.setVisibility(View.GONE);
            zige.setVisibility(View.GONE);
            duojin.setVisibility(View.GONE);
            return;
        }

        // One item shows only the zuinan card. Two items show zuinan and zige. The list view and
        // the "more" button stay hidden in both cases.
        if (dataHelper.specialData.size()==1) {
            lv_curriculum.setVisibility(View.GONE);
            zuinan.setVisibility(View.VISIBLE);
            button_more.setVisibility(View.GONE);
            zige.setVisibility(View.GONE);
            duojin.setVisibility(View.GONE);
            zuinan_title.setText(dataHelper.specialData.get(0).getTitle());
            zuinan_num.setText("浏览："+dataHelper.specialData.get(0).getHits());
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(0).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_zuinan);
        } else if (dataHelper.specialData.size()==2) {
            lv_curriculum.setVisibility(View.GONE);
            button_more.setVisibility(View.GONE);
            zuinan.setVisibility(View.VISIBLE);
            zige.setVisibility(View.VISIBLE);
            duojin.setVisibility(View.GONE);
            zuinan_title.setText(dataHelper.specialData.get(0).getTitle());
            zuinan_num.setText("浏览："+dataHelper.specialData.get(0).getHits());
            tv_zige_title.setText(dataHelper.specialData.get(1).getTitle());
            tv_zige_num.setText("浏览："+dataHelper.specialData.get(1).getHits());
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(0).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_zuinan);
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(1).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_zige);
        } else {
            // The three-or-more branch never hides lv_curriculum itself. The size > 3 test below
            // decides whether it shows.
            int size = dataHelper.specialData.size();
            zuinan.setVisibility(View.VISIBLE);
            zige.setVisibility(View.VISIBLE);
            duojin.setVisibility(View.VISIBLE);
            zuinan_title.setText(dataHelper.specialData.get(0).getTitle());
            zuinan_num.setText("浏览："+dataHelper.specialData.get(0).getHits());
            tv_zige_title.setText(dataHelper.specialData.get(1).getTitle());
            tv_zige_num.setText("浏览："+dataHelper.specialData.get(1).getHits());
            tv_duojin_title.setText(dataHelper.specialData.get(2).getTitle());
            tv_duojin_num.setText("浏览："+dataHelper.specialData.get(2).getHits());
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(0).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_zuinan);
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(1).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_zige);
            Glide.with(getBaseActivity()).load(dataHelper.specialData.get(2).getThumb()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im_duojin);

            // Copies items from index 3 onward into a separate list, so row positions start at 0.
            // For example, 5 items give datas of items 3 and 4, and row 0 opens item 3's link.
            if(size>3){
                ArrayList<ListItemData> datas = new ArrayList<>();
                for (int i = 0; i < dataHelper.specialData.size()-3; i++) {
                    datas.add(dataHelper.specialData.get(i+3));
                }
                lv_curriculum.setVisibility(View.VISIBLE);
                ListViewAdaper adapter = new ListViewAdaper(getActivity(), belowListTag, datas);
                lv_curriculum.setAdapter(adapter);
                lv_curriculum.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
                    intent.putExtra("title","专题");
                    intent.putExtra("url",datas.get(position).getLink_url());//链接
                    startActivity(intent);
                });

                // Uses 7 because the three cards already show three items. Seven list rows mean at
                // least 10 special items, matching the 10-item rule of the other tabs.
                if(datas.size() >=7){
                    button_more.setVisibility(View.VISIBLE);
                    button_more.setOnClickListener((View v) -> {
                        if (MotionInterceptUtil.checkMotionIntercept()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ListActivity.class);
                        intent.putExtra("tag",belowListTag);
                        getBaseActivity().startActivity(intent);
                    });
                }else{
                    button_more.setVisibility(View.GONE);
                }
            }else {
                lv_curriculum.setVisibility(View.GONE);
                button_more.setVisibility(View.GONE);
            }
        }

        // The card listeners read specialData when clicked, not when set. They are set in every
        // non-empty case, but zige and duojin are hidden when fewer than two or three items exist.
        zuinan.setOnClickListener((View v) ->{
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
            intent.putExtra("title","专题");
            intent.putExtra("url",dataHelper.specialData.get(0).getLink_url());//链接
            startActivity(intent);
        });
        zige.setOnClickListener((View v) ->{
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
            intent.putExtra("title","专题");
            intent.putExtra("url",dataHelper.specialData.get(1).getLink_url());//链接
            startActivity(intent);
        });
        duojin.setOnClickListener((View v) ->{
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
            intent.putExtra("title","专题");
            intent.putExtra("url",dataHelper.specialData.get(2).getLink_url());//链接
            startActivity(intent);
        });
    }

    /**
     * An empty list shows the mid_list_null placeholder and leaves the add button's visibility as
     * it was. Otherwise it shows the list and hides the add button above 4 entries: 4 entries keep
     * it visible, 5 hide it.
     */
    private void initCerList() {
        if(dataHelper.cerDatas==null||dataHelper.cerDatas.isEmpty()){
            mid_list_null.setVisibility(View.VISIBLE);
            mid_list.setVisibility(View.GONE);
            return;
        }else {
            if(dataHelper.cerDatas.size()>4){
                bt_add_qualification.setVisibility(View.GONE);
            }else {
                bt_add_qualification.setVisibility(View.VISIBLE);
            }
            mid_list_null.setVisibility(View.GONE);
            mid_list.setVisibility(View.VISIBLE);
            adapter = new MidListAdapter(getActivity(),0,dataHelper.cerDatas);
            mid_list.setAdapter(adapter);
            mid_list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                // Passes level id as "id" and certified id as "cid", together with the name.
                Intent intent = new Intent(getBaseActivity(), QualificationStudyActivity.class);
                intent.putExtra("id", dataHelper.cerDatas.get(position).getLevel_id());//id
                intent.putExtra("cid", dataHelper.cerDatas.get(position).getCertified_id());//id
                intent.putExtra("name", dataHelper.cerDatas.get(position).getName());
                getBaseActivity().startActivity(intent);
            });
            /*list条目长按*/
            mid_list.setOnItemLongClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                WarnDialog dialog = new WarnDialog();
                dialog.initDialog("是否删除已添加的备考证书", BaseDialog::dismissDialog,
                        d1 -> {
                            if (MotionInterceptUtil.checkMotionIntercept()) {
                                return;
                            }
                            dataHelper.myCertifiedDelete(getBaseActivity(), true,
                                    dataHelper.cerDatas.get(position).getCertified_id(),
                                    dataHelper.cerDatas.get(position).getLevel_id(), position);
                            d1.dismissDialog();
                        });
                dialog.showDialog(getActivity(), getFragmentManager());
                return true;
            });
        }
    }

    /**
     * When data is stale, it reloads, and initBanner starts the banner after the load succeeds.
     * Otherwise it resumes the looping banner, except when a video item disabled looping.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLoading) {
            dataHelper.collectDataThroughNet(getBaseActivity(), true);
        }else if(!isHaveVideo){
            topBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: the banner is stopped only if it was set to loop.
        if(!isHaveVideo){
            topBanner.stop();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addMarginTopViewList(List<View> list) {
    }

    /**
     * Every failing task, whatever its tag, only shows the helper's message as a short toast.
     */
    @Override
    public void onTaskFail(int tag, String msg) {
        Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTaskSuccess(int tag) {
        // The order matters. initBanner sets isHaveVideo, which onStart and onStop read later.
        // initBelowView reads belowListTag, which keeps its value across reloads.
        if (tag == 20000) {
            isLoading = false;

            initBanner();//初始化Banner

            initCerList();//初始化备考证书

            initBelowView();//初始化底部布局

        }else if(tag == 20021){
            // Rechecks the 4-entry limit for the add button and redraws rows from the current
            // cerDatas. The adapter must already exist from initCerList.
            if(dataHelper.cerDatas.size()>4){
                bt_add_qualification.setVisibility(View.GONE);
            }else {
                bt_add_qualification.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A single banner item of type "2" is enough to turn off auto-looping. Otherwise the banner
     * loops every 3000 ms and starts at once.
     */
    private void initBanner() {
        for (BannerData b : dataHelper.datas) {
            if ("2".equals(b.getType())) {
                isHaveVideo = true;
            }
        }
        topBanner.setAdapter(new MyBannerAdapter(dataHelper.datas, getBaseActivity()))
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColor(ContextCompat.getColor(getBaseActivity(), R.color.colorPrimary))
                .setIndicatorGravity(1);
        if (isHaveVideo) {
            topBanner.isAutoLoop(false);
        } else {
            topBanner.isAutoLoop(true).setLoopTime(3000).start();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_certificate;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }


    /**
     * Its rows read dataHelper.cerDatas directly instead of the items held by ArrayAdapter. The
     * resource 0 passed to the superclass is never used because getView is overridden.
     */
    public class MidListAdapter extends ArrayAdapter {

        MidListAdapter(Context context, int resource, ArrayList<MyCertificateData> data){
            super(context,resource,data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and scales a row only when none is recycled. A reused row keeps its size
            // and only gets new text and image.
            if (convertView==null){
                convertView= View.inflate(getActivity(), R.layout.list_item_fragment_certificate_cerdentials,null);
                AutoUtils.autoSize(convertView);
            }
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            ImageView im = convertView.findViewById(R.id.im);
            tvTitle.setText(dataHelper.cerDatas.get(position).getName());
            // Loads the picture with the same placeholder and error images used across this page,
            // tied to the list's context.
            Glide.with(parent.getContext()).load(dataHelper.cerDatas.get(position).getPic_url()).apply(new RequestOptions()
                    .placeholder(R.drawable.banner_top_loading)
                    .error(R.drawable.banner_top_error)).into(im);
            return convertView;
        }
    }
}
