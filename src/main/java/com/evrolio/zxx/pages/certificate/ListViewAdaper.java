/*
 * Adapts ListActivity's ListItemData rows into list rows, with the layout and bound fields chosen
 * by the same tag the activity uses. Tag 3 uses a course card, and every other tag uses a title,
 * time and hits row with a thumbnail. Tag 2 gets its own layout file but is bound through the same
 * view ids as tags 1 and 0. Images load through Glide, with shared placeholder and error
 * drawables.
 */
package com.evrolio.zxx.pages.certificate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.pages.home.certificate.ListItemData;

import java.util.ArrayList;

public class ListViewAdaper extends ArrayAdapter {

    private int tag;

    public ListViewAdaper(Context context,int tag, ArrayList<ListItemData> objects) {
        super(context, tag, objects);
        // The tag is fixed for the adapter's lifetime, so a recycled row always has the layout
        // this tag inflates.
        this.tag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when there is no view to reuse. Otherwise the recycled view
        // is rebound in place.
        if (convertView == null) {
            if (tag ==3){
                convertView = View.inflate(this.getContext(), R.layout.list_item_curriculum_study, null);
            }else if (tag == 2){
                convertView = View.inflate(this.getContext(), R.layout.list_item_fragment_certificate_curriculum, null);
            }else {
                convertView = View.inflate(this.getContext(), R.layout.list_item_fragment_certificate_information, null);
            }
            // Scaling is applied once, on inflation, and a recycled view keeps it.
            AutoUtils.autoSize(convertView);
        }

        ListItemData data = (ListItemData) getItem(position);
            if (data != null){
                if (tag==3){
                    // On the shared course card, the course block is shown and the books and
                    // question-bank blocks are hidden.
                    convertView.findViewById(R.id.rl_curriculum).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.rl_books).setVisibility(View.GONE);
                    convertView.findViewById(R.id.rl_questionbank).setVisibility(View.GONE);
                    TextView tv_name = convertView.findViewById(R.id.tv_title);
                    TextView tv_studynumber = convertView.findViewById(R.id.tv_num);
                    tv_name.setText(data.getName());
                    // Hits gets a "people studying" suffix, so "120" shows as "120人在学".
                    tv_studynumber.setText(data.getHits()+"人在学" );
                    convertView.findViewById(R.id.iv_school_pic).setVisibility(View.GONE);
                    convertView.findViewById(R.id.tv_school_name).setVisibility(View.GONE);
                    // The price area appears only when true_price is non-empty. For example, price
                    // "199" and true_price "99" show "¥199" as the old price and "¥99" as the
                    // current price.
                    if (TextUtils.isEmpty(data.getTrue_price())){
                        convertView.findViewById(R.id.rl_amt).setVisibility(View.GONE);
                    }else {
                        convertView.findViewById(R.id.rl_amt).setVisibility(View.VISIBLE);
                        TextView tv_oldprice = convertView.findViewById(R.id.tv_old_amt);
                        TextView tv_price = convertView.findViewById(R.id.tv_amt);
                        tv_oldprice.setText("¥"+data.getPrice());
                        tv_price.setText("¥"+data.getTrue_price());
                    }
                    TextView tv_hint = convertView.findViewById(R.id.tv_hint);
                    // Visibility is set in both branches because views are recycled, and a row
                    // without a description must not keep the hint from an earlier row.
                    if (TextUtils.isEmpty(data.getDescription())){
                        tv_hint.setVisibility(View.GONE);
                    }else{
                        tv_hint.setVisibility(View.VISIBLE);
                        tv_hint.setText(data.getDescription());
                    }

                    ImageView imageView = convertView.findViewById(R.id.im_pic);
                    // Glide loads through the application context. It shows the loading drawable
                    // until the image arrives and the error drawable if loading fails.
                    Glide.with(getContext().getApplicationContext()).load(data.getImg1()).apply(new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(imageView);
                }else {
                    // Tags 1, 2 and any other non-3 value bind title, create_time, hits and thumb.
                    // These are fields the news and special parsers fill.
                    TextView tv_title = convertView.findViewById(R.id.title);
                    TextView tv_time = convertView.findViewById(R.id.text_time);
                    TextView tv_num = convertView.findViewById(R.id.text_num);
                    ImageView imageView = convertView.findViewById(R.id.im);
                    tv_title.setText(data.getTitle());
                    tv_time.setText(data.getCreate_time());
                    tv_num.setText(data.getHits());
                    Glide.with(getContext().getApplicationContext()).load(data.getThumb()).apply(new RequestOptions().placeholder(R.drawable.banner_top_loading).error(R.drawable.banner_top_error)).into(imageView);
                }
            }
        return convertView;
    }
}
