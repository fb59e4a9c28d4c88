/*
 * Callback interface that receives the dialog whose view was clicked.
 */
package com.evrolio.zxx.base.dialog.callback;

import com.evrolio.zxx.base.dialog.BaseDialog;

public interface DialogClickCallback
{
    public void onViewClick(BaseDialog dialog);
}
