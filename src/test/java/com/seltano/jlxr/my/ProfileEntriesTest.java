/*
 * Signs in through the stored login flag, opens the main screen's fifth tab and follows three
 * profile entries in turn. The invitation screen's image is read back pixel by pixel and decoded
 * with ZXing, so the test checks what the QR code actually says rather than only that an image
 * appeared. The fans and follows screens must each show their empty-state text.
 */
package com.seltano.jlxr.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.InvitationActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MyFansActivity;
import com.seltano.jlxr.activity.MyFollowsActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;

/** F01: the profile entries that open the invitation, fans and follows screens. */
public class ProfileEntriesTest extends AppTest {

    @Test
    public void invitationShowsTheDownloadAddressAsQrCodeAndFansAndFollowsOpen() throws Exception {
        // Stored before MainActivity is started, so the flag is already there when the screen is
        // created.
        SpUtil.put("is_login", true);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_5).performClick();
        // Lets the tab switch settle before the invitation entry inside that tab is clicked.
        idle(100);
        main.findViewById(R.id.ll_invitation).performClick();
        InvitationActivity invitation = follow(main);
        ImageView code = invitation.findViewById(R.id.iv_code);
        // Until the view holds a BitmapDrawable, the cast on the next line would fail, so the test
        // waits for the image first.
        assertTrue(waitFor(() -> code.getDrawable() instanceof BitmapDrawable));
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // One int per pixel; for example, a 300 by 300 code needs 90,000 entries. A stride equal
        // to the width packs the rows with no gaps.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white modules before QRCodeReader
        // decodes them. The text must be the server base followed by files/app.apk.
        assertEquals(server + "files/app.apk", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        // The fans and follows entries are clicked on main, because they sit in the profile tab
        // and not on the invitation screen.
        main.findViewById(R.id.ll_fans).performClick();
        MyFansActivity fans = follow(main);
        assertTrue(texts(fans.getWindow().getDecorView()).contains("暂无粉丝"));
        main.findViewById(R.id.ll_follow).performClick();
        MyFollowsActivity follows = follow(main);
        assertNotNull(follows);
        assertTrue(texts(follows.getWindow().getDecorView()).contains("暂无关注"));
    }
}
