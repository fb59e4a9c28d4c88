/*
 * Shows a qualification's study page: a sideways row of subject tabs and, below it, a swappable
 * panel listing courses, books or question-bank papers for the selected tab. initData asks the
 * shared helper for the tabs. When onTaskSuccess reports code 20006, the tabs are built, the first
 * is selected and loadBottomView fills the panel. Each tab or category switch goes through
 * initContentData, which picks a helper request from the type field and the tab's id. Codes 20007
 * to 20009 then redraw the one content adapter that every panel shares with helper.contentDatas.
 */
package com.evrolio.zxx.pages.certificate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.exam.ExamActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.ArrayList;

public class QualificationStudyActivity extends BaseDataActivity {


    private FrameLayout framelayout;
    private View titlebar_black;
    private TextView title_text;
    private TextView tv_right;
    private RecyclerView recycler;
    /**
     * Set from outside this class: QualificationStudyActivity_DataBinder creates it on
     * construction, may replace it on restore and nulls it in unBind. initData and every later
     * step dereference it, so it must be in place before initData runs.
     */
    QualificationStudyDataHelper helper;
    /**
     * One adapter for the whole page, created in initData. Each new panel attaches this same
     * instance, and onTaskSuccess redraws it after content requests.
     */
    private RecyclerView.Adapter recycelAdapter;

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_qualification_study;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        tv_right = findViewById(R.id.tv_right);
        recycler = findViewById(R.id.recycler);
        framelayout = findViewById(R.id.framelayout);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(v -> {
            // When checkMotionIntercept returns true the click is dropped. The same guard comes
            // before every click action here except the category toggles and the recommend link.
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            // Integer.parseInt throws NumberFormatException if the "cid" extra is absent or not
            // numeric, so callers must pass a numeric string.
            startActivity(CertificateDetailActivity.initDetailIntent(this, Integer.parseInt(getIntent().getStringExtra("cid")), false));
        });
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            finish();
        });
        title_text.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {
        // Created before any request goes out, since onTaskSuccess redraws it for content results
        // and loadBottomView attaches it to each panel.
        recycelAdapter = new RecyclerViewAdaper(this, helper.contentDatas);
        // onTaskSuccess treats code 20006 as the moment helper.dataList holds the tabs.
        helper.getSpecialList(QualificationStudyActivity.this, true, getIntent().getStringExtra("id"));
    }

    /**
     * Selection lives in each item's select flag. convert paints a selected tab with the select
     * drawable and black text, and any other tab with the del drawable and gray text.
     */
    private void initTitleList() {
        // One span in horizontal orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(new QuickAdapter<QualificationStudyDataHelper.RecyclerData>(helper.dataList) {

            @Override
            public int getLayoutId(int position) {
                return R.layout.recycler_item_qualification_study;
            }

            @Override
            public void convert(VH holder, QualificationStudyDataHelper.RecyclerData o, int position) {
                holder.setText(R.id.tv_name, o.getName());
                if (o.isSelect()) {
                    holder.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_addr_select_title);
                    ((TextView) (holder.getView(R.id.tv_name))).setTextColor(ContextCompat.getColor(holder.getView(R.id.tv_name).getContext()
                            , R.color.text_black));
                } else {
                    holder.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_addr_select_title_del);
                    ((TextView) (holder.getView(R.id.tv_name))).setTextColor(ContextCompat.getColor(holder.getView(R.id.tv_name).getContext()
                            , R.color.text_gray));
                }

                holder.getView(R.id.tv_name).setOnClickListener(v -> {
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    // Clears every select flag so only the clicked tab stays selected. The loop
                    // runs to the adapter's item count, which is assumed to equal
                    // helper.dataList's size.
                    for (int i = 0; i < getItemCount(); i++) {
                        if (helper.dataList.get(i).isSelect()) {
                            helper.dataList.get(i).setSelect(false);
                        }
                    }
                    o.setSelect(true);
                    // A full refresh rather than a single item change, because the previously
                    // selected tab, wherever it sits, must be repainted too.
                    notifyDataSetChanged();
                    loadBottomView(position);


                });
            }
        });
    }

    // 0 = question bank, 1 = course, 2 = book
    private int type;

    /**
     * Removes the old view and clears helper.contentDatas first, so the shared adapter never shows
     * the previous tab's items while the new request is pending. initSubjectView then resets type
     * to 1 and requests courses.
     */
    private void loadBottomView(int positon) {
        framelayout.removeAllViews();

        helper.contentDatas.clear();

        View bottomView = View.inflate(QualificationStudyActivity.this, R.layout.activity_item_subject, null);
        AutoUtils.autoSize(bottomView);
       initSubjectView(bottomView,positon);
        framelayout.addView(bottomView);

    }

    /**
     * Two-option form of the panel: course (type 1) and book (type 2), plus a link to
     * RecommendAdmonitionActivity. Like initSubjectView, it attaches the shared adapter and opens
     * on type 1 with a course request. An option reacts only while its sel text is hidden, so
     * tapping the current choice sends nothing.
     */
    private void initRecommendView(View view, int positon) {
        TextView tvKechengDel;
        TextView tvKechengSel;
        TextView tvTushuDel;
        TextView tvTushuSel;
        TextView tvRecommend_details;
        RelativeLayout rlKecheng;
        RelativeLayout rlTushu;

        tvKechengDel = view.findViewById(R.id.tv_kecheng_del);
        tvKechengSel = view.findViewById(R.id.tv_kecheng_sel);
        tvTushuDel = view.findViewById(R.id.tv_tushu_del);
        tvTushuSel = view.findViewById(R.id.tv_tushu_sel);
        tvRecommend_details = view.findViewById(R.id.tv_recommend_details);
        rlKecheng = view.findViewById(R.id.rl_kecheng);
        rlTushu = view.findViewById(R.id.rl_tushu);
        tvRecommend_details.setOnClickListener(v -> {
            startActivity(new Intent(QualificationStudyActivity.this, RecommendAdmonitionActivity.class));
        });


        rlKecheng.setOnClickListener(v -> {
            if (tvKechengSel.getVisibility() != View.VISIBLE) {
                tvKechengSel.setVisibility(View.VISIBLE);
                tvKechengDel.setVisibility(View.GONE);
                rlKecheng.setBackgroundResource(R.drawable.shape_addr_select_title);
                rlTushu.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                tvTushuDel.setVisibility(View.VISIBLE);

                tvTushuSel.setVisibility(View.GONE);
                type = 1;
                initContentData(positon);
            }
        });
        rlTushu.setOnClickListener(v -> {
            if (tvTushuSel.getVisibility() != View.VISIBLE) {
                tvTushuSel.setVisibility(View.VISIBLE);
                tvTushuDel.setVisibility(View.GONE);

                tvKechengDel.setVisibility(View.VISIBLE);
                tvKechengSel.setVisibility(View.GONE);
                rlTushu.setBackgroundResource(R.drawable.shape_addr_select_title);
                rlKecheng.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                type = 2;

                initContentData(positon);
            }
        });

        RecyclerView recyclerContent = view.findViewById(R.id.recycler_content);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setAdapter(recycelAdapter);

        type = 1;

        initContentData(positon);
    }

    /**
     * Three options: course (type 1), book (type 2) and question bank (type 0). Each has a sel and
     * a del text that are swapped along with the background drawables. A visible sel text is what
     * marks an option as chosen, so its handler does nothing when it is already chosen.
     */
    private void initSubjectView(View view, int positon) {
        RelativeLayout rlCurriculum;
        RelativeLayout rlBook;
        RelativeLayout rlQuestionbank;
        TextView tvCurriculumSel;
        TextView tvCurriculumDel;
        TextView tvBookSel;
        TextView tvBookDel;
        TextView tvQuestionbankSel;
        TextView tvQuestionbankDel;
        RecyclerView recyclerContent;

        rlCurriculum = view.findViewById(R.id.rl_curriculum);
        rlBook = view.findViewById(R.id.rl_books);
        rlQuestionbank = view.findViewById(R.id.rl_questionbank);
        tvCurriculumSel = view.findViewById(R.id.tv_curriculum_sel);
        tvCurriculumDel = view.findViewById(R.id.tv_curriculum_del);
        tvBookSel = view.findViewById(R.id.tv_books_sel);
        tvBookDel = view.findViewById(R.id.tv_books_del);
        tvQuestionbankSel = view.findViewById(R.id.tv_questionbank_sel);
        tvQuestionbankDel = view.findViewById(R.id.tv_questionbank_del);

        recyclerContent = view.findViewById(R.id.recycler_content);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setAdapter(recycelAdapter);

        // type must be set before initContentData, which reads it both to pick the request and to
        // decide whether to clear the list.
        type = 1;

        initContentData(positon);


        rlCurriculum.setOnClickListener(v -> {
            if (tvCurriculumSel.getVisibility() != View.VISIBLE) {
                rlCurriculum.setBackgroundResource(R.drawable.shape_addr_select_title);
                rlBook.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                rlQuestionbank.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                tvCurriculumSel.setVisibility(View.VISIBLE);
                tvBookDel.setVisibility(View.VISIBLE);
                tvQuestionbankDel.setVisibility(View.VISIBLE);
                tvCurriculumDel.setVisibility(View.GONE);
                tvBookSel.setVisibility(View.GONE);
                tvQuestionbankSel.setVisibility(View.GONE);
                type = 1;

                initContentData(positon);
            }
        });
        rlBook.setOnClickListener(v -> {
            if (tvBookSel.getVisibility() != View.VISIBLE) {
                rlBook.setBackgroundResource(R.drawable.shape_addr_select_title);
                rlCurriculum.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                rlQuestionbank.setBackgroundResource(R.drawable.shape_addr_select_title_del);

                tvBookSel.setVisibility(View.VISIBLE);
                tvCurriculumDel.setVisibility(View.VISIBLE);
                tvQuestionbankDel.setVisibility(View.VISIBLE);

                tvCurriculumSel.setVisibility(View.GONE);
                tvBookDel.setVisibility(View.GONE);
                tvQuestionbankSel.setVisibility(View.GONE);
                type = 2;


                initContentData(positon);
            }
        });
        rlQuestionbank.setOnClickListener(v -> {
            if (tvQuestionbankSel.getVisibility() != View.VISIBLE) {
                rlQuestionbank.setBackgroundResource(R.drawable.shape_addr_select_title);
                rlCurriculum.setBackgroundResource(R.drawable.shape_addr_select_title_del);
                rlBook.setBackgroundResource(R.drawable.shape_addr_select_title_del);


                tvQuestionbankSel.setVisibility(View.VISIBLE);
                tvCurriculumDel.setVisibility(View.VISIBLE);
                tvBookDel.setVisibility(View.VISIBLE);

                tvBookSel.setVisibility(View.GONE);
                tvCurriculumSel.setVisibility(View.GONE);
                tvQuestionbankDel.setVisibility(View.GONE);
                // Question bank maps to 0, which initContentData's final else branch sends to
                // getSubjectPaper.
                type = 0;

                initContentData(positon);
            }
        });
    }

    @Override
    public void onTaskFail(int reCode, String resultMsg) {
        // Any failed request only shows its message in a toast. Nothing on screen is reset.
        showToast(resultMsg);
    }

    @Override
    public void onTaskSuccess(int reCode) {

        // Code 20006 builds the row, flags the first tab and loads its panel. helper.dataList must
        // be non-empty here, because get(0) throws IndexOutOfBoundsException on an empty list.
        if (reCode == 20006) {
            initTitleList();
            helper.dataList.get(0).setSelect(true);
            loadBottomView(0);
        } else if (reCode == 20007 || reCode == 20008 || reCode == 20009) {
            // These codes only redraw the shared content adapter. Any other code is ignored.
            recycelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the request from type: 2 calls getSubjectBook, 1 calls getSubjectCourse and anything
     * else calls getSubjectPaper, each with that tab's id. First it drops items of another
     * category. For example, if the first item is a course (type 1) and books are chosen (type 2),
     * then 1 differs from 2 and the list is cleared; a matching type keeps it. Only the first item
     * is checked, so the list is assumed to hold one category at a time.
     */
    private void initContentData(int position) {

        if (!helper.contentDatas.isEmpty()) {
            if (helper.contentDatas.get(0).getType() != type) {
                helper.contentDatas.clear();
            }
        }
        if (type == 2) {
            helper.getSubjectBook(QualificationStudyActivity.this, true, helper.dataList.get(position).getId());
        } else if (type == 1) {
            helper.getSubjectCourse(QualificationStudyActivity.this, true, helper.dataList.get(position).getId());
        } else {
            helper.getSubjectPaper(QualificationStudyActivity.this, true, helper.dataList.get(position).getId());

        }
    }

    /**
     * Every row uses one layout with three sections. convert shows the section matching the item's
     * type and hides the other two, and each branch sets all three visibilities so recycled rows
     * look right.
     */
    class RecyclerViewAdaper extends QuickAdapter<QualificationStudyDataHelper.ListData> {

        private Context mContext;

        public RecyclerViewAdaper(Context context, ArrayList<QualificationStudyDataHelper.ListData> list) {
            super(list);
            this.mContext = context;
        }

        @Override
        public int getLayoutId(int position) {
            return R.layout.list_item_curriculum_study;
        }

        @Override
        public void convert(VH holder, final QualificationStudyDataHelper.ListData o, final int position) {
            if (o.getType() == 1) {
                holder.getView(R.id.rl_curriculum).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_books).setVisibility(View.GONE);
                holder.getView(R.id.rl_questionbank).setVisibility(View.GONE);
                holder.setText(R.id.tv_title, o.getName());
                holder.setText(R.id.tv_num, o.getNumber() + "人在学");
                holder.setText(R.id.tv_school_name, o.getNameSchool());

                holder.getView(R.id.iv_school_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_school_name).setVisibility(View.GONE);
                // An empty amount hides the whole price block. Otherwise the old and current
                // prices are shown, each prefixed with ¥.
                if (TextUtils.isEmpty(o.getAmt())) {
                    holder.getView(R.id.rl_amt).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_amt).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_old_amt, "¥" + o.getOldAmt());
                    holder.setText(R.id.tv_amt, "¥" + o.getAmt());
                }
                if (TextUtils.isEmpty(o.getHint())) {
                    holder.getView(R.id.tv_hint).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_hint, o.getHint());
                }

                // Glide shows the loading drawable while fetching and the error drawable if the
                // load fails.
                Glide.with(mContext).load(o.getPicAddr())
                        .apply(new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error))
                        .into((ImageView) (holder.getView(R.id.im_pic)));
                Glide.with(mContext).load(o.getPicSchool())
                        .apply(new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error))
                        .into((ImageView) (holder.getView(R.id.iv_school_pic)));

            } else if (o.getType() == 2) {
                holder.getView(R.id.rl_curriculum).setVisibility(View.GONE);
                holder.getView(R.id.rl_books).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_questionbank).setVisibility(View.GONE);
                holder.setText(R.id.tv_title_books, o.getName());
                holder.setText(R.id.tv_num_books, o.getNumber() + "人在学");
                if (TextUtils.isEmpty(o.getAmt())) {
                    holder.getView(R.id.rl_amt_books).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_amt_books).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_old_amt_books, "¥" + o.getOldAmt());
                    holder.setText(R.id.tv_amt_books, "¥" + o.getAmt());
                }

                Glide.with(mContext).load(o.getPicAddr())
                        .apply(new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error))
                        .into((ImageView) (holder.getView(R.id.im_pic_books)));

            } else {
                // Any type other than 1 or 2 is shown as a question-bank row with only its name.
                holder.getView(R.id.rl_curriculum).setVisibility(View.GONE);
                holder.getView(R.id.rl_books).setVisibility(View.GONE);
                holder.getView(R.id.rl_questionbank).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_title_questionbank, o.getName());
            }
            // The handler looks the item up again in helper.contentDatas at the bind-time position
            // instead of using o. It relies on that list not having shrunk or been reordered since
            // binding.
            holder.getView(R.id.rl_root).setOnClickListener(v -> {
                if (MotionInterceptUtil.checkMotionIntercept()) {
                    return;
                }
                // Type 1 opens course details and type 2 opens book details, both with id, name
                // and picAddr extras. Any other type opens an exam, whose id must parse as an int
                // or Integer.parseInt throws NumberFormatException.
                if (QualificationStudyActivity.this.helper.contentDatas.get(position).getType() == 1) {
                    Intent intent = new Intent(mContext, CurriculumDetailsActivity.class);
                    intent.putExtra("id", QualificationStudyActivity.this.helper.contentDatas.get(position).getId());
                    intent.putExtra("name", QualificationStudyActivity.this.helper.contentDatas.get(position).getName());
                    intent.putExtra("picAddr", QualificationStudyActivity.this.helper.contentDatas.get(position).getPicAddr());
                    startActivity(intent);
                } else if (QualificationStudyActivity.this.helper.contentDatas.get(position).getType() == 2) {
                    Intent intent = new Intent(mContext, BooksDetailsActivity.class);
                    intent.putExtra("id", QualificationStudyActivity.this.helper.contentDatas.get(position).getId());
                    intent.putExtra("name", QualificationStudyActivity.this.helper.contentDatas.get(position).getName());
                    intent.putExtra("picAddr", QualificationStudyActivity.this.helper.contentDatas.get(position).getPicAddr());
                    startActivity(intent);
                } else {
                    startActivity(ExamActivity.initExamIntent(QualificationStudyActivity.this, Integer.parseInt(QualificationStudyActivity.this.helper.contentDatas.get(position).getId())));
                }
            });
        }

    }
}
