/*
 * Cycles through a list of strings in a TextSwitcher, sliding each new line up into view and
 * pausing delayTime milliseconds between changes. initView stores the data and creates the child
 * views once. After layout it builds the slide animations from the measured height and starts the
 * timer. A static Handler drives the loop by rescheduling its own message and holds the switcher
 * weakly, so a pending message does not keep the view alive. Clicks report the index of the text
 * on screen, at most one per 750 ms. disposeData stops the loop and drops the data and callback.
 */
package com.evrolio.zxx.widget.marquee_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动滚动的Switcher
 */

public class AutoTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory, View.OnClickListener {
    /**
     * Message codes for the handler: advance one step, cancel pending steps, and start the first
     * step.
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private static final int FLAG_START_FIRST_SCROLL = 2;

    private float textSize;                                                    //字体大小
    private int textColor;                                                     //字体颜色
    private long delayTime;                                                    //停顿时间
    /**
     * -1 until the first text is shown; after that, the index of the visible text.
     */
    private int currentIndex;                                                  //轮播当前位置
    private final ArrayList<String> textList;                                  //轮播文字列表
    private final Handler handler;                                             //计时Handler
    /**
     * Time of the last accepted click. It is set at construction, so clicks in the first 750 ms
     * are ignored too.
     */
    private long clickTime;                                                    //点击间隔去抖动
    private TextSwitcherClickCallBack callBack;                                //点击回调
    private Context context;

    public AutoTextSwitcher(Context context) {
        super(context);
        textSize = 15f;
        textColor = 0xFF000000;
        delayTime = 10000L;
        currentIndex = -1;
        this.textList = new ArrayList<>();
        handler = new SwitcherHandler(this);
        clickTime = System.currentTimeMillis();
        this.context = context;
    }

    public AutoTextSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSize = 15f;
        textColor = 0xFF000000;
        delayTime = 10000L;
        currentIndex = -1;
        this.textList = new ArrayList<>();
        handler = new SwitcherHandler(this);
        clickTime = System.currentTimeMillis();
        this.context = context;
    }

    /**
     * textSize is applied in pixels by makeView. The index resets so the next step shows the first
     * string of data.
     */
    public void initView(float textSize, int textColor, List<String> data, long delayTime){
        this.textSize = textSize;
        this.textColor = textColor;
        this.textList.clear();
        this.textList.addAll(data);
        currentIndex = -1;
        this.delayTime = delayTime;
        // setFactory builds the switcher's child views, so it runs only when none exist yet;
        // repeated initView calls reuse them.
        if (getChildCount() == 0) {
            setFactory(this);
        }
        setOnClickListener(this);
        // Posted so the animations read the height after layout; before layout getMeasuredHeight
        // can be 0, and the slides would not move.
        post(new Runnable() {
            @Override
            public void run() {
                initAnim();
                startAutoScroll();
            }
        });
    }

    public void initAnim(){
        // New text starts one full height below and slides up into place, while the old text
        // slides one height up. Both take 450 ms and speed up as they go.
        Animation animationIn = new TranslateAnimation(0.0F, 0.0F, (float)this.getMeasuredHeight(), 0.0F);
        animationIn.setDuration(450L);
        animationIn.setInterpolator(new AccelerateInterpolator());
        Animation animationOut = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(-this.getMeasuredHeight()));
        animationOut.setDuration(450L);
        animationOut.setInterpolator(new AccelerateInterpolator());
        setInAnimation(animationIn);
        setOutAnimation(animationOut);
    }

    //首次开启滚动
    private void startAutoScroll() {
        // Goes through the handler so the first step runs on the handler's looper.
        handler.sendEmptyMessage(FLAG_START_FIRST_SCROLL);
    }

    //停止滚动
    private void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    //创建轮播view
    @Override
    public View makeView() {
        MarqueeTextView tv = new MarqueeTextView(context);
        tv.setTextColor(textColor);
        // COMPLEX_UNIT_PX means textSize is taken as raw pixels, not sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    //处理轮播列表中的点击事件
    @Override
    public void onClick(View v) {
        // Example: a click 500 ms after the last accepted one is dropped; one at 800 ms is
        // accepted and restarts the window.
        if(System.currentTimeMillis() - clickTime < 750){     // 安全时间距离,避免连点
            return;
        }else{
            clickTime = System.currentTimeMillis();
            // Needs a callback, data and a text already shown; currentIndex is the text on screen
            // when clicked.
            if(callBack != null && textList.size()>0 && currentIndex != -1){
                callBack.onSwitcherClick(currentIndex);
            }
        }
    }

    public void setSwitchClickCallBack(TextSwitcherClickCallBack callBack){
        this.callBack = callBack;
    }

    //销毁数据
    public void disposeData(){
        // The stop is itself a queued message, so pending steps are removed only when the handler
        // reaches it.
        stopAutoScroll();
        this.context = null;
        textList.clear();
        callBack = null;
    }

    //自动滚动Handler
    private static class SwitcherHandler extends Handler {
        /**
         * Held weakly so a delayed message waiting in the queue does not keep the view reachable;
         * if the view has been collected, the message is dropped.
         */
        private WeakReference<AutoTextSwitcher> mWeakReference;

        public SwitcherHandler(AutoTextSwitcher switcher) {
            mWeakReference = new WeakReference<>(switcher);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoTextSwitcher switcher = mWeakReference.get();
            if(switcher == null){
                return;
            }
            switch (msg.what){
                case FLAG_START_FIRST_SCROLL:
                    // Starts the loop at once; each step then reschedules itself.
                    switcher.handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, 0L);
                    break;

                case FLAG_START_AUTO_SCROLL:
                    if(switcher.textList.size() > 0){
                        // Advances and wraps: with three strings the index runs -1, 0, 1, 2, and
                        // then 3 becomes 0.
                        switcher.currentIndex++;
                        if(switcher.currentIndex == switcher.textList.size()){
                            switcher.currentIndex = 0;
                        }
                        switcher.setText(switcher.textList.get(switcher.currentIndex));
                    }
                    // Rescheduled even when the list is empty, so the loop keeps running until
                    // stopped and shows data supplied later by initView.
                    switcher.handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, switcher.delayTime);
                    break;

                case FLAG_STOP_AUTO_SCROLL:
                    // Removes every pending step, which ends the loop until the next start.
                    switcher.handler.removeMessages(FLAG_START_AUTO_SCROLL);
                    break;
            }
        }
    }
}
