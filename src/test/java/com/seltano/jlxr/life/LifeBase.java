package com.seltano.jlxr.life;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.fragment.life.LifeCircleFragment;
import com.seltano.jlxr.util.UserUtil;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the life-circle tests: the life tab, rows, gates. */
abstract class LifeBase extends AppTest {
    /** The main screen (as LaunchActivity opens it) switched to the life-circle tab, its feed loaded. */
    static MainActivity lifeTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_3).performClick();
        assertTrue(waitFor(() -> feed(main) != null && feed(main).getAdapter().getItemCount() > 3));
        return main;
    }

    static View lifeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeCircleFragment) {
                return f.getView();
            }
        }
        return null;
    }

    static RecyclerView feed(MainActivity main) {
        View v = lifeView(main);
        return v == null ? null : v.findViewById(R.id.rv_life);
    }

    /** An entry of the feed's header (or its title bar), the feed scrolled to the top. */
    static View entry(MainActivity main, int id) {
        feed(main).scrollToPosition(0);
        idle(50);
        return lifeView(main).findViewById(id);
    }

    /** The row of the list that shows the text, scrolled into view; null when no row shows it. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
            // Binding the last row may have asked for the next page: give it a moment to come.
            for (int wait = 0; wait < 40 && i == list.getAdapter().getItemCount() - 1; wait++) {
                idle(20);
                pause();
            }
        }
        return null;
    }

    static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Taps a view behind the real-name gate (UserUtil.isRove): the gate opens the screen it guards
     * in the reply to the tap, once that reply says "0".
     */
    static <T extends Activity> T openGated(Activity host, View view) throws Exception {
        askGate(view, "0");
        T next = follow(host);
        assertNotNull("the gated screen did not open", next);
        return next;
    }

    /** Taps the view and waits for a toast with this text. */
    static boolean tapFor(View view, String text) {
        ShadowToast.reset();
        view.performClick();
        return waitFor(() -> text.equals(toast()));
    }

    static void type(View root, int id, String text) {
        EditText edit = root.findViewById(id);
        edit.setText(text);
    }

    static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
