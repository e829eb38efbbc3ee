/*
 * Checks AboutUsActivity under Robolectric against a ChatServer built on a data folder. Each test
 * opens the screen, waits until its progress section is gone, then checks the title, version, list
 * rows, started intents or the latest toast. The temporary folder lets tests serve an empty data
 * folder or a non-JSON answer, and the server is stopped after each test.
 */
package com.elvorio.wsy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by open; stays null in the test that never starts a server, which is why stopServer
     * checks it.
     */
    private ChatServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private AboutUsActivity open(Path data) throws Exception {
        server = new ChatServer(data);
        server.proxyHere();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The screen loads asynchronously; waiting until section_progress is gone means the answer
        // has been handled, whatever its outcome.
        Launch.idleUntil(() -> activity.findViewById(R.id.section_progress).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsTitleVersionAndTheServersEntries() throws Exception {
        AboutUsActivity activity = open(Paths.get("stubs/data"));

        assertEquals("关于我们", text(activity.findViewById(R.id.tvTitle)));
        assertEquals("2.10.8", text(activity.findViewById(R.id.version_code_aboutus_tv)));
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // Three entries are expected from the stubs/data answer; getView builds row 1 to read its
        // label.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("商城首页", text(row.findViewById(R.id.name_aboutusdetail_tv)));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopLinksOpenTheTabPageAndOthersTheWebScreen() throws Exception {
        AboutUsActivity activity = open(Paths.get("stubs/data"));
        ListView list = activity.findViewById(R.id.detail_us_lv);

        // Row 1 is the shop-home entry, whose URL is on the shop host, so it must open
        // WebviewTabPageActivity with WEB_IF_NOHOME set; row 0 must open webviewActivity with
        // WEB_IF_HIDE_TOPRIGHT_ALL.
        list.performItemClick(null, 1, 1);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://admin.example/weixinpl/mshop/index.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));

        list.performItemClick(null, 0, 0);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // Building the web screen from the captured intent checks that the WEB_LOAD_URL extra
        // reaches the WebView's loadUrl.
        webviewActivity web = Robolectric.buildActivity(webviewActivity.class, other).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("https://app.example/YAChatManage/resources/about/intro.html", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void waitsThenShowsTheNetworkErrorWhenNoServerAnswers() throws Exception {
        // A loopback socket that never accepts: with the https proxy pointed at it, the request
        // connects but never gets an answer.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            // Gives the request time to start; while it still hangs, the progress section must
            // stay visible.
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.section_progress).getVisibility());
        }
        // After the socket closes, polling waits until the failure has been turned into a toast.
        Launch.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(string(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheServersMessageForAPlatformItHasNothingFor() throws Exception {
        // With an empty data folder, the screen must show the message the server sends for a
        // platform without content.
        open(folder.getRoot().toPath());
        assertEquals("该平台暂无内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheContentErrorForAnAnswerThatIsNotJson() throws Exception {
        File aboutus = folder.newFolder("aboutus");
        // An HTML body where the platform's aboutus answer should be must give the content error,
        // not the network one, since the request itself succeeds.
        Files.writeString(new File(aboutus, "41.json").toPath(), "<html>busy</html>");
        open(folder.getRoot().toPath());
        assertEquals(string(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
    }
}
