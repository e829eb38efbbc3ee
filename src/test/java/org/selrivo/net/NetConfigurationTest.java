/*
 * Unit tests pin the exact strings that NetConfiguration's static URL and path builders return.
 * They cover portrait URLs with a ts query, resource and photo URLs under one resource root, the
 * clientAPI root picked by an int, and raw and thumbnail names derived from a file extension. The
 * tests share no state except RES and the current date.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class NetConfigurationTest {

    /**
     * Expected resource root that every resource assertion starts with; the clientAPI URL asserted
     * below uses the same host and YAChatManage path.
     */
    private static final String RES = "https://app.chatshop.example/YAChatManage/resources/";

    @Test
    public void portraitUrlsAddTodaysTimestampOnlyOnRefresh() {
        // Midnight of today in the JVM's default zone, in epoch millis; refreshing URLs must carry
        // exactly this value, so a run that crosses midnight can fail.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // With refresh false the ts value stays empty; 0 selects the user path and 1 a group file,
        // which for id 12345 sits in folder group345; the 64 by 64 size does not show in the URL.
        assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 64, 64));
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + today, NetConfiguration.getPortraitURL(7, 0, true, 64, 64));
        assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getPortraitURL(12345, 1, false, 64, 64));
        // The large user portrait puts _raw before the extension, while the large group URL
        // matches the normal one.
        assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + today, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
        assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 1, false, 0, 0));
    }

    @Test
    public void resourceUrlsJoinTheResourceRoot() {
        assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        assertEquals(RES + "v/voice.amr", NetConfiguration.getMediaURL("v/voice.amr"));
        // A width of 0 gives the _raw name and 100 keeps the plain name; a name without an
        // extension yields the bare root.
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
        assertEquals(RES, NetConfiguration.getPhotoURL("noext", 0, 0));
        // Only 1 builds the clientAPI URL; 0 and 2 both give an empty string.
        assertEquals("https://app.chatshop.example/YAChatManage/clientAPI/x", NetConfiguration.getAbsoluteUrl(1, "x"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(0, "x"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "x"));
    }

    @Test
    public void rawAndThumbnailPathsNeedAnExtensionAfterTheFirstCharacter() {
        // _raw goes before the last dot, so the dot in folder a.b is left alone.
        assertEquals("a.b/c_raw.png", NetConfiguration.getRawImagePath("a.b/c.png"));
        // Null, a blank, no dot at all and a dot as first character each make all three methods
        // return an empty string.
        for (String bad : new String[] {null, " ", "noext", ".png"}) {
            assertEquals("", NetConfiguration.getRawImagePath(bad));
            assertEquals("", NetConfiguration.getVideoThumbnailURL(bad, 0, 0));
            assertEquals("", NetConfiguration.getLocalVideoThumbnail(bad));
        }
        // Thumbnails replace the extension with jpg; the remote form is prefixed with RES, while
        // the local form keeps the given path.
        assertEquals(RES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("/sd/v/clip.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/clip.mp4"));
    }
}
