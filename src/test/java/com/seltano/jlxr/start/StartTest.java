package com.seltano.jlxr.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LaunchActivity;
import com.seltano.jlxr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    private static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    @Test
    public void acceptingThePromptLeadsThroughTheAdToTheMainScreen() throws Exception {
        LaunchActivity launch = start(LaunchActivity.class, launcher());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(waitFor(() -> launch.findViewById(R.id.rv_advert).isShown()));
        launch.findViewById(R.id.tv_start).performClick();
        idle(100);
        MainActivity main = follow(launch);
        assertNotNull(main);
        assertTrue(launch.isFinishing());
    }
}
