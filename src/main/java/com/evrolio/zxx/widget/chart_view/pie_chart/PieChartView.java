/*
 * Draws a ring (or solid pie) of segments from a PieChartModle list, with a center icon, title and
 * percentage taken from the first item. initChartData supplies the data. Then, on the base class's
 * worker thread, initDrawDataCalculate derives radii, segment gap angles, arc rectangles and the
 * center layout from the measured size. drawChart lays the segments clockwise from the top on each
 * frame, sized by the animation progress, and outlines the first segment. It draws the center
 * content only at full progress. dispiseData drops the list, icon rectangle and image on disposal.
 */
package com.evrolio.zxx.widget.chart_view.pie_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.base.BaseChartView;

import java.util.List;

public class PieChartView extends BaseChartView {

    private float chartPercent = 0.4f;          //饼图 宽度百分比（相对于view宽度）
    private float innerRadiusPercent = 0.5f;    //内圆半径(innerRadius) 表示的百分比（相对于外圆半径）


    private int StrokeColor = Color.parseColor("#ff9000");          //饼图第一个块的描边颜色

    private int textColor = getResources().getColor(R.color.text_black);    //pie中间文字颜色
    private float textSize = 42;    //pie中间文字 字号（绝对值）
    private float iconSize = 48; //pie中间的icon图片大小（圆形）
    private float titlePadding = 16;    //pie中间图片与文字之间的竖直距离
    /**
     * Used both as the outline stroke width and as the arc length of the gap left between
     * neighbouring segments.
     */
    private final float PaintWidth = 4f;


    private float outerRadius;  //外半径（扇形圆半径）
    private float innerRadius;  //内半径
    /**
     * Half of a gap angle; it is added after a segment's end and again before the next segment's
     * start, so a full gap separates them.
     */
    private float outerIgnoreSidesRadians = 0f;  //块与块之间 填充弧度缝
    private float innerIgnoreSidesRadians = 0f;  //块与块之间 填充弧度缝


    private final Rect dirtyRect = new Rect();
    private final Paint painter = new Paint();
    private final Paint titlePainter = new Paint();
    private final RectF outerRectF = new RectF();        //外部圆弧 区域
    private final RectF innerRectF = new RectF();        //内部圆弧 区域 //innerRadiusPercent 不大于 0 时保持为空
    private List<PieChartModle> list;       //饼图 数据集

    private Rect iconRect;              //中心icon图片区域（root dirty）
    private Bitmap centerImg = null;          //中心icon图片

    private float titleX = 0;            //中心title文字X (根据dirty_x和text_width计算)
    private float titleY = 0;            //中心title文字Y (根据dirty_y和text_height计算)
    private float percentX = 0;          //中心value文字X (根据dirty_x和text_width计算)
    private float percentY = 0;          //中心value文字Y (根据dirty_y和text_height计算)


    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * getDimension converts to pixels; when attributes are present, iconSize and titlePadding
     * default to 36 instead of the field values.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieChartView,
                defStyleAttr, defStyleRes);

        chartPercent = ta.getFloat(R.styleable.PieChartView_piePercent, 0.4f);
        innerRadiusPercent = ta.getFloat(R.styleable.PieChartView_pieInnerRadiusPercent, 0.5f);

        textColor = ta.getColor(R.styleable.PieChartView_pieTextColor, context.getResources().getColor(R.color.text_black));
        textSize = ta.getDimension(R.styleable.PieChartView_pieTextSize, 42);

        iconSize = ta.getDimension(R.styleable.PieChartView_pieIconSize, 36);
        titlePadding = ta.getDimension(R.styleable.PieChartView_pieTitlePadding, 36);

        ta.recycle();

    }

    /**
     * Must be called before showWhenReady, because the calculation thread reads list; it does not
     * trigger a redraw itself.
     */
    public void initChartData(List<PieChartModle> list, Bitmap img) {
        this.list = list;
        this.centerImg = img;
    }

    public void setCenterImage(Bitmap img) {
        this.centerImg = img;
        invalidate();
    }

    @Override
    protected void initDrawDataCalculate() {
        calculateData(list);
    }

    private void calculateData(List<PieChartModle> data) {
        // Example: measured width 1000 and chartPercent 0.4 give pieSize 400, an outer radius of
        // 200 and, at 0.5, an inner radius of 100. A 4 px gap is then 0.02 rad on the outer arc
        // and 0.04 rad on the inner one.
        final float pieSize = getMeasuredWidth() * this.chartPercent;
        outerRadius = pieSize / 2;
        innerRadius = outerRadius * innerRadiusPercent;

        //筛除边线宽度 所占的弧度长
        float outerRadius_ignore_radians = PaintWidth / outerRadius;
        // A zero inner radius (solid pie) gets no inner gap instead of dividing by zero.
        float innerRadius_ignore_radians = innerRadius > 0 ? PaintWidth / innerRadius : 0;
        outerIgnoreSidesRadians = outerRadius_ignore_radians / 2;
        innerIgnoreSidesRadians = innerRadius_ignore_radians / 2;
        //除去了外沿宽度的外侧总弧度长
        float outer_radians = 2 * (float) Math.PI - data.size() * outerRadius_ignore_radians;
        float inner_radians = 2 * (float) Math.PI - data.size() * innerRadius_ignore_radians;
        for (PieChartModle modle : data) {
            modle.calculateRadians(outer_radians, inner_radians);
        }


        //dirty_x 表示整个饼图区域 的左上角x坐标，计算 （居中）
        final float dirty_x = (getMeasuredWidth() - pieSize) / 2;
        //dirty_y 表示整个饼图区域 的左上角y坐标，计算 （居中）
        final float dirty_y = (getMeasuredHeight() - pieSize) / 2;
        //饼图整个区域
        dirtyRect.set(((int) dirty_x), (int) dirty_y, (int) (dirty_x + pieSize), (int) (dirty_y + pieSize));


        // Insetting by 2 px, half of PaintWidth, keeps the outline stroke inside dirtyRect.
        final float outer_r_x = dirty_x + 2;
        final float outer_r_y = dirty_y + 2;
        final float outer_r_x_right = dirty_x + pieSize - 2;
        final float outer_r_y_bottom = dirty_y + pieSize - 2;
        outerRectF.set(outer_r_x, outer_r_y, outer_r_x_right, outer_r_y_bottom);

        // Insetting the inner rectangle by the radius difference keeps it concentric; for example,
        // 200 - 100 = 100 px on each side.
        float sub_outerRadius = outerRadius - innerRadius; //外半径 与内半径 的差值
        float inner_x = dirty_x + 2 + sub_outerRadius;
        float inner_y = dirty_y + 2 + sub_outerRadius;
        float inner_r_x_right = dirty_x + pieSize - 2 - sub_outerRadius;
        float inner_r_y_bottom = dirty_y + pieSize - 2 - sub_outerRadius;
        //只有当 inner_percent 大于0 才进行innerRect 的区域计算，否则直接保持为0
        if (innerRadiusPercent > 0)
            innerRectF.set(inner_x, inner_y, inner_r_x_right, inner_r_y_bottom);


        titlePainter.setStyle(Paint.Style.FILL);  //填充模式
        titlePainter.setColor(textColor);
        titlePainter.setTextSize(textSize);
        titlePainter.setTextAlign(Paint.Align.LEFT);

        // The center text always describes the first item, so the list must not be empty; an
        // exception here is caught and logged by the base class, and nothing is drawn.
        PieChartModle modle = data.get(0);
        Rect title_size = new Rect();
        titlePainter.getTextBounds(modle.getTitle(), 0, modle.getTitle().length(), title_size);

        Rect percent_size = new Rect();
        // The value is treated as a fraction and truncated, so 0.256 becomes "25%".
        String percent_txt = (int) (modle.getValue() * 100) + "%";
        titlePainter.getTextBounds(percent_txt, 0, percent_txt.length(), percent_size);

        // The stack is icon, padding, title, padding, percent, and it is centered vertically on
        // the pie.
        float midleTotalHeight = iconSize + title_size.height() + percent_size.height();
        midleTotalHeight = midleTotalHeight + titlePadding + titlePadding;
        float icon_left = dirtyRect.centerX() - this.iconSize / 2;              //中心图片 icon左边距 (居中)
        float icon_top = dirtyRect.centerY() - midleTotalHeight / 2;        //中心图片 icon上边距 (居中展示)
        float icon_bottom = icon_top + this.iconSize;

        iconRect = new Rect(((int) icon_left), ((int) icon_top), ((int) (icon_left + iconSize)), ((int) icon_bottom));


        titleX = dirtyRect.centerX() - title_size.width() / 2;              //标题文字 居中
        // The title line's midpoint sits one padding below the icon, and getTargetTextY turns that
        // midpoint into a baseline.
        titleY = getTargetTextY((icon_bottom + titlePadding) + title_size.height() / 2, titlePainter);

        percentX = dirtyRect.centerX() - percent_size.width() / 2;          //value 文字 居中
        percentY = getTargetTextY((icon_bottom + titlePadding) + title_size.height() + titlePadding + percent_size.height() / 2, titlePainter);

    }


    @Override
    protected void chagetToAntiAlias() {
        painter.setAntiAlias(true);
        titlePainter.setAntiAlias(true);
    }

    @Override
    protected void drawChartBackground(Canvas canvas, float didChangePercent, float animValue) {

    }

    @Override
    protected void drawChart(final Canvas canvas, float didChangePercent, float animValue) {
        painter.setStrokeWidth(PaintWidth);

        // -π/2 points to the top of the circle; the outer and inner start angles advance
        // separately because their gap angles differ.
        float out_start = (float) -0.5 * ((float) Math.PI);      //外圈每一块开始弧度
        float in_start = (float) -0.5 * ((float) Math.PI);       //内圈每一块开始弧度

        for (int i = 0; i < list.size(); i++) {
            PieChartModle racor = list.get(i);

            //外半径  每一块的实际上 进行绘制时的 开始弧度 （开始弧度 + 忽略弧度缝）
            float op_start_real = out_start + outerIgnoreSidesRadians;
            //内半径  每一块的实际上 进行绘制时的 开始弧度 （开始弧度 + 忽略弧度缝）
            float ip_start_real = in_start + innerIgnoreSidesRadians;

            // The model recomputes its current radians for this progress, so the chained segments
            // grow clockwise from the top as animValue rises.
            racor.updateCurrentRadians(animValue);

            float op_radians = racor.getCurrentOuterRadians();
            float op_end = op_radians + op_start_real;

            float ip_radians = racor.getCurrentInnerRadians();
            float ip_end = ip_start_real + ip_radians;

            //封闭的饼图块
            Path path = new Path();
            //外半径圆弧
            path.arcTo(outerRectF, radiansToAngle(op_start_real), radiansToAngle(op_radians), true);
            //内半径圆弧
            path.arcTo(innerRectF, radiansToAngle(ip_end), radiansToAngle(-ip_radians), false);    //负角度（逆时针）绘制圆弧
            path.close();

            painter.setStyle(Paint.Style.FILL);
            painter.setColor(racor.getColor());
            canvas.drawPath(path, painter);

            // The first segment is stroked again over its fill, using the same path, in
            // StrokeColor at PaintWidth.
            if (i == 0) {
                painter.setColor(StrokeColor);
                painter.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, painter);
            }

            out_start = outerIgnoreSidesRadians + op_end;   //外半径  每一块的 下一个开始弧度
            in_start = ip_end + innerIgnoreSidesRadians;  //内半径  每一块的 下一个开始弧度
        }


        // The center icon and text appear only once the animation is complete.
        if (animValue == 1.0f) {
            PieChartModle racor = list.get(0);

            // The placeholder is decoded once and kept in centerImg for later draws.
            if (centerImg == null)
                centerImg = BitmapFactory.decodeResource(getResources(), R.drawable.img_holder_middle_gray);

            //绘制 中心icon图片
            canvas.drawBitmap(getCirleBitmap(((int) iconSize), centerImg), null, iconRect, painter);

            //绘制 中心 title 文字
            canvas.drawText(racor.getTitle(), titleX, titleY, titlePainter);          //文字  居中对齐

            //绘制 中心 value 文字
            canvas.drawText(((int) (racor.getValue() * 100)) + "%", percentX, percentY, titlePainter);      //文字  居中对齐

        }


    }


    //获得圆形的Bitmap
    public Bitmap getCirleBitmap(int diameter, Bitmap bitmap) {
        // Scales by the smaller ratio so that the longer side equals the diameter. For example,
        // 200x100 at 48 scales by 0.24 to 48x24, and the CLAMP shader repeats the edge pixels to
        // fill the rest of the circle.
        Paint paint = new Paint();

        paint.setAntiAlias(true);

        //压缩bitmap到对应尺寸
        float q = (float) diameter;
        float xScale = q / bitmap.getWidth();
        float yScale = q / bitmap.getHeight();
        float minScale = Math.min(xScale, yScale);

        Matrix matrix = new Matrix();
        matrix.setScale(minScale, minScale);

        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        BitmapShader bitmapShader = new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);

        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);

        return result;
    }

    @Override
    protected boolean onViewClick(MotionEvent event) {
        // No touch handling; returning false leaves the event unconsumed.
        return false;
    }

    @Override
    protected void dispiseData() {
        // The base class clears viewExist before calling this, so onDraw no longer reaches
        // drawChart with the null list.
        iconRect = null;
        list = null;
        centerImg = null;
    }


    //弧度变换成角度
    private float radiansToAngle(float radians) {
        // Example: π/2 radians converts to 90 degrees, the unit Path.arcTo expects.
        float angle = (float) (radians * 180 / Math.PI);
        return angle;
    }


}
