/*
 * Binds banner entries to pages of a banner, building an image or video view for each entry and
 * sending clicks to a course page, a book page or a web page. Each holder's rootView is cleared
 * and refilled on every bind, so one inflated layout serves any entry type while holders are
 * reused. The view type fixed at construction decides whether the content view is clipped to
 * rounded corners. The activity given there is used for image loading, for the corner provider and
 * for starting pages.
 */
package com.evrolio.zxx.base.banner;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.web.WebViewActivity;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.modle.home.career.BannerModle;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.widget.video.VideoView;

import java.util.List;

public class CustomBannerAdapter extends BannerAdapter<BannerModle, BannerViewHolder> {

    private Activity activity;
    /**
     * Read in onBindView; only BannerViewType.Corner changes anything, by clipping the content
     * view to a MiddleCornerProvider outline.
     */
    private BannerViewType bannerViewType;

    public CustomBannerAdapter(Activity activity, BannerViewType bannerViewType, List<BannerModle> mData) {
        super(mData);

        this.activity = activity;
        this.bannerViewType = bannerViewType;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ui, parent, false);
        BannerViewHolder viewHolder = new BannerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModle modle, int position, int size) {

        // Holders are reused across positions, so the previous entry's image or video view must be
        // removed before a new one is added, or views would pile up in rootView.
        holder.rootView.removeAllViews();

        View view;
        // Type 1 means an image; any other type value is shown as a video built from getVideoId.
        if (1 == modle.getType()) {

            ImageView imgView = new ImageView(holder.rootView.getContext());
            view = imgView;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.rootView.addView(view, lp);

            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(activity).load(modle.getPic()).apply(GlideOptionUtil.getBannerOption()).into(imgView);
        } else {

            VideoView video = new VideoView(holder.rootView.getContext());
            view = video;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.rootView.addView(view, lp);

            video.setVideoData(modle.getVideoId(), null, null, false);
        }

        if (BannerViewType.Corner == bannerViewType) {

            view.setOutlineProvider(new MiddleCornerProvider(activity));
            view.setClipToOutline(true);
        }

        initEvent(holder.rootView, modle);
    }

    private void initEvent(View rootView, BannerModle modle) {

        // The listener sits on rootView rather than on the image or video child, and it is
        // replaced on each bind so it always refers to the entry currently bound.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When MotionInterceptUtil.checkMotionIntercept returns true, the click is
                // ignored.
                if (MotionInterceptUtil.checkMotionIntercept()) return;

                int linkType = modle.getLinkType();
                // Link type 1 opens the course page, 2 the book page and 3 the web page; any other
                // value makes the click do nothing.
                switch (linkType) {
                    case 1:
                        jumpToClassPage(modle);
                        break;
                    case 2:
                        jumpToBookPage(modle);
                        break;
                    case 3:
                        jumpToWebPage(modle);
                        break;
                }
            }
        });
    }

    private void jumpToClassPage(BannerModle modle) {

        Intent intent = new Intent(activity, CurriculumDetailsActivity.class);
        // The id is sent as a String by appending an empty string, so a class id of 42 arrives as
        // "42"; the name is left empty and the banner picture is reused as picAddr.
        intent.putExtra("id", modle.getClassId() + "");
        intent.putExtra("name", "");
        intent.putExtra("picAddr", modle.getPic());
        activity.startActivity(intent);
    }

    private void jumpToBookPage(BannerModle modle) {

        Intent intent = new Intent(activity, BooksDetailsActivity.class);
        intent.putExtra("id", modle.getBookId() + "");
        intent.putExtra("name", "");
        intent.putExtra("picAddr", modle.getPic());
        activity.startActivity(intent);
    }

    private void jumpToWebPage(BannerModle modle) {

        Intent intent = new Intent(activity, WebViewActivity.class);
        // The title is left empty; only the entry's link URL is passed to the web page.
        intent.putExtra("title", "");
        intent.putExtra("url", modle.getLinkUrl());
        activity.startActivity(intent);
    }
}
