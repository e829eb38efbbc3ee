/*
 * Checks myQRActivity for a user with and without a weixin id. Each test fills myglobal.user,
 * builds the screen and waits until the portrait and the second QR image have drawables, plus the
 * first QR when weixin is set. Before each test the image loader's caches are cleared and a new
 * ChatServer is started, so every image has to be fetched again.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ChatServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-xxhdpi")
public class MyQRActivityTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        // Without clearing, an image cached by an earlier test would load without a request and
        // could hide a wrong URL.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        server = new ChatServer(Paths.get("stubs/data"));
        server.proxyHere();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static myQRActivity open(String weixin) throws Exception {
        myglobal.user = new UserItem();
        myglobal.user.userIdx = 7;
        myglobal.user.userName = "张三";
        myglobal.user.weixin = weixin;
        myglobal.user.weixinQR = "https://app.example/YAChatManage/resources/uploads/user/7/weixin_qr.png";
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        // ivQR1 is waited on only for a non-empty weixin; otherwise its row is hidden and it never
        // gets an image.
        Launch.idleUntil(() -> image(activity, R.id.iv_photo) != null && image(activity, R.id.ivQR2) != null
                && (weixin.isEmpty() || image(activity, R.id.ivQR1) != null));
        return activity;
    }

    private static Object image(myQRActivity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable();
    }

    @Test
    public void showsNamePortraitAndBothQrCodesOfAWeixinUser() throws Exception {
        myQRActivity activity = open("zhangsan_wx");

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        for (int id : new int[] {R.id.ivQR1, R.id.ivQR2}) {
            View qr = activity.findViewById(id);
            // On this 1080px-wide xxhdpi screen both QR views are expected to be sized to 480px
            // square.
            assertEquals(480, qr.getLayoutParams().width);
            assertEquals(480, qr.getLayoutParams().height);
            assertNotNull(image(activity, id));
        }
        assertNotNull(image(activity, R.id.iv_photo));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidesTheWeixinRowOfAUserWithoutWeixin() throws Exception {
        myQRActivity activity = open("");

        // An empty weixin hides the whole row and leaves its QR image unloaded.
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNull(image(activity, R.id.ivQR1));
    }
}
