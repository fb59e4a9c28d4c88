/*
 * A custom view base class that computes chart geometry on a background thread and then draws it,
 * optionally animating a progress value from 0 to 1. showWhenReady marks the view live and starts
 * the calculation thread. On success, that thread posts to the UI thread, which either starts the
 * animator or simply invalidates. Each animator frame stores the progress and invalidates, and
 * onDraw passes the progress to the subclass's background and chart hooks. The measured height is
 * always the width times heightPercent. disposeChartView stops animation and drawing, then lets
 * the subclass release its data.
 */
package com.evrolio.zxx.widget.chart_view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evrolio.zxx.R;

public abstract class BaseChartView extends View implements ValueAnimator.AnimatorUpdateListener {

    protected int backgroundColor = getResources().getColor(R.color.white);

    protected final int AnimationTime = 350;            //动画执行的时间, 单位:ms
    protected float heightPercent = 0.6f;       //view height in screen width percent (0-1.0f)

    /**
     * One animator instance is reused for every show, driving animValue from 0 to 1 over
     * AnimationTime ms.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
    /**
     * Starts at 1 so that an unanimated draw renders the complete chart and triggers the
     * anti-alias switch.
     */
    private float animValue = 1.0f; //动画的进度值(movement percent 0-1.0f)
    /**
     * Written by the worker thread; onDraw draws nothing until it is true.
     */
    private boolean calculateFinished = false;  //计算结束
    private boolean useAnim = true;     //使用动画
    private boolean canDrawView = false;    //view 可以开始进行绘制工作

    /**
     * Cleared by disposeChartView; it gates the first-draw post, per-frame invalidation and every
     * draw step.
     */
    private boolean viewExist = false; //view exist (not disposed)

    public BaseChartView(Context context) {
        super(context);
        initAnimator();
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
        initAnimator();
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
        initAnimator();

    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        initAnimator();
    }

    /**
     * Reads chartHeightPercent, falling back to 0.6, and recycles the TypedArray so it can be
     * reused.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseChartView,
                defStyleAttr, defStyleRes);

        heightPercent = ta.getFloat(R.styleable.BaseChartView_chartHeightPercent, 0.6f);

        ta.recycle();
    }


    /**
     * Only takes effect if called before the calculation thread posts its first draw, because that
     * runnable reads useAnim at that moment.
     */
    public void ignoreAnim() {
        useAnim = false;
    }

    /**
     * Each call starts a new calculation thread; the subclass calculation may read measured size,
     * so the view should already be laid out.
     */
    public void showWhenReady() {
        viewExist = true;
        canDrawView = true;
        startCalculate();
    }

    /**
     * Delays through the view's message queue, for example to let layout finish before calculation
     * runs.
     */
    public void showWhenReady(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showWhenReady();
            }
        }, delayMillis);
    }

    /**
     * Any exception from the subclass calculation is logged and leaves calculateFinished false, so
     * the view stays blank. The flags are rechecked after calculating so a view disposed meanwhile
     * is not redrawn, and post moves animator start and invalidate onto the UI thread.
     */
    private void startCalculate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //子线程内执行计算方法（获取数值，计算坐标）
                try {
                    initDrawDataCalculate();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(getClass().getName(), "Calculate Error --- " + e.getMessage());
                    return;
                }

                calculateFinished = true;

                //通知主线程view准备就绪，可以进行首次绘制
                if (canDrawView && viewExist) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (useAnim)
                                animator.start();
                            else
                                invalidate();
                        }
                    });
                }
            }
        }).start();
    }

    private void initAnimator() {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(AnimationTime);
        animator.addUpdateListener(this);
    }

    /**
     * Each frame stores the interpolated fraction; for example, halfway through the 350 ms the
     * accelerate-decelerate curve yields 0.5.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        animValue = (float) (valueAnimator.getAnimatedValue());
        if (viewExist)
            this.invalidate();
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        try {
            //如果所有的数值都准备就绪
            if (calculateFinished && viewExist) {
                //动画结束，将动画模式改为抗锯齿模式
                if (animValue == 1.0f) {
                    // An exact 1.0 is reached both at the animator's last frame and on the
                    // unanimated path, where animValue keeps its initial value.
                    chagetToAntiAlias();
                }

                //绘制背景
                if (viewExist)
                    drawChartBackground(canvas, 1.0f, animValue);

                //绘制图表主体数值
                if (viewExist)
                    drawChart(canvas, 1.0f, animValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(getClass().getName(), "Draw Error --- " + e.getMessage());
        }
    }

    /**
     * Get target text y of correctly position
     *
     * @param tempY line center
     * @param paint Text paint
     * @return baseline y that centers the text on the line
     */
    protected float getTargetTextY(float tempY, Paint paint) {
        //_____ ↓ _______ ↓ ____
        // |
        // |	text_height
        // |
        // |				 ↓ (text dirty) <-- (text_y) --> ↓
        //______↓________↓__________
        // line_height //

        float text_y = tempY + ((paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2 - paint.getFontMetrics().bottom);
        // Example: top -40 and bottom 10 give 50/2 - 10 = 15, so the baseline is tempY + 15 and
        // the text's vertical middle sits on tempY.
        return text_y;
    }

    protected abstract void dispiseData();


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onViewClick(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);  //Size width
        // Ignores the height spec; for example, a width of 1080 with 0.6 gives 648, and the
        // fraction is truncated.
        int height = Float.valueOf(width * heightPercent).intValue();
        setMeasuredDimension(width, height);
    }

    //abstract func
    protected abstract boolean onViewClick(MotionEvent event);

    protected abstract void initDrawDataCalculate();

    protected abstract void chagetToAntiAlias();

    protected abstract void drawChartBackground(Canvas canvas, float didChangePercent, float animValue);

    protected abstract void drawChart(final Canvas canvas, float didChangePercent, float animValue);

    public void disposeChartView() {
        // Cancelling before removing the listener, and clearing viewExist, stops further
        // invalidates; a calculation thread finishing later will not post a draw.
        if (animator.isRunning())
            animator.cancel();

        animator.removeUpdateListener(this);
        viewExist = false;
        dispiseData();
    }
}
