/*
 * Bottom dialog offering camera, album and cancel choices. Clicks on all three text views go to
 * onClick, which posts the string event "Camera" or "Album" for the first two and then dismisses,
 * while cancel only dismisses. initEvent attaches listeners to the views that initView looked up,
 * so it depends on those fields already being set.
 */
package com.evrolio.zxx.base.dialog.media_dialog;

import android.view.View;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.base.dialog.BaseBottomDialog;

@SuppressWarnings("all")
public class MediaDialog extends BaseBottomDialog implements View.OnClickListener
{
    private TextView cameraView;
    private TextView albumView;
    private TextView cancleView;

    @Override
    protected int initLayout()
    {
        return R.layout.dialog_system_media;
    }

    @Override
    protected Double heightPercent()
    {
        // Height comes from AppValues.Wrap_Content rather than a fixed fraction such as the 0.45
        // used by TripleSelectDialog.
        return AppValues.Wrap_Content;
    }

    @Override
    protected void initView(View contentView)
    {
        cameraView = contentView.findViewById(R.id.dialog_system_edia_camera);
        albumView = contentView.findViewById(R.id.dialog_system_edia_album);
        cancleView = contentView.findViewById(R.id.dialog_system_edia_cancle);
    }

    @Override
    protected void initEvent()
    {
        cameraView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // In both choice branches the event is posted before dismissDialog; an id other than the
        // three listed does nothing.
        switch (v.getId())
        {
            case R.id.dialog_system_edia_camera:
                postEvent("Camera");
                dismissDialog();
                break;
            case R.id.dialog_system_edia_album:
                postEvent("Album");
                dismissDialog();
                break;
            case R.id.dialog_system_edia_cancle:
                dismissDialog();
                break;
        }
    }

    @Override
    protected void disposeData()
    {

    }
}
