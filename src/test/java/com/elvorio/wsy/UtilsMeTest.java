/*
 * Pins down UtilsMe: preference setters and getters with their defaults, the do-not-disturb user
 * list kept as JSON text, labels from string resources, and image, crop and QR URLs built on the
 * server's paths. Robolectric gives each test a fresh application, so preferences start empty
 * every time, which the defaults test relies on.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

    /**
     * Base of server resource paths; relative image paths are appended to it.
     */
    private static final String RES = "https://app.example/YAChatManage/resources/";
    /**
     * Crop endpoint; a crop passes the source as url with w and h.
     */
    private static final String CROP = "https://app.example/YAChatManage/clientAPI/getCropImage";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesTheAppStateInItsPreferencesFile() {
        UtilsMe.setScreenW(context, 1080);
        UtilsMe.setScreenH(context, 1920);
        UtilsMe.setIsLogin(context, true);
        // Counts and contents are stored per id, the first number; id 13 was never set, so it
        // reads 0 and "".
        UtilsMe.setPinTaiMsgCount(context, 12, 3);
        UtilsMe.setPinTaiMsgContent(context, 12, "hello");
        UtilsMe.setPingtaiAdminIdx(context, 5);
        UtilsMe.setPingtaiOldAdminIdx(context, 4);
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"a.jpg\"}");
        UtilsMe.setBlockMenu(context, "x;y");
        UtilsMe.setAppData(context, "{\"app\":1}");
        UtilsMe.setXinpengyouBadge(context, 1);
        UtilsMe.setPengyouquanBadge(context, 2);
        UtilsMe.setFaxianBadge(context, 3);
        UtilsMe.setLanguage(context, "en");
        UtilsMe.setSouyePageUrl(context, "http://home");

        assertEquals(1080, UtilsMe.getScreenW(context));
        assertEquals(1920, UtilsMe.getScreenH(context));
        assertTrue(UtilsMe.isLogin(context));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 12));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 13));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 12));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 13));
        assertEquals(5, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(4, UtilsMe.getPingtaiOldAdminIdx(context));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{\"filePath\":\"a.jpg\"}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("x;y", UtilsMe.getBlockMenu(context));
        assertEquals("{\"app\":1}", UtilsMe.getAppData(context));
        assertEquals(1, UtilsMe.getXinpengyouBadge(context));
        assertEquals(2, UtilsMe.getPengyouquanBadge(context));
        assertEquals(3, UtilsMe.getFaxianBadge(context));
        assertEquals("en", UtilsMe.getLanguage(context));
        assertEquals("http://home", UtilsMe.getSouyePageUrl(context));
        // Reading the raw key pins the preferences file name and the key that already-stored data
        // depends on.
        assertEquals(1080, context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("my_screen_w_", 0));

        // A null JSON string leaves the old value in place rather than clearing it.
        UtilsMe.setTabInfoJObj(context, null);
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
    }

    @Test
    public void gettersGiveTheirDefaultsWhenNothingIsStored() {
        // Each getter has its own default: 0, false, "" or "{}", and "zh" for the language.
        assertEquals(0, UtilsMe.getScreenW(context));
        assertEquals(0, UtilsMe.getScreenH(context));
        assertFalse(UtilsMe.isLogin(context));
        assertEquals(0, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(context));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("{}", UtilsMe.getBlockMenu(context));
        assertEquals("", UtilsMe.getAppData(context));
        assertEquals(0, UtilsMe.getXinpengyouBadge(context));
        assertEquals(0, UtilsMe.getPengyouquanBadge(context));
        assertEquals(0, UtilsMe.getFaxianBadge(context));
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals("", UtilsMe.getSouyePageUrl(context));
    }

    @Test
    public void keepsTheDoNotDisturbListWithoutDuplicates() {
        // Adding user 5 twice keeps one entry, and removing it keeps the others, as the stored
        // "[6]" shows.
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 6, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));

        UtilsMe.setMiantimoshiYonghu(context, 5, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
        // The list is stored as a JSON array of user ids under its own key in preference_wsy.
        assertEquals("[6]", context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).getString("_miantiimoshi_user_list", null));
    }

    @Test
    public void unreadableDoNotDisturbJsonCountsAsFalseAndStays() {
        // A JSON object where a JSON array is expected cannot be read as the list.
        context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).edit().putString("_miantiimoshi_user_list", "{\"5\":5}").commit();
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        // Such a list reads as not set, and adding to it leaves the stored text as it was.
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertEquals("{\"5\":5}", context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).getString("_miantiimoshi_user_list", null));
    }

    @Test
    public void labelsComeFromTheStringResources() {
        // Sex 0 and 1 have labels and any other value gives ""; marriage states 1 and 2 have
        // labels, while 0 and any unknown value give the undisclosed label.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 0));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 7));
    }

    @Test
    public void buildsServerImageUrls() {
        // The ts suffix, added when the last argument is true, is today's local midnight in ms, so
        // it stays the same all day.
        String ts = "?ts=" + MyUtil.getTodayTimestamp();
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        // An absolute https URL passes through unchanged.
        assertEquals("https://cdn/x.png", UtilsMe.getImgUrl("https://cdn/x.png"));
        assertEquals(RES + "uploads/user/12/photo.png", UtilsMe.getUserImg(12, false));
        assertEquals(RES + "uploads/user/12/photo.png" + ts, UtilsMe.getUserImg(12, true));
        assertEquals(RES + "uploads/manager/3/portrait.jpg" + ts, UtilsMe.getAdminImg(3, true));
        assertEquals(RES + "uploads/user/12/photo_raw.png", UtilsMe.getUserImgRaw(12, false));
        assertEquals(RES + "uploads/user/12/photo_action.png" + ts, UtilsMe.getUserPengyouquanBannerUrl(12, true));
        // The second argument names the folder and the first the file: (15, 2) gives
        // group2/group15.png.
        assertEquals(RES + "uploads/group2/group15.png", UtilsMe.getGroupImg(15, 2, false));
        assertEquals(RES + "uploads/user/12/portrait/b.jpg", UtilsMe.getUserBannerURL(12, "b.jpg"));
        // A banner name that is already an http URL is used as given.
        assertEquals("http://cdn/b.jpg", UtilsMe.getUserBannerURL(12, "http://cdn/b.jpg"));
        // The banner crop always asks for 750x410, with the full banner URL as its source.
        assertEquals(CROP + "?url=" + RES + "uploads/user/12/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(12, "b.jpg"));
        // platformId 41 is built in; kind and idx come from the arguments.
        assertEquals("https://app.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=2&idx=9", UtilsMe.getQrcodeUrl(2, 9));
    }

    @Test
    public void cropsOnlyForBothSizesOrAKnownType() {
        // A zero width or height means no crop, and the URL comes back unchanged.
        assertEquals(CROP + "?url=u&w=30&h=40", UtilsMe.getImgCrop("u", 30, 40));
        assertEquals("u", UtilsMe.getImgCrop("u", 0, 40));
        assertEquals("u", UtilsMe.getImgCrop("u", 30, 0));
        // With one size argument, each listed value crops to a square of that size, while
        // IMG_USER_BANNER returns the URL unchanged.
        for (int size : new int[] {50, 80, 100, 150, 200}) {
            assertEquals(CROP + "?url=u&w=" + size + "&h=" + size, UtilsMe.getImgCrop("u", size));
        }
        assertEquals("u", UtilsMe.getImgCrop("u", GlobalConst.IMG_USER_BANNER));
    }

    @Test
    public void resolvesTheAnnouncementImageAndItsLocalFiles() {
        // The default "{}" has no filePath, so the URL is empty; an object without filePath and
        // text that isn't JSON also give "".
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"gonggao/1.jpg\"}");
        assertEquals(RES + "gonggao/1.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"no file\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "not json");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));

        // The loading flag picks gonggao_loading.jpg in place of gonggao.jpg, both under DIR_TEMP.
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
        // initStorage must create DIR_TEMP, the folder those paths point into.
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }

    @Test
    public void blockUrlCheckMatchesTheUrlAgainstEachStoredItem() {
        // With nothing stored, no URL is blocked.
        assertFalse(UtilsMe.isBlockUrl(context, "https://c.example/"));
        // The spaces and the trailing empty item must not make every URL match: b.example is found
        // inside a longer URL, while c.example stays unblocked.
        UtilsMe.setBlockMenu(context, "a.example; b.example; ");
        assertTrue(UtilsMe.isBlockUrl(context, "https://b.example/shop"));
        assertFalse(UtilsMe.isBlockUrl(context, "https://c.example/"));
    }
}
