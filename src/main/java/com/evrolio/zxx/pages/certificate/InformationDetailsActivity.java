/*
 * Shows one news article. initEvent wires the back button and, when the opening Intent carries a
 * "name" extra, fills the title, time and hit count right away from the extras. initData asks the
 * helper for the full article by the "id" extra. When the helper reports code 20020, the header is
 * rewritten from the server values and the rich-text content is rendered into tv_content.
 */
package com.evrolio.zxx.pages.certificate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.ritch_text.RitchTextParseUtil;

/*******************资讯详情*********************/
public class InformationDetailsActivity extends BaseDataActivity {
    /**
     * Not created here: InformationDetailsActivity_DataBinder assigns it on construction and sets
     * it to null in unBind.
     */
    InformationDetailsDataHelper helper;
    private View titlebar_black;
    private TextView title_text;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_hits;
    private TextView tv_content;

    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_hits = findViewById(R.id.tv_hits);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(view -> {
            // Returns without closing the page when MotionInterceptUtil reports that the tap is to
            // be intercepted.
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            finish();
        });
        title_text.setText("资讯详情");
        //列表页带入的信息先展示
        String name = getIntent().getStringExtra("name");
        // Without a name extra, the header stays empty until the server response arrives.
        if (!TextUtils.isEmpty(name)) {
            showHead(name, getIntent().getStringExtra("time"), getIntent().getStringExtra("hits"));
        }
    }

    @Override
    protected void initData() {
        helper.getNewsDetail(this, true, getIntent().getStringExtra("id"));
    }

    private void showHead(String name, String time, String hits) {
        tv_title.setText(name);
        // Null time or hits extras are replaced by empty strings before being set.
        tv_time.setText(time == null ? "" : time);
        tv_hits.setText(hits == null ? "" : hits);
    }

    /*******************数据接口*********************/
    @Override
    public void onTaskFail(int id, String err) {
        // A failure only shows the error text; header values already shown stay in place.
        showToast(err);
    }

    @Override
    public void onTaskSuccess(int id) {
        // Success callbacks with other codes are ignored.
        if (20020 == id) {
            showHead(helper.title, helper.create_time, helper.hits);
            RitchTextParseUtil.parseTarget(this, helper.content, tv_content);
        }
    }
}
