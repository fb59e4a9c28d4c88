/*
 * A tab of the certificate detail page that lists recommended courses from the shared data
 * helper's course list under a fixed text header. Tapping a row opens the course detail screen for
 * that course. The adapter is built once and reused whenever the list view is set up again, then
 * cleared in disposeData. initEvent and refreshSubPageViews dereference it, so initRecyclerView
 * has to run first.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.class_part;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.modle.certificate.ClassModle;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;

import java.util.List;

public class ClassSubFragment extends CertificateSubFragment implements RecyclerItemClickCallBack {
    private ClassRecyclerAdapter recyclerAdapter;

    @Override
    protected void initSubView(View view) {

    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {

    }

    @Override
    protected void initRecyclerView() {
        // Building the adapter only when it is null keeps the header from being added a second
        // time when the view is set up again.
        if (recyclerAdapter == null){
            recyclerAdapter = new ClassRecyclerAdapter(R.layout.class_recycler_item,dataHelper.getClassList(),getActivity());
            // Inflated with a null parent, so the header's root layout params from XML are not
            // applied at inflate time.
            LinearLayout headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.recycler_text_header_t_margin,null);
            TextView headerTitle = headerView.findViewById(R.id.recycler_text_header_title);
            headerTitle.setText("推荐课程");

            recyclerAdapter.addHeaderView(headerView);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.scrollTarget.setLayoutManager(layoutManager);
        viewBinder.scrollTarget.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.scrollTarget);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Item clicks are routed through RecyclerItemClicker to onRecyclerItemClick on this
        // fragment.
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true,this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped course's id, name and image are read from the helper's list and passed to the
        // detail screen's intent factory.
        int id = dataHelper.getClassList().get(position).getId();
        String title = dataHelper.getClassList().get(position).getName();
        String img = dataHelper.getClassList().get(position).getImg();
        startActivity(CurriculumDetailsActivity.initIntent(getActivity(),id,title,img));
    }

    @Override
    public void refreshSubPageViews() {
        // Rebinds every row, header included, from the helper's current course list; there is no
        // per-item diffing.
        recyclerAdapter.notifyDataSetChanged();;
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // With the adapter dropped, the next initRecyclerView builds a new one and adds a fresh
        // header.
        recyclerAdapter = null;
    }
}
