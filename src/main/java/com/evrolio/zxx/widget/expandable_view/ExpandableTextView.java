/*
 * Shows text collapsed to a set number of lines, ending in "..." with a hint word drawn at the
 * bottom right, and lets callers switch to the full text. Text is laid out only after the first
 * onMeasure, because the line count comes from a StaticLayout built at the measured width; before
 * that, setText goes straight to the superclass. Later outside setText calls are routed through
 * initViewDetail. Internal setText calls raise textInitFinished so the override hands them to the
 * superclass instead of recursing.
 */
package com.evrolio.zxx.widget.expandable_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持自插入收缩和展开的TextView
 */

public class ExpandableTextView extends AppCompatTextView {
    private CharSequence realText;                      //完整批注
    private CharSequence closeText;                     //收缩批注
    private int lineLimit;                              //最大行数限制
    private int textLines;                              //TextView原行数
    /**
     * Number of characters cut from the end of the last allowed line to make room for "..." and
     * the hint.
     */
    private final int textRemoveNumber;                 //文本末尾去掉个数
    private boolean needExpand;                         //是否需要展开收缩
    private boolean isExpand;                           //当前是否展开的
    /**
     * Guard flag: true while this class calls setText itself, so the override passes the call to
     * the superclass rather than re-entering initViewDetail.
     */
    private boolean textInitFinished;                   //文本是否初始化完成
    /**
     * Set on the first onMeasure. Until then setText goes straight to the superclass, including
     * calls from the superclass constructor, when this is still false.
     */
    private boolean viewInitFinshed;                    //View是否初始化完成
    private int limitLineEndTextIndex;                  //限制行数终点文字索引
    private int expandHintTextColor;                    //  "...展开"的颜色   有默认色
    private String expandHintText;                      //提示语“展开”

    public ExpandableTextView(Context context) {
        super(context);
        lineLimit = -1;
        textLines = -1;
        textRemoveNumber = 10;
        needExpand = false;
        isExpand = false;
        realText = null;
        closeText = null;
        limitLineEndTextIndex = -1;
        // 0xffffffff is -1 as an int, so with this default onDraw's colour check skips setting the
        // paint.
        expandHintTextColor = 0xffffffff;
        expandHintText = "展开";
        textInitFinished = false;
        viewInitFinshed = false;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineLimit = -1;
        textLines = -1;
        textRemoveNumber = 10;
        needExpand = false;
        isExpand = false;
        realText = null;
        closeText = null;
        limitLineEndTextIndex = -1;
        expandHintTextColor = 0xffffffff;
        expandHintText = "展开";
        textInitFinished = false;
        viewInitFinshed = false;
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineLimit = -1;
        textLines = -1;
        textRemoveNumber = 10;
        needExpand = false;
        isExpand = false;
        realText = null;
        closeText = null;
        limitLineEndTextIndex = -1;
        expandHintTextColor = 0xffffffff;
        expandHintText = "展开";
        textInitFinished = false;
        viewInitFinshed = false;
    }


    /**
     * Only affects text set after this call; -1 turns collapsing off.
     */
    public void initExpannableLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
    }

    public void initExpannableHintText(String hintText){
        this.expandHintText = hintText;
    }

    public void initExpannableHintTextColor(int color){
        this.expandHintTextColor = color;
    }

    //初始化tip数据界面
    private void initViewDetail(CharSequence tip){
        // No limit: show the text as given, with the guard raised so setText does not come back
        // here.
        if(lineLimit == -1){
            textInitFinished = true;
            setText(tip);
            textInitFinished = false;
            return;
        }
        // Keeps a spannable copy for expanding later, then lays it out at the measured width minus
        // horizontal padding to count lines as if shown in full.
        realText = new SpannableStringBuilder(tip);
        //先按照完整显示配置获取真实行数
        StaticLayout staticLayout = new StaticLayout(
                (SpannableStringBuilder) realText,
                getPaint(),
                getMeasuredWidth()-getPaddingLeft()-getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(),
                getLineSpacingExtra(),
                false);
        textLines = staticLayout.getLineCount();
        textInitFinished = true;
        if (textLines > lineLimit) {
            needExpand = true;
            isExpand = false;
            // Example: lineLimit 3 with the third line ending at offset 57 gives closeText as the
            // first 47 characters plus "..."; an offset under 10 leaves only "...".
            limitLineEndTextIndex = staticLayout.getLineEnd(lineLimit - 1);
            closeText = tip.subSequence(0, Math.max(0, limitLineEndTextIndex - textRemoveNumber))+"...";
            setText(closeText);
        }else{
            needExpand = false;
            isExpand = false;
            setText(tip);
        }
        textInitFinished = false;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Outside calls land in initViewDetail once the view is measured; internal calls (guard
        // raised) and calls before the first measure go to the superclass.
        if(!textInitFinished && viewInitFinshed){
            initViewDetail(text);
        }else{
            super.setText(text, type);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs once: the text set before layout is re-applied now that a width exists, and setText
        // routes it through initViewDetail.
        if(!viewInitFinshed){
            viewInitFinshed = true;
            realText = getText();
            setText(realText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only when the text was cut and is showing collapsed.
        if(needExpand && !isExpand){
            if(expandHintTextColor != -1){
                getPaint().setColor(expandHintTextColor);
                getPaint().setTextAlign(Paint.Align.LEFT);
            }

            Rect rect = new Rect();
            getPaint().getTextBounds(expandHintText, 0, expandHintText.length(), rect);
            Paint.FontMetrics metrics = getPaint().getFontMetrics();
            int textMargin = 8;
            // The hint's right edge sits 8 pixels inside the right padding. Its baseline sits the
            // font's bottom metric above the view's bottom edge, so descenders stay inside the
            // view.
            int x = getMeasuredWidth() - getPaddingRight() - rect.width() - textMargin;
            int y = getMeasuredHeight() - (int)metrics.bottom;
            canvas.drawText(expandHintText, x, y, getPaint());
        }
    }


    /**
     * Toggles between closeText and realText, and does nothing if the text fit within lineLimit.
     * The guard keeps setText from recomputing the collapse.
     */
    public void changeViewExpandState(){
        if(needExpand){
            textInitFinished = true;
            if(isExpand){
                isExpand = false;
                setText(closeText);
            }else{
                isExpand = true;
                setText(realText);
            }
            textInitFinished = false;
        }
    }
}
