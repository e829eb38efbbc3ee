package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description: 页面基类。Keeps the context while the screen lives, fills myglobal.SCR_WIDTH and
 * loads images through the image loader.
 */
public class MyBaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;

    protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    protected DisplayImageOptions optionsBanner = optionsPortrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    /**
     * nType is 0 for a portrait and 1 for other images; both load the same way here.
     */
    protected void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nType) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /** The title bar's back button closes the screen. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }
}
