package com.elvorio.wsy;

/**
 * Description: 商城网页页面，for links on the shop host; the same screen as webviewActivity.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
