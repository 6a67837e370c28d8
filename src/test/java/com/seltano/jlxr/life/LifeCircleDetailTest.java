/*
 * Opens a circle post's detail screen directly with a post id, as the feed does, and checks what
 * it shows and how liking and commenting change it. open() treats the post as loaded once the like
 * label has text and the comment bar is shown. text() searches only the post's own view group,
 * because the title bar has a tv_title of its own. Liking toggles: the label flips between "赞" and
 * "取消", and the signed-in user's real name joins or leaves the likers line. Commenting sends a
 * signed-out user to login, refuses empty text in the dialog, and then lists the comment and
 * closes the dialog.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LifeCircleDetailActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.bean.UserBean;

import org.junit.Test;

/** D02 a circle post, D03 liking it, D04 commenting on it. */
public class LifeCircleDetailTest extends LifeBase {

    /** Opened as the feed opens it: the post id in the "id" extra. */
    private static LifeCircleDetailActivity open(String id) {
        LifeCircleDetailActivity detail = start(LifeCircleDetailActivity.class, new Intent().putExtra("id", id));
        // tv_dz_num stays empty until the detail reply is bound, so a non-zero length marks the
        // data as arrived.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_dz_num) != null
                && ((TextView) detail.findViewById(R.id.tv_dz_num)).length() > 0
                && detail.findViewById(R.id.ll_comment).isShown()));
        return detail;
    }

    /** By id in the post's own views (the title bar has a tv_title of its own). */
    private static String text(LifeCircleDetailActivity detail, int id) {
        // Two parents up from the author's avatar is the post's container, so lookups from there
        // never reach the title bar's views.
        View post = (View) detail.findViewById(R.id.iv_head).getParent().getParent();
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    @Test
    public void postShowsItsAuthorImagesAndLikers() throws Exception {
        signIn(false);
        LifeCircleDetailActivity detail = open("501");
        assertEquals("小张", text(detail, R.id.tv_name));
        assertEquals("今天的西关古镇太美了，分享几张照片。", text(detail, R.id.tv_title));
        // Likers are joined with a full-width comma, in the order the server gives them.
        assertEquals("小王，老李", text(detail, R.id.tv_zan));
        RecyclerView images = detail.findViewById(R.id.rv_img);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image passes its index, 1, to the viewer as currentPosition.
        images.getChildAt(1).findViewById(R.id.iv_huodong).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyPhotoListActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("currentPosition", -1));
        // An image post keeps the video frame hidden.
        assertFalse(detail.findViewById(R.id.fl_video).isShown());
    }

    @Test
    public void likingAddsTheUserToTheLikersAndTappingAgainTakesItBack() throws Exception {
        UserBean.DataBean me = signIn(false);
        // Post 503 starts out unliked by this user, so the label shows the like prompt.
        LifeCircleDetailActivity detail = open("503");
        assertEquals("赞", text(detail, R.id.tv_dz_num));
        detail.findViewById(R.id.ll_zan).performClick();
        // The label changes only once the server accepts the like, so it is polled.
        assertTrue(waitFor(() -> text(detail, R.id.tv_dz_num).equals("取消")));
        assertTrue(text(detail, R.id.tv_zan).contains(me.getRealName()));
        detail.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> text(detail, R.id.tv_dz_num).equals("赞")));
        assertFalse(text(detail, R.id.tv_zan).contains(me.getRealName()));
    }

    @Test
    public void commentNeedsLoginAndTextThenShowsInTheList() throws Exception {
        // There is no signIn yet, so the first tap must meet the login gate.
        LifeCircleDetailActivity detail = open("502");
        detail.findViewById(R.id.ll_comment).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(detail));

        UserBean.DataBean me = signIn(false);
        detail.findViewById(R.id.ll_comment).performClick();
        // Gives the dialog fragment time to be committed before it is looked up by its tag "55".
        idle(100);
        DialogFragment fragment = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("55");
        Dialog dialog = fragment.getDialog();
        dialog.findViewById(R.id.ll_dialog_right).performClick();
        // Empty text is refused with a toast, and the dialog stays open for another try.
        assertEquals("输入内容为空", toast());
        assertTrue(dialog.isShowing());

        // nanoTime makes the text unique, so a comment left by an earlier run cannot satisfy the
        // search.
        String text = "训练辛苦了" + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.dialog_comment_content)).setText(text);
        dialog.findViewById(R.id.ll_dialog_right).performClick();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // row() returns null until the new comment is bound, so it is retried inside waitFor.
        assertTrue(waitFor(() -> row(comments, text) != null));
        // A comment row puts the author's real name before a colon.
        assertTrue(texts(row(comments, text)).contains(me.getRealName() + ":"));
        assertFalse(dialog.isShowing());
    }
}
