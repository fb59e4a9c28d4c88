/*
 * Runs the feedback page: the user types an opinion and an email, attaches up to the helper's
 * picture limit, and submits them. Text edits go through per-field input filters and a shared text
 * watcher. Picture cells open the system album, and each chosen image is compressed before it is
 * added to the helper's path list, after which the grid and counter are refreshed. Submission
 * passes both texts to the data helper under request code 2101. The base class reports the result
 * back through onTaskSuccess or onTaskFail.
 */
package com.evrolio.zxx.pages.setting.feedback;

import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.media.MediaResultCallBack;
import com.evrolio.zxx.base.fragment.BaseDataFragment;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClickCallBack;
import com.evrolio.zxx.base.recycler_item_clicker.RecyclerItemChildClicker;
import com.evrolio.zxx.databinding.FragmentFeedbackBinding;
import com.evrolio.zxx.utils.file.FileUtil;
import com.evrolio.zxx.utils.file.compress.CompressResultCallBack;
import com.evrolio.zxx.utils.file.compress.CompressUtil;

import java.io.File;
import java.util.List;

/**
 * <p> 类 描 述：反馈页面
 * <p>
 */
public class FeedBackFragment extends BaseDataFragment
        implements TextWatcher, RecyclerItemChildClickCallBack,
        MediaResultCallBack, CompressResultCallBack {

    FragmentFeedbackBinding viewBinder;
    FeedBakcDataHelper dataHelper ;

    //输入框的最大字数
    private final int maxInputLength = 200;
    /**
     * Used both as the loading-dialog key and as the compression request code, so the dialog shown
     * in onAlbumResult can be dismissed by the compress callbacks.
     */
    private final int CompressCode = 10000 ;
    /**
     * Fixed name, so each album pick writes its copy to the same file under the application file
     * path.
     */
    private final String CopyImgCopyPath = "/CopyImage.jpg" ;

    /**
     * Kept across initView calls and reused while non-null; disposeData clears it so the next
     * initRecyclerView builds a fresh one.
     */
    private ImageRecyclerAdapter recyclerAdapter ;


    @Override
    protected void addMarginTopViewList(List<View> topviewList) {
        topviewList.add(viewBinder.toolbarInclude.getRoot()) ;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_feedback ;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }


    @Override
    protected void onDataBinded() {
        super.onDataBinded();
        // Resets the shared path list to a single null placeholder, which gives the grid its "add"
        // cell before any image is picked.
        dataHelper.initImgData() ;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View parentView) {
        viewBinder.toolbarInclude.baseToolbarTitle.setText("帮助与反馈");
        initRecyclerView() ;
    }

    /**
     * 初始化 图片上传相关的控件
     */
    private void initRecyclerView() {
        // The adapter is given the helper's own list rather than a copy, so helper edits followed
        // by notifyDataSetChanged are what update the grid.
        if (recyclerAdapter == null){
            recyclerAdapter = new ImageRecyclerAdapter(R.layout.image_recycler_item,
                    dataHelper.getImgPathList(),getActivity()) ;
            // The span count equals the picture limit, so with a limit of 4 every picture and the
            // placeholder fit on one row.
            GridLayoutManager manager = new GridLayoutManager(getActivity(),dataHelper.getPicNumberLimit()) ;
            viewBinder.pictureRecyclerView.setLayoutManager(manager);
        }
        viewBinder.pictureRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.bindToRecyclerView(viewBinder.pictureRecyclerView);
    }

    private void refreshRecyclerView(){
        // Updates the counter before redrawing so both reflect the same list state.
        viewBinder.pictureNumberView.setText(dataHelper.getPicNumText());
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        viewBinder.opinionEditView.addTextChangedListener(this);
        viewBinder.mailEditView.addTextChangedListener(this);
        //设置输入规则
        initInputFilters(viewBinder.opinionEditView, maxInputLength);
        // The mail field is limited to 45 characters, while the opinion field uses maxInputLength
        // (200).
        initInputFilters(viewBinder.mailEditView, 45);

        // Registered here rather than in initRecyclerView, so it relies on initView having already
        // created the adapter.
        recyclerAdapter.setOnItemChildClickListener(new RecyclerItemChildClicker(true,this));
    }

    @Override
    public void onRecyclerItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The image view only has a click listener on the placeholder cell (see the adapter's
        // convert), so this branch opens the album only from the "add" cell.
        if (view.getId() == R.id.image_recycler_item_img){
            getMediaController().useSystemAlbum(this);
        }else if (view.getId() == R.id.image_recycler_item_delete){
            // The helper is changed first so the refresh reads the new size; the position is the
            // adapter position, which matches the list index because the adapter holds that same
            // list.
            dataHelper.removeTargetImg(position);
            refreshRecyclerView();
        }
    }

    /**
     * 设置输入框的输入规则
     *
     * @param inputView   editext
     * @param lengthLimit 输入的最大字符长度
     */
    private void initInputFilters(EditText inputView, int lengthLimit) {
        inputView.setFilters(new InputFilter[]{
                //1、禁止输入空格字符
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source,
                                               int start, int end, Spanned dest, int dstart, int dend) {
                        // Only rejects input that is exactly one space, such as a typed space;
                        // pasted text containing spaces is let through unchanged.
                        if (" ".equals(source.toString()))
                            return "";
                        else return null;
                    }
                },
                //2、限制输入最大字符长度
                new InputFilter.LengthFilter(lengthLimit) {
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // Checks the field's current length, so the toast appears on any edit made
                        // while the field already holds lengthLimit characters; the actual
                        // truncation is left to LengthFilter.
                        if (inputView.getText().toString().length() == lengthLimit) {
                            showToast("最多输入" + lengthLimit + "个字符");
                        }
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                }
        });
    }

    /**
     * 设置输入框的内容变化监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this watcher, so focus decides which one changed; a change to an
        // unfocused field updates nothing.
        if (viewBinder.opinionEditView.hasFocus()) {
            int count1 = s.length();
            viewBinder.opinionEditNumberView.setText(count1 + "/" + maxInputLength);
        } else if (viewBinder.mailEditView.hasFocus()) {
            // Shows the clear button while the mail field has text and hides it once the field is
            // empty, changing visibility only when it actually differs.
            if (s.length() > 0) {
                if ((View.GONE == viewBinder.mailClearView.getVisibility())) {
                    viewBinder.mailClearView.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewBinder.mailClearView.getVisibility() == View.VISIBLE) {
                    viewBinder.mailClearView.setVisibility(View.GONE);
                }
            }
        }
    }

  @Override
    public void onTaskSuccess(int requestCode) {
      // 2101 must match the code passed in onConfirmViewClick; pageExist keeps the toast and pop
      // from running when that flag is false.
      if (pageExist&&2101 == requestCode){
          showToast("信息上传成功");
          pop() ;
      }
    }

    @Override
    public void onTaskFail(int requestCode, String message) {
        if (pageExist){
            showToast(message);
        }
    }

    @Override
    public void onAlbumResult(Uri uri) {
        // The dialog is dismissed only by onCompressFail or onCompressSuccess, which receive this
        // same key.
        Loader.showDialog(getBaseActivity(),null,CompressCode,false);
        //压缩图片并返回
        CompressUtil.compressImage(getActivity(),uri,getCopyImgCopyPath(),
                getCompressImgPath(),CompressCode,this);
    }

    @Override
    public void onCameraResult(String path) {
    }

    private String getCopyImgCopyPath(){
        String path = FileUtil.getApplicationFilePath() + CopyImgCopyPath ;
        return path ;
    }

    private String getCompressImgPath(){
        // The name uses the current time in milliseconds, so compressions made in different
        // milliseconds get different files and earlier attachments are not overwritten.
        String path = FileUtil.getApplicationFilePath() + System.currentTimeMillis() + ".jpg" ;
        return path ;
    }

    @Override
    public void onCompressStart(int requestCode) {

    }

    @Override
    public void onCompressFail(int requestCode, String message) {
        Loader.dismissDialog(CompressCode);
        showToast(message);
    }

    @Override
    public void onCompressSuccess(int requestCode, File compressedFile) {
        Loader.dismissDialog(CompressCode);

        // Passes the absolute path of the compressed file; insertImageToList takes the placeholder
        // off and puts it back only while the limit has not been reached.
        dataHelper.insertImageToList(compressedFile.getAbsolutePath());
        refreshRecyclerView();
    }

    /**
     * 页面的 内部点击事件
     */
    void onBackClick(View v) {
        pop() ;
    }

    void onClearMainClick(View v) {
        viewBinder.mailEditView.getText().clear(); //点击后，清除email的内容
    }

    void onConfirmViewClick(View v) {
        String opinionText = viewBinder.opinionEditView.getText().toString();//获得意见
        String mailText = viewBinder.mailEditView.getText().toString(); //获得email

        // Validation, the login check and building the upload all happen in the helper, and any
        // failure comes back through onTaskFail with a message.
        dataHelper.uploadFeedBackThroughNet(getActivity(),2101,true,opinionText,mailText);
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Clears the adapter reference and removes both text watchers added in initEvent.
        recyclerAdapter = null ;
        viewBinder.opinionEditView.removeTextChangedListener(this);
        viewBinder.mailEditView.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
