/*
 * Fills the three wheels of TripleSelectDialog with a province, city and county hierarchy of
 * AddressModle items and keeps each item's selected flag in step with the wheels. initDialog
 * stores the provinces. initWheelPosition then derives the starting indices and the city and
 * county lists from the flagged items. Each wheel change re-marks its own level and refills the
 * levels below it.
 */
package com.evrolio.zxx.base.dialog.triple_dialog;

import com.contrarywind.view.WheelView;
import com.evrolio.zxx.modle.foundation.AddressModle;

import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class AddressSelectDialog extends TripleSelectDialog
{
    /**
     * The three lists are final and are cleared and refilled in place, so the instances handed to
     * the adapters in initWheelAdapter stay the ones being updated.
     */
    private final List<AddressModle> provinceList = new ArrayList<>();
    private final List<AddressModle> cityList = new ArrayList<>();
    private final List<AddressModle> countyList = new ArrayList<>();

    //初始化
    public AddressSelectDialog initDialog(List<AddressModle> addressLinkList)
    {
        // Replaces any earlier provinces and returns this so the call can be chained.
        provinceList.clear();
        provinceList.addAll(addressLinkList);
        return this;
    }

    @Override
    protected void initWheelPosition(WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel)
    {
        // A level is filled only from a flagged parent. If several items are flagged the last one
        // wins; if none is flagged the index keeps its value and the child list stays as it was.
        for (int i = 0; i < provinceList.size(); i++)
        {
            AddressModle eachProvinceModle = provinceList.get(i);
            if (eachProvinceModle.isSelected())
            {
                leftIndex = i;
                cityList.clear();
                ToMany<AddressModle> subAddressLink = eachProvinceModle.getSubAddressLink();
                if (subAddressLink != null)
                {
                    cityList.addAll(subAddressLink);
                }
            }
        }
        for (int i = 0; i < cityList.size(); i++)
        {
            AddressModle eachCityModle = cityList.get(i);
            if (eachCityModle.isSelected())
            {
                middleIndex = i;
                countyList.clear();
                ToMany<AddressModle> subAddressLink = eachCityModle.getSubAddressLink();
                if (subAddressLink != null)
                {
                    countyList.addAll(subAddressLink);
                }
            }
        }
        for (int i = 0; i < countyList.size(); i++)
        {
            AddressModle eachCountyModle = countyList.get(i);
            if (eachCountyModle.isSelected())
            {
                rightIndex = i;
            }
        }
    }

    @Override
    protected void initWheelAdapter(WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel)
    {
        firstWheel.setAdapter(new AddressWheelAdapter(provinceList));
        secondWheel.setAdapter(new AddressWheelAdapter(cityList));
        thirdWheel.setAdapter(new AddressWheelAdapter(countyList));
    }

    @Override
    protected void onLeftWheelSelected(int leftIndex)
    {
        // The base class has already reset middleIndex and rightIndex to 0, so picking province 2
        // marks it selected, loads its cities, marks city 0, loads city 0's counties and marks
        // county 0.
        refreshProvince();
        refreshCity();
        refreshCounty();
    }

    @Override
    protected void onMiddleWheelSelected(int middleIndex)
    {
        refreshCity();
        refreshCounty();
    }

    @Override
    protected void onRightWheelSelected(int rightIndex)
    {
        refreshCounty();
    }

    /**
     * 刷新省份
     */
    private void refreshProvince()
    {
        for (int i = 0; i < provinceList.size(); i++)
        {
            AddressModle eachProvinceModle = provinceList.get(i);
            if (i == leftIndex)
            {
                eachProvinceModle.changeToSelected();
            } else
            {
                eachProvinceModle.changeToUnSelected();
            }
        }
        cityList.clear();
        // The city list is taken from the newly selected province, so refreshCity has to run after
        // this.
        cityList.addAll(provinceList.get(leftIndex).getSubAddressLink());
    }

    /**
     * 刷新城市
     */
    private void refreshCity()
    {
        for (int i = 0; i < cityList.size(); i++)
        {
            AddressModle eachCityModle = cityList.get(i);
            if (i == middleIndex)
            {
                eachCityModle.changeToSelected();
            } else
            {
                eachCityModle.changeToUnSelected();
            }
        }
        countyList.clear();
        countyList.addAll(cityList.get(middleIndex).getSubAddressLink());
    }

    /**
     * 刷新县区
     */
    private void refreshCounty()
    {
        for (int i = 0; i < countyList.size(); i++)
        {
            AddressModle eachCountyModle = countyList.get(i);
            // Every other county is cleared, so no county other than the one at rightIndex stays
            // flagged.
            if (i == rightIndex)
            {
                eachCountyModle.changeToSelected();
            } else
            {
                eachCountyModle.changeToUnSelected();
            }
        }
    }

    @Override
    protected void postResult()
    {
        
    }
}
