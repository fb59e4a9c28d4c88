/*
 * Holds the feedback page's picture paths and sends the feedback upload. The path list always ends
 * in a null placeholder for the "add" cell until it holds PicNumberLimit real paths.
 * insertImageToList and removeTargetImg keep that rule, and getPicNumText counts paths without the
 * placeholder. uploadFeedBackThroughNet checks login and input, then sends userid, content, email
 * and the non-null paths as files through NetWork.Manager.uploadFiles under the caller's request
 * code.
 */
package com.evrolio.zxx.pages.setting.feedback;

import android.app.Activity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.text.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 类 描 述：意见反馈数据管理
 * <p>
 */
public class FeedBakcDataHelper extends BaseAsyncDataHelper {

    //---------------将要显示在RecycelrView上的数据-----------------
    private final List<String> imgPathList;
    /**
     * Caps real images at 4; the fragment also uses it as the grid's span count.
     */
    private final int PicNumberLimit;

    private final String UploadFeedbackUrl = "v1/feedback/feedback_add";


    public FeedBakcDataHelper(){
        imgPathList = new ArrayList<>() ;
        PicNumberLimit = 4 ;//默认最多展示4张图片
    }

    public void initImgData() {
        imgPathList.clear();
        // The placeholder is required because insertImageToList and getPicNumText read the last
        // element and would throw on an empty list.
        imgPathList.add(null);
    }

    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject result) throws JSONException {
        // Only request code 2101 is reported as a success; results for other codes are ignored
        // here.
        if (2101 == requestCode){
            onTaskSuccess(requestCode);
        }
    }

    //上传反馈信息
    public void uploadFeedBackThroughNet(Activity activity,int requestCode,boolean showFlag,String detailStr,String mainStr){
        //获得用户登录信息
        UserModle userModle = TheApp.Application.getUserModle() ;
        // Without a logged-in user, the upload ends with a "not logged in" failure before the
        // input is checked.
        if (null == userModle){
            onTaskFail(requestCode,"未登录");
            return;
        }

        //检查输入内容是否正常
        String haintInf = checkInputState(detailStr,mainStr) ;
        if (null != haintInf){
            onTaskFail(requestCode,haintInf);
            return;
        }
        //拼装上传参数
        Map<String,Object> inputMap = new HashMap<>() ;
        inputMap.put("userid",userModle.getId()) ;
        inputMap.put("content",detailStr) ;
        inputMap.put("email",mainStr) ;

        //准备存储图片的路径
        Map<String ,File> filesMap = getFileMap(requestCode) ;
        if (null == filesMap) onTaskFail(requestCode,"图片上传失败") ;
        //开始上传信息
        NetWork.Manager.uploadFiles(activity,
                UploadFeedbackUrl,requestCode,
                getMutipleBodyBuilder(requestCode,inputMap,filesMap),
                this,showFlag) ;
    }

    //检查输入的内容是否异常
    private String checkInputState(String str1,String str2){
        // Checks run in this order and return the first message: empty description, empty email,
        // then bad email format; null means the input is valid.
        if (TextUtil.isEmpty(str1)) return "问题描述不能为空" ;
        if (TextUtil.isEmpty(str2)) return "邮箱不能为空" ;
        if (!TextUtil.isMail(str2)) return "邮箱格式异常";
        return null ;
    }

    //获得图片的路径的map集合
    private Map<String,File> getFileMap(int reqCode){
        Map<String,File> map = new HashMap<>();
        for (int i = 0; i < imgPathList.size() ; i++) {
            String str = imgPathList.get(i) ;
            // Skips the placeholder and keys each file by its position plus one, so [a, b, null]
            // gives img1=a and img2=b.
            if (null != str)
                map.put("img" + (i + 1),new File(str)) ;
        }
        return map ;
    }

    //----------------数据内容相关------------------
    //移除目标位置的图片
    public void removeTargetImg(int position){
        //图片已满（没有占位）时，在后面添加一个图片占位
        if (imgPathList.size() == PicNumberLimit
                && imgPathList.get(imgPathList.size() - 1) != null)
            imgPathList.add(null) ;
        // If the list is full, for example [a,b,c,d], a placeholder is appended first, so removing
        // position 1 gives [a,c,d,null] and the "add" cell comes back.
        imgPathList.remove(position) ;
    }

    //插入一个图片
    public void insertImageToList(String path){
        //移除占位
        int index = imgPathList.size() - 1 ;
        // For example [a,null] becomes [a,p,null], while [a,b,c,null] becomes [a,b,c,p] with no
        // placeholder because the size has reached the limit.
        if (null == imgPathList.get(index)){
            imgPathList.remove(index);
        }
        //添加
        imgPathList.add(path);
        //再添加占位
        if (imgPathList.size() != PicNumberLimit)
            imgPathList.add(null);
    }

    //获得图片数字的显示内容
    public String getPicNumText(){
        int size = imgPathList.size() ;
        // Leaves the placeholder out of the count: [a,null] shows "1/4", and a full list of four
        // shows "4/4".
        if (imgPathList.get(imgPathList.size() - 1) == null) size = size - 1 ;
        String str = size + "/" + PicNumberLimit ;
        return str ;
    }

    //获得图片的集合内容
    public List<String> getImgPathList() {
        // Returns the live list that the adapter also displays, so changes made here show up after
        // notifyDataSetChanged.
        return imgPathList;
    }

    public int getPicNumberLimit() {
        return PicNumberLimit;
    }
}
