/*
 * Draws a grouped vertical bar chart from a BarChartModle, with gridlines, axis labels, a centred
 * legend below and per-bar value labels, all grown in by an animation value from 0 to 1.
 * initChartData must supply the model before the BaseChartView hooks run. initDrawDataCalculate
 * lays out the plot from the measured size and gives each BarModle its rect. drawChartBackground
 * draws the axes, labels and legend, and drawChart draws each bar at its animated size. Both draw
 * hooks share one text Paint whose settings carry over from one to the next, and dispiseData drops
 * the model.
 */
package com.evrolio.zxx.widget.chart_view.bar_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.base.BaseChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 分组竖直柱状图
 */
public class BarChartView extends BaseChartView {

    private BarChartModle chartModle; // 数据


    private final Paint painter; // 画笔
    private final Paint textPainter; // 文本画笔
    private final Rect dirtyRect; // 脏区域

    private final float LineWidth = 1f; // 线的宽度
    /**
     * Value per gridline, from initAxisValueStep; the k-th gridline above the x axis is labelled k
     * times this.
     */
    private float axisValueStep; // y轴点之间的数值步长
    /**
     * Pixels from the x axis up to the y axis tip, which sits half a gridline gap above the top
     * gridline.
     */
    private float yRealLength; // y轴实际长度

    private float l_Y_X, r_Y_X, t_X_Y, b_X_Y; // Y轴左边界X值 Y轴右边界X值 最上面横Y轴左值Y 最下面横轴的左值Y

    /**
     * Each bar's width as a fraction of its group's width; the gap between bars in a group is half
     * a bar.
     */
    private float barWidthOfItem = 0.2f; // 柱子占比x轴分组的宽度

    /**
     * attrs
     */
    private int lineColor = getResources().getColor(R.color.text_gray); // 网格线绘制颜色
    private int chartTitleTextColor = getResources().getColor(R.color.text_black); // 图表标题文字颜色
    private float chartTitleTextSize = 36; // 图表标题文字字号
    private int axisYTextColor = getResources().getColor(R.color.text_black); // 直角纵坐标轴内容文字颜色
    private float axisYTextSize = 36; // 直角坐标轴内容文字字号
    private int axisXTextColor = getResources().getColor(R.color.text_black); // 直角横坐标轴内容文字颜色
    private float axisXTextSize = 36; // 直角横坐标轴内容的文字字号
    private int barTextColor = getResources().getColor(R.color.text_black); // 柱子上内容文字颜色
    private float barTextSize = 36; // 柱子上内容文型字号
    private float barTitlePadding = 18f; // 柱子上文字与柱子上缘padding
    private float chartLPaddingPercent = 0.1f; // 图表左边距占总宽度比例 默认10%
    private float chartRPaddingPercent = 0f; // 图表右边距占总宽度比例 默认0
    private float chartBPaddingPercent = 0.2f; // 图表下面距占总长度比例 默认20%
    private float arrowLength = 16; // 箭头的长度

    public BarChartView(Context context) {
        super(context);
        dirtyRect = new Rect();
        painter = new Paint();
        textPainter = new Paint();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dirtyRect = new Rect();
        painter = new Paint();
        textPainter = new Paint();
        initAttrs(context, attrs, 0, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dirtyRect = new Rect();
        painter = new Paint();
        textPainter = new Paint();
        initAttrs(context, attrs, defStyleAttr, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dirtyRect = new Rect();
        painter = new Paint();
        textPainter = new Paint();
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Defaults match the field initialisers, and the one-argument constructor skips this method,
     * so it keeps those field values. Sizes are read with getDimension, so they come back in
     * pixels.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChartView, defStyleAttr, defStyleRes);

        float left = typedArray.getFloat(R.styleable.BarChartView_barLeftPercent, 0.1f);
        float right = typedArray.getFloat(R.styleable.BarChartView_barRightPercent, 0f);
        float bottom = typedArray.getFloat(R.styleable.BarChartView_barBottomPercent, 0.2f);
        chartLPaddingPercent = left;
        chartRPaddingPercent = right;
        chartBPaddingPercent = bottom;

        barWidthOfItem = typedArray.getFloat(R.styleable.BarChartView_barItemWidthPercent, 0.2f);

        lineColor = typedArray.getColor(R.styleable.BarChartView_barLineColor, context.getResources().getColor(R.color.text_gray));
        axisYTextColor = typedArray.getColor(R.styleable.BarChartView_barAxisYTextColor, context.getResources().getColor(R.color.text_black));
        axisXTextColor = typedArray.getColor(R.styleable.BarChartView_barTextColorAxisX, context.getResources().getColor(R.color.text_black));
        barTextColor = typedArray.getColor(R.styleable.BarChartView_barItemTextColor, context.getResources().getColor(R.color.text_black));
        chartTitleTextColor = typedArray.getColor(R.styleable.BarChartView_barTitleTextColor, context.getResources().getColor(R.color.text_black));

        axisYTextSize = typedArray.getDimension(R.styleable.BarChartView_barAxisYTextSize, 36f);
        axisXTextSize = typedArray.getDimension(R.styleable.BarChartView_barTextSizeAxisX, 36f);
        barTextSize = typedArray.getDimension(R.styleable.BarChartView_barItemTextSize, 36f);
        chartTitleTextSize = typedArray.getDimension(R.styleable.BarChartView_barTitleTextSize, 36f);

        barTitlePadding = typedArray.getDimension(R.styleable.BarChartView_barItemTitlePadding, 18f);

        typedArray.recycle();
    }


    /**
     * Must be called before layout and drawing, since every hook here dereferences the model.
     */
    public void initChartData(BarChartModle chartModle) {
        this.chartModle = chartModle;
    }

    @Override
    protected void initDrawDataCalculate() {

        // 计算出Y轴左侧坐标值
        calculateData(chartModle);

    }


    private void calculateData(BarChartModle chartModel) {
        float chartLPadding = getMeasuredWidth() * chartLPaddingPercent;
        float chartRPadding = getMeasuredWidth() * chartRPaddingPercent;
        l_Y_X = chartLPadding;
        r_Y_X = getMeasuredWidth() - chartRPadding;
        float chartBPadding = getMeasuredHeight() * chartBPaddingPercent;
        // t_X_Y is both the gap between gridlines and the y of the top gridline: height 1000,
        // bottom share 0.2 and YNumber 4 give 800 / 5 = 160, so b_X_Y is 800 and the gridlines sit
        // at 640, 480, 320 and 160.
        t_X_Y = (getMeasuredHeight() - chartBPadding) / (chartModel.getYNumber() + 1); // 单个间隔
        b_X_Y = t_X_Y * (chartModel.getYNumber() + 1); // 下Y轴网格线 :单个间隔 * n+1
        // With those numbers the y axis runs 720 px, up to y = 80.
        yRealLength = b_X_Y - (t_X_Y / 2); // y轴实际高度为去掉最上面半个间隔
        // Plot area from the top gridline down to the x axis, inset by the line width; bars are
        // laid across its width, and its height goes to each bar's initRect.
        dirtyRect.set((int) (l_Y_X + LineWidth), (int) (t_X_Y - LineWidth), (int) (r_Y_X - LineWidth), (int) (b_X_Y - LineWidth));

        // 求出最大值并计算y轴数值步长
        float maxNumber = 0f;
        for (Pair<String, List<BarModle>> item : chartModel.getItemList())
            for (BarModle subItem : item.second) {
                float number = subItem.getValue();
                if (maxNumber < number) {
                    maxNumber = number;
                }
            }
        axisValueStep = initAxisValueStep(maxNumber);
        // Value at the top gridline: step 4.5 with YNumber 4 gives 18.
        float yActualValue = axisValueStep * chartModel.getYNumber();
        float itemWidth = (float) dirtyRect.width() / chartModel.getItemList().size();
        float eachBarWidth = itemWidth * barWidthOfItem;
        float eachSpaceWidth = eachBarWidth / 2;
        for (int i = 0; i < chartModel.getItemList().size(); i++) {
            List<BarModle> barDatas = chartModel.getItemList().get(i).second;
            float xStartFlag = dirtyRect.left + i * itemWidth;
            // Groups split the plot width evenly and bars are centred in their group: group width
            // 449, share 0.2 and 3 bars give bars of 89.8 with gaps of 44.9, taking 3 × 134.7 −
            // 44.9 = 359.2, so the first bar starts (449 − 359.2) / 2 = 44.9 into the group.
            float itemInnerXStartFlag = xStartFlag + (itemWidth - (eachBarWidth + eachSpaceWidth) * barDatas.size() + eachSpaceWidth) / 2; // Item里面第一个柱子左侧的X值
            for (int j = 0; j < barDatas.size(); j++) {
                BarModle barModle = barDatas.get(j);
                barModle.initTitle(chartModel.getUnit());
                float left = itemInnerXStartFlag + j * (eachBarWidth + eachSpaceWidth);
                float right = left + eachBarWidth;
                barModle.initRect(yActualValue, left, right, b_X_Y, (int) dirtyRect.height());
            }
        }
    }


    @Override
    protected void chagetToAntiAlias() {
        textPainter.setAntiAlias(true);
        painter.setAntiAlias(true);
    }

    @Override
    protected void drawChartBackground(Canvas canvas, float nowProgress, float animValue) {

        // The y axis grows upward from the x axis as animValue rises and reaches its full
        // yRealLength at 1.
        float targetY = b_X_Y - yRealLength * animValue;
        painter.setColor(lineColor);
        painter.setStrokeWidth(LineWidth);
        painter.setStyle(Paint.Style.FILL);

        // 画纵坐标轴箭头
        Path path = new Path();
        // Filled triangle with its tip arrowLength above the axis end and an 8 px wide base on it.
        path.moveTo(l_Y_X, targetY - arrowLength);
        path.lineTo(l_Y_X - 4f, targetY);
        path.lineTo(l_Y_X + 4f, targetY);
        path.close();
        canvas.drawPath(path, painter);

        // 画横纵坐标轴
        painter.setStyle(Paint.Style.STROKE);
        // Stroke style, so this open path draws as the y axis and x axis joined at the bottom-left
        // corner instead of a filled shape.
        Path chartRect = new Path();
        chartRect.moveTo(l_Y_X, targetY);
        chartRect.lineTo(l_Y_X, b_X_Y);
        chartRect.lineTo(r_Y_X, b_X_Y);
        canvas.drawPath(chartRect, painter);

        // 画纵坐标轴左侧标注值
        textPainter.setColor(axisYTextColor);
        textPainter.setStyle(Paint.Style.FILL);
        // This CENTER alignment stays on textPainter, and the x labels, legend and bar labels
        // drawn later, including those in drawChart, rely on it.
        textPainter.setTextAlign(Paint.Align.CENTER);
        // Text sizes scale with animValue, so labels grow from size 0.
        textPainter.setTextSize(axisYTextSize * animValue);
        float targetX;
        painter.setStrokeWidth(LineWidth);
        // Y labels are centred in the left padding, at half its width.
        targetX = l_Y_X / 2;
        for (int yAxisLabelIndex = 0; yAxisLabelIndex < chartModle.getYNumber(); yAxisLabelIndex++) {
            // Gridlines start on the x axis and spread to their final heights as animValue reaches
            // 1.
            float targetYForThis = b_X_Y - t_X_Y * (yAxisLabelIndex + 1) * animValue;
            canvas.drawLine(l_Y_X, targetYForThis, r_Y_X, targetYForThis, painter);
            // Value labels appear only when animValue is exactly 1; the float is concatenated as
            // is, so step 5 with unit kg prints 5.0kg.
            if (animValue == 1) {
                canvas.drawText("" + axisValueStep * (yAxisLabelIndex + 1) + chartModle.getUnit(), targetX, getTargetTextY(targetYForThis, textPainter), textPainter);
            }
        }
        if (animValue == 1) {
            float targetYForThis = b_X_Y;
            float zeroYPixel = getTargetTextY(targetYForThis, textPainter);
            canvas.drawText("0" + chartModle.getUnit(), targetX, zeroYPixel, textPainter);
        }


        // 画横轴分度标注值
        textPainter.setColor(axisXTextColor);
        textPainter.setTextSize(axisXTextSize * animValue);
        targetX = l_Y_X;
        List<Pair<String, List<BarModle>>> xLabels = chartModle.getItemList();
        // One column per group across the axis length, each label centred in it, one fifth of the
        // bottom padding below the x axis.
        float eachXWidth = (r_Y_X - l_Y_X) / xLabels.size();
        for (int xLabelsIndex = 0; xLabelsIndex < xLabels.size(); xLabelsIndex++) {
            float targetXForThis = targetX + xLabelsIndex * eachXWidth + eachXWidth / 2;
            float targetYForThis = b_X_Y + (getMeasuredHeight() - b_X_Y) / 5;
            canvas.drawText(xLabels.get(xLabelsIndex).first, targetXForThis, getTargetTextY(targetYForThis, textPainter), textPainter);
        }

        // 画图表标题
        if (animValue == 1) {
            textPainter.setColor(chartTitleTextColor);
            textPainter.setTextSize(chartTitleTextSize);
            // The legend uses the bottom padding split into fifths: it begins one fifth below the
            // x axis, each key is two fifths wide and one fifth tall, and its centre line lies
            // three fifths down.
            float verticalGap = (getMeasuredHeight() - b_X_Y) / 5;
            float StartYForKey = b_X_Y + verticalGap;
            float sizeOfKey = verticalGap * 2;
            // 标题部分水平居中
            List<Pair<String, Drawable>> keyInfo = chartModle.getTitleList();
            float targetYForThis = StartYForKey + sizeOfKey;
            float totalWidth = 0;
            float padding = 12f;
            totalWidth += sizeOfKey;
            totalWidth += padding * 2;
            // 求出各部分总长度
            List<Integer> widthList = new ArrayList();
            for (int keyInfoIndex = 0; keyInfoIndex < keyInfo.size(); keyInfoIndex++) {
                Pair<String, Drawable> stringDrawablePair = keyInfo.get(keyInfoIndex);
                Rect rect = new Rect();
                textPainter.getTextBounds(stringDrawablePair.first, 0, stringDrawablePair.first.length(), rect);
                widthList.add(rect.width());
                totalWidth += sizeOfKey;
                totalWidth += rect.width();
            }
            // totalWidth is one key size plus twice the padding plus, per entry, a key size and
            // the text width; half of what remains of the view width becomes the starting x.
            float leftFlag = (getMeasuredWidth() - totalWidth) / 2;
            for (int keyInfoIndex = 0; keyInfoIndex < keyInfo.size(); keyInfoIndex++) {
                Pair<String, Drawable> tag = keyInfo.get(keyInfoIndex);
                float leftTemp = leftFlag;
                float topTemp = targetYForThis - verticalGap / 2;
                float rightTemp = leftFlag + sizeOfKey;
                float bottomTemp = topTemp + verticalGap;
                // Each entry draws its key, then after the padding its text centred on the text
                // width, then leaves one key size of space before the next entry.
                tag.second.setBounds((int) leftTemp, (int) topTemp, (int) rightTemp, (int) bottomTemp);
                tag.second.draw(canvas);
                leftTemp += sizeOfKey + padding;
                // widthList holds Integers, so the half width is integer-divided: 45 becomes 22.
                canvas.drawText(tag.first, leftTemp + widthList.get(keyInfoIndex) / 2, getTargetTextY(targetYForThis, textPainter), textPainter);
                leftTemp += widthList.get(keyInfoIndex) + sizeOfKey;
                leftFlag = leftTemp;
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, float nowProgress, float animValue) {
        textPainter.setColor(barTextColor);
        textPainter.setTextSize(barTextSize * animValue);
        for (Pair<String, List<BarModle>> eachLabelItem : chartModle.getItemList())
            for (BarModle barModle : eachLabelItem.second) {
                // The rect is updated from animValue before its bounds are read, so both the shape
                // and its label follow the animation.
                barModle.updateCurrentRect(animValue);
                Drawable shape = barModle.getShape();
                shape.setBounds(barModle.getRect());
                shape.draw(canvas);
                Rect rect = new Rect();
                textPainter.getTextBounds(barModle.getTitle(), 0, barModle.getTitle().length(), rect);
                float targetX = barModle.getRect().centerX();
                // The label sits barTitlePadding plus one text height above the bar top.
                float targetY = barModle.getRect().top - barTitlePadding - rect.height();
                canvas.drawText(barModle.getTitle(), targetX, getTargetTextY(targetY, textPainter), textPainter);
            }
    }

    @Override
    protected void dispiseData() {
        // Any later layout or draw call dereferences chartModle, so initChartData must be called
        // again first.
        chartModle = null;
    }


    // 步长取整数或半数，使步长 * Y轴分度数 不小于最大值
    private float initAxisValueStep(float maxValue) {
        int yNumber = chartModle.getYNumber();
        int iMaxValue = (int) (maxValue / yNumber);
        if (iMaxValue * yNumber != maxValue || maxValue == 0) {
            float halfStep = iMaxValue + 0.5f;
            if (!(halfStep * yNumber < maxValue)) {
                return halfStep;
            }
            iMaxValue++;
        }
        return iMaxValue;
    }

    @Override
    protected boolean onViewClick(MotionEvent event) {
        return false;
    }

}
