/*
 * Shows one page of the intro pager: an image and, on the last page only, the two exit buttons.
 * The activity configures it through initFragment before it is added. NavigateFragment_DataBinder
 * fills viewBinder and routes button clicks to onToMainClick and onToTestClick, which forward to
 * the callback. onDestroy clears that callback, so clicks that arrive later do nothing.
 */
package com.evrolio.zxx.pages.navigate;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentNavigateBinding;

import java.util.List;

public class NavigateFragment extends BaseFragment {

    /**
     * Set only through initFragment; false on every page except the last.
     */
    private boolean isLastPage = false;
    private Drawable imageResource;
    private NevigateCallBack callBack;

    FragmentNavigateBinding viewBinder;

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_navigate;
    }

    @Override
    protected void initView(View rootView) {
        // imageResource is null if initFragment was never called, and setImageDrawable(null) then
        // leaves the image empty.
        viewBinder.imageView.setImageDrawable(imageResource);
        if (isLastPage) {
            viewBinder.toTestView.setVisibility(View.VISIBLE);
            viewBinder.toMainView.setVisibility(View.VISIBLE);
        } else {
            viewBinder.toTestView.setVisibility(View.GONE);
            viewBinder.toMainView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        // Only toMainView is registered in the list the base class supplies; toTestView is not
        // added.
        marginTopViewList.add(viewBinder.toMainView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Returns this so the activity can create and configure a page in one expression. It must run
     * before the view is built, because initView reads these fields.
     */
    public NavigateFragment initFragment(boolean isLastPage, Drawable imageResource, NevigateCallBack callBack) {
        this.isLastPage = isLastPage;
        this.imageResource = imageResource;
        this.callBack = callBack;
        return this;
    }

    void onToMainClick(View view) {
        // callBack is null after onDestroy, so a click arriving then is ignored.
        if (callBack != null) {
            callBack.onToMainClick();
        }
    }

    void onToTestClick(View view) {
        if (callBack != null) {
            callBack.onToTestClick();
        }
    }

    @Override
    public void onDestroy() {
        callBack = null;
        super.onDestroy();
    }
}
