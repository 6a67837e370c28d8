/*
 * Exercises the settings screen: logging out, asking for account cancellation, and the version
 * check that downloads a newer APK and hands it to the installer. Tests publish versions on the
 * stub server through debug/release. After each test, version 1.0.0 is published again and the
 * sdcard folder the download writes to is deleted, so the next test starts from the first release.
 * The update test reaches its branches by changing device state through Robolectric: the all-files
 * access mode, an HTTP client that cuts downloads short, and the package info whose signatures the
 * install step compares.
 */
package com.seltano.jlxr.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.seltano.jlxr.NullTextToast;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MyActivity;
import com.seltano.jlxr.activity.SetupActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Installs NullTextToast so that toasts created with null text and filled in afterwards do not
 * fail under Robolectric.
 */
@Config(shadows = NullTextToast.class)
public class SetupTest extends AccountTest {
    /**
     * A path relative to the working directory; the test reads the downloaded file back from here,
     * and the package manager shadow is keyed by this same string.
     */
    private static final String APK = "sdcard/jingle/jingle.apk";

    @After
    public void backToTheFirstRelease() throws Exception {
        // Publishes 1.0.0 without a file, replacing any newer release this test made.
        release("1.0.0", null);
        if (new File("sdcard").exists()) {
            try (Stream<Path> files = Files.walk(Path.of("sdcard"))) {
                // Sorting in reverse order puts each path after its contents, so every directory
                // is already empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private static SetupActivity setupFromTheMyTab(MainActivity main) throws Exception {
        tap(main, R.id.rl_set);
        return follow(main);
    }

    @Test
    public void loggingOutClearsTheSessionAndTheMyTabShowsTheLoginPrompt() throws Exception {
        // Set before signing in, so the test can show that logging out wipes other stored
        // preferences too.
        SpUtil.put("text_size", "大");
        String name = signIn(phone(), false).getRealName();
        // This screen is kept alive across the logout; the pause and resume below make it read the
        // session again, so its name turns empty.
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class, new Intent()).setup();
        assertEquals(name, ((TextView) my.get().findViewById(R.id.tv_name)).getText().toString());
        MainActivity main = myTab();
        SetupActivity setup = setupFromTheMyTab(main);
        tap(setup, R.id.tv_login_out);
        my.pause().resume();
        assertEquals("", ((TextView) my.get().findViewById(R.id.tv_name)).getText().toString());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertEquals("", SpUtil.getString("text_size"));
        assertTrue(setup.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.ll_login).isShown());

        // Opened again while logged out, the screen hides both the logout row and the cancellation
        // row.
        SetupActivity loggedOut = setupFromTheMyTab(main);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_login_out).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.rl_cancellation).getVisibility());
    }

    @Test
    public void askingForCancellationIsConfirmedThenLogsOut() throws Exception {
        signIn(phone(), false);
        SetupActivity setup = start(SetupActivity.class, null);
        tap(setup, R.id.rl_cancellation);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog: the user stays logged in and nothing is
        // started.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(SpUtil.getBoolean("is_login"));
        assertNull(shadowOf(setup).getNextStartedActivity());

        tap(setup, R.id.rl_cancellation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming shows its toast at once, clears the login flag and opens the login screen.
        assertEquals("您的申请我们已收到，祝您生活愉快", toast());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertEquals(LoginActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        SetupActivity setup = start(SetupActivity.class, null);
        // The server still offers 1.0.0, so the version check reports the app as current with the
        // isnew string.
        assertEquals("1.0", ((TextView) setup.findViewById(R.id.tv_version)).getText().toString());
        tap(setup, R.id.rl_uodate);
        toastSays(setup.getString(R.string.isnew));

        // Any bytes can stand as the file; the same bytes are later compared with what was written
        // to disk.
        byte[] apk = Files.readAllBytes(Path.of("stubs/server/placeholder.png"));
        release("1.1", apk);
        tap(setup, R.id.rl_uodate);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The update offer shows no negative button.
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // Without all-files access, accepting the offer shows the permission toast and opens the
        // system page for that access instead of downloading.
        allFilesAccess(setup, AppOpsManager.MODE_ERRORED);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(setup.getString(R.string.permission_not_write), toast());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextOpened(setup).getAction());

        allFilesAccess(setup, AppOpsManager.MODE_ALLOWED);
        // From here downloads break halfway; the finally block puts the normal client back even if
        // an assertion fails, so later steps and tests have a working network.
        brokenDownloads(true);
        try {
            tap(setup, R.id.rl_uodate);
            // Waits for a new dialog, not the earlier offer, to be showing before accepting it.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue("progress shown", waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            // After the failed download, the progress dialog closes instead of staying on screen.
            assertTrue("a broken download lets the screen go", waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            brokenDownloads(false);
        }
        tap(setup, R.id.rl_uodate);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A complete download ends with a for-result request for the unknown-sources setting, and
        // the file on disk equals the published bytes.
        assertTrue(waitFor(() -> shadowOf(setup).peekNextStartedActivityForResult() != null));
        Intent unknownSources = nextOpened(setup);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, unknownSources.getAction());
        assertArrayEquals(apk, Files.readAllBytes(Path.of(APK)));

        // The device's package parser and installer: the file reads as this app, signed as this app.
        ShadowEnvironment.setExternalStorageDirectory(Path.of("sdcard").toAbsolutePath());
        Signature own = new Signature("0a1b2c3d");
        // The installed app and the archive get different signatures, so a settings result at this
        // point opens nothing.
        shadowOf(setup.getPackageManager()).getInternalMutablePackageInfo(setup.getPackageName()).signatures = new Signature[]{own};
        PackageInfo archive = new PackageInfo();
        archive.packageName = setup.getPackageName();
        archive.signatures = new Signature[]{new Signature("ffee")};
        shadowOf(setup.getPackageManager()).setPackageArchiveInfo(APK, archive);
        shadowOf(setup).receiveResult(unknownSources, Activity.RESULT_OK, null);
        assertNull("signed otherwise: not installed", nextOpened(setup));

        // With matching signatures, the same result yields a VIEW intent for the file through the
        // app's FileProvider, with read permission granted.
        archive.signatures = new Signature[]{own};
        shadowOf(setup).receiveResult(unknownSources, Activity.RESULT_OK, null);
        Intent install = nextOpened(setup);
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.seltano.jlxr.fileprovider/external/jingle/jingle.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** What the activity opened next (with or without asking for a result). */
    private static Intent nextOpened(Activity activity) {
        // Robolectric records each start in both a plain list and a for-result list; taking the
        // next entry from both keeps them in step, and the intent comes from the for-result entry.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** APK downloads break off after half the file, as a dropped connection does; false mends the network. */
    private static void brokenDownloads(boolean broken) throws Exception {
        // null puts OkGo's own client back.
        okGoClient(!broken ? null : new OkHttpClient.Builder().addInterceptor(chain -> {
            Response whole = chain.proceed(chain.request());
            // Only paths ending in .apk are cut; every other request passes through unchanged.
            if (!chain.request().url().encodedPath().endsWith(".apk")) {
                return whole;
            }
            byte[] bytes = whole.body().bytes();
            // Serves only the first half of the body while still declaring the full length. When
            // that half runs out, read throws instead of reporting the end, so a 1000-byte file
            // gives 500 bytes and then an IOException.
            Source cut = new ForwardingSource(new Buffer().write(bytes, 0, bytes.length / 2)) {
                @Override
                public long read(Buffer sink, long count) throws IOException {
                    long read = super.read(sink, count);
                    if (read == -1) {
                        throw new IOException("connection reset");
                    }
                    return read;
                }
            };
            return whole.newBuilder().body(ResponseBody.create(whole.body().contentType(), bytes.length, Okio.buffer(cut))).build();
        }).build());
    }

    /** Switches the app's all-files access as its settings page would. */
    private static void allFilesAccess(Activity activity, int mode) {
        // Sets the manage-external-storage app-op for this app's uid and package to the given
        // mode.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    /** Publishes an app version on the server (with its APK when given). */
    private static void release(String version, byte[] apk) throws Exception {
        // Every release is sent with forceupdate "1"; the file part is added only when bytes are
        // given.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version", version).addFormDataPart("forceupdate", "1");
        if (apk != null) {
            form.addFormDataPart("file", "app.apk", RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), apk));
        }
        // Uses a plain OkHttpClient rather than OkGo's, so a broken client installed by a test
        // does not touch the release call; any non-2xx reply fails the test.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server + "debug/release").post(form.build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
    }
}
