/*
 * Drives the search screen as a user would. It is opened from the home bar, and a keyword is typed
 * and submitted with the keyboard's search action. Result rows are read one by one, and the
 * history is checked both in the stored historyList string and in the tags on screen. The tests
 * cover matching results and what they open, the six-entry history order, voice input with and
 * without the microphone permission, and clearing behind a confirmation dialog. The heard-words
 * property is cleared after every test so spoken input cannot carry over.
 */
package com.seltano.jlxr.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.SearchActivity;
import com.seltano.jlxr.activity.ShortVideoPlayActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTest {

    @After
    public void hearNothing() {
        System.clearProperty("iflytek.heard");
    }

    /** Opens the search screen from the home bar, as the user does. */
    private SearchActivity openSearch() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_center).performClick();
        // follow hands back the activity that the tap started, typed here as the search screen.
        return follow(main);
    }

    private static void search(SearchActivity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(text);
        // Firing IME_ACTION_SEARCH on the box stands for pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> titles(SearchActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_search);
        // A hidden result list counts as empty, so a wait on its size only passes once results are
        // actually showing.
        return list.isShown() ? Rows.texts(list, R.id.tv_title) : new ArrayList<>();
    }

    private static List<String> history(SearchActivity screen) {
        // The short idle lets the tags rebuild after a search or a clear before their texts are
        // read.
        idle(50);
        return texts(screen.findViewById(R.id.rv_tag));
    }

    @Test
    public void aKeywordListsTheMatchingArticlesAndIsKeptInTheHistory() throws Exception {
        SearchActivity screen = openSearch();
        search(screen, "古镇");
        assertTrue(waitFor(() -> titles(screen).size() == 3));
        for (String title : titles(screen)) {
            assertTrue(title, title.contains("古镇"));
        }
        // The history is stored as a JSON array of strings, so one keyword reads as a one-element
        // array.
        assertEquals("[\"古镇\"]", SpUtil.getString(SpUtil.historyList));
        // A result opens as its kind of content: the newest is a short video.
        RecyclerView list = screen.findViewById(R.id.rv_search);
        // Lets row 0 bind so findViewHolderForAdapterPosition does not return null.
        idle(20);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_open).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShortVideoPlayActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 is the newest result, and the player receives its id as a string extra.
        assertEquals("45", open.getStringExtra("infoId"));

        // Searching with an empty box is refused and stores nothing.
        search(screen, "");
        // The refused search must leave storage, the tags and the visible delete row exactly as
        // they were with one entry.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"古镇\"]", SpUtil.getString(SpUtil.historyList));
        assertEquals(Arrays.asList("古镇"), history(screen));
        assertTrue(screen.findViewById(R.id.ll_del).isShown());
    }

    @Test
    public void theHistoryKeepsTheSixNewestFirstAndARepeatStaysWhereItIs() throws Exception {
        SearchActivity screen = openSearch();
        // Seven distinct keywords go into a six-entry history. Newest first this gives 停车, 公告, 乡村,
        // 龙舟, 古镇, 河口镇, and the oldest, 县医院, falls off.
        for (String k : new String[]{"县医院", "河口镇", "古镇", "龙舟", "乡村", "公告", "停车"}) {
            search(screen, k);
        }
        // 古镇 is searched again, and the expected list keeps it fifth instead of moving it to the
        // front.
        search(screen, "古镇");
        idle(200);
        screen.findViewById(R.id.iv_cancel).performClick();
        List<String> expected = Arrays.asList("停车", "公告", "乡村", "龙舟", "古镇", "河口镇");
        assertEquals(expected, history(screen));

        // A new visit shows the same history; a tapped keyword goes back into the box.
        SearchActivity again = start(SearchActivity.class, new Intent());
        // A fresh activity instance must rebuild the same list from storage alone.
        assertEquals(expected, history(again));
        // findText fails with the keyword when no tag shows it, rather than with a null pointer.
        findText(again.findViewById(R.id.rv_tag), "龙舟").performClick();
        assertEquals("龙舟", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void spokenWordsFillTheBoxAndAreSearched() throws Exception {
        SearchActivity screen = openSearch();
        // A typed search paged to its third page first: the spoken one starts afresh.
        search(screen, "县");
        // If the spoken search appended to those earlier pages instead of starting over, the count
        // below would not drop to 2.
        assertTrue(waitFor(() -> titles(screen).size() == 24));
        screen.findViewById(R.id.iv_cancel).performClick();
        // Granting the permission before the second tap lets that tap go on to listening, instead
        // of asking for the permission as in the refusal test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("iflytek.heard", "龙舟");
        screen.findViewById(R.id.iv_cancel).performClick();
        assertTrue(waitFor(() -> titles(screen).size() == 2));
        assertEquals("龙舟", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        for (String title : titles(screen)) {
            assertTrue(title, title.contains("龙舟"));
        }
        // Storage keeps the oldest keyword first, while the tags on screen show the newest first,
        // as the clearing test shows with 龙舟 before 古镇.
        assertEquals("[\"县\",\"龙舟\"]", SpUtil.getString(SpUtil.historyList));
    }

    @Test
    public void refusingTheMicrophoneOnlyTellsWhy() throws Exception {
        SearchActivity screen = openSearch();
        System.setProperty("iflytek.heard", "龙舟");
        screen.findViewById(R.id.iv_cancel).performClick();
        String permission = Manifest.permission.RECORD_AUDIO;
        // The rationale flag is set before the result is delivered, and the request code is taken
        // from the screen's own last request so the result matches it.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        screen.onRequestPermissionsResult(code, new String[]{permission},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals(screen.getString(R.string.permission_fail_voice), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        // A denial stores nothing, so the history string stays empty.
        assertEquals("", SpUtil.getString(SpUtil.historyList));
    }

    @Test
    public void clearingTheHistoryAsksFirstAndEmptiesIt() throws Exception {
        SearchActivity screen = openSearch();
        search(screen, "古镇");
        search(screen, "龙舟");
        assertTrue(waitFor(() -> !titles(screen).isEmpty()));
        screen.findViewById(R.id.iv_cancel).performClick();
        assertEquals(Arrays.asList("龙舟", "古镇"), history(screen));

        // Cancel keeps everything.
        screen.findViewById(R.id.iv_del).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认删除全部历史纪录吗？", shadowOf(ask).getMessage().toString());
        // The negative button must leave the tags and the stored history untouched.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(Arrays.asList("龙舟", "古镇"), history(screen));

        screen.findViewById(R.id.iv_del).performClick();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(history(screen).isEmpty());
        // Once the history is empty, the delete row hides.
        assertFalse(screen.findViewById(R.id.ll_del).isShown());
        assertEquals("", SpUtil.getString(SpUtil.historyList));
        assertTrue(start(SearchActivity.class, new Intent()).findViewById(R.id.rv_tag).isShown());
        // Each fresh screen must read the cleared history back as empty from storage.
        assertTrue(history(start(SearchActivity.class, new Intent())).isEmpty());
    }

    /**
     * Returns the first view whose text contains the given text. This match ignores case and is
     * not exact, and the test fails with the text when nothing matches.
     */
    private static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }
}
