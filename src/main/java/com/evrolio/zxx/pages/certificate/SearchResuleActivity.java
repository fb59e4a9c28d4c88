/*
 * Searches stored certificates by name as the user types, and shows the matches in a list with a
 * footer, or a no-data panel when nothing matches. Text changes call the helper's fuzzy query. The
 * helper fills certificateList and reports task code -2004. This activity handles that code by
 * ending the search state and switching panels. The adapter reads certificateList directly, so it
 * is refreshed after each query with results. Tapping a row opens the detail page for that
 * certificate.
 */
package com.evrolio.zxx.pages.certificate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.widget.search_view.SearchView;

public class SearchResuleActivity extends BaseDataActivity {
    private View titlebar_black;
    private SearchView search_view;
    private TextView bt_cancel;

    private LinearLayout ll_result;
    private RelativeLayout rl_no_data;
    private ListView lv_search;


    private BaseAdapter resultAdapter;
    /**
     * Owns certificateList, which the adapter below reads directly. One helper lives for the whole
     * page.
     */
    private SearchResultDataHelper helper=new SearchResultDataHelper();



    @Override
    protected int initLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean enableDataBinder() {
        return true;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        search_view = findViewById(R.id.search_view);
        bt_cancel = findViewById(R.id.bt_cancel);
        ll_result = findViewById(R.id.ll_result);
        rl_no_data = findViewById(R.id.rl_no_data);
        lv_search = findViewById(R.id.lv_search);

    }

    @Override
    protected void initEvent() {

        // Binds the helper to this page before any listener can start a query.
        helper.bindToPage(this);

        titlebar_black.setOnClickListener(v->finish());
        // Clears the box and ends the search state. The cancel button stays hidden until new text
        // arrives.
        bt_cancel.setOnClickListener(v->{
            bt_cancel.setVisibility(View.GONE);
            search_view.clearText();
            search_view.searchComplete();
        });

        search_view.setOnTextChangedSearch(true);
        search_view.setHint("输入关键词快速查找资质证书");
        search_view.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onInputTextChange(View view, EditText v, String text) {
                // Empty text only resets the UI. Non-empty text starts a database query on every
                // change, without a progress indicator.
                if (TextUtils.isEmpty(text)) {
                    bt_cancel.setVisibility(View.GONE);
                    search_view.searchComplete();
                }
                else {
                    bt_cancel.setVisibility(View.VISIBLE);
                    helper.fuzzyQueryCertificateDataFromDatabase(SearchResuleActivity.this,false,text);
                }
            }

            @Override
            public void onInputerTouch(View view, EditText v) {

            }

            @Override
            public void onInputerClear(View view, EditText v) {

            }

            // Submitting only ends the search state, since the query already ran on the text
            // change.
            @Override
            public void onSearch(View view, EditText v, String text) {

                search_view.searchComplete();
            }
        });

        // Pre-fills the box with the title extra from the launching intent.
        search_view.setText(getIntent().getStringExtra("title"));


        // The adapter has no data of its own: count and items come from helper.certificateList,
        // and every item id is 0.
        resultAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return helper.certificateList.size();
            }

            @Override
            public Object getItem(int position) {
                return helper.certificateList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A row is inflated and autosized only when no recycled view is supplied. A reused
                // view is just rebound.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.list_item_all_certificate, null);
                    AutoUtils.autoSize(convertView);
                }

                // Reloads the image on every bind, showing the loading drawable meanwhile and the
                // error drawable on failure.
                Glide.with(parent.getContext())
                        .load(helper.certificateList.get(position).getImg())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.banner_top_loading)
                                .error(R.drawable.banner_top_error))
                        .into((ImageView) convertView.findViewById(R.id.im));

                ((TextView)convertView.findViewById(R.id.tv_title)).setText(helper.certificateList.get(position).getName());
                RitchTextParseUtil.parseTarget(
                        SearchResuleActivity.this,
                        helper.certificateList.get(position).getIntroduction(),
                        ((TextView)convertView.findViewById(R.id.tv_details)));

                // The listener is replaced on every bind, so a recycled view opens the row it now
                // shows. A true result from checkMotionIntercept drops the tap.
                convertView.setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept())
                        return;

                    startActivity(CertificateDetailActivity.initDetailIntent(SearchResuleActivity.this, (int) helper.certificateList.get(position).getId(), true));

                });


                return convertView;
            }
        };

        // The footer is added before setAdapter, so ListView includes it with the adapter.
        lv_search.addFooterView(View.inflate(lv_search.getContext(), R.layout.item_foot_search, null));
        lv_search.setAdapter(resultAdapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTaskFail(int taskCode, String message) {
        showToast(message);

    }

    @Override
    public void onTaskSuccess(int taskCode) {
        // -2004 is the code of the helper's fuzzy name query. Other codes are ignored.
        if (-2004 == taskCode) {
            search_view.searchComplete();
            initPopu();
        }
    }

    /**
     * 根据搜索结果切换结果列表与无数据提示
     */
    private void initPopu(){

        // notifyDataSetChanged runs only when there are matches. Otherwise the list is hidden
        // behind the no-data panel.
        if (helper.certificateList.isEmpty()) {
            rl_no_data.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);

            resultAdapter.notifyDataSetChanged();
        }


    }

}
