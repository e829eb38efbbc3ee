/*
 * Holds fixed constants for the server base addresses, a platform identifier, the application name
 * and a channel id, which NetConfiguration reads to build its URLs.
 */
package org.selrivo;

/** Const 记录环境常量 */
public final class ConfigInfo {

	public static final String SERVER_ADDR = "https://app.chatshop.example/";

	public static final String link_url = "https://admin.chatshop.example/weixinpl/mshop/";
	public static final String redirect_url = "https://admin.chatshop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	

	/** 平台标识 **/
    public static final String platformId = "41";

    /** 记录应用名称  **/
    public static final String APP_NAME = "示例应用";

    public static final String YYB_CHANNELID = "";
}
