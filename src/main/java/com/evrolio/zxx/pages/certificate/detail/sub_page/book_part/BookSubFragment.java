/*
 * Book sub-page of the certificate detail. It lists the helper's book list under a header titled
 * 学习教材, and tapping a book opens BooksDetailsActivity with that book's id, name and image. The
 * adapter is created once and bound to the shared scrollTarget. refreshSubPageViews and initEvent
 * both use it, so they rely on initRecyclerView having run first.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.book_part;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemClicker;
import com.evrolio.zxx.modle.certificate.BookModle;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;

import java.util.List;

public class BookSubFragment extends CertificateSubFragment implements RecyclerItemClickCallBack {
    private BookRecyclerAdapter recyclerAdapter;

    @Override
    protected void initSubView(View viewRoot) {

    }

    @Override
    protected void initRecyclerView() {
        // The header is added only when the adapter is first created; adding it again on a later
        // call would stack a duplicate header.
        if(recyclerAdapter==null){
            recyclerAdapter=new BookRecyclerAdapter(R.layout.book_recycler_item,dataHelper.getBookList(),getActivity());
            LinearLayout header=(LinearLayout) getLayoutInflater().inflate(R.layout.recycler_text_header_t_margin,null);
            TextView title=header.findViewById(R.id.recycler_text_header_title);
            title.setText("学习教材");
            recyclerAdapter.addHeaderView(header);
        }
        // The layout manager and adapter are attached on every call, because the binding's view
        // may be new while the adapter is reused.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        viewBinder.scrollTarget.setLayoutManager(manager);
        viewBinder.scrollTarget.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.scrollTarget);
    }

    @Override
    public void refreshSubPageViews() {
        // Redraws from the list the adapter received at creation, so changes to that list show up
        // here.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        recyclerAdapter.setOnItemClickListener(new RecyclerItemClicker(true,BookSubFragment.this));
    }

    @Override
    public void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into getBookList. The three lookups all read the
        // same entry, cast to BookModle.
        int id = ((BookModle) dataHelper.getBookList().get(position)).getId();
        String name = ((BookModle) dataHelper.getBookList().get(position)).getName();
        String img = ((BookModle) dataHelper.getBookList().get(position)).getImg();
        startActivity(BooksDetailsActivity.initIntent(getActivity(),id,name,img));
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        recyclerAdapter=null;
    }
}
