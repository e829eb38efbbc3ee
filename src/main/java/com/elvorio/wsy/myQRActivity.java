/*
 * Shows the signed-in user's QR codes: it fills the name and portrait from myglobal.user, sizes
 * two square QR views, and loads them through showImageByLoader. onCreate runs initView to bind
 * and size the views, then initData to load content into them. The first QR view and its container
 * appear only when the user has a valid Weixin value. The second view always loads the platform's
 * checkQRCodeUrl image for this user with kind 0.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {
	
	RoundedImageView iv_photo;
	TextView tvName;
	ImageView ivQR1;
	ImageView ivQR2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qr);
		initView();
		// Must come after initView, because it writes into the views that initView assigns.
		initData();
	}
	
	void  initView() {
		((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
		// The activity is the click listener itself, and btnBack is the only view that gets it
		// here, so onClick only needs that id.
		findViewById(R.id.btnBack).setOnClickListener(this);
		iv_photo = (RoundedImageView)findViewById(R.id.iv_photo);
		tvName = (TextView)findViewById(R.id.tvName);
		ivQR1 = (ImageView)findViewById(R.id.ivQR1);
		ivQR2 = (ImageView)findViewById(R.id.ivQR2);
		
		// Two squares share the screen width left after 40dp. Example: SCR_WIDTH 1080 at a density
		// of 3 gives (1080 - 120) / 2 = 480 px per side.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext,40))/2;
		
		// The cast requires both QR views to sit inside a LinearLayout. Without layout params, the
		// size from the layout file is kept.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
		if (lp != null) {
			lp.width = width;
			lp.height = width;
			ivQR1.setLayoutParams(lp);
		}
		
		lp = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
		if (lp != null) {
			lp.width = width;
			lp.height = width;
			ivQR2.setLayoutParams(lp);
		}
		
		// This is the same test initData uses before loading ivQR1, so the Weixin QR is fetched
		// only when its container is visible.
		if (MyUtil.isValid(myglobal.user.getWeixin())) {
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		}
		else{
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
		}
	}
	
	void initData() {
		tvName.setText(myglobal.user.getUserName());
		showImageByLoader(
				NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize),
						(int)getResources().getDimension(R.dimen.potraitSize)), 
				iv_photo, 
				optionsPortrait,
				0);
		if (MyUtil.isValid(myglobal.user.getWeixin())) {
			showImageByLoader(
					myglobal.user.getWeixinQR(),
					ivQR1,
					optionsBanner,
					1);
		}
		// This string must produce the same URL as UtilsMe.getQrcodeUrl with kind 0 and the user's
		// index.
		showImageByLoader(GlobalConst.SERVER_API + "checkQRCodeUrl?platformId=" + ConfigInfo.platformId + "&kind=0&idx=" + myglobal.user.getUserIdx(), ivQR2, optionsBanner, 1);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
