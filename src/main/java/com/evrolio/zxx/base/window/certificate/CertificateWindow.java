/*
 * Bottom-sliding popup that lists certificates by name. After construction the caller must call
 * initWindow with a callback and the list; this builds the adapter, a footer spacer and an
 * empty-state view, and routes row taps through RecyclerItemClicker back to the callback as a
 * position. refreshList redraws while showing, changeListBottomSize grows the footer spacer, and
 * disposeData, run by BaseWindow.dismiss, drops the adapter, callback and list.
 */
package com.evrolio.zxx.base.window.certificate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.base.window.BaseWindow;
import com.evrolio.zxx.modle.foundation.CertificateModle;

import java.util.List;

public class CertificateWindow extends BaseWindow implements RecyclerItemClickCallBack {

    private RecyclerView resultRecycler;

    /**
     * Inner view of the footer; it stays null until initRecyclerView runs, so changeListBottomSize
     * does nothing before initWindow.
     */
    private View recyclerBottomView = null;

    private CertificateItemCallBack callBack;

    private CertificateWindowRecyclerAdapter recyclerAdapter;

    private List<CertificateModle> certificateList;

    public CertificateWindow(AppCompatActivity activity , View pageRootView , int left , int top , int right , int bottom) {
        super(activity,pageRootView,left,top,right,bottom);
    }

    public void initWindow(CertificateItemCallBack callBack, List<CertificateModle> certificateList){
        this.callBack = callBack;
        this.certificateList = certificateList;

        initRecyclerView();
    }


    @Override
    protected void initWindowMode(View view) {
        // Called from BaseWindow's constructor, so this override touches only PopupWindow settings
        // and never this class's fields.
        super.initWindowMode(view);

        setInputMethodMode(INPUT_METHOD_NEEDED);
        //当弹出键盘不遮挡布局
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setOutsideTouchable(false);
        // Not focusable, so key and text input stay with the activity window while the list is
        // open.
        setFocusable(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.search_list_window;
    }

    @Override
    protected void initView(View view) {
        resultRecycler = view.findViewById(R.id.search_list_window_recycler);
    }

    @Override
    protected void initEvent() {

    }

    public void refreshList(){
        // Does nothing while the window is hidden or before initWindow has built the adapter.
        if(isShowing()) {
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    public void changeListBottomSize(int add){
        if(recyclerBottomView != null){
            ViewGroup.LayoutParams lp = recyclerBottomView.getLayoutParams();
            // The extra height is added to the base dimension, not to the current height, so calls
            // don't accumulate; e.g. a base of 60 px with add 200 gives 260 px, and add 0 restores
            // 60.
            lp.height = add + resultRecycler.getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height);
            recyclerBottomView.setLayoutParams(lp);
        }
    }

    private void initRecyclerView(){
        // Only the first call builds the adapter, from the list given then; later calls re-attach
        // that same adapter.
        if(recyclerAdapter == null) {
            recyclerAdapter = new CertificateWindowRecyclerAdapter(R.layout.search_window_recycler_item,certificateList,activity);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            resultRecycler.setLayoutManager(manager);

            //底部占位视图
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(resultRecycler.getContext()).inflate(R.layout.recycler_bottom_empty_view, resultRecycler, false);
            // Kept as a field so changeListBottomSize can resize the spacer later.
            recyclerBottomView = view.findViewById(R.id.recycler_bottom_empty_view_view);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerBottomView.getLayoutParams();
            lp.height = resultRecycler.getResources().getDimensionPixelSize(R.dimen.recycler_bottom_height);
            recyclerBottomView.setLayoutParams(lp);
            recyclerAdapter.setFooterView(view);

            //公用空数据视图
            LinearLayout noDataView = (LinearLayout) LayoutInflater.from(resultRecycler.getContext()).inflate(R.layout.search_recycler_empty_view, resultRecycler, false);
            recyclerAdapter.setEmptyView(noDataView);
        }

        resultRecycler.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(resultRecycler);

         /*
        事件处理
         */
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(false,this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is passed on as is; calling this after disposeData throws, since callBack
        // is then null.
        callBack.onCertificateItemClick(position);
    }

    @Override
    protected void disposeData() {
        // Clears only what initWindow set; resultRecycler and recyclerBottomView keep their views.
        recyclerAdapter = null;
        callBack = null;
        certificateList = null;
    }

    @Override
    protected int initAnim() {
        return R.style.BottomInAnim;
    }
}
