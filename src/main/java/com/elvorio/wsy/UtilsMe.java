/*
 * Static helpers for three jobs: storing single values in the private SharedPreferences file named
 * by GlobalConst.PREFERENCE_NAME, building server URLs from GlobalConst.SERVER_RESOURCE and
 * GlobalConst.SERVER_API, and mapping small integer codes to string resources. Each getter opens
 * that preferences file again and returns a fixed default when its key is absent, so a read before
 * any write is well defined. The URL builders chain: getImgUrl and getUserBannerURL turn a bare
 * file name into an absolute address, and getImgCrop can then wrap that address in a request to
 * GlobalConst.API_IMG_CROP. The class keeps no fields; all state lives in preferences and on disk.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

    /**
     * File.mkdir creates only the last path level and its result is not checked, so if a parent
     * directory is missing the folder silently stays absent. CACHE_DIR is handled before DIR_TEMP,
     * so a DIR_TEMP nested directly inside CACHE_DIR can still be created on a first run.
     */
    public static void initStorage() {
        File file = new File(GlobalConst.CACHE_DIR);
        if (!file.exists())
            file.mkdir();
        file = new File(GlobalConst.DIR_TEMP);
        if (!file.exists())
            file.mkdir();
    }

    /**
     * commit writes to disk synchronously on the calling thread and returns a success flag. This
     * setter and every other setter in this class ignore that flag.
     */
    public static void setScreenW(Context context, int nW) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    /**
     * Returns 0 until setScreenW has stored a width, so 0 means no width was ever saved.
     */
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Maps 0 to label_nv and 1 to label_nan. Any other code returns an empty string rather than a
     * resource.
     */
    public static String getSex(Context context, int nType) {
        if (nType == 0) {
            return context.getResources().getString(R.string.label_nv);
        } else if (nType == 1) {
            return context.getResources().getString(R.string.label_nan);
        }
        else {
            return "";
        }
    }

    /**
     * Only codes 1 and 2 give their own labels. Code 0 and every value outside 0 to 2, negatives
     * included, fall back to label_baomi.
     */
    public static String getMarryState(Context context, int nType) {
        if (nType == 0) {
            return context.getResources().getString(R.string.label_baomi);
        } else if (nType == 1) {
            return context.getResources().getString(R.string.label_danshen);
        } else if (nType == 2) {
            return context.getResources().getString(R.string.label_yihun);
        }
        else {
            return context.getResources().getString(R.string.label_baomi);
        }
    }

    /**
     * Keeps a JSON array of user indexes under "_miantiimoshi_user_list". With bAdd the index is
     * appended once, and with bAdd false its first match is removed. Example: the stored list is
     * [5,7]. Adding 7 returns early and writes nothing, adding 9 stores [5,7,9], and removing 5
     * stores [7]. Any exception is printed and swallowed, so a failed call leaves the stored list
     * unchanged.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            // The cast requires the stored text to be a JSON array. A stored object throws
            // ClassCastException, which the catch below absorbs before anything is written.
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if (bAdd) {
                for (int i = 0; i < jArrUser.size(); i++) {
                    // getLongValue coerces each element to a long, so elements stored as Integer
                    // or Long both compare correctly against m_lIdx.
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        return;
                    }
                }
                // Reached only when no element matched. This keeps the list free of duplicates for
                // every index added through this method.
                jArrUser.add(m_lIdx);
            }
            else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // Only the first match is removed, and break stops the scan before the
                        // shifted indexes could skip an element.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when m_lIdx is present in the list kept by setMiantimoshiYonghu. An empty
     * list, the "[]" default and any parse or cast failure all yield false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
        try {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for (int i = 0; i < jArrUser.size(); i++) {
                if (m_lIdx == jArrUser.getLongValue(i)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getImgUrl(String strFile) {
        if ((strFile.indexOf("http://") < 0) && (strFile.indexOf("https://") < 0)) {
            strFile = String.format("%s%s", GlobalConst.SERVER_RESOURCE, strFile);
        }
        return strFile;
    }

    /**
     * Wraps the URL only when both sizes are non-zero; otherwise it is returned as given. Example:
     * a URL u with 300 and 200 becomes API_IMG_CROP + "?url=" + u + "&w=300&h=200". The source URL
     * goes into the query as is, without encoding.
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        if ((nW != 0) && (nH != 0)) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, nW, nH);
        }
        return strImgUrl;
    }

    /**
     * nType must equal one of the five IMG_ constants, and that value becomes both the width and
     * the height of a square crop. Example: IMG_100 gives "&w=" + IMG_100 + "&h=" + IMG_100. Any
     * other value returns the URL unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, GlobalConst.IMG_100, GlobalConst.IMG_100);
        } else if (nType == GlobalConst.IMG_150) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, GlobalConst.IMG_150, GlobalConst.IMG_150);
        } else if (nType == GlobalConst.IMG_200) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, GlobalConst.IMG_200, GlobalConst.IMG_200);
        } else if (nType == GlobalConst.IMG_50) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, GlobalConst.IMG_50, GlobalConst.IMG_50);
        } else if (nType == GlobalConst.IMG_80) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", GlobalConst.API_IMG_CROP, strImgUrl, GlobalConst.IMG_80, GlobalConst.IMG_80);
        }
        return strImgUrl;
    }

    public static boolean isLogin(Context context) {
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix joined directly to the user id, so user 12 reads "pingtai_msg_count12"
     * and each user has a separate counter. It defaults to 0.
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count"+ userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count"+ userId, count);
        editor.commit();
    }

    /**
     * Uses the same per-user key scheme as the count, with the "pingtai_msg_content" prefix, and
     * defaults to an empty string.
     */
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content"+ userId, content);
        editor.commit();
    }

    /**
     * Builds SERVER_RESOURCE + "uploads/user/<idx>/photo.png". With bRefresh it appends a "?ts="
     * query parameter holding MyUtil.getTodayTimestamp, and the path stays the same.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String strImgURL = "";
        if (!bRefresh) {
            strImgURL = String.format("%suploads/user/%s/photo.png", GlobalConst.SERVER_RESOURCE, "" + lUserIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgURL = String.format("%suploads/user/%s/photo.png?ts=%s", GlobalConst.SERVER_RESOURCE, "" + lUserIdx, "" + timestamp);
        }
        return strImgURL;
    }

    /**
     * Same scheme as getUserImg, but it reads from the manager folder and the portrait.jpg file.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String strImgURL = "";
        if (!bRefresh) {
            strImgURL = String.format("%suploads/manager/%s/portrait.jpg", GlobalConst.SERVER_RESOURCE, "" + lAdminIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgURL = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", GlobalConst.SERVER_RESOURCE, "" + lAdminIdx, "" + timestamp);
        }
        return strImgURL;
    }

    /**
     * Same scheme as getUserImg, but for the photo_raw.png file.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String strImgURL = "";
        if (!bRefresh) {
            strImgURL = String.format("%suploads/user/%s/photo_raw.png", GlobalConst.SERVER_RESOURCE, "" + lUserIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgURL = String.format("%suploads/user/%s/photo_raw.png?ts=%s", GlobalConst.SERVER_RESOURCE, "" + lUserIdx, "" + timestamp);
        }
        return strImgURL;
    }

    /**
     * Uses the same absolute-URL test as getImgUrl. Only a bare file name is placed under
     * uploads/user/<idx>/portrait/. Example: user 8 and "b.jpg" give SERVER_RESOURCE +
     * "uploads/user/8/portrait/b.jpg".
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if ((strFilename.indexOf("http://") < 0) && (strFilename.indexOf("https://") < 0)) {
            strFilename = String.format("%suploads/user/%s/portrait/%s"
                    , GlobalConst.SERVER_RESOURCE, "" + lUserIdx, strFilename);
        }
        return strFilename;
    }

    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        strFilename = getUserBannerURL(lUserIdx, strFilename);
        // Both sizes are non-zero, so the result is always wrapped in a 750 by 410 crop request.
        return UtilsMe.getImgCrop(strFilename, 750, 410);
    }

    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String strImgURL = "";
        if (!bRefresh) {
            strImgURL = String.format("%suploads/user/%s/photo_action.png", GlobalConst.SERVER_RESOURCE, "" + lUserIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgURL = String.format("%suploads/user/%s/photo_action.png?ts=%s", GlobalConst.SERVER_RESOURCE, "" + lUserIdx, "" + timestamp);
        }
        return strImgURL;
    }

    /**
     * nType selects the folder and lGroupIdx the file. Example: nType 2 and group 15 give
     * SERVER_RESOURCE + "uploads/group2/group15.png", with "?ts=" appended when bRefresh is set.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String strImgURL = "";
        if (!bRefresh) {
            strImgURL = String.format("%suploads/group%d/group%s.png", GlobalConst.SERVER_RESOURCE, nType, "" + lGroupIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgURL = String.format("%suploads/group%d/group%s.png?ts=%s", GlobalConst.SERVER_RESOURCE, nType, "" + lGroupIdx, "" + timestamp);
        }
        return strImgURL;
    }

    /**
     * The platform is ConfigInfo.platformId. myQRActivity builds the same URL with kind 0, so the
     * two must change together.
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        String strUrl = "";
        // Example: kind 1 and index 42 give SERVER_API + "checkQRCodeUrl?platformId=" +
        // ConfigInfo.platformId + "&kind=1&idx=42".
        strUrl = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", GlobalConst.SERVER_API, ConfigInfo.platformId, nKind, "" + lIdx);
        return strUrl;
    }

    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx(Context context) {
        // Returns 0 when no index has been stored.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context context) {
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null argument is ignored, so the previously stored value survives. Unlike the other string
     * setters, this one never stores null.
     */
    public static void setTabInfoJObj(Context context, String strInfo) {
        if (strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }

    public static String getTabInfoJObj(Context context) {
        // Defaults to "{}" so a caller parsing the result gets an empty object before the first
        // save.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("tab_info_jsonobj_info", "{}");
    }

    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }
    public static String getGonggaoInfoJArr(Context context) {
        // Defaults to "{}". getGonggaoImgUrl treats that value and "" as meaning no stored data.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns "" when nothing is stored, when the stored value is "" or "{}", or when parsing
     * fails, a stored object without filePath included. Otherwise it resolves filePath through
     * getImgUrl.
     */
    public static String getGonggaoImgUrl(Context context) {
        String strFilePath = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if (!strJsonInfo.equals("") && !strJsonInfo.equals("{}")) {
                JSONObject jObj= JSONObject.parseObject(strJsonInfo);
                strFilePath = getImgUrl(jObj.getString("filePath"));
            }
        } catch (Exception e) {
        }
        return strFilePath;
    }

    /**
     * The file name is appended straight after DIR_TEMP with no separator, so DIR_TEMP must end in
     * one for these paths to fall inside that directory. bLoading picks "gonggao_loading.jpg" over
     * "gonggao.jpg".
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        String strPath = "";
        if (bLoading) {
            strPath = String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }
        else
            strPath = String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");

        return strPath;
    }

    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }
    public static String getBlockMenu(Context context) {
        // Holds the ';'-separated list that isBlockUrl reads. The default when nothing is stored
        // is "{}".
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }
    public static String getAppData(Context context) {
        // Defaults to an empty string rather than "{}".
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("appdata_json_info", "");
    }

    /**
     * 是否是被封锁的网址
     */
    public static boolean isBlockUrl(Context context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(context);

            // Splitting the "{}" default yields a single item, "{}", so with nothing stored only a
            // URL containing "{}" matches.
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                // Each item is trimmed and empty items are skipped, so "foo; ;bar;" checks only
                // "foo" and "bar".
                String strItem = lstBlockMenu[i].trim();
                // The match is a plain substring test. With items "foo" and "bar", any URL
                // containing "bar" anywhere returns true. A null strUrl throws, and the catch
                // turns that into false.
                if (!strItem.isEmpty() && strUrl.contains(strItem)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 设置新朋友未读条数
     */
    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getXinpengyouBadge(Context context) {
        // Defaults to 0 when no count has been stored. The two badge getters below behave the same
        // way.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("xinpengyou_badge_cnt", 0);
    }

    /**
     * 设置朋友圈未读条数
     */
    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getPengyouquanBadge(Context context) {
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("pengyouquan_badge_cnt", 0);
    }

    /**
     * 设置发现未读条数
     */
    public static void setFaxianBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getFaxianBadge(Context context) {
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("faxian_badge_cnt", 0);
    }

    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }
    public static String getLanguage(Context context) {
        // Returns "zh" until setLanguage stores another value.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("_app_language", "zh");
    }

    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }
    public static String getSouyePageUrl(Context context) {
        // Returns an empty string until setSouyePageUrl has stored a value.
        return context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("souye_page_url", "");
    }
}
