/*
 * Wheel adapter over a list of AddressModle that shows each entry's name.
 */
package com.evrolio.zxx.base.dialog.triple_dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.evrolio.zxx.modle.foundation.AddressModle;

import java.util.List;

public class AddressWheelAdapter extends ArrayWheelAdapter<AddressModle>
{
    public AddressWheelAdapter(List<AddressModle> items)
    {
        super(items);
    }

    @Override
    public Object getItem(int index)
    {
        // Returns the name string instead of the model, so the wheel displays names.
        AddressModle addressModle = (AddressModle) super.getItem(index);
        return addressModle.getName();
    }
}
