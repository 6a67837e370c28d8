package com.seltano.jlxr.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;

/** Account helpers: the My tab, typing and tapping, toasts. */
abstract class AccountTest extends AppTest {
    /** The main screen with the My tab open. */
    static MainActivity myTab() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.ll_tab_5).performClick();
        idle(100);
        return main;
    }

    /** Waits for the activity to open another one, then opens that. */
    static <T extends Activity> T opened(Activity from) throws ClassNotFoundException {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return follow(from);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits until the latest toast says the text. */
    static void toastSays(String text) {
        assertTrue("toast: " + toast(), waitFor(() -> text.equals(toast())));
    }
}
