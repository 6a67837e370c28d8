package com.seltano.jlxr.media;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;

import org.robolectric.annotation.Config;

/** Steps shared by the media job tests: the media tab, rows found by their text. */
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so that whole lists are laid out
abstract class MediaBase extends AppTest {

    /** Opens the main screen and its media tab, and waits for the sections of media/home. */
    static MainActivity mediaTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_2).performClick();
        assertTrue(waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_media);
            return rv != null && rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 8;
        }));
        return main;
    }

    /** Scrolls the media home to the section at the position and returns its row once laid out. */
    static View section(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.rv_media);
        rv.scrollToPosition(position);
        View[] row = new View[1];
        assertTrue(waitFor(() -> (row[0] = rv.getLayoutManager().findViewByPosition(position)) != null));
        return row[0];
    }

    /** Taps the view of the given id that holds the text (as a user taps a list row). */
    static void tap(View root, String text, int id) {
        assertTrue("no " + text, waitFor(() -> text(root, text) != null));
        View v = text(root, text);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(50);
    }
}
