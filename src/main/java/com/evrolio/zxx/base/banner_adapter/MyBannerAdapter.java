/*
 * Turns each BannerData item of a banner carousel into a fresh child view inside the holder's
 * rl_root container. A type "2" item becomes a VideoView; any other item becomes an ImageView that
 * Glide loads with placeholder and error drawables. onCreateHolder inflates banner_ui once per
 * holder, and onBindView rebuilds the content on every bind, optionally rounds the corners, and
 * attaches a click listener. That listener starts a detail or web activity through the Activity
 * passed to the constructor. The type check runs before the link_type checks, so a type "3" item
 * always opens news details whatever its link_type.
 */
package com.evrolio.zxx.base.banner_adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.web.WebViewActivity;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.InformationDetailsActivity;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.widget.video.VideoView;

import java.util.List;

public class MyBannerAdapter extends
        BannerAdapter<BannerData, MyBannerAdapter.BannerViewHolder> {

    /**
     * This Activity is both the Context of every Intent built in the click listeners and the
     * object that calls startActivity.
     */
    private Activity mActivity;

    public MyBannerAdapter(List<BannerData> datas, Activity activity) {

        super(datas);
        mActivity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //通过LayoutInflater拿到view，用自己的BannerViewHolder包装后返回
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the banner's RecyclerView attaches the view itself, while
        // passing parent still lets banner_ui's root layout params apply.
        View view = inflater.inflate(R.layout.banner_ui, parent, false);
        // Runs once per holder at creation, so the scaling is not repeated on each bind.
        AutoUtils.autoSize(view);
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;

        public BannerViewHolder(View view) {

            super(view);
            rl_root = view.findViewById(R.id.rl_root);
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, final BannerData data, int position, int size) {

        // Holders are recycled, so the previous item's child must be removed or the new video or
        // image would stack on top of it.
        holder.rl_root.removeAllViews();
        if ("2".equals(data.getType())) {
            VideoView videoview = new VideoView(holder.rl_root.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Only cc_id identifies the video here; the remaining arguments are left null and
            // false.
            videoview.setVideoData(data.getCc_id(), null, null, false);
            holder.rl_root.addView(videoview, lp);
        } else {
            ImageView imageView = new ImageView(holder.rl_root.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.rl_root.addView(imageView, lp);
            Glide.with(holder.rl_root.getContext())
                    .load(data.getThumb())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.banner_top_loading)
                            .error(R.drawable.banner_top_error)).into(imageView);
        }

        // The outline is recomputed from the view's current width and height whenever it is
        // requested, with a fixed radius of 20 px, and clipping to it makes the child video or
        // image follow the rounded shape.
        if (data.isCorner()) {
            holder.rl_root.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, 20);
                }
            });
            holder.rl_root.setClipToOutline(true);
        }

        // For example, an item with type "3" and link_type "1" opens InformationDetailsActivity
        // with news_id, not the course page. This branch opens it without consulting
        // MotionInterceptUtil.
        if ("3".equals(data.getType())) {
            holder.rl_root.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity,
                        InformationDetailsActivity.class);
                intent.putExtra("id", data.getNews_id());
                mActivity.startActivity(intent);
            });
        } else {
            // When link_type is none of "1", "2" or "3", this branch sets no listener.
            if ("1".equals(data.getLink_type())) {
                holder.rl_root.setOnClickListener(v -> {
                    // The click is dropped whenever checkMotionIntercept returns true.
                    if (!MotionInterceptUtil.checkMotionIntercept()) {
                        Intent intent = new Intent(mActivity,
                                CurriculumDetailsActivity.class);
                        intent.putExtra("id", data.getCourse_id());
                        intent.putExtra("name", "");
                        // thumb is the same value Glide loaded into the banner image, handed on as
                        // picAddr alongside an empty name.
                        intent.putExtra("picAddr", data.getThumb());
                        mActivity.startActivity(intent);
                    }
                });
            } else if ("2".equals(data.getLink_type())) {
                holder.rl_root.setOnClickListener(v -> {
                    if (!MotionInterceptUtil.checkMotionIntercept()) {
                        Intent intent = new Intent(mActivity, BooksDetailsActivity.class);
                        intent.putExtra("id", data.getBook_id());
                        intent.putExtra("name", "");
                        intent.putExtra("picAddr", data.getThumb());
                        mActivity.startActivity(intent);
                    }
                });
            } else if ("3".equals(data.getLink_type())) {
                holder.rl_root.setOnClickListener(v -> {
                    if (!MotionInterceptUtil.checkMotionIntercept()) {
                        Intent intent = new Intent(mActivity,
                                WebViewActivity.class);
                        intent.putExtra("title", "");
                        // The web page opens with link_url and an empty title.
                        intent.putExtra("url", data.getLink_url());
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
    }
}
