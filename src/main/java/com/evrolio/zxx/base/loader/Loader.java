/*
 * Shows one shared loading dialog while any loading request, identified by an integer id, is still
 * open. showDialog records the id and shows the static instance, creating it when none exists;
 * dismissDialog removes an id and closes the dialog once no ids remain. A back press clears every
 * id, and dismiss clears them too and drops the static instance, so the next showDialog builds a
 * fresh dialog for the calling activity.
 */
package com.evrolio.zxx.base.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.evrolio.zxx.R;

import java.util.HashSet;
import java.util.Set;

import me.jessyan.autosize.AutoSize;

public class Loader extends Dialog {

    /**
     * Ids of requests still waiting; e.g. showDialog with 1 and then 2, then dismissDialog(1),
     * keeps the dialog up until dismissDialog(2) empties the set.
     */
    private static Set<Integer> loadingSet = new HashSet<>();
    private static Loader loader;

    public Loader(Context context,int theme) {
        super(context, theme);
    }

    public Loader(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Loader(Context context){
        this(context,R.style.LoaderStyle);
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initDialog();
    }

    private void initDialog(){
        setContentView(R.layout.dialog_loader);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        initWindowStyle();
        super.show();
    }

    private void initWindowStyle(){
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = loader.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.15f;
        loader.getWindow().setAttributes(lp);
    }

    public static void showDialog(Activity activity , OnCancelListener cancelListener , int loadingId,boolean cancel){
        // Recorded before the isShowing check, so a request made while the dialog is already
        // visible still holds it open.
        loadingSet.add(loadingId);
        if(loader == null){
            loader = new Loader(activity);
        }
        if(loader.isShowing()){
            return;
        }

        loader.setOwnerActivity(activity);
        AutoSize.autoConvertDensityOfGlobal(activity);
        loader.setCancelable(cancel);
        if(cancelListener != null) {
            loader.setOnCancelListener(cancelListener);
        }
        loader.show();
        loadingSet.add(loadingId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        loadingSet.clear();
    }

    @Override
    public void dismiss() {
        loadingSet.clear();
        loader = null;
        super.dismiss();
    }

    public static void dismissDialog(int loadingId) {
        if(loadingSet.contains(loadingId)) {
            loadingSet.remove(loadingId);
        }

        // An empty set dismisses even when the given id was never recorded.
        if(loadingSet.size() == 0){
            if(loader != null) {
                if(loader.isShowing()) {
                    loader.dismiss();
                }
            }
        }
    }

}
