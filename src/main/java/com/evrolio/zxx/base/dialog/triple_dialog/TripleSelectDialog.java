/*
 * Abstract bottom dialog holding three linked WheelView pickers plus cancel and confirm buttons.
 * initView finds the views, lets the subclass set the start indices, styles each wheel at its
 * index and then asks the subclass for adapters. Each wheel listener stores the new index, resets
 * the lower levels to 0, calls the subclass hook and redraws the wheels below it. Confirm calls
 * postResult before dismissing; cancel only dismisses.
 */
package com.evrolio.zxx.base.dialog.triple_dialog;

import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.BaseBottomDialog;

/**
 * 三轮选择的抽象父类
 */
@SuppressWarnings("all")
public abstract class TripleSelectDialog extends BaseBottomDialog implements View.OnClickListener
{
    //左中右的滚轮初始位置
    protected int leftIndex = 0;
    protected int middleIndex = 0;
    protected int rightIndex = 0;
    //左中右三个滚轮
    protected WheelView leftWheel;
    protected WheelView middleWheel;
    protected WheelView rightWheel;
    //两个按钮
    protected TextView cancle;
    protected TextView confirm;

    /**
     * 决定三轮不同类型的子类，实例化时刷新滚轮显示的位置、视觉、适配器
     * 最终选择地址后 刷新 Fragment 和 修改数据
     */
    protected abstract void initWheelPosition(WheelView leftWheel, WheelView middleWheel, WheelView rightWheel);

    protected abstract void initWheelAdapter(WheelView leftWheel, WheelView middleWheel, WheelView rightWheel);

    protected abstract void onLeftWheelSelected(int leftIndex);

    protected abstract void onMiddleWheelSelected(int middleIndex);

    protected abstract void onRightWheelSelected(int rightIndex);

    protected abstract void postResult();

    @Override
    protected int initLayout()
    {
        return R.layout.dialog_triple_select;
    }

    @Override
    protected Double heightPercent()
    {
        return 0.45;
    }

    @Override
    protected void initView(View contentView)
    {
        cancle = contentView.findViewById(R.id.dialog_triple_select_cancle);
        confirm = contentView.findViewById(R.id.dialog_triple_select_confirm);
        leftWheel = contentView.findViewById(R.id.dialog_triple_select_leftwheel);
        middleWheel = contentView.findViewById(R.id.dialog_triple_select_middlewheel);
        rightWheel = contentView.findViewById(R.id.dialog_triple_select_rightwheel);
        // initWheelPosition has to run first, because initWheelView reads leftIndex, middleIndex
        // and rightIndex when setting the current item.
        initWheelPosition(leftWheel, middleWheel, rightWheel);
        initWheelView(leftWheel, leftIndex);
        initWheelView(middleWheel, middleIndex);
        initWheelView(rightWheel, rightIndex);
        // Adapters are set last, after the subclass has filled its data in initWheelPosition.
        initWheelAdapter(leftWheel, middleWheel, rightWheel);
    }

    private void initWheelView(WheelView wheelView, int index)
    {
        // Every wheel gets the same text size, divider colour, and outer and centre text colours
        // from resources.
        wheelView.setTextSize(20);
        wheelView.setDividerColor(getResources().getColor(R.color.separate_line));
        wheelView.setTextColorOut(getResources().getColor(R.color.text_gray));
        wheelView.setTextColorCenter(getResources().getColor(R.color.text_black));
        wheelView.setCurrentItem(index);
    }

    @Override
    protected void initEvent()
    {
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
        leftWheel.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // Selections reported while isVisible() is false are ignored and leave the indices
                // untouched.
                if (isVisible())
                {
                    leftIndex = index;
                    //切换第一级，中下二级更新滚轮位置
                    middleIndex = rightIndex = 0;
                    onLeftWheelSelected(index);
                    // The middle and right wheels are redrawn after the subclass has refilled
                    // their data.
                    middleWheel.invalidate();
                    rightWheel.invalidate();
                }
            }
        });
        middleWheel.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                if (isVisible())
                {
                    middleIndex = index;
                    //切换第二级，下级更新位置
                    rightIndex = 0;
                    onMiddleWheelSelected(index);
                    // Only the right wheel depends on the middle one, so only the right wheel is
                    // redrawn.
                    rightWheel.invalidate();
                }
            }
        });
        rightWheel.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                if (isVisible())
                {
                    rightIndex = index;
                    onRightWheelSelected(index);
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_triple_select_cancle:
                dismissDialog();
                break;
            case R.id.dialog_triple_select_confirm:
                // postResult comes before dismissDialog, so the subclass can read the chosen
                // indices while the dialog is still open.
                postResult();
                dismissDialog();
                break;
        }
    }

    @Override
    protected void disposeData()
    {
        // View references are dropped here, while the index fields keep their last values.
        cancle = null;
        confirm = null;
        leftWheel = null;
        middleWheel = null;
        rightWheel = null;
    }
}
