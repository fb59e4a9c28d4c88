/*
 * Draws a radar chart: a web of spokes and rings, a filled polygon that grows with the animation
 * progress, and a title with an optional icon at each vertex. calculateData runs once through
 * initDrawDataCalculate and sizes the chart square from the view width. It then has each
 * RadarChartModle lay out its spoke points and title position. drawChart reads those cached points
 * on every frame, and drawChartBackground draws the labels only once progress reaches 1.
 * initChartData must supply the list before the first calculation, and dispiseData clears it
 * again.
 */
package com.evrolio.zxx.widget.chart_view.radar_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.chart_view.base.BaseChartView;
import com.evrolio.zxx.widget.chart_view.base.FloatPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图，继承自BaseChartView
 */
public class RadarChartView extends BaseChartView {

    //****************************************************
    protected float chartPercent=0.4f;//定义内容占View宽度的比例
    /**
     * Points per spoke counting the centre, so pointNumber-1 rings are drawn; the default 6 gives
     * 5 rings.
     */
    private int pointNumber=6;//网格层数+1
    //*****************************************************

    private final int PaintWidth=8;
    private final float LineWidth=2;
    /**
     * Alpha from 0 to 255 applied to the gradient fill of the data polygon; the outline is drawn
     * opaque.
     */
    private final int centerAlpha=75;//图形中心颜色透明度
    private int lineColor=getResources().getColor(R.color.light_gray);//背景线的颜色
    private int radarColor=getResources().getColor(R.color.colorPrimary);//雷达图的颜色
    private int textColor= getResources().getColor(R.color.text_black);//文字颜色
    private float textSize=42;//文字大小
    private Float iconSize=48f;//图标大小
    private float titlePadding=16f;//文字离顶点的距离

    /**
     * The caller's list itself; calculateData writes spoke points and title layout into each
     * element, and every draw method iterates it.
     */
    private List<RadarChartModle> list;//所有对象

    private final Rect dirtyRect=new Rect();//内容矩形（只负责坐标，并不负责长度）
    private final Paint painter=new Paint();//画笔
    private final Paint titlePainter=new Paint();//标题画笔
    /**
     * Per-frame ring paths indexed by ring number; it is refilled and emptied inside each
     * drawChart call.
     */
    private final List<Path> pathList=new ArrayList<>();//轨迹，用来保存路径

    private CornerPathEffect cornerPathEffect;//平滑器
    private CornerPathEffect innerCornerPathEffect;//内侧平滑器
    private DashPathEffect dashPathEffect;//虚线
    private RadialGradient gradient;//渐变器

    /**
     * 构造函数集合
     */
    public RadarChartView(Context context) {
        // This constructor skips initAttrs, so the field initializers stay in force: 6 points,
        // title padding 16 and the light_gray line colour.
        super(context);
    }
    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs,0,0);
    }
    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr,0);
    }
    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context,attrs,defStyleAttr,defStyleRes);
    }
    private void initAttrs(Context context,AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView,
                defStyleAttr,defStyleRes);
        this.chartPercent=a.getFloat(R.styleable.RadarChartView_radarSizePercent,0.4f);
        // The attribute counts rings, so the centre point is added: the default 5 becomes 6.
        this.pointNumber=a.getInt(R.styleable.RadarChartView_radarPointNumber,5)+1;
        this.lineColor=a.getColor(R.styleable.RadarChartView_radarLineColor,context.getResources().getColor(R.color.text_gray));
        this.radarColor=a.getColor(R.styleable.RadarChartView_radarRegionColor,context.getResources().getColor(R.color.colorPrimary));
        this.textColor=a.getColor(R.styleable.RadarChartView_radarTextColor,context.getResources().getColor(R.color.text_black));
        this.textSize=a.getDimension(R.styleable.RadarChartView_radarTextSize,42);
        this.iconSize=a.getDimension(R.styleable.RadarChartView_radarIconSize,48);
        // When the attribute is absent the default is 36, not the 16 set on the field.
        this.titlePadding=a.getDimension(R.styleable.RadarChartView_radarTitlePadding,36);
        a.recycle();
    }

    /**
     * Must be called before initDrawDataCalculate runs, since calculateData iterates this list; an
     * empty list leaves every model loop idle.
     */
    public void initChartData(List<RadarChartModle> list){
        this.list=list;
    }


    /**
     * 抗锯齿
     */
    @Override
    protected void chagetToAntiAlias(){
        painter.setAntiAlias(true);
        titlePainter.setAntiAlias(true);
    }

    /**
     * 初次加载时调用，一些一劳永逸的计算可以写在这里，之后不用再计算，提高程序效率
     */
    @Override
    protected void initDrawDataCalculate() {
        calculateData(list);
    }

    /**
     * 计算方法
     * @param list
     */
    private void calculateData(List<RadarChartModle> list) {
        // The chart square's side comes from the width alone and is centred in both directions;
        // e.g. width 1000 with 0.4 gives a 400-wide square.
        float dirtyW=getWidth()*chartPercent;
        Float rectL=((float)getWidth()-dirtyW)/2;
        Float rectT=((float)getHeight()-dirtyW)/2;
        Float rectR=((float)getWidth()+dirtyW)/2;
        Float rectB=((float)getHeight()+dirtyW)/2;
        dirtyRect.set(rectL.intValue(),rectT.intValue(),rectR.intValue(),rectB.intValue());//内容矩形，只需要计算一次

        cornerPathEffect=new CornerPathEffect(4);
        innerCornerPathEffect=new CornerPathEffect(LineWidth);
        dashPathEffect=new DashPathEffect(new float[]{4,4},0);
        float radius=dirtyW/2;//半径
        // Colour fades from radarColor at the centre to the inherited backgroundColor at the
        // square's half-width.
        gradient=new RadialGradient(dirtyRect.centerX(),dirtyRect.centerY(),radius,radarColor,backgroundColor, Shader.TileMode.MIRROR);//渐变器

        float bigNumber=-1;//最大值
        for(int x=0;x<list.size();x++){
            float tempNumber=list.get(x).getValue();
            if(tempNumber>bigNumber){
                bigNumber=tempNumber;
            }
        }
        // Insetting by half the 8px outer stroke keeps that thick outline inside the square; e.g.
        // 200 becomes 196.
        radius=radius-PaintWidth/2f;//点连线到的点的半径，在半径内部

        Float maxR=0f;//顶点最远距离
        // The spacing angle is the same for every vertex; with 6 items it is π/3.
        double angleOfDot=(2*Math.PI)/(list.size());//每个角的度数
        for (int x=0;x<list.size();x++){
            RadarChartModle modle=list.get(x);

            // Starting at -π/2 puts the first vertex straight up, and because screen y grows
            // downward the rest follow clockwise: for 6 items at -90°, -30°, 30°, 90°, 150° and
            // 210°.
            Double angleOfThisDot=angleOfDot*x+(-Math.PI/2);
            Double sinOfAngle=Math.sin(angleOfThisDot);
            Double cosOfAngle=Math.cos(angleOfThisDot);

            float endX = dirtyRect.centerX() + cosOfAngle.floatValue() * radius;
            float endY = dirtyRect.centerY() + sinOfAngle.floatValue() * radius;
            // Only horizontal reach is tracked, because the rectangle is narrowed only in width
            // below.
            float poinR=Math.abs(cosOfAngle.floatValue()*radius);//顶点离中心横坐标的远近

            // Gives the model its spoke from centre to end so it can derive pointNumber points
            // along it for the rings.
            modle.initPoints(pointNumber,new FloatPoint(dirtyRect.centerX(), dirtyRect.centerY()),new FloatPoint(endX, endY));

            if(maxR<poinR){maxR=poinR;}
        }

        // Shrinks the rectangle to the widest vertex plus stroke width while keeping its top and
        // bottom; e.g. with 6 items maxR is 196·cos30° ≈ 169, so the width becomes 2·(169+8) =
        // 354.
        int newRectL=dirtyRect.centerX()-maxR.intValue()-PaintWidth;
        int newRxctR=dirtyRect.centerX()+maxR.intValue()+PaintWidth;
        dirtyRect.set(newRectL,rectT.intValue(),newRxctR,rectB.intValue());

        /**
         * 针对每个数据的title和icon初始化
         */
        titlePainter.setStyle(Paint.Style.FILL);
        titlePainter.setColor(textColor);
        titlePainter.setTextSize(textSize);
        titlePainter.setTextAlign(Paint.Align.CENTER);
        for(int x=0;x<list.size();x++){
            RadarChartModle modle=list.get(x);
            double angleOfThisDot=angleOfDot*x+(-Math.PI/2);
            double sinOfAngle=Math.sin(angleOfThisDot);
            double cosOfAngle=Math.cos(angleOfThisDot);
            // The label anchor lies titlePadding further out along the same direction as the
            // vertex.
            FloatPoint point=new FloatPoint(modle.getEndPoint().x+titlePadding*(float)cosOfAngle,
                    modle.getEndPoint().y+titlePadding*(float)sinOfAngle);

            Rect textR = new Rect();
            titlePainter.getTextBounds(modle.getTitle(), 0, modle.getTitle().length(), textR);
            float desent=titlePainter.getFontMetrics().descent;
            // Text height minus the descent, used to centre the icon vertically on the text's
            // visible part.
            float halfSpace=textR.height()-desent;

            // Top vertex: the icon and title sit side by side, with a 16px gap, centred over the
            // anchor, and the baseline on the anchor.
            if(x==0){
                float wholeHeigth=16;
                if(modle.isHaveIcon()){
                    wholeHeigth=wholeHeigth+iconSize;
                }
                // Width of the whole row: the 16px gap plus iconSize (added to the height
                // variable), plus the text width.
                float wholeWidth=wholeHeigth+textR.width();
                if(modle.isHaveIcon()){
                    Float thisIconRectL=point.x-wholeWidth/2;
                    Float thisIcoopR=point.y-halfSpace/2-iconSize/2;
                    Float thisIconRectR=thisIconRectL+iconSize;
                    Float thisIconRectB=thisIcoopR+iconSize;
                    float textX=thisIconRectR+16+textR.width()/2;
                    float textY=point.y;
                    modle.initTitlePosition(new RectF(thisIconRectL.intValue(),thisIcoopR.intValue(),thisIconRectR.intValue(),thisIconRectB.intValue()),
                            textX,textY);
                }else{
                    modle.initTitlePosition(null,point.x,point.y);
                }
            }else if(x==list.size()/2&&list.size()%2==0){
                float wholeHeigth=16;
                if(modle.isHaveIcon()){
                    wholeHeigth=wholeHeigth+iconSize;
                }
                float wholeWidth=wholeHeigth+textR.width();
                if(modle.isHaveIcon()){
                    Float thisIconRectL=point.x-wholeWidth/2;
                    Float thisIcoopR=point.y+desent+halfSpace/2-iconSize/2;
                    Float thisIconRectR=thisIconRectL+iconSize;
                    Float thisIconRectB=thisIcoopR+iconSize;
                    float textX=thisIconRectR+16+textR.width()/2;
                    float textY=point.y+textR.height();
                    modle.initTitlePosition(new RectF(thisIconRectL.intValue(),thisIcoopR.intValue(),thisIconRectR.intValue(),thisIconRectB.intValue()),
                            textX,textY);
                }else{
                    modle.initTitlePosition(null,point.x,point.y+textR.height());
                }
            }
            else if(angleOfThisDot<Math.PI/2){//右侧
                if(modle.isHaveIcon()){
                    float wholeWidth;
                    // The block is as wide as the wider of icon and text; its height is icon, 16px
                    // gap and text.
                    if(iconSize>textR.width()){
                        wholeWidth=iconSize;
                    }else{
                        wholeWidth=textR.width();
                    }
                    float wholeHeight=iconSize+16+textR.height();
                    // Centres the icon horizontally within the block; the text, which is drawn
                    // centre-aligned, is placed at the block's middle.
                    Float thisIconRectL=point.x+(wholeWidth-iconSize)/2;
                    Float thisIcoopR=point.y-wholeHeight/2;
                    Float thisIconRectR=thisIconRectL+iconSize;
                    Float thisIconRectB=thisIcoopR+iconSize;
                    float textX=point.x+wholeWidth/2;
                    float textY=point.y+wholeHeight/2;
                    modle.initTitlePosition(new RectF(thisIconRectL.intValue(),thisIcoopR.intValue(),thisIconRectR.intValue(),thisIconRectB.intValue()),
                            textX,textY);
                }else{
                    // Without an icon the text's left edge starts at the anchor, and the baseline
                    // drops half a text height to centre it.
                    modle.initTitlePosition(null,point.x+textR.width()/2,point.y+textR.height()/2);
                }
            }else{
                if(modle.isHaveIcon()){
                    float wholeWidth;
                    if(iconSize>textR.width()){
                        wholeWidth=iconSize;
                    }else{
                        wholeWidth=textR.width();
                    }
                    float wholeHeight=iconSize+16+textR.height();
                    // The icon's right edge lies (wholeWidth-iconSize)/2 left of the anchor,
                    // centring it in the block [anchor-wholeWidth, anchor].
                    Float thisIconRectL=point.x-(wholeWidth-iconSize)/2-iconSize;
                    Float thisIcoopR=point.y-wholeHeight/2;
                    Float thisIconRectR=thisIconRectL+iconSize;
                    Float thisIconRectB=thisIcoopR+iconSize;
                    float textX=point.x-wholeWidth/2;
                    float textY=point.y+wholeHeight/2;
                    modle.initTitlePosition(new RectF(thisIconRectL.intValue(),thisIcoopR.intValue(),thisIconRectR.intValue(),thisIconRectB.intValue()),
                            textX,textY);
                }else{
                    modle.initTitlePosition(null,point.x-textR.width()/2,point.y+textR.height()/2);
                }
            }
        }
    }

    /**
     * 绘制完成时画标题和图标
     * @param canvas
     */
    @Override
    protected void drawChartBackground(Canvas canvas,float startPercent,float percent) {
        // Labels appear only once the animation progress reaches exactly 1, so they are absent
        // while the polygon grows.
        if(percent==1){
            // Paint settings are reapplied here because drawChart does not touch titlePainter.
            titlePainter.setStyle(Paint.Style.FILL);
            titlePainter.setColor(textColor);
            titlePainter.setTextSize(textSize);
            titlePainter.setTextAlign(Paint.Align.CENTER);
            for(int x=0;x<list.size();x++){
                RadarChartModle modle=list.get(x);
                if(modle.isHaveIcon()){
                    Bitmap iconBitmap=modle.getIcon();
                    if(iconBitmap==null){
                        // A missing icon falls back to a placeholder drawable, decoded again on
                        // each draw.
                        iconBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.img_holder_large_gray);
                    }
                    // A null source rectangle scales the whole bitmap into the rectangle
                    // precomputed by calculateData.
                    canvas.drawBitmap(iconBitmap,null,modle.getRectF(),painter);

                    canvas.drawText(modle.getTitle(),modle.getTextX(),modle.getTextY(),titlePainter);
                }else{
                    canvas.drawText(modle.getTitle(),modle.getTextX(),modle.getTextY(),titlePainter);
                }
            }
        }
    }

    /**
     * 画网格和雷达图
     * @param canvas
     */
    @Override
    protected void drawChart(Canvas canvas,float startPercent,float percent) {

        //画网格
        painter.setStrokeWidth(LineWidth);
        painter.setStyle(Paint.Style.STROKE);
        painter.setPathEffect(null);
        painter.setColor(lineColor);

        pathList.clear();
        // Index 0 is padding so that pathList.get(y) lines up with ring index y, which starts at 1
        // (point 0 is the centre).
        pathList.add(null);

        for(int x=0;x<list.size();x++){
            RadarChartModle modle=list.get(x);

            // Each spoke is a dashed 1px line from the centre to its vertex; these settings are
            // restored on every pass because the closing ring branch overwrites them.
            painter.setPathEffect(dashPathEffect);
            painter.setStrokeWidth(1);
            canvas.drawLine(dirtyRect.centerX(),dirtyRect.centerY(),modle.getEndPoint().x,modle.getEndPoint().y,painter);

            // Ring y is built across all items: the first item creates and starts it, middle items
            // extend it, and the last item closes and strokes it. A ring is therefore drawn only
            // when there are at least two items.
            for(int y=1;y<pointNumber;y++){
                Path path;
                if(x==0){
                    path=new Path();
                    pathList.add(path);
                }else{
                    path=pathList.get(y);
                }
                FloatPoint point=modle.getPoints().get(y);
                if(x==0){
                    path.moveTo(point.x,point.y);
                }else if(x==list.size()-1){
                    path.lineTo(point.x,point.y);
                    path.close();
                    // The outermost ring is a solid, rounded 8px border; inner rings are dashed
                    // 1px.
                    if(y==pointNumber-1){
                        painter.setPathEffect(cornerPathEffect);
                        painter.setStrokeWidth(PaintWidth);
                    }else{
                        painter.setPathEffect(dashPathEffect);
                        painter.setStrokeWidth(1);
                    }
                    canvas.drawPath(path,painter);
                }else{
                    path.lineTo(point.x,point.y);
                }
            }
        }
        // Drops this frame's paths; none are reused.
        pathList.clear();

        //画最内部的雷达图
        painter.setStrokeWidth(PaintWidth);
        painter.setStyle(Paint.Style.FILL);
        painter.setColor(radarColor);
        // setAlpha must follow setColor, which would otherwise reset the alpha; the gradient fill
        // is drawn at alpha 75.
        painter.setAlpha(centerAlpha);
        painter.setStrokeWidth(LineWidth*2);
        painter.setShader(gradient);
        painter.setPathEffect(innerCornerPathEffect);

        Path path=new Path();
        for(int linex=0;linex<list.size();linex++){
            RadarChartModle modle=list.get(linex);
            // Moves each vertex to its position for this progress value before the polygon is
            // traced.
            modle.updateCurrentPoint(percent);
            FloatPoint point=modle.getCurrentPoint();
            if(linex==0){
                path.moveTo(point.x,point.y);
            }else if(linex==list.size()-1) {
                path.lineTo(point.x, point.y);
                path.close();
                canvas.drawPath(path,painter);
            }else{
                path.lineTo(point.x, point.y);
            }
        }
        // Strokes the same closed path a second time, as a 4px opaque outline, with the shader
        // cleared so the line uses plain radarColor.
        painter.setStyle(Paint.Style.STROKE);
        painter.setStrokeWidth(LineWidth*2);
        painter.setPathEffect(innerCornerPathEffect);
        painter.setShader(null);
        painter.setAlpha(255);
        canvas.drawPath(path,painter);

    }
    /**
     * 释放数据
     */
    @Override
    protected void dispiseData(){
        // After this call list is null, so initChartData must run again before any further
        // calculation or drawing.
        pathList.clear();
        list=null;
        gradient=null;
        innerCornerPathEffect=null;
        cornerPathEffect=null;
        dashPathEffect=null;
    }

    @Override
    protected boolean onViewClick(MotionEvent event) {
        // Returning false reports that this view handled no click.
        return false;
    }
}
