/*
 * A text view that animates its layout width from zero to the width it first measured, and back,
 * over 350 ms. It stays invisible while the width changes and becomes visible only at full width.
 * onMeasure records that width once and posts a reset of the layout width to zero. startAnim grows
 * the view, reverseAnim shrinks it, and onAnimationUpdate writes the width for each frame.
 * disposeData cancels the animation and detaches the listener.
 */
package com.evrolio.zxx.widget.anim_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @Desc 充当动画的TextView，给它setVisibility及setLayoutParams()即可实现动画
 */
public class AnimTextView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The animated fraction scales the width; animValue keeps the last fraction so the view knows
     * whether it rests collapsed (0) or expanded (1).
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * -1 means not yet measured; onMeasure fills this in once.
     */
    private int realWidth = -1;
    private int currentWidth = 0;
    private float animValue = 0f;

    public AnimTextView(Context context) {
        super(context);
        setVisibility(View.INVISIBLE);
        initAnim();
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
        initAnim();
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.INVISIBLE);
        initAnim();
    }

    public void initAnim() {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration((long) 350);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
    }

    public void startAnim() {
        // Starts only when idle and fully collapsed, so repeated calls during an animation do not
        // restart it.
        if (!animator.isRunning() && animValue == 0f) {
            animator.start();
        }
    }

    public void reverseAnim() {
        // Runs the fraction from 1 back to 0, only when idle and fully expanded.
        if (!animator.isRunning() && animValue == 1f) {
            animator.reverse();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        animValue = (float) animator.getAnimatedValue();
        // For example, realWidth 200 and animValue 0.5 give a width of 100.
        currentWidth = (int) (realWidth * animValue);

        // The text shows only at full width and is hidden for the whole grow or shrink.
        if (animValue == 1f) {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = currentWidth;
        setLayoutParams(layoutParams);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measurement is kept, so the smaller widths set during the animation never
        // replace the full width.
        if (realWidth == -1) {
            realWidth = getMeasuredWidth();
            resetWidth();
        }
    }

    /**
     * 第一次进行测量时setVisibility为InVisible,但使用LayOutParams的width时为实际的控件大小，并未被设置为0
     * 所以第一次需手动将控件大小设为0
     */
    private void resetWidth() {
        // Posted so the width is set to zero after the current measure pass, not inside it.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = 0;
                setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 取消动画并移除监听
     */
    public void disposeData() {
        if (animator.isRunning()) {
            animator.cancel();
        }
        // Removing the listener stops this view from receiving any further frame updates.
        animator.removeUpdateListener(this);
    }

}
