/*
 * Publishes circle posts through the publish screen, picking media from a temporary folder that
 * stands in for the gallery. Before each test, two small PNGs and a c.mp4 file are written to the
 * folder, its path is set in the imagepicker.dir system property, and media and camera permissions
 * are granted; after each test the property is cleared. pick() goes through the add button, the
 * source menu and the file picker, selecting every listed file. After publishing, each test reads
 * the newest post back from the server, compares the stored files byte for byte with the folder's
 * files, and finds the post in a freshly opened feed.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.PushCircleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** D05 publishing a circle post with images or a video picked from the gallery folder. */
public class PushCircleTest extends LifeBase {
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @Before
    public void galleryWithTwoImagesAndAVideo() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
            // The two images differ in one pixel, so their bytes differ and an uploaded copy
            // matches exactly one of them.
            image.setRGB(3, 3, name.equals("a.png") ? 0xff0000 : 0x00ff00);
            ImageIO.write(image, "png", gallery.newFile(name));
        }
        Files.write(gallery.newFile("c.mp4").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The picker reads files from this folder; the TemporaryFolder rule gives each test a
        // fresh one.
        System.setProperty("imagepicker.dir", gallery.getRoot().getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
    }

    @After
    public void noGallery() {
        System.clearProperty("imagepicker.dir");
    }

    /** Opened from the feed's publish button by a real-name verified user. */
    private static PushCircleActivity openFromFeed() throws Exception {
        signIn(true);
        MainActivity main = lifeTab();
        // The publish button sits behind the real-name gate; signIn(true) gives a verified user,
        // and openGated returns the screen the gate opens.
        return openGated(main, lifeView(main).findViewById(R.id.ll_right));
    }

    /** ll_add, then the menu entry, then every file the picker lists. */
    private static void pick(PushCircleActivity push, int menuItem) {
        push.findViewById(R.id.ll_add).performClick();
        idle(50);
        // The tests use menu item 0 to pick images and item 1 to pick a video.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(menuItem);
        idle(50);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // Selects each listed row in turn before the positive button confirms the choice.
            files.performItemClick(null, i, i);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject newestPost() throws Exception {
        // Asks for a first page of size one and takes its only entry as the latest post.
        return call("api/circles/circlesList", "pageNoNum", "1", "pageSizeNum", "1").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void textAndTwoImagesArePublishedAndShowInTheFeed() throws Exception {
        PushCircleActivity push = openFromFeed();
        View submit = push.findViewById(R.id.ll_right);
        // Submit stays disabled while the content is empty, and follows the text both ways.
        assertFalse(submit.isEnabled());
        type(push.getWindow().getDecorView(), R.id.et_content, "x");
        assertTrue(submit.isEnabled());
        type(push.getWindow().getDecorView(), R.id.et_content, "");
        assertFalse(submit.isEnabled());

        pick(push, 0);
        RecyclerView thumbs = push.findViewById(R.id.rv_img);
        assertTrue(waitFor(() -> thumbs.isShown() && thumbs.getAdapter().getItemCount() == 2));
        // Once images are chosen, asking for a video is refused with a toast and the images stay.
        pick(push, 1);
        assertEquals("图片和视频不能一起选择哦", toast());

        String text = "河边的晚霞" + System.nanoTime();
        type(push.getWindow().getDecorView(), R.id.et_content, text);
        // Waits for the success toast; a successful publish also finishes the screen.
        assertTrue(tapFor(submit, "发布成功"));
        assertTrue(push.isFinishing());

        JsonObject post = newestPost();
        assertEquals(text, post.get("content").getAsString());
        JsonArray images = post.getAsJsonArray("imgUrls");
        assertEquals(2, images.size());
        // The server's image order is not fixed, so the first stored image must equal either a.png
        // or b.png.
        byte[] sent = new URL(images.get(0).getAsJsonObject().get("image").getAsString()).openStream().readAllBytes();
        byte[] a = Files.readAllBytes(new File(gallery.getRoot(), "a.png").toPath());
        byte[] b = Files.readAllBytes(new File(gallery.getRoot(), "b.png").toPath());
        assertTrue(java.util.Arrays.equals(sent, a) || java.util.Arrays.equals(sent, b));

        // lifeTab() starts a new main screen, so the feed is loaded again and now includes the new
        // post.
        View row = row(feed(lifeTab()), text);
        assertNotNull(row);
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_img)).getAdapter().getItemCount());
    }

    @Test
    public void aVideoIsUploadedWithItsCoverAndPublished() throws Exception {
        PushCircleActivity push = openFromFeed();
        pick(push, 1);
        // A chosen video shows its preview frame and hides the add button, so no more media can be
        // added.
        assertTrue(waitFor(() -> push.findViewById(R.id.fl_video).isShown()));
        assertFalse(push.findViewById(R.id.ll_add).isShown());

        String text = "龙舟下水" + System.nanoTime();
        type(push.getWindow().getDecorView(), R.id.et_content, text);
        assertTrue(tapFor(push.findViewById(R.id.ll_right), "发布成功"));

        JsonObject post = newestPost();
        // The post is stored with type 1.
        assertEquals(1, post.get("type").getAsInt());
        // try-with-resources closes the download stream even when the assertion fails.
        try (InputStream in = new URL(post.get("videoUrl").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(gallery.getRoot(), "c.mp4").toPath()), in.readAllBytes());
        }
        // The generated cover's address is only checked to be non-empty.
        assertFalse(post.get("videoImg").getAsString().isEmpty());
        // In the feed, the new post shows as a video row.
        assertTrue(row(feed(lifeTab()), text).findViewById(R.id.fl_video).isShown());
    }
}
