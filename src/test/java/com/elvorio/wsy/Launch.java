/*
 * Before anything is printed, the screen is waited on: the about screen until its progress is
 * gone, the QR screen until every shown image has a drawable. The QR screen also needs
 * myglobal.user filled from a JSON file first. idleUntil is shared with the tests, which use it
 * the same way to wait for asynchronous loads.
 */
package com.elvorio.wsy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.ChatServer;

/**
 * The start: Robolectric hosts one screen of the app against the server stand-in, and this prints
 * what the screen shows and saves it as target/screens/&lt;screen&gt;.png. Not a test.
 * Settings: -Dscreen=about|qr, -Dclick=N (tap row N), -Ddata=&lt;folder&gt;, -Duser=&lt;json file&gt;.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {

    /** Lets the main looper run until done says so, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 50ms sleep make the ten-second cap; the condition is checked before
        // each round, so one that is already true costs no sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever is still queued, also when the cap is reached; the caller
        // isn't told which of the two ended the wait.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // Any value other than qr opens the about screen.
        String screen = System.getProperty("screen", "about");
        ChatServer server = new ChatServer(Paths.get(System.getProperty("data", "stubs/data")));
        server.proxyHere();
        Activity activity;
        if (screen.equals("qr")) {
            myglobal.user = new UserItem();
            // setup() runs onCreate at once, so myglobal.user has to be filled before the activity
            // is built.
            myglobal.user.setPropertys(new JSONObject(Files.readString(Paths.get(System.getProperty("user", "stubs/data/user.json")))));
            activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
            int[] images = {R.id.iv_photo, R.id.ivQR1, R.id.ivQR2};
            // Images hidden by the layout are skipped, so a hidden weixin QR does not hold up the
            // wait.
            idleUntil(() -> {
                for (int id : images) {
                    View v = activity.findViewById(id);
                    if (v.isShown() && ((ImageView) v).getDrawable() == null) return false;
                }
                return true;
            });
        } else {
            activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            idleUntil(() -> activity.findViewById(R.id.section_progress).getVisibility() == View.GONE);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        // Starting at the decor view takes in the title bar as well as the content.
        print(activity.getWindow().getDecorView(), "text: ");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        save(activity, screen);

        // Without a click property the run ends after the screenshot.
        String click = System.getProperty("click");
        if (click != null) {
            int row = Integer.parseInt(click);
            ListView list = activity.findViewById(R.id.detail_us_lv);
            // getChildAt counts laid-out children, so it matches row N only while the list starts
            // at its top row; an index past them passes a null view.
            list.performItemClick(list.getChildAt(row), row, row);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            System.out.println("tap row " + row + " starts " + intent.getComponent().getClassName());
            for (String key : intent.getExtras().keySet()) {
                System.out.println("  extra " + key + " = " + intent.getExtras().get(key));
            }
            // The next screen is built from the started intent's class name;
            // WebviewTabPageActivity inherits webviewActivity's layout, so webView is found for
            // either.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity web = Robolectric.buildActivity(next, intent).setup().get();
            WebView webView = web.findViewById(R.id.webView);
            System.out.println("its WebView loads " + shadowOf(webView).getLastLoadedUrl());
        }
        server.stop();
    }

    /** Prints the visible texts and images of the view tree, in order. */
    private static void print(View view, String label) {
        // isShown checks the view and all its ancestors, so a gone section drops its whole
        // subtree.
        if (!view.isShown()) return;
        // Buttons are TextViews too, so their labels print; an empty TextView matches no branch
        // and prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(label + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // getResourceEntryName throws for a view without an id, so every shown ImageView needs
            // one.
            System.out.println("image " + view.getResources().getResourceEntryName(view.getId()) + " " + view.getWidth() + "x" + view.getHeight()
                    + (((ImageView) view).getDrawable() == null ? " empty" : " loaded"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a ListView are labelled as rows, and that label passes down to every
                // text nested in the row.
                print(((ViewGroup) view).getChildAt(i), view instanceof ListView ? "row: " : label);
            }
        }
    }

    private static void save(Activity activity, String screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out; its size sets the bitmap size, e.g. 360x640dp
        // at xxhdpi density 3 gives 1080x1920px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        File file = new File("target/screens/" + screen + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
