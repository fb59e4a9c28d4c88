/*
 * Popup window that lists universities in a RecyclerView and reports taps back to a
 * UniversityItemCallBack as list positions. A caller constructs it and then calls initWindow with
 * the callback and the list to show. refreshList only notifies the adapter, so changes must be
 * made to that same list. The adapter, footer spacer and empty view are built once and reused on
 * later initWindow calls until disposeData drops the adapter, callback and list.
 * changeListBottomSize grows the footer spacer beyond its base height.
 */
package com.evrolio.zxx.base.window.university;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.base.window.BaseWindow;
import com.evrolio.zxx.modle.foundation.UniversityModle;

import java.util.List;

public class UniversityWindow extends BaseWindow implements RecyclerItemClickCallBack {

    private RecyclerView resultRecycler;
    private List<UniversityModle> universityList;
    private UniversityWindowRecyclerAdapter recyclerAdapter;
    private UniversityItemCallBack callBack;
    private View recyclerBottomView;

    public UniversityWindow(AppCompatActivity activity, View view, int xDimen, int yDimen, int xOff, int yOff) {
        super(activity, view, xDimen, yDimen, xOff, yOff);
    }

    @Override
    protected int initLayout() {
        return R.layout.search_list_window;
    }

    @Override
    protected void initView(View v) {
        resultRecycler = v.findViewById(R.id.search_list_window_recycler);
    }

    /**
     * Needs resultRecycler to be set already. A repeat call replaces the callback, but an existing
     * adapter is reused and keeps the list it was first built with.
     */
    public void initWindow(UniversityItemCallBack callBack, List<UniversityModle> universities){
        this.callBack = callBack;
        this.universityList = universities;
        initRecyclerView();
    }

    /**
     * Does nothing while the window is hidden, or before initWindow has built the adapter.
     */
    public void refreshList() {
        if (isShowing() && recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public void changeListBottomSize(int bottomHeight) {
        if (recyclerBottomView != null) {
            ViewGroup.LayoutParams lp = recyclerBottomView.getLayoutParams();
            // The height is the extra amount plus the base spacer dimension; for example,
            // bottomHeight 300 with a 48px dimen gives 348px. Before the footer exists, the call
            // is ignored.
            lp.height = bottomHeight + resultRecycler.getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height);
            recyclerBottomView.setLayoutParams(lp);
        }
    }

    private void initRecyclerView() {
        // The adapter, footer and empty view are created only on the first call after construction
        // or after disposeData.
        if (recyclerAdapter == null) {
            recyclerAdapter = new UniversityWindowRecyclerAdapter(R.layout.search_window_recycler_item, universityList, activity);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            resultRecycler.setLayoutManager(manager);

            // Inflated against the recycler without attaching, so layout params are generated
            // while the adapter adds the view as its footer.
            RelativeLayout bottomView = (RelativeLayout) LayoutInflater.from(resultRecycler.getContext()).inflate(R.layout.recycler_bottom_empty_view, resultRecycler, false);
            recyclerBottomView = bottomView.findViewById(R.id.recycler_bottom_empty_view_view);
            // 设置 footer 占位高度
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerBottomView.getLayoutParams();
            lp.height = resultRecycler.getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height);
            recyclerBottomView.setLayoutParams(lp);
            recyclerAdapter.setFooterView(bottomView);

            // The adapter shows this view in place of rows when the list is empty.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(resultRecycler.getContext()).inflate(R.layout.search_recycler_empty_view, resultRecycler, false);
            recyclerAdapter.setEmptyView(emptyView);

        }
        // Runs on every call, so the recycler is rebound and the click listener is replaced even
        // when the adapter is reused.
        resultRecycler.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(resultRecycler);

        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false, this));//列表项点击事件
    }

    /**
     * Forwards the tapped position unchanged. It indexes the list passed to initWindow.
     */
    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View v, int i) {
        callBack.onUniversityItemClick(i);
    }

    /**
     * With the adapter cleared, the next initWindow rebuilds the adapter, footer and empty view
     * from the new list.
     */
    @Override
    protected void disposeData() {
        recyclerAdapter = null;
        callBack = null;
        universityList = null;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Lets the popup coexist with the soft keyboard. It allows input-method layout, pans instead
     * of resizing, takes no focus and is not dismissed by outside touches.
     */
    @Override
    protected void initWindowMode(View v) {
        super.initWindowMode(v);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setOutsideTouchable(false);
        setFocusable(false);
    }

    @Override
    protected int initAnim() {
        return R.style.BottomInAnim;
    }

}
