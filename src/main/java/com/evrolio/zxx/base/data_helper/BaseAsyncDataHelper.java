/*
 * Turns network and database callbacks into per-task success or failure notices for the page, and
 * builds signed request bodies. A network response is parsed as JSON and handed to the subclass
 * only when its code field is 1; anything else becomes a failure with a message. Database work
 * runs through databaseOperate, and its success first runs the onOperationSuccess hook. Every task
 * outcome is forwarded to the callBack inherited from BaseDataHelper, if one is bound, and then
 * the Loader dialog with the same code is dismissed. The body builders add client and origin to
 * the caller's map, sign it, and send it as JSON in a single "params" form field.
 */
package com.evrolio.zxx.base.data_helper;

import android.util.Log;

import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.database.callback.DataBaseUtilCallBack;
import com.evrolio.zxx.modle.ModleParseAble;
import com.evrolio.zxx.network.callback.NetWorkUtilCallBack;
import com.evrolio.zxx.utils.sign.SignUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAsyncDataHelper extends BaseDataHelper
        implements NetWorkUtilCallBack, DataBaseUtilCallBack {

    /**
     * Reached from onNetWorkSuccess once code is 1; a JSONException thrown here is caught there
     * and reported as a parse failure.
     */
    protected abstract void onRequestSuccess(int requestCode,
                                             JSONObject jsonObject)
            throws JSONException;

    /**
     * Runs the subclass's database work for the operation code passed through databaseOperate.
     */
    protected abstract void doDatabaseOperation(int operation);

    /**
     * Empty hook that onDatabaseSuccess runs before the page is notified, so a subclass can
     * prepare results first.
     */
    protected void onOperationSuccess(int operation) {

    }

    /**
     * The callback is null when no page is bound or after unbindToPage; the notice is then
     * skipped, but the dialog for this code is still dismissed.
     */
    protected final void onTaskSuccess(int requestCode) {

        if (callBack != null)
            callBack.onTaskSuccess(requestCode);
        Loader.dismissDialog(requestCode);
    }

    /**
     * Same null rule as onTaskSuccess; the message reaches the page unchanged.
     */
    protected final void onTaskFail(int requestCode, String message) {

        if (callBack != null)
            callBack.onTaskFail(requestCode, message);
        Loader.dismissDialog(requestCode);
    }

    @Override
    public void onNetWorkFail(int requestCode, String message) {

        Log.i("com.evrolio.zxx", "NetWorkFail : RequestCode - " + requestCode
                + " --- Message - " + message);
        // The raw message is only logged; the page gets a fixed generic network error text.
        onTaskFail(requestCode, "网络错误!");
    }

    @Override
    public void onNetWorkSuccess(int requestCode, String entity) {

        try {
            Log.i("com.evrolio.zxx", "NetWorkSuccess 网络源数据: " + entity);
            JSONObject datas = new JSONObject(entity);
            Log.i("com.evrolio.zxx", "NetWorkSuccess : " + datas.toString());
            // A missing "code" or "message" key throws a JSONException, which the catch below
            // turns into a parse failure.
            if (datas.getInt("code") == 1) {
                onRequestSuccess(requestCode, datas);
            } else {
                onTaskFail(requestCode, datas.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("com.evrolio.zxx", e.getMessage());
            // Covers both an entity that is not valid JSON and a JSONException thrown by
            // onRequestSuccess.
            onTaskFail(requestCode, "数据解析错误!");
        }
    }


    @Override
    public void databaseOperate(int operation) {

        doDatabaseOperation(operation);
    }

    @Override
    public void onDatabaseFail(int operation, String message) {

        Log.i("com.evrolio.zxx", "DataBaseFail : OperationCode - "
                + operation + " --- Message - " + message);
        // The operation code also serves as the request code for the callback and the loader
        // dialog.
        onTaskFail(operation, message);
    }

    @Override
    public void onDatabaseSuccess(int operation) {

        Log.i("com.evrolio.zxx", "DataBaseSuccess : Code - " + operation);
        // The hook runs before onTaskSuccess, so the page is told of success only after it
        // finishes.
        onOperationSuccess(operation);
        onTaskSuccess(operation);
    }

    /**
     * With no caller parameters, the form holds params={"client":"2","origin":"2","sign":...}.
     */
    protected final FormBody.Builder getBodyBuilder(int requestCode) {

        FormBody.Builder builder = new FormBody.Builder();
        Map<String, Object> map = new HashMap<>();
        map.put("client", "2");
        map.put("origin", "2");
        builder.add("params", parseMapToJson(requestCode, map)
                .toString());
        return builder;
    }

    /**
     * This writes into the caller's map, so the map is changed and any existing client or origin
     * values are overwritten.
     */
    protected final FormBody.Builder getParamBodyBuilder(int requestCode,
                                                         Map<String, Object> map) {

        FormBody.Builder builder = new FormBody.Builder();
        map.put("client", "2");
        map.put("origin", "2");
        builder.add("params", parseMapToJson(requestCode, map)
                .toString());
        return builder;
    }

    /**
     * The names in ignoreSignParams are only passed to the signer; those entries still appear in
     * the params JSON.
     */
    protected final FormBody.Builder getIgnoreSignParamBodyBuilder(
            int requestCode, Map<String, Object> map, String[] ignoreSignParams) {

        FormBody.Builder builder = new FormBody.Builder();
        map.put("client", "2");
        map.put("origin", "2");
        builder.add("params", parseMapToJsonWithIgnore(requestCode,
                map, ignoreSignParams).toString());
        return builder;
    }

    /**
     * Each files entry becomes a part named by its key, carrying the file's own name, and every
     * file is sent as image/jpg whatever its content; params is changed just as in
     * getParamBodyBuilder.
     */
    protected final MultipartBody.Builder getMutipleBodyBuilder(
            int requestCode, Map<String, Object> params,
            Map<String, File> files) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // 添加参数
        params.put("client", "2");
        params.put("origin", "2");
        builder.addFormDataPart("params",
                parseMapToJson(requestCode, params).toString());
        // 添加Files
        for (String fileParameter : files.keySet()) {
            MediaType fileType = MediaType.parse("image/jpg");
            File file = files.get(fileParameter);
            RequestBody fileBody = RequestBody.create(fileType, file);
            builder.addFormDataPart(fileParameter, file.getName(), fileBody);
        }
        return builder;
    }

    /**
     * Returns an empty object when "data" is absent or JSON null, so callers need no null check;
     * it throws if "data" holds a non-object.
     */
    protected final JSONObject getObjectData(JSONObject jsonObject)
            throws JSONException {

        if (jsonObject.has("data")
                && !jsonObject.isNull("data")) {
            return jsonObject.getJSONObject("data");
        } else {
            return new JSONObject();
        }
    }

    /**
     * Same rule as getObjectData, but for an array under "data".
     */
    protected final JSONArray getArrayData(JSONObject jsonObject)
            throws JSONException {

        if (jsonObject.has("data")
                && !jsonObject.isNull("data")) {
            return jsonObject.getJSONArray("data");
        } else {
            return new JSONArray();
        }
    }

    /**
     * Copies every entry, then adds a sign computed from the map with no exclusions. On a
     * JSONException the task is reported failed, yet the partly filled object is still returned.
     */
    protected final JSONObject parseMapToJson(int requestCode,
                                              Map<String, Object> map) {

        JSONObject json = new JSONObject();
        try {
            for (String key : map.keySet()) {
                json.put(key, map.get(key));
            }
            json.put("sign", SignUtil.createObjectSign(map, null));
            Log.i("com.evrolio.zxx", "NetWorkParams : " + json.toString());
        } catch (JSONException e) {
            Log.i("com.evrolio.zxx", "JsonError" + e.getMessage());
            onTaskFail(requestCode, "数据异常");
        }
        return json;
    }

    /**
     * Like parseMapToJson, but the listed names are passed to the signer; passing null signs
     * exactly as parseMapToJson does.
     */
    protected final JSONObject parseMapToJsonWithIgnore(
            int requestCode, Map<String, Object> map, String[] ignoreSignParams) {

        JSONObject json = new JSONObject();
        try {
            for (String key : map.keySet()) {
                json.put(key, map.get(key));
            }
            json.put("sign",
                    SignUtil.createObjectSign(map, ignoreSignParams));
            Log.i("com.evrolio.zxx", "NetWorkParams : " + json.toString());
        } catch (JSONException e) {
            Log.i("com.evrolio.zxx", "JsonError" + e.getMessage());
            onTaskFail(requestCode, "数据异常");
        }
        return json;
    }

    /**
     * Adds no client, origin or sign fields. Any exception reports "数据异常" and returns the elements
     * added so far.
     */
    protected final JSONArray parseListToJson(int requestCode, List list) {

        JSONArray json = new JSONArray();
        try {
            for (Object obj : list) {
                // Model objects go in through their own toJson(), and every other element is added
                // as it is.
                if (obj instanceof ModleParseAble) {
                    ModleParseAble mpa = (ModleParseAble) obj;
                    json.put(mpa.toJson());
                } else {
                    json.put(obj);
                }
            }
            Log.i("com.evrolio.zxx", "NetWorkParams : " + json.toString());
        } catch (Exception e) {
            Log.i("com.evrolio.zxx", "JsonError" + e.getMessage());
            onTaskFail(requestCode, "数据异常");
        }
        return json;
    }
}
