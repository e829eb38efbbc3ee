/*
 * Holds one about-us entry, a title and a target URL, read from a JSON object.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * Description: 关于我们条目
 */
public class UsDetailItem {

    public String title = "";

    public String toUrl = "";

    public void setPropertys(JSONObject obj) {
        title = obj.optString("title");
        toUrl = obj.optString("toUrl");
    }
}
