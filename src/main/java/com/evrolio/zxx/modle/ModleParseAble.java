/*
 * Contract for models that serialise themselves into an org.json JSONObject.
 */
package com.evrolio.zxx.modle;

import org.json.JSONException;
import org.json.JSONObject;

public interface ModleParseAble {
    JSONObject toJson() throws JSONException;
}
