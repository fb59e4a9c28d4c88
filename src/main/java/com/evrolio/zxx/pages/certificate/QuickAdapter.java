/*
 * A generic RecyclerView adapter that leaves the layout choice and the binding to subclasses. Each
 * holder is inflated from getLayoutId(viewType), and each bind hands the holder, item and position
 * to convert. VH caches looked-up child views per holder, so repeated binds skip findViewById.
 */
package com.evrolio.zxx.pages.certificate;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    /**
     * The list is held by reference, not copied. Changes to it appear only after the owner
     * notifies the adapter.
     */
    private List<T> mDatas;

    public QuickAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return QuickAdapter.VH.get(viewGroup, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        convert(vh, mDatas.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T t, int position);

    public static class VH extends RecyclerView.ViewHolder{

        private View mConvertView;
        private SparseArray<View> mViews;

        private VH(@NonNull View convertView) {
            super(convertView);
            this.mConvertView = convertView;
            mViews = new SparseArray<View>();
        }

        public static QuickAdapter.VH get(ViewGroup parent,int layoutId) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches holders itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

            VH holder = new VH(convertView);
            AutoUtils.autoSize(convertView);
            return holder;

        }

        /**
         * Caches each id on first lookup. A missing id caches null and is searched again next
         * time. The unchecked cast fails with ClassCastException at the caller's assignment if the
         * view's type differs.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * The id must name a TextView.
         */
        public void setText(int viewId, String content) {
            TextView tv = getView(viewId);
            tv.setText(content);
        }
    }

}
