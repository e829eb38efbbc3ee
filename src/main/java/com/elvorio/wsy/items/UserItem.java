/*
 * Holds the user's id, name, weixin id and QR image URL, read from a JSON object. Keys that are
 * absent read as 0 or an empty string through the opt getters, never as null.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * Description: 用户信息
 */
public class UserItem {

    public long userIdx;

    public String userName = "";

    public String weixin = "";

    public String weixinQR = "";

    public void setPropertys(JSONObject obj) {
        userIdx = obj.optLong("userIdx");
        userName = obj.optString("userName");
        weixin = obj.optString("weixin");
        weixinQR = obj.optString("weixinQR");
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
