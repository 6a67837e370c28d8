/*
 * Checks how the home screen uses a location fix supplied through system properties. A full fix
 * puts the district on the home bar and stores the city and province. A fix with no district
 * leaves the bar and storage empty. The properties are cleared before and after each test so one
 * test's fix never reaches another.
 */
package com.seltano.jlxr.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocationTest extends AppTest {
    /**
     * Keys and values alternate, so nowhere and at both step by two.
     */
    private static final String[] PLACE = {"latitude", "34.2", "longitude", "108.9",
            "province", "某省", "city", "某市", "district", "某县"};

    @Before
    public void nowhere() {
        for (int i = 0; i < PLACE.length; i += 2) {
            System.clearProperty("baidu.location." + PLACE[i]);
        }
    }

    @After
    public void forget() {
        nowhere();
    }

    /**
     * kv must have even length: an odd count throws on kv[i + 1] for the last key.
     */
    private static void at(String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            System.setProperty("baidu.location." + kv[i], kv[i + 1]);
        }
    }

    @Test
    public void theHomeBarShowsTheDistrictAndKeepsTheCity() {
        at(PLACE);
        MainActivity main = start(MainActivity.class, new Intent());
        TextView label = main.findViewById(R.id.tv_location);
        assertTrue(waitFor(() -> "某县".contentEquals(label.getText())));
        assertEquals("某市", SpUtil.getString("location"));
        assertEquals("某省", SpUtil.getString("province"));
    }

    @Test
    public void aFixWithoutADistrictChangesNothing() {
        at("latitude", "34.2", "longitude", "108.9", "province", "某省", "city", "某市");
        MainActivity main = start(MainActivity.class, new Intent());
        idle(500);
        assertEquals("", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("", SpUtil.getString("location"));
    }
}
