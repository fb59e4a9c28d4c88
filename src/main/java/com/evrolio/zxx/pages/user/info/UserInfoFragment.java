/*
 * Shows the signed-in user's profile and lets them edit it. initData fetches the user over the
 * network, then onTaskSuccess chains address, university and major lookups from the local database
 * by task code before it reveals the page. Edits go through pickers, pushed query and edit
 * fragments, EventBus messages, and a camera or album avatar flow that compresses the image before
 * uploading it. Each edit reports back as task 2002 or 2003, which refreshes the views and posts a
 * UserInfoChangeMessage. The dataHelper object is the shared state that every path reads from and
 * writes through.
 */
package com.evrolio.zxx.pages.user.info;

import android.net.Uri;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.media.MediaResultCallBack;
import com.evrolio.zxx.base.dialog.media_dialog.MediaDialog;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.base.outline_provider.CircleProvider;
import com.evrolio.zxx.databinding.FragmentUserInfoBinding;
import com.evrolio.zxx.modle.message.MajorMessage;
import com.evrolio.zxx.modle.message.SchoolMessage;
import com.evrolio.zxx.modle.message.UserInfoChangeMessage;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.user.edit.EditUserInfoFragment;
import com.evrolio.zxx.pages.user.query.QueryMajorFragment;
import com.evrolio.zxx.pages.user.query.QuerySchoolFragment;
import com.evrolio.zxx.utils.file.FileUtil;
import com.evrolio.zxx.utils.file.compress.CompressResultCallBack;
import com.evrolio.zxx.utils.file.compress.CompressUtil;
import com.evrolio.zxx.utils.glide_options.GlideOptionUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the two callback interfaces so that camera or album results and image compression
 * results come straight back into this fragment.
 */
public class UserInfoFragment extends BaseDataFragment implements MediaResultCallBack,CompressResultCallBack {
    FragmentUserInfoBinding viewBinder;

    /**
     * Holds the loaded user model and lookup lists, and runs each network or database task. The
     * type code passed to it comes back in onTaskSuccess or onTaskFail.
     */
    UserInfoDataHelper dataHelper;

    @Override
    protected int initLayout() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void addMarginTopViewList(List<View> viewList) {
        // The toolbar root goes into the list the base class is handed here, so it is the view
        // that list-based margin applies to.
        viewList.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View rootView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("账户中心");
        viewBinder.iconView.setOutlineProvider(new CircleProvider(getActivity()));
        viewBinder.iconView.setClipToOutline(true);

        // The school, major and enrollment-time rows are hidden here whatever the data says,
        // though refreshInfoViews still fills their text.
        viewBinder.schoolPartLineView.setVisibility(View.GONE);
        viewBinder.schoolPartView.setVisibility(View.GONE);
        viewBinder.majorPartLineView.setVisibility(View.GONE);
        viewBinder.majorPartView.setVisibility(View.GONE);
        viewBinder.schooltimePartLineView.setVisibility(View.GONE);
        viewBinder.schooltimePartView.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Resets to the loading state; onErrorClick reuses this method, so a retry restarts the
        // whole chain from task 2001.
        viewBinder.loadingInclude.getRoot().setVisibility(View.VISIBLE);
        viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
        viewBinder.pageSuccessView.setVisibility(View.GONE);

        // Starts the load chain. Success runs 2001 → address query → -1002 → university query →
        // -1001 → major query → -1003 → page shown.
        dataHelper.getUserInfoThroughNet(getBaseActivity(),2001,false);
    }

    @Override
    public void onTaskSuccess(int type) {
        // Results can arrive after the page has gone. Without this check they would toast and
        // touch views that no longer exist.
        if (!pageExist){
            return;
        }

        // Each case starts the next lookup, so the content appears only after all four steps
        // succeed, in order.
        switch (type){
            case 2001:{
                dataHelper.queryAddressFromDataBase(getBaseActivity(),false);
            }break;
            case -1002:{
                dataHelper.queryUniversityFromDataBase(getBaseActivity(),false);
            }break;
            case -1001:{
                dataHelper.queryMajorFromDataBase(getBaseActivity(),false);
            }break;
            case -1003:{
                //初始化所有数据后，根据数据填充页面
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.GONE);
                viewBinder.pageSuccessView.setVisibility(View.VISIBLE);

                refreshInfoViews();
            }break;
            // 2002 is the avatar upload and 2003 is any field update. Both redraw from the
            // helper's current data and notify other subscribers.
            case 2002:
            case 2003:{
                showToast("修改成功");
                refreshInfoViews();

                postEvent(new UserInfoChangeMessage());
            }break;
            default:break;
        }
    }

    @Override
    public void onTaskFail(int type, String error) {
        if (!pageExist){
            return;
        }

        // Every failure shows a toast. Failures of 2002 or 2003 leave the page content as it is.
        showToast(error);

        // Only the codes in the load chain switch to the error view. Tapping that view calls
        // initData and starts again from 2001.
        switch (type){
            case 2001:
            case -1002:
            case -1001:
            case -1003:{
                viewBinder.loadingInclude.getRoot().setVisibility(View.GONE);
                viewBinder.errorInclude.getRoot().setVisibility(View.VISIBLE);
                viewBinder.pageSuccessView.setVisibility(View.GONE);
            }break;
            default:break;
        }
    }

    //设置用户的个人信息，主要是填充数据
    private void refreshInfoViews(){
        // Location, school and major come from the helper's lookup results rather than raw model
        // fields. The data must therefore be loaded before this is called.
        UserModle userModle=dataHelper.getUserInfo();
        //头像
        Glide.with(getActivity()).load(userModle.getImg()).apply(GlideOptionUtil.getUserIconOption()).into(viewBinder.iconView);
        //昵称
        viewBinder.nicknameView.setText(userModle.getNickName());
        //性别
        viewBinder.genderView.setText(userModle.getGenderText());
        //出生日期
        viewBinder.birthdayView.setText(userModle.getBirthday());
        //常住地
        viewBinder.locationView.setText(dataHelper.getUserAddressInfo());
        //学校
        viewBinder.schoolView.setText(dataHelper.getUserSchoolInfo());
        //专业
        viewBinder.majorView.setText(dataHelper.getUserMajorInfo());
        //入学时间
        viewBinder.schooltimeView.setText(userModle.getSchoolTime());
        //邮箱
        viewBinder.mailView.setText(userModle.getMail());
    }

    //ButtonClick=================================================================================
    void onBackClick(View view){
        pop();
    }
    void onErrorClick(View view){
        initData();
    }
    void onIconPartClick(View view){
        showMediaDialog();
    }
    void onNamePartClick(View view){
        // The edit page shares this helper and gets mode 2 for the name row; the mail row below
        // uses mode 1.
        pushAndHide(new EditUserInfoFragment().initFragment(dataHelper,2));
    }
    void onGenderPartClick(View view){
        showGenderPicker();
    }
    void onBirthdayPartClick(View view){
        showBirthdayPicker();
    }
    void onLocationPartClick(View view){
        showAddressPicker();
    }
    void onSchoolPartClick(View view){
        // The chosen school or major returns as a SchoolMessage or MajorMessage, handled by the
        // subscribers further down.
        pushAndHide(new QuerySchoolFragment());
    }
    void onMajorPartClick(View view){
        pushAndHide(new QueryMajorFragment());
    }
    void onSchoolTimePartClick(View view){
        showSchoolTimePicker();
    }
    void onMailPartClick(View view){
        pushAndHide(new EditUserInfoFragment().initFragment(dataHelper,1));
    }

    //UIShow======================================================================================
    private OptionsPickerView<String> genderPicker;
    private TimePickerView timePicker;
    private OptionsPickerView<String> addressPicker;
    private TimePickerView schoolTimePicker;

    private void showMediaDialog(){
        MediaDialog mediaDialog=new MediaDialog();
        // onMediaMessageReceived acts on the "Camera" and "Album" strings it receives from the
        // bus.
        mediaDialog.showDialog(getActivity(),getFragmentManager());
    }

    private void showGenderPicker(){
        if (genderPicker==null){
            OptionsPickerBuilder builder=new OptionsPickerBuilder(getActivity(),new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Index 0 sends gender 1 and any other index sends 2, so the order of
                    // getGenderList decides the value. For example, picking index 1 sends 2.
                    if (options1==0){
                        dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"gender",1);
                    }else{
                        dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"gender",2);
                    }
                }
            });
            builder.setBgColor(getResources().getColor(R.color.white));
            builder.setSubCalSize(16);
            builder.setContentTextSize(20);
            builder.setCancelText("取消");
            builder.setCancelColor(getResources().getColor(R.color.text_black));
            builder.setSubmitText("完成");
            builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
            builder.setTitleBgColor(getResources().getColor(R.color.separate_line));
            genderPicker=builder.build();
        }

        // The list is set on every show, not only at build time, so it always reflects the
        // helper's current list.
        genderPicker.setPicker(dataHelper.getGenderList());
        genderPicker.show();
    }

    private void showBirthdayPicker(){
        if (timePicker==null){
            TimePickerBuilder builder=new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The birthday is sent as epoch milliseconds from Date.getTime(), not as text.
                    dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"birthday",date.getTime());
                }
            });
            builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            });
            //设置年月日
            builder.setType(new boolean[]{true,true,true,false,false,false});
            builder.setBgColor(getResources().getColor(R.color.white));
            builder.setSubCalSize(16);
            builder.setContentTextSize(20);
            builder.setCancelText("取消");
            builder.setCancelColor(getResources().getColor(R.color.text_black));
            builder.setSubmitText("完成");
            builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
            builder.setTitleBgColor(getResources().getColor(R.color.separate_line));
            timePicker=builder.build();
        }

        timePicker.show();
    }

    private void showAddressPicker(){
        if (addressPicker==null){
            OptionsPickerBuilder builder=new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The three raw indexes are sent as they are. They only make sense against the
                    // same three level lists given to setPicker.
                    dataHelper.updateUserAddressThroughNet(getBaseActivity(),2003,true,options1,options2,options3);
                }
            });
            builder.setBgColor(getResources().getColor(R.color.white));
            builder.setSubCalSize(16);
            builder.setContentTextSize(20);
            builder.setCancelText("取消");
            builder.setCancelColor(getResources().getColor(R.color.text_black));
            builder.setSubmitText("完成");
            builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
            builder.setTitleBgColor(getResources().getColor(R.color.separate_line));
            addressPicker=builder.build();
        }

        // The lists are re-read on each show. The second and third levels are nested by the first,
        // so all three must come from the same data.
        addressPicker.setPicker(dataHelper.getFirstAddressLevel(),dataHelper.getSecondAddressLevel(),dataHelper.getThirdAddressLevel());
        addressPicker.show();
    }

    private void showSchoolTimePicker(){
        if (schoolTimePicker==null){
            TimePickerBuilder builder=new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only the year is kept. A date anywhere in 2018 sends the string "2018" as
                    // u_time.
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);

                    String time=""+calendar.get(Calendar.YEAR);

                    dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"u_time",time);
                }
            });
            builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            });
            //设置年
            builder.setType(new boolean[]{true,false,false,false,false,false});
            builder.setBgColor(getResources().getColor(R.color.white));
            builder.setSubCalSize(16);
            builder.setContentTextSize(20);
            builder.setCancelText("取消");
            builder.setCancelColor(getResources().getColor(R.color.text_black));
            builder.setSubmitText("完成");
            builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
            builder.setTitleBgColor(getResources().getColor(R.color.separate_line));
            schoolTimePicker=builder.build();
        }

        schoolTimePicker.show();
    }


    //Event Receive=================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolMessageReceived(SchoolMessage schoolMessage){
        long schoolId=schoolMessage.getId();

        // The school id from the query page is saved as "university"; success arrives as 2003 and
        // refreshes the row.
        dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"university",schoolId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMajorMessageReceived(MajorMessage majorMessage){
        long majorId=majorMessage.getId();

        dataHelper.updateUserInfoThroughNet(getBaseActivity(),2003,true,"major",majorId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaMessageReceived(String message){
        // Equality is called on the literal, so a null message cannot throw. Any other string
        // posted on the bus is ignored.
        if ("Camera".equals(message)){
            // The capture goes to a fixed file name, so each new photo overwrites the last one.
            getMediaController().useSystemCamera(getCameraCapturePicturePath(),this);
        }else if ("Album".equals(message)){
            getMediaController().useSystemAlbum(this);
        }
    }

    //MediaLoader & CompressSetting=============================================================================
    private final int CompressCode=10000;
    /**
     * All three paths sit under FileUtil.getApplicationFilePath() with fixed names, so each avatar
     * change reuses and overwrites the same files.
     */
    private final String CameraCapturePicturePath="/CameraCaptureUserIconPicture.jpg";
    private final String AlbumCoypPicturePath="/AlbumCoypUserIconPicture.jpg";
    private final String CompressImagePath="/CompressUserIcon.jpg";

    private String getCameraCapturePicturePath(){
        return FileUtil.getApplicationFilePath()+CameraCapturePicturePath;
    }

    private String getAlbumCopyPicturePath(){
        return FileUtil.getApplicationFilePath()+AlbumCoypPicturePath;
    }

    private String getCompressImagePath(){
        return FileUtil.getApplicationFilePath()+CompressImagePath;
    }

    @Override
    public void onCameraResult(String imagePath) {
        // The loading dialog opens before compression starts. Only onCompressFail or
        // onCompressSuccess dismiss it.
        Loader.showDialog(getBaseActivity(),null,CompressCode,false);
        CompressUtil.compressImage(getActivity(),imagePath,getCompressImagePath(),CompressCode,this);
    }

    @Override
    public void onAlbumResult(Uri imageUri) {
        Loader.showDialog(getBaseActivity(),null,CompressCode,false);
        // The album path passes an extra target for the album copy in addition to the compressed
        // output path.
        CompressUtil.compressImage(getActivity(),imageUri,getAlbumCopyPicturePath(),getCompressImagePath(),CompressCode,this);
    }

    @Override
    public void onCompressStart(int compressCode) {

    }

    @Override
    public void onCompressFail(int compressCode, String errorMsg) {
        // Dismisses by the constant rather than the incoming compressCode; both are the same value
        // here.
        Loader.dismissDialog(CompressCode);
        showToast(errorMsg);
    }

    @Override
    public void onCompressSuccess(int compressCode, File outputFile) {
        // The upload reads from getCompressImagePath(), the same path compression was asked to
        // write, and the output is moved there first.
        File file=new File(getCompressImagePath());
        outputFile.renameTo(file);

        Loader.dismissDialog(CompressCode);
        showToast("开始上传头像");
        //上传头像
        dataHelper.updateUserIcon(getBaseActivity(),2002,true,file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker references are cleared with the fragment. Any later show call would build new
        // pickers against the current activity.
        genderPicker=null;
        timePicker=null;
        addressPicker=null;
        schoolTimePicker=null;
    }
}
