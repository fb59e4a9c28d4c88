/*
 * Shows the user's collected items in one list, switching between occupations, courses and books
 * through a radio group and loading each kind through MyCollectionDataHelper. The selected tab is
 * kept in the type string. Both the load and cancel requests send it, and convert reads it at bind
 * time to choose one of three row layouts. The adapter is built over dataHelper.collectionDatas,
 * and the helper's results come back through onTaskSuccess and onTaskFail, which refresh the list.
 * Tapping a row opens the detail screen for that kind of item, and the bt_like view asks for
 * confirmation before requesting cancellation.
 */
package com.evrolio.zxx.pages.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.NormalDialog;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.data.BaseDataActivity;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.QuickAdapter;
import com.evrolio.zxx.pages.occupation.OccupationActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCollectionActivity extends BaseDataActivity {
    private View titlebar_black;
    MyCollectionDataHelper dataHelper;
    private RadioGroup rg_title;
    private RadioButton rb_occupation,rb_curriculum, rb_books;
    private RecyclerView recycler_catalog;
    private RecyclerView.Adapter recycelAdapter;
    private TextView title_text;
    /**
     * Starts at "3", so any load before the first tab change asks for occupations. The radio
     * listener sets "1" for courses and "2" for books.
     */
    private String type = "3"; //1课程 2书籍 3职业

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }


    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = (TextView) findViewById(R.id.title_text);
        rg_title = (RadioGroup) findViewById(R.id.rg_title);
        recycler_catalog = (RecyclerView) findViewById(R.id.recycler_catalog);
        rb_occupation = (RadioButton) findViewById(R.id.rb_occupation);
        rb_curriculum = (RadioButton) findViewById(R.id.rb_curriculum);
        rb_books = (RadioButton) findViewById(R.id.rb_books);
    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(view -> finish());
        title_text.setText("我的收藏");
        // Each branch greys the two other buttons, darkens the chosen one and sets type. initData
        // then runs after every checked change, so the list reloads with the new type. An id
        // matching none of the three keeps the old type but still reloads.
        rg_title.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_occupation) {
                rb_books.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                rb_curriculum.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                rb_occupation.setTextColor(ContextCompat.getColor(this,R.color.text_black));
                type = "3";
            }else if (checkedId == R.id.rb_curriculum) {
                rb_books.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                rb_curriculum.setTextColor(ContextCompat.getColor(this,R.color.text_black));
                rb_occupation.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                type = "1";
            }else if (checkedId == R.id.rb_books) {
                rb_books.setTextColor(ContextCompat.getColor(this,R.color.text_black));
                rb_curriculum.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                rb_occupation.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                type = "2";
            }
            initData();
        });
        // Builds the adapter once, over the helper's list, after the tab listener is attached.
        initContent();
    }

    @Override
    protected void initData() {
        // Requests collections of the current type. The outcome arrives in onTaskSuccess or
        // onTaskFail, which redraw the adapter.
        dataHelper.getMyCollect(this,true,type);
    }


    private void initContent() {
        recycler_catalog.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses the same item layout, which holds all three variants (books, courses,
        // occupations); convert decides which one is visible.
        recycelAdapter = new QuickAdapter<MyCollectionDataHelper.CollectionData>(dataHelper.collectionDatas) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recycler_item_mycollection;
            }

            @Override
            public void convert(VH holder, MyCollectionDataHelper.CollectionData data, int position) {
                // type is read when a row binds, not when the data loaded, so every visible row
                // takes the layout of the tab selected at that moment. Each branch shows one
                // container and hides the other two, because a recycled holder may still show the
                // previous variant.
                if ("2".equals(type)) {
                    holder.getView(R.id.rl_zhiye).setVisibility(View.GONE);
                    holder.getView(R.id.rl_curriculum).setVisibility(View.GONE);
                    holder.getView(R.id.rl_books).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title_book, data.getName());
                    long dateline;
                    // A 10-character create_time is taken as seconds and scaled to milliseconds,
                    // so "1234567890" becomes 1234567890000. Any other non-empty length is parsed
                    // as milliseconds as it stands. An empty value gives 0, and the time text
                    // stays blank. A non-numeric string makes Long.parseLong throw.
                    if (!TextUtils.isEmpty(data.getCreate_time()) && data.getCreate_time().length() == 10) {
                        dateline = Long.parseLong(data.getCreate_time()) * 1000;
                    }else dateline = TextUtils.isEmpty(data.getCreate_time()) ? 0 : Long.parseLong(data.getCreate_time());
                    Date jtdate=new Date(dateline);
                    // A new formatter is made per bind and formats in the device's default time
                    // zone and locale.
                    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_num_books, TextUtils.isEmpty(data.getCreate_time()) ? "" : df.format(jtdate));
                    holder.setText(R.id.tv_amt_books, "¥" + data.getTrue_price());

                    Glide.with(holder.getView(R.id.im_pic_books).getContext()).load(data.getPhoto()).apply(
                            new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(
                            (ImageView) holder.getView(R.id.im_pic_books));
                    // The listener is set again on every bind so it captures this row's data. When
                    // MotionInterceptUtil.checkMotionIntercept returns true, the tap is dropped.
                    holder.getView(R.id.rl_books).setOnClickListener(v -> {
                        if (MotionInterceptUtil.checkMotionIntercept()) {
                            return;
                        }
                        // BooksDetailsActivity receives the item's id, name and photo under the
                        // extras "id", "name" and "picAddr".
                        Intent intent = new Intent(holder.getView(R.id.rl_books).getContext(), BooksDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("name", data.getName());
                        intent.putExtra("picAddr", data.getPhoto());
                        startActivity(intent);
                    });
                } else if ("1".equals(type)) {
                    // Same flow as the book branch, with the course container's own view ids and
                    // CurriculumDetailsActivity as the target.
                    holder.getView(R.id.rl_curriculum).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_books).setVisibility(View.GONE);
                    holder.getView(R.id.rl_zhiye).setVisibility(View.GONE);
                    holder.setText(R.id.tv_title_c, data.getName());
                    long dateline;
                    if (!TextUtils.isEmpty(data.getCreate_time()) && data.getCreate_time().length() == 10) {
                        dateline = Long.parseLong(data.getCreate_time()) * 1000;
                    }else dateline = TextUtils.isEmpty(data.getCreate_time()) ? 0 : Long.parseLong(data.getCreate_time());
                    Date jtdate=new Date(dateline);
                    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_num_c, TextUtils.isEmpty(data.getCreate_time()) ? "" : df.format(jtdate));
                    holder.setText(R.id.tv_amt_c, "¥" + data.getTrue_price());

                    Glide.with(holder.getView(R.id.im_pic).getContext()).load(data.getPhoto()).apply(
                            new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(
                            (ImageView) holder.getView(R.id.im_pic));
                    holder.getView(R.id.rl_curriculum).setOnClickListener(v -> {
                        if (MotionInterceptUtil.checkMotionIntercept()) {
                            return;
                        }
                        // Same three extras as the book branch.
                        Intent intent = new Intent(holder.getView(R.id.rl_curriculum).getContext(), CurriculumDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("name", data.getName());
                        intent.putExtra("picAddr", data.getPhoto());
                        startActivity(intent);
                    });
                } else {
                    // Any type other than "1" or "2" falls through to the occupation layout.
                    holder.getView(R.id.rl_books).setVisibility(View.GONE);
                    holder.getView(R.id.rl_curriculum).setVisibility(View.GONE);
                    holder.getView(R.id.rl_zhiye).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title, data.getName());
                    long dateline;
                    if (!TextUtils.isEmpty(data.getCreate_time()) && data.getCreate_time().length() == 10) {
                        dateline = Long.parseLong(data.getCreate_time()) * 1000;
                    }else dateline = TextUtils.isEmpty(data.getCreate_time()) ? 0 : Long.parseLong(data.getCreate_time());
                    Date jtdate=new Date(dateline);
                    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_time, TextUtils.isEmpty(data.getCreate_time()) ? "" : df.format(jtdate));
                    // Occupation rows use default_user_icon as both placeholder and error image,
                    // unlike the two other kinds.
                    Glide.with(holder.getView(R.id.im_zhiye).getContext()).load(data.getPhoto()).apply(
                            new RequestOptions().placeholder(R.drawable.default_user_icon).error(R.drawable.default_user_icon)).into(
                            (ImageView) holder.getView(R.id.im_zhiye));
                    holder.getView(R.id.rl_zhiye).setOnClickListener(v -> {
                        if (MotionInterceptUtil.checkMotionIntercept()) {
                            return;
                        }
                        // The occupation id must parse as an int because initDetailIntent takes an
                        // integer. A non-numeric id makes Integer.parseInt throw
                        // NumberFormatException.
                        Intent intent = OccupationActivity.initDetailIntent(MyCollectionActivity.this,Integer.parseInt(data.getId()));
                        startActivity(intent);
                    });
                }

                //取消收藏按钮事件
                holder.getView(R.id.bt_like).setOnClickListener(v -> {
                    // The first button only closes the dialog. The second closes it and asks the
                    // helper to cancel this item, passing its id, the current type and the
                    // position this row had when it was bound.
                    final NormalDialog dialog = new NormalDialog(MyCollectionActivity.this);
                    dialog.content("是否取消收藏").btnText("取消", "确定").show();
                    dialog.setOnBtnClickL(dialog::dismiss, () -> {
                        dialog.dismiss();
                        dataHelper.getCancel(MyCollectionActivity.this,true,data.getId(),type,position);
                    });
                });
            }
        };

        recycler_catalog.setAdapter(recycelAdapter);
    }

    @Override
    public void onTaskFail(int taskCode, String message) {
        // Any failure, whatever its taskCode, empties the list before the redraw, so the screen
        // shows no rows rather than the previous ones. The message is then shown as a toast.
        dataHelper.collectionDatas.clear();
        recycelAdapter.notifyDataSetChanged();
        showToast(message);
    }

    @Override
    public void onTaskSuccess(int taskCode) {
        // Redraws the whole list from the helper's list without checking taskCode, so loads and
        // cancellations refresh the same way.
        recycelAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }
}
