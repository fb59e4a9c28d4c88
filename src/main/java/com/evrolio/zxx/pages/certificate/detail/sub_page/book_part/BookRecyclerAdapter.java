/*
 * Binds a book row: the cover image is clipped to a rounded outline and loaded through Glide, and
 * the title is set. The list price is shown struck through and the real price is shown plainly,
 * each after a ￥ sign. The activity serves both the outline provider and the Glide request.
 */
package com.evrolio.zxx.pages.certificate.detail.sub_page.book_part;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.outline_provider.MiddleCornerProvider;
import com.evrolio.zxx.modle.certificate.BookModle;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.util.List;

public class BookRecyclerAdapter extends BaseQuickAdapter<BookModle, BaseViewHolder> {
    private Activity activity;
    public BookRecyclerAdapter(int layoutResId, List<BookModle> data, Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookModle item) {
        ImageView img=helper.getView(R.id.book_recycler_item_img);
        // Outline clipping is set on every bind, so a recycled view gets the rounded corners
        // whichever row it came from.
        img.setOutlineProvider(new MiddleCornerProvider(activity));
        img.setClipToOutline(true);
        Glide.with(activity).load(item.getImg())
                .apply(GlideOptionUtil.getDefaultWhiteSmallOption())
                .into(img);

        helper.setText(R.id.book_recycler_item_title,item.getName());
        TextView priceView = helper.getView(R.id.book_recycler_item_price);
        // setFlags replaces the whole paint flag set with strikethrough plus anti-aliasing.
        // Setting it on each bind keeps the crossed-out style on recycled rows.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The string form of the price follows the currency sign; for example, a price of 39 shows
        // as ￥39.
        priceView.setText("￥"+item.getPrice());
        TextView realPriceView = helper.getView(R.id.book_recycler_item_realprice);
        realPriceView.setText("￥"+item.getRealPrice());
    }
}
