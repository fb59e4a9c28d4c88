// Stand-in for FlycoDialog (com.flyco.dialog, not served by the registry): a title + content alert with one or two
// buttons (left, right); a button calls its OnBtnClickL, or closes the dialog when it has none.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    /**
     * Fixed title with no setter; the library sets it with title().
     */
    private final String title = "温馨提示";
    private String content = "";
    private int btnNum = 2;
    //按钮顺序：左、右
    private final String[] btnTexts = {"取消", "确定"};
    private final OnBtnClickL[] btnClickLs = new OnBtnClickL[2];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // The library also allows three buttons, adding a middle one.
        if (btnNum < 1 || btnNum > 2) {
            throw new IllegalStateException("btnNum is [1,2]!");
        }
        this.btnNum = btnNum;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        if (texts.length < 1 || texts.length > 2) {
            throw new IllegalStateException(" range of param btnTexts length is [1,2]!");
        }
        System.arraycopy(texts, 0, btnTexts, 0, texts.length);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 2) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,2]!");
        }
        System.arraycopy(onBtnClickLs, 0, btnClickLs, 0, onBtnClickLs.length);
    }

    @Override
    public void show() {
        Context context = getContext();
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setPadding(pad, pad, pad, 0);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(16);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        //一个按钮时只显示左，两个时显示左右
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(btnTexts[index]);
            button.setTextSize(15);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad, 0, pad);
            button.setOnClickListener(v -> onBtnClick(index));
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private void onBtnClick(int index) {
        if (btnClickLs[index] != null) {
            btnClickLs[index].onBtnClick();
        } else {
            dismiss();
        }
    }
}
