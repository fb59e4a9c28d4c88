/*
 * A tab of the certificate detail page listing exam requirements under a fixed text header. The
 * adapter is built once from the helper's flattened requirement items, and the size of the
 * helper's requirement list chooses foldable or flat headers. All groups are expanded every time
 * the list view is set up. refreshSubPageViews does nothing here.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.requirement_part;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrolio.zxx.R;
import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;

import java.util.List;

public class RequirementSubFragment extends CertificateSubFragment{
    private RequirementRecyclerAdapter recyclerAdapter;

    @Override
    protected void initSubView(View view) {

    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {

    }

    @Override
    protected void initRecyclerView() {
        if (recyclerAdapter == null){
            // Two different helper lists are used here: the flattened items to display, and the
            // requirement list, whose size above one turns on foldable headers.
            recyclerAdapter = new RequirementRecyclerAdapter(dataHelper.getRequirementItemList(),getActivity(),dataHelper.getRequirementList().size());
            LinearLayout headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.recycler_text_header_tb_margin,null);
            TextView headerTitle = headerView.findViewById(R.id.recycler_text_header_title);
            headerTitle.setText("报考条件");

            recyclerAdapter.addHeaderView(headerView);

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinder.scrollTarget.setLayoutManager(layoutManager);
        viewBinder.scrollTarget.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.scrollTarget);
        // Runs after binding, so every requirement group opens whenever the view is set up again,
        // and any folding the user did before is dropped.
        recyclerAdapter.expandAll();
    }

    @Override
    public void refreshSubPageViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // With the adapter dropped, the next initRecyclerView rebuilds it with one header and
        // current data.
        recyclerAdapter = null;
    }
}
