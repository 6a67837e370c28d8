package com.seltano.jlxr.start;

import android.app.Dialog;
import android.widget.TextView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LaunchActivity;
import com.seltano.jlxr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The program's start, run by the README's start command (not part of the test run): stubs/server, then
 * LaunchActivity as the launcher starts it, through the prompt and the start ad to MainActivity, printing
 * what each screen shows.
 */
public class StartProgram extends AppTest {

    @Test
    public void run() throws Exception {
        System.out.println("[start] server " + server);
        LaunchActivity launch = start(LaunchActivity.class, StartTest.launcher());
        Dialog prompt = ShadowDialog.getLatestDialog();
        System.out.println("[start] LaunchActivity prompt: " + texts(prompt.getWindow().getDecorView()));
        prompt.findViewById(R.id.tv_dialog_positive).performClick();
        TextView skip = launch.findViewById(R.id.tv_start);
        waitFor(() -> skip.isShown() && skip.getText().toString().startsWith("跳过("));
        System.out.println("[start] LaunchActivity ad: " + texts(launch.getWindow().getDecorView()));
        skip.performClick();
        idle(100);
        MainActivity main = follow(launch);
        int[] tabs = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> false);
            List<String> shown = texts(main.findViewById(R.id.fl_content));
            System.out.println("[start] MainActivity tab " + texts(main.findViewById(tabs[i]))
                    + ": " + shown.subList(0, Math.min(24, shown.size())));
        }
    }
}
