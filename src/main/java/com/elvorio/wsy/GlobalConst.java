/*
 * Collects the app's shared constants: intent-extra keys, broadcast action names, reply field
 * names and result codes, server addresses and API endpoints, type numbers and storage paths.
 * Endpoints are built by concatenation from SERVER_ADDR, so the base address is set in one place.
 * Every field built only from literals is a compile-time constant that Java inlines into its
 * callers, so changing one means recompiling the classes that use it. ROOT_DIR and the paths built
 * from it are the exception: Environment computes them once, when the class is first initialized.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Description: 常量定义
 */
public class GlobalConst {

    /**
     * Intent-extra keys whose values equal their field names. A value put under one key is found
     * only when it is read back with that same constant.
     */
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    // 从首页列表页和添加联系人等页面跳转需要区分的类型KEY
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    // 此KEY标记返回页面的类型KEY
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_NAME = "IT_KEY_NAME";

    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";

    // -----------广播------------
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    /**
     * Broadcast actions share the app package prefix plus a broadcast segment, which keeps them
     * apart from other apps' actions. Sender and receiver must use the same constant.
     */
    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    //好友-申请好友
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    //好友-屏蔽好友
    public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    //团队-屏蔽好友
    public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    //朋友圈通知
    public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
    public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
    
    //--------公共返回状态码定义----------
    public static final String _STATUS = "result";
    /**
     * _STATUS and _MSG name fields in a server reply. AboutUsActivity reads result and, on any
     * value other than RESULT_OK, shows the text under msg. The codes below are strings, so they
     * are compared with equals on the string read from the reply, not as numbers.
     */
    public static final String _MSG = "msg";
    //成功
    public static final String RESULT_OK = "1";
    //参数异常
    public static final String RESULT_ERROR_PARAM = "-1";
    //用户已冻结
    public static final String RESULT_ERROR_DONGJIE = "-102";
    //用户不存在
    public static final String RESULT_ERROR_BUCUNZAI = "-103";
    //其他异常
    public static final String RESULT_ERROR_OTHER = "-104";

    /**
     * This is a storage name string. Data saved under it is found only by code that reads with the
     * same value, so renaming it leaves earlier data behind.
     */
    public static final String PREFERENCE_NAME = "preference_wsy";

    //平台ID
    public static final String platformId = "206";

    // ----------------------------------project----------------------------------------------------

    // 服务器地址
    public static final String SERVER_ADDR = "https://app.example/";
    //连接符
    public static final String link_url = "http://show.example/weixinpl/mshop/";
    //转码通道
    public static final String redirect_url =  "http://show.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    // 接口声明头地址
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";
    /**
     * SERVER_ADDR and YACHATMANAGE_VERSION both end in '/', so concatenation gives SERVER_ADDR
     * followed by YAChatManage/clientAPI/. Each API_ field then appends one method name; for
     * example, API_USER_INFO is that prefix followed by setUserInfo. Dropping either trailing
     * slash would merge path segments in every endpoint.
     */
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
    /**
     * Shares the YAChatManage/ prefix with SERVER_API but ends in resources/, so paths appended
     * here sit beside the clientAPI tree rather than under it.
     */
    public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";
    //下载App
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";

    // 屏幕广告切换时间 5秒
    public static final int SLIDE_CYCLE_S = 5000;

    //注册
    public static final String API_USER_INFO = SERVER_API + "setUserInfo";
    //注册获取头像
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
    //注册后提交个人简介信息
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
    /*==e  朋友圈  ==e*/
    //朋友圈-列表
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
    //朋友圈-我自己的
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
    //朋友圈-详情
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
    //朋友圈-点赞
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
    //朋友圈-评论
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
    //朋友圈-评论列表
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
    //朋友圈-未读评论消息个数
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
    //朋友圈-发布
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
    //朋友圈-删除
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
    //朋友圈-消除全部(消息)
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
    //朋友圈-上传单张图片（预览图片）
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
    //朋友圈-上传多张图片
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
    //朋友圈-不看他（半屏）
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
    //朋友圈-不让他看（半屏）
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
    /*==e  团队联系人  ==e*/
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
    /**
     * Like the other API_ fields, this is SERVER_API plus a single method name with no query
     * string.
     */
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
    //朋友圈-个人信息
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
    //朋友圈-团队信息
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
    //添加团队好友-添加团队群-群名称默认
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
    //添加好友
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
    //好友-拉黑
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
    //已屏蔽-友情
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
    //已屏蔽-团队
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
    //删除好友
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
    //团队屏蔽
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
    //友情联系人添加备注信息
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
    //清空聊天记录-团队
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
    //清空聊天记录-友情
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
    /*==e  群列表  ==e*/
    //接口-获取群列表
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
    //接口-群名称修改
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
    //接口-群公告修改
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
    //接口-群资料
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
    //接口-退出群
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
    //接口-解散群
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
    // 群头像
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
    //群成员列表
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
    //添加群成员(友情)
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
    //添加群成员(团队)
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
    //投诉内容
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
    //投诉群聊
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
    //反馈图片上传
    public static final String  API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
    //手机号加密-4新增(隐藏手机)
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
    /*==e  群列表  ==e*/
    // banner信息获取
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
    // splash公告
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
    // 平台中心评价
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
    // 平台客服在线状态检测
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
    // 主页下面四个栏目-抬头信息选择
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
    //发送短信邀请好友
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
    // 根据手机号查询到的用户信息
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
    //创建友情群
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
    /**
     * Although it sits among the endpoints, WEB_FROM_PT is a bare key string with no address
     * prefix.
     */
    public static final String WEB_FROM_PT = "web_from_pt";
    public static final String API_IMG_CROP = SERVER_API + "getCropImage";
    // 四个导航图标名称
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
    /*==e  团队群列表  ==e*/
    //团队群列表
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
    //团队群列表删除
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
    /*==e  团队群列表  ==e*/

    //好友分组ID
    public static final int GROUP_HAOYOU = 1;
    /**
     * The two group IDs differ only as 1 versus 0, and any other value matches neither.
     */
    public static final int GROUP_TUANDUI = 0;
    //页面打开的参数常量
    public static final  String WEB_LOGINRETURN_DATA = "login_return_data";
    /**
     * The WEB_ fields are intent-extra names for web pages. AboutUsActivity passes the link under
     * WEB_LOAD_URL and sets WEB_IF_HIDE_TOPRIGHT_ALL to true, adding WEB_IF_NOHOME as true on one
     * branch.
     */
    public static final String  WEB_LOGINRETURN_URL = "login_return_url";

    //打开页面网址
    public static final String WEB_LOAD_URL = "web_load_url";
    //webActivity标题参数
    public static final String WEB_TITLE = "web_title";
    //分享页面标题参数
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
    //图片
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
    //配置导航栏和隐藏导航
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
    /**
     * Each display flag key has its own distinct string, so several can be set on one intent
     * without overwriting each other.
     */
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
    //是否跳转TAB首页
    public static final String WEB_IF_NOHOME = "web_if_nohome";

    //二维码标识类型
    public static final int QRCORD_ANZHUO = 0;
    /**
     * QR code types run from 0 to 4 in steps of one, starting at QRCORD_ANZHUO. A value outside
     * that range matches no type.
     */
    public static final int QRCORD_PINGGUO = 1;
    public static final int QRCORD_WODE = 2;
    public static final int QRCORD_TUANDAI = 3;
    public static final int QRCORD_LIAOTIANSHI = 4;

    //请勿修改------------------------图片预览和截取修改时候请勿修改------------
    // 图片三种规格，缩略图 预览图 原图
    public static final int IMG_RAW = 0;     // 原图
    // 一、用户信息、二、朋友圈
    public static final int IMG_50 = 50;
    /**
     * The size values are all distinct, and IMG_RAW at 0 collides with none of them.
     */
    public static final int IMG_80 = 80;
    public static final int IMG_100 = 100;
    public static final int IMG_150 = 150;
    public static final int IMG_200 = 200;
    /**
     * At 10, IMG_USER_BANNER stays clear of the other IMG_ values 0, 50, 80, 100, 150 and 200.
     */
    public static final int IMG_USER_BANNER =10;       // 用户Banner
    //---------------------------------------------------------------------

    /* ROOT目录 */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built from ROOT_DIR, which is read once at class initialization. The leading dot in .wsy
     * hides the folder in Unix-style listings.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    /**
     * DIR_TEMP ends in '/', so a file name appends directly: DIR_TEMP plus a.jpg gives CACHE_DIR
     * followed by /temp/a.jpg.
     */
    public static final String DIR_TEMP = CACHE_DIR + "/temp/";
    /**
     * Media types 0 and 1 repeat the values of IMG_RAW and the first two QRCORD_ types. A single
     * switch therefore cannot use both groups as case labels.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

}
