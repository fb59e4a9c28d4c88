/*
 * Extends Binder so callers can reach the associated BaseDataHelper.
 */
package com.evrolio.zxx.base.data_binder;

import com.evrolio.data_binder.Binder;
import com.evrolio.zxx.base.data_helper.BaseDataHelper;

public interface CustomDataBinder extends Binder {

    BaseDataHelper getDataHelper();
}
