/*
 * Collects, in adapter order, the text of one view in each row of a RecyclerView by scrolling
 * every position into view and reading it once laid out.
 */
package com.seltano.jlxr.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reads a list the way a user does: scrolls to each row in turn and reads one of its texts. */
final class Rows {
    private Rows() {
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            // Only rows near the viewport get bound, so the main looper runs briefly after each
            // scroll before the holder is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            View text = row == null ? null : row.itemView.findViewById(textId);
            // Rows whose view is missing, hidden or unbound are skipped, so the result can be
            // shorter than the item count.
            if (text instanceof TextView && text.isShown()) {
                out.add(((TextView) text).getText().toString());
            }
        }
        list.scrollToPosition(0);
        return out;
    }
}
