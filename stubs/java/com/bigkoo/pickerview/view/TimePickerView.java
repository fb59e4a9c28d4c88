// Stand-in for Android-PickerView (not served by the registry): year / month / day / hour / minute / second wheels
// (shown as PickerOptions.type says, 1900-2100), starting at setDate() or now.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    //年月日时分秒的滚轮，及各自在 Calendar 中的字段
    private final WheelView[] wheels = new WheelView[6];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] FIRST = {START_YEAR, 1, 1, 0, 0, 0};

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] last = {END_YEAR, 12, 31, 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setAdapter(new ArrayWheelAdapter<>(range(FIRST[i], last[i])));
            wheels[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged());
        }
        setDate(Calendar.getInstance());
    }

    private static List<Integer> range(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(i);
        }
        return list;
    }

    public void setDate(Calendar date) {
        Calendar calendar = date == null ? Calendar.getInstance() : date;
        for (int i = 0; i < wheels.length; i++) {
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(value - FIRST[i]);
        }
        refreshDays();
    }

    //年月变化后，日数随之变化
    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wheels[2].setCurrentItem(day);
    }

    private void onWheelChanged() {
        refreshDays();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < wheels.length; i++) {
            calendar.set(FIELDS[i], FIRST[i] + wheels[i].getCurrentItem() - (i == 1 ? 1 : 0));
        }
        return calendar.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
