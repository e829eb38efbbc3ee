/*
 * Derives the server's base, API and resource URLs from ConfigInfo, and builds full addresses for
 * portraits, images, media and video thumbnails by appending relative paths to server_resource. It
 * also holds request key names, a timeout, result codes, and message codes for the chat window and
 * video uploads. Three path helpers follow one pattern: they return "" for null, blank or
 * extension-less input, then rewrite the text around the last dot. VERSION_VALUE and DEBUGLOG are
 * mutable statics shared by every caller of the class.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

    /*************************************************************************
     *
     * 服务器配置信息
     *
     **************************************************************************/

    public static final String server_url = ConfigInfo.SERVER_ADDR;
    /**
     * Every server URL here is built from SERVER_ADDR, so changing that one constant moves all of
     * them together.
     */
    public static final String server_base_url = ConfigInfo.SERVER_ADDR + "YAChatManage/";
    public static final String server_api_url = ConfigInfo.SERVER_ADDR + "YAChatManage/clientAPI/";
    public static final String server_api_baseurl = server_api_url;

     public static final String server_resource = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/";

    /*************************************************************************
     *
     * 网络配置信息
     *
     **************************************************************************/

    public static final String YA_SIGN = "ya_sign";
    public static final String YA_LOCK_KEY = "ya_lock_key";


 	public static final long TIMEOUT = 20000;

    public final static String link_url = ConfigInfo.link_url;
    public final static String redirect_url = ConfigInfo.redirect_url;
 	/*************************************************************************
	 * 
	 * 客户端配置信息
	 * 
	 **************************************************************************/

    public final static int NET_RESULT_OK = 0; // 服务器正常响应
	public final static int NET_RESULT_ERROR_SERVER = 1; // 服务器无法提供服务
	public final static int NET_RESULT_ERROR_CONTENT = 2; // 服务器正常响应，但产生了错误结果

    /*************************************************************************
     *
     * 聊天资源URL
     *
     **************************************************************************/

    public static final String server_resource_url = server_resource;
    public static final String EMOJI_PATH = "images/large/";

  /*************************************************************************
   *
   * 聊天服务器配置信息
   *
   **************************************************************************/
      public static int VERSION_VALUE;

	public static final String VERSION_NAME = "version";

   //聊天窗口消息
    public static final int PasteRefresh  = 500;            // 刷新聊天窗口
    public static final int ShowActionMenu  = 501;          // 聊天窗口显示菜单
    public static final int CloseChatWindow  = 502;         // 关闭聊天窗口

    //!聊天头像路径
    public static String getPortraitURL(long taget_idx,int type,boolean is_refresh,int width,int height){
        // The timestamp is fetched on both paths, but it is only used when is_refresh is true;
        // otherwise the URL ends in "?ts=" with an empty value.
        long timestamp = MyUtil.getTodayTimestamp();
        if(type == 0){
            return NetConfiguration.server_resource + "uploads/user/" + taget_idx + "/photo.png?ts=" + (is_refresh?timestamp:"");
        }else{
            // Group images are bucketed by the id modulo 1000, e.g. id 123456 gives
            // "uploads/group456/group123456.png"; a negative id would give a negative bucket.
            return NetConfiguration.server_resource + "uploads/group" + (taget_idx % 1000) + "/group" + taget_idx + ".png?ts=" + (is_refresh?timestamp:"");
        }

    }

    public static String getImageURL(String url)
    {
        return NetConfiguration.server_resource + url;
    }
    public static String getPhotoURL(String imagePath, int w, int h)
    {
        // Only the all-zero case changes the result: it selects the "_raw" file, and any other w
        // or h returns the path unchanged.
        if (w == 0 && h == 0)
            return NetConfiguration.server_resource + NetConfiguration.getRawImagePath(imagePath);
        else
            return NetConfiguration.server_resource + imagePath;
    }
    public static String getRawImagePath(String imagePath)
    {
        if (imagePath == null || imagePath.trim().length() == 0)
            return "";
        int index = imagePath.lastIndexOf(".");
        // A result below 1 rejects both a path with no dot (-1) and one whose only dot is first
        // (0, e.g. ".png"); "a/b.png" becomes "a/b_raw.png".
        if (index < 1)
            return "";
        return imagePath.substring(0, index)  + "_raw" + imagePath.substring(index);
    }

    //!语音路径
    public static String getMediaURL(String meidiaURL)
    {
        return NetConfiguration.server_resource + meidiaURL;
    }

    //!视频缩略图
    public static String getVideoThumbnailURL(String videoURL, int w, int h)
    {
        if (videoURL == null || videoURL.trim().length() == 0)
            return "";
        int index = videoURL.lastIndexOf(".");
        if (index < 1)
            return "";
        // The extension is swapped for ".jpg", e.g. "v/clip.mp4" becomes server_resource +
        // "v/clip.jpg".
        String thumbnailURL = videoURL.substring(0, index) + ".jpg";
        return NetConfiguration.server_resource + thumbnailURL;
    }

    //!沙盒中视频缩略图
    public static String getLocalVideoThumbnail(String videoPath)
    {
        if (videoPath == null || videoPath.trim().length() == 0)
            return "";
        int index = videoPath.lastIndexOf(".");
        if (index < 1)
            return "";
        // Same rule as the remote thumbnail, but the path stays local with no server prefix.
        return videoPath.substring(0, index) + ".jpg";
    }

    //! 根据类型和相对路径确定完整URL
    public static String getAbsoluteUrl(int nMessageType, String strURL)
    {
        String full_url = "";
        // Only type 1 yields a URL, under server_api_url; type 0 and any unlisted type return "".
        switch (nMessageType)
        {
            case 0:break;
            case 1:
                full_url = server_api_url + strURL;
                break;
        }
        return full_url;
    }

    /**获取大的用户头像地址**/
    public static String getLargePortraitURL(long taget_idx,int type,boolean is_refresh,int width,int height){
        long timestamp = MyUtil.getTodayTimestamp();
        if(type == 0){
            // The user branch differs from getPortraitURL only in asking for "photo_raw.png"; the
            // group branch is identical.
            return NetConfiguration.server_resource + "uploads/user/" + taget_idx + "/photo_raw.png?ts=" + (is_refresh?timestamp:"");
        }else{
            return NetConfiguration.server_resource + "uploads/group" + (taget_idx % 1000) + "/group" + taget_idx + ".png?ts=" + (is_refresh?timestamp:"");
        }

    }

    /** 视频上传开始标志 **/
    public static final int UploadChatVideoStart    = 600;
    public static final int UploadChatVideoProgress = 601;
    public static final int UploadChatVideoCancel   = 602;

    /*视频上传标志*/
    public static final int UploadChatVideo   = 14;


    /**
     * Mutable and true by default, so any caller can switch it at runtime for all users of this
     * class.
     */
    public static boolean DEBUGLOG = true;

}
