// Stand-in for Android-PickerView (not served by the registry): one to three linked option wheels
// (the second lists options2Items.get(first), the third options3Items.get(first).get(second)).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        //联动：上级变化时下级回到第一项
        wheel1.setOnItemSelectedListener(index -> applySelection(index, 0, 0));
        wheel2.setOnItemSelectedListener(index -> applySelection(wheel1.getCurrentItem(), index, 0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? new ArrayList<T>() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        applySelection(option1, option2, option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        applySelection(option1, option2, option3);
    }

    private void applySelection(int o1, int o2, int o3) {
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(o1);
        int i1 = wheel1.getCurrentItem();
        List<T> list2 = items2 != null && i1 < items2.size() ? items2.get(i1) : new ArrayList<T>();
        wheel2.setAdapter(new ArrayWheelAdapter<>(list2));
        wheel2.setCurrentItem(o2);
        int i2 = wheel2.getCurrentItem();
        List<T> list3 = items3 != null && i1 < items3.size() && i2 < items3.get(i1).size() ? items3.get(i1).get(i2) : new ArrayList<T>();
        wheel3.setAdapter(new ArrayWheelAdapter<>(list3));
        wheel3.setCurrentItem(o3);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
