/*
 * Lists courses in one RecyclerView that switches between a flat list (time tab) and groups of
 * courses, each group holding a nested list (type tab). initData and the radio group ask
 * dataHelper for page 1 of the chosen view. The result arrives in onTaskSuccess or onTaskFail,
 * which clear isLoad. On page 1, success rebuilds the adapter and scroll listener through
 * initTimeContent or initTypeContent; on later pages it only refreshes the current adapter. Each
 * builder installs a scroll listener that asks for the next page near the end of the list, so page
 * and isLoad are shared by both tabs and reset whenever the tab changes.
 */
package com.evrolio.zxx.pages.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.QuickAdapter;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

public class MyCurriculumActivity extends BaseDataActivity {
    
    private View titlebar_black;//返回键
    private TextView title_text;
    private RadioGroup rg_title;
    private RadioButton rb_time, rb_evaluate;
    private RecyclerView recycler_catalog;
    /**
     * Not assigned in this class; it has to be set before initData runs, because initData, the tab
     * listener, the scroll listeners and both adapters read it directly.
     */
    MyCurriculumDataHelper dataHelper;
    /**
     * Holds whichever adapter was built last, so a later page can be shown with
     * notifyDataSetChanged instead of rebuilding.
     */
    private RecyclerView.Adapter recycelAdapter;
    /**
     * Next page to request. A value of 1 means the next success rebuilds the list, while higher
     * values only refresh it; both tabs share it.
     */
    private int page = 1;
    /**
     * True while a request is outstanding; the scroll listeners skip paging while it is set, and
     * both task callbacks clear it.
     */
    private boolean isLoad = false;
    /**
     * Created once in initTypeContent and kept so that initTimeContent can remove the same
     * instance from the RecyclerView.
     */
    private DividerItemDecoration decoration;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = findViewById(R.id.title_text);
        rg_title = findViewById(R.id.rg_title);
        rb_time = findViewById(R.id.rb_time);
        rb_evaluate = findViewById(R.id.rb_evaluate);
        recycler_catalog = findViewById(R.id.recycler_catalog);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v -> {
            finish();
        });

        title_text.setText("我的课程");

        // A tab switch sets isLoad and page 1 before the request, so the success callback rebuilds
        // the list for the new tab, and the old tab's scroll listener cannot request another page
        // meanwhile; arg1 is the checked button id.
        rg_title.setOnCheckedChangeListener((arg0, arg1) -> {
            if (arg1 == R.id.rb_time) {
                rb_evaluate.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                rb_time.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                isLoad = true;
                page = 1;
                dataHelper.getMyCourseTime(this, false, 1);
            } else if (arg1 == R.id.rb_evaluate) {
                rb_time.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                rb_evaluate.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                isLoad = true;
                page = 1;
                dataHelper.getMyCourseType(this, false, 1);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads page 1 of the time list; page is still 1, so onTaskSuccess builds the list with
        // initTimeContent rather than refreshing.
        isLoad = true;
        dataHelper.getMyCourseTime(this, false, page);
    }

    private void initTimeContent() {
        recycler_catalog.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps dataHelper.list itself, so changes the helper makes to that list show
        // up after notifyDataSetChanged without a new adapter.
        QuickAdapter adapter = new QuickAdapter<MyCurriculumDataHelper.Data>(dataHelper.list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_my_curr;
            }

            @Override
            public void convert(VH vh, MyCurriculumDataHelper.Data data, int position) {
                // Builds the progress line from the lesson count and the finished count; for
                // example, 12 and 5 give "共12课时，已学5课时".
                vh.setText(R.id.tv_title, "共" + data.getLesson_num() + "课时，已学" + data.getFinish_lesson_num() + "课时");
                vh.setText(R.id.tv_title_c, data.getName());
                vh.getView(R.id.rl_root).setOnClickListener((v) -> {
                    // A true result from MotionInterceptUtil drops the click before any activity
                    // is started.
                    if (MotionInterceptUtil.checkMotionIntercept()) {
                        return;
                    }
                    Intent intent = new Intent(vh.getView(R.id.rl_root).getContext(), CurriculumDetailsActivity.class);
                    // Reads the row from dataHelper.list at click time by the bound position and
                    // passes its id and name to CurriculumDetailsActivity.
                    intent.putExtra("id", dataHelper.list.get(position).getId());
                    intent.putExtra("name", dataHelper.list.get(position).getName());
                    startActivity(intent);
                });
                // Glide shows the loading drawable until the image arrives and the error drawable
                // if the load fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.banner_top_loading)
                        .error(R.drawable.banner_top_error);
                Glide.with(vh.getView(R.id.im_pic).getContext()).load(data.getImg())
                        .apply(options)
                        .into((ImageView) vh.getView(R.id.im_pic));
            }
        };
        recycelAdapter = adapter;
        recycler_catalog.setAdapter(adapter);
        // The flat list shows no divider, so a divider left by the type tab is removed.
        if (decoration != null) {
            recycler_catalog.removeItemDecoration(decoration);
        }
        // Clearing first leaves only this tab's listener, so scrolling cannot page the other tab's
        // list.
        recycler_catalog.clearOnScrollListeners();
        recycler_catalog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the last onScrolled delta; paging fires only when the last movement
            // scrolled toward the end of the list.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);    // 滚动停止后加载数据
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Asks for the next page once scrolling stops with one of the last three items
                    // fully visible after a scroll toward the end: with 20 items, a last fully
                    // visible position of 17 qualifies and 16 does not. It also needs fewer items
                    // loaded than dataHelper.count and no request outstanding.
                    if (lastCompletelyVisibleItemPosition >= manager.getItemCount() - 3 && isSlidingToLast) {
                        if (dataHelper.list.size() < dataHelper.count) {
                            if (!isLoad) {
                                isLoad = true;
                                // page is raised before the call, so the request asks for the
                                // following page and onTaskSuccess then only refreshes the
                                // adapter.
                                dataHelper.getMyCourseTime(MyCurriculumActivity.this, false, ++page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 大于0表示正在向上滚动
                    isSlidingToLast = true;
                } else {
                    // 小于等于0表示停止或向下滚动
                    isSlidingToLast = false;
                }
            }
        });


    }

    private void initTypeContent() {
        recycler_catalog.setLayoutManager(new LinearLayoutManager(this));
        // Outer rows are the groups in dataHelper.listDate; each time a row is bound it creates a
        // new layout manager and nested adapter for that group's list.
        QuickAdapter adapter = new QuickAdapter<MyCurriculumDataHelper.TypeData>(dataHelper.listDate) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_my_curr_item;
            }

            @Override
            public void convert(VH vh, MyCurriculumDataHelper.TypeData data, int position) {
                vh.setText(R.id.tv_name_tltle, data.getName());
                RecyclerView re = (RecyclerView) vh.getView(R.id.recyclerg);
                re.setLayoutManager(new LinearLayoutManager(re.getContext()));
                QuickAdapter quickAdapter = new QuickAdapter<MyCurriculumDataHelper.Data>(data.getList()) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_my_curr;
                    }

                    @Override
                    public void convert(VH vh, MyCurriculumDataHelper.Data data, int position) {
                        vh.setText(R.id.tv_title, "共" + data.getLesson_num() + "课时，已学" + data.getFinish_lesson_num() + "课时");
                        vh.setText(R.id.tv_title_c, data.getName());
                        vh.getView(R.id.rl_root).setOnClickListener((v) -> {
                            if (MotionInterceptUtil.checkMotionIntercept()) {
                                return;
                            }
                            // 进入详情页面
                            Intent intent = new Intent(vh.getView(R.id.rl_root).getContext(), CurriculumDetailsActivity.class);
                            // Uses the bound item directly, because position here is an index into
                            // the group's nested list, not into dataHelper.list.
                            intent.putExtra("id", data.getId());
                            intent.putExtra("name", data.getName());
                            startActivity(intent);
                        });
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.banner_top_loading)
                                .error(R.drawable.banner_top_error);
                        Glide.with(vh.getView(R.id.im_pic).getContext()).load(data.getImg())
                                .apply(options)
                                .into((ImageView) vh.getView(R.id.im_pic));
                    }
                };

                re.setAdapter(quickAdapter);
            }

        };
        // Built once with the inset divider drawable and reused, so initTimeContent can remove it
        // by reference.
        if (decoration == null) {
            decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.inset_recyclerview_divider));
        }
        recycler_catalog.addItemDecoration(decoration);
        recycelAdapter = adapter;
        recycler_catalog.setAdapter(adapter);
        recycler_catalog.clearOnScrollListeners();
        recycler_catalog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);    // 滚动停止后加载数据
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastCompletelyVisibleItemPosition >= manager.getItemCount() - 3 && isSlidingToLast) {
                        // Compares the number of groups in listDate with dataHelper.count; the
                        // other paging conditions match the time list.
                        if (dataHelper.listDate.size() < dataHelper.count) {
                            if (!isLoad) {
                                isLoad = true;
                                dataHelper.getMyCourseType(MyCurriculumActivity.this, false, ++page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 大于0表示正在向上滚动
                    isSlidingToLast = true;
                } else {
                    // 小于等于0表示停止或向下滚动
                    isSlidingToLast = false;
                }
            }
        });

    }

    @Override
    public void onTaskFail(int taskCode, String msg) {
        // Clears isLoad so a later scroll can retry; the list and adapter stay as they were, and
        // the message is shown as a toast.
        isLoad = false;
        showToast(msg);
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        isLoad = false;
        // Task code 20026 is handled as the time-list result and 20028 as the type-list result;
        // any other code only clears isLoad.
        if (taskCode == 20026) {
            // Page 1 means a first load or a tab switch, so the adapter, layout manager and scroll
            // listener are rebuilt; later pages reuse the existing adapter.
            if (page == 1) {
                initTimeContent();
            } else {
                recycelAdapter.notifyDataSetChanged();
            }
        } else if (taskCode == 20028) {
            if (page == 1) {
                initTypeContent();
            } else {
                recycelAdapter.notifyDataSetChanged();
            }
        }
    }
}
