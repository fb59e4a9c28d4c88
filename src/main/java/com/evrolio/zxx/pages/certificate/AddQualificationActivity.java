/*
 * Lets the user browse qualification certificates in three levels and search them by keyword. A
 * left list of top categories, a two-row horizontally scrolling grid of secondary categories and a
 * right list of certificates all read lists held by the data helper, and each load reports back
 * through onTaskSuccess with a numeric tag. Loading is chained: the category load (tag 20003)
 * selects the first category and requests its keywords, that result (20004) selects the first
 * keyword and requests the certificate list, and 20005 refreshes the right list. Typing in the
 * search view runs a fuzzy query whose result (-2004) opens a popup of matching names below the
 * title bar, and submitting or tapping a match opens SearchResuleActivity.
 */
package com.evrolio.zxx.pages.certificate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;
import com.evrolio.zxx.widget.search_view.SearchView;

public class AddQualificationActivity extends BaseDataActivity {

    /**
     * Id of the selected top category; set on a left-list tap or by the 20003 result, and passed
     * as the first argument of every certificate-list load.
     */
    private String type;
    /**
     * Id of the selected secondary category. The search callbacks and goSearchResult declare their
     * own parameter named key, which shadows this field inside them.
     */
    private String key;
    private View titlebar_black;
    private TextView bt_cancel;
    private RelativeLayout rl_titlebar;
    private LinearLayout rl_content;
    private SearchView search_view;
    private ListView lv_left;
    private ListView lv_right;
    private RecyclerView recycler;
    private RecyclerView.Adapter recycelAdapter;
    private BaseAdapter baseAdapter;

    /**
     * Holds every list the adapters below read directly (topCategoryDatas,
     * secondaryClassificationDatas, thridDatas, certificateList); its requests answer through
     * onTaskSuccess or onTaskFail with a tag.
     */
    AddQualificationDataHelper dataHelper;
    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_qualification;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        search_view = (SearchView) findViewById(R.id.search_view);
        lv_left = (ListView) findViewById(R.id.lv_left);
        lv_right = (ListView) findViewById(R.id.lv_right);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        rl_titlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        rl_content = (LinearLayout) findViewById(R.id.rl_content);
        bt_cancel = (TextView) findViewById(R.id.bt_cancel);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> finish());
        // Resets the search state: hides the button, empties and finishes the search view, and
        // closes the popup; the popup is nulled so later isShowing checks skip it.
        bt_cancel.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept())
                return;
            bt_cancel.setVisibility(View.GONE);
            search_view.clearText();
            search_view.searchComplete();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }

        });
        search_view.setOnTextChangedSearch(true);
        search_view.setHint("输入关键词快速查找资质证书");
        search_view.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onInputerTouch(View searchV, EditText editText) {

            }

            @Override
            public void onInputTextChange(View searchV, EditText editText, String key) {
                // An emptied box resets the search UI like cancel does. Any non-empty text issues
                // a new fuzzy query on each change, and its result arrives as tag -2004, which
                // rebuilds the popup.
                if (TextUtils.isEmpty(key)) {
                    bt_cancel.setVisibility(View.GONE);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    search_view.searchComplete();
                } else {
                    bt_cancel.setVisibility(View.VISIBLE);
                    dataHelper.fuzzyQueryCertificateDataFromDatabase(AddQualificationActivity.this, false, key);
                }
            }

            @Override
            public void onInputerClear(View searchV, EditText editText) {
            }

            // A submitted search skips the popup and opens the result screen for the typed text.
            @Override
            public void onSearch(View searchV, EditText editText, String key) {
                search_view.searchComplete();
                goSearchResult(key);
            }
        });

        // onTaskSuccess calls notifyDataSetChanged on these three adapters, so they have to exist
        // before any load result arrives.
        initLiftListView();
        initRecyclerView();
        initRightListView();
    }

    /**
     * The keyword travels to the result screen as the "title" extra.
     */
    private void goSearchResult(String key) {
        Intent intent = new Intent(AddQualificationActivity.this, SearchResuleActivity.class);
        intent.putExtra("title", key);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Starts the load chain; its success is tag 20003 in onTaskSuccess.
        dataHelper.getCategoryData(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Closes a popup left open, e.g. when coming back from the result or detail screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Requests the secondary categories of one top category; the reply is tag 20004.
     */
    private void loadRightLayoutData(String key) {
        dataHelper.getKeywordsData(this, true, key);
    }

    /**
     * Requests certificates for a top-category and secondary-category pair; the reply is tag
     * 20005.
     */
    private void loadBottomView(String type, String key) {
        this.dataHelper.getListInf(this, true, type, key);
    }

    private void initRecyclerView() {
        // Two rows that scroll sideways, so items fill column by column.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        recycelAdapter = new QuickAdapter<AddQualificationDataHelper.TopCategoryData>(dataHelper.secondaryClassificationDatas) {

            @Override
            public void convert(VH holder, AddQualificationDataHelper.TopCategoryData data, final int position) {
                holder.setText(R.id.tv_name, data.getName());
                // Selected items use the text_title_sel colour, all others text_title_del.
                if (data.isSelect()) {
                    ((TextView) holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(holder.getView(R.id.tv_name).getContext(), R.color.text_title_sel));
                } else {
                    ((TextView) holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(holder.getView(R.id.tv_name).getContext(), R.color.text_title_del));
                }
                holder.getView(R.id.tv_name).setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept())
                        return;
                    // Keeps a single selection: every flag is cleared before the tapped item is
                    // marked. The loop runs to getItemCount, so it relies on the adapter count
                    // matching the list size.
                    for (int i = 0; i < getItemCount(); i++) {
                        if (dataHelper.secondaryClassificationDatas.get(i).isSelect())
                            dataHelper.secondaryClassificationDatas.get(i).setSelect(false);
                    }
                    data.setSelect(true);
                    notifyDataSetChanged();
                    //网络请求
                    key = data.getId();
                    // Uses the current type together with the new key, so the right list shows
                    // certificates of that category and keyword.
                    loadBottomView(type, key);
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recycler_item_add_qualification;
            }
        };
        recycler.setAdapter(recycelAdapter);
    }

    private void initRightListView() {
        baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataHelper.thridDatas.size();
            }

            @Override
            public Object getItem(int position) {
                return dataHelper.thridDatas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.list_item_all_certificate, null);
                    AutoUtils.autoSize(convertView);
                }
                // Placeholder image while the thumbnail loads, error image if it fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.banner_top_loading)    //加载成功之前占位图
                        .error(R.drawable.banner_top_error);    //加载错误之后的错误图

                Glide.with(parent.getContext())
                        .load(dataHelper.thridDatas.get(position).getThumb())
                        .apply(options)
                        .into(((ImageView) convertView.findViewById(R.id.im)));
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(dataHelper.thridDatas.get(position).getName());
                // The content field goes through the rich-text parser rather than plain setText,
                // so markup in it is rendered in tv_details.
                RitchTextParseUtil.parseTarget(AddQualificationActivity.this, dataHelper.thridDatas.get(position).getContent(), ((TextView) convertView.findViewById(R.id.tv_details)));
                convertView.setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept())
                        return;
                    // The certificate id is held as a string and parsed with Integer.valueOf; an
                    // id that is not a number throws NumberFormatException here.
                    startActivity(CertificateDetailActivity.initDetailIntent(AddQualificationActivity.this, Integer.valueOf(dataHelper.thridDatas.get(position).getId()), true));
                });
                return convertView;
            }
        };
        lv_right.setAdapter(baseAdapter);
    }

    private BaseAdapter adapter;

    private void initLiftListView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataHelper.topCategoryDatas.size();
            }

            @Override
            public Object getItem(int position) {
                return dataHelper.topCategoryDatas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.list_item_add_qualification, null);
                    AutoUtils.autoSize(convertView);
                }
                TextView tv_titlename = (TextView) convertView.findViewById(R.id.tv_titlename);
                tv_titlename.setText(dataHelper.topCategoryDatas.get(position).getName());
                // The selected category gets the _sel shape and colour, the rest the _del pair.
                if (dataHelper.topCategoryDatas.get(position).isSelect()) {
                    tv_titlename.setBackgroundResource(R.drawable.shape_add_qualification_sel);
                    tv_titlename.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_title_sel));
                } else {
                    tv_titlename.setBackgroundResource(R.drawable.shape_add_qualification_del);
                    tv_titlename.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_title_del));
                }
                tv_titlename.setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept())
                        return;
                    // Single selection as in the grid; then the whole list redraws.
                    for (int i = 0; i < dataHelper.topCategoryDatas.size(); i++) {
                        if (dataHelper.topCategoryDatas.get(i).isSelect())
                            dataHelper.topCategoryDatas.get(i).setSelect(false);
                    }
                    dataHelper.topCategoryDatas.get(position).setSelect(true);
                    notifyDataSetChanged();
                    //网络请求
                    type = dataHelper.topCategoryDatas.get(position).getId();
                    loadRightLayoutData(type);
                });
                return convertView;
            }
        };
        lv_left.setAdapter(adapter);

    }


    @Override
    public void onTaskFail(int tag, String msg) {
        showToast(msg);
    }


    @Override
    public void onTaskSuccess(int tag) {
        // Worked chain: categories arrive as 20003, the first is selected and its id becomes type;
        // keywords then arrive as 20004, the first becomes key; certificates then arrive as 20005.
        // The first two branches read get(0) unconditionally, so they require a non-empty list.
        if (20003 == tag) {
            dataHelper.topCategoryDatas.get(0).setSelect(true);
            adapter.notifyDataSetChanged();
            type = dataHelper.topCategoryDatas.get(0).getId();
            loadRightLayoutData(type);
        } else if (20004 == tag) {
            dataHelper.secondaryClassificationDatas.get(0).setSelect(true);
            recycelAdapter.notifyDataSetChanged();
            key = dataHelper.secondaryClassificationDatas.get(0).getId();
            loadBottomView(type, key);
        } else if (20005 == tag) {
            baseAdapter.notifyDataSetChanged();
        } else if (-2004 == tag) {
            search_view.searchComplete();
            initPopu();
        }
    }

    /**
     * Popup parts, rebuilt on every -2004 result; popupWindow is also checked by cancel, text
     * clearing and onStart.
     */
    private ListView lv_centent;
    private PopupWindow popupWindow;
    private BaseAdapter listAdapter;

    /**
     * Inflates a fresh list bound to certificateList each time, so the popup always shows the
     * latest query result.
     */
    private void initPopu() {
        View view = View.inflate(this, R.layout.popup_add_qualification, null);
        lv_centent = (ListView) view.findViewById(R.id.lv_centent);
        listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataHelper.certificateList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_rearch_result, null);
                    AutoUtils.autoSize(convertView);
                }
                ((TextView) convertView.findViewById(R.id.tv_title_name)).setText(dataHelper.certificateList.get(position).getName());
                return convertView;
            }
        };
        lv_centent.setAdapter(listAdapter);
        lv_centent.setOnItemClickListener((parent, view1, position, id) -> {
            if (MotionInterceptUtil.checkMotionIntercept())
                return;

            // A tapped match searches by that certificate's full name, not by the typed text.
            goSearchResult(dataHelper.certificateList.get(position).getName());
        });
        // Closes any popup still showing before the field is replaced, so the old one is not left
        // on screen without a reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(view);
        // Matches the content area's width, so it must be measured already, which holds once a
        // query result returns.
        popupWindow.setWidth(rl_content.getWidth());
        // 设置popWindow的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置popWindow背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Places the popup just under the title bar: y is the status bar height plus the title bar
        // height, e.g. 60 + 120 puts its top at 180 px.
        popupWindow.showAtLocation(rl_content, Gravity.NO_GRAVITY, 0, getStateBarHeight() + rl_titlebar.getHeight());
    }

}
