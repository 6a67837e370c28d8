/*
 * Opens the convenience page under different saved locations and permission states, then checks
 * the weather header, the air-quality label, the service catalogue and what each kind of service
 * starts. The open helper grants coarse location and saves the province and city before starting
 * the activity, so the page loads weather for that city right away. The permission test skips that
 * helper so it can see the request and the denial path. Every test runs with the NullTextToast
 * shadow installed.
 */
package com.seltano.jlxr.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.seltano.jlxr.NullTextToast;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.PeopleQueryActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** E14-E15: the convenience page (home icon BM): weather header, service catalogue, opening a service. */
@Config(shadows = NullTextToast.class)
public class PeopleQueryTest extends GovTest {

    /** Opens the page as the home icon does, with location allowed and the district B27 saved. */
    private static PeopleQueryActivity open(String city) {
        // Location is granted before the start so the page loads weather without first asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SpUtil.put("province", "山西省");
        // The given city is saved as the location, and the header joins province and location with
        // a hyphen, as the first test checks.
        SpUtil.put("location", city);
        return start(PeopleQueryActivity.class, new Intent());
    }

    @Test
    public void weatherAndCatalogueShow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SpUtil.put("province", "山西省");
        SpUtil.put("location", "吉县市");
        // Repeats open's setup but enters through the home icon, so the route from home is covered
        // too.
        PeopleQueryActivity page = fromHome("便民");
        View root = page.getWindow().getDecorView();
        shown(root, "空气质量：优");
        assertEquals("山西省-吉县市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("24", ((TextView) page.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals("多云/东南风2级", ((TextView) page.findViewById(R.id.tv_weather)).getText().toString());
        shown(root, "生活服务");
        shown(root, "政务办理");
        shown(root, "公交线路");
        shown(root, "不动产登记预约");
    }

    @Test
    public void permanentlyDeniedLocationAsksForTheSettings() {
        // No permission is granted here, so starting the page makes it request coarse location.
        PeopleQueryActivity page = start(PeopleQueryActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // Feeds a denial back through the result callback by hand, using the request code and
        // permissions the page asked with.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals("请先同意定位权限，以便查看您当地的天气状况", toast());
        // After a denial the page sends the user to the app's settings screen, yet it still lists
        // its services and leaves the AQI label empty.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        shown(page.getWindow().getDecorView(), "公交线路");
        assertEquals("", ((TextView) page.findViewById(R.id.tv_aqi)).getText().toString());
    }

    /** AQI bands have inclusive upper bounds (50 优, 100 良, 150 轻度, 200 中度, 300 重度, above 严重); 0 shows no band. */
    @Test
    public void airQualityBands() {
        String[][] cases = {{"东川", "空气质量：优"}, {"南川", "空气质量：良"}, {"西川", "空气质量：轻度污染"},
                {"中川", "空气质量：中度污染"}, {"上川", "空气质量：重度污染"}, {"下川", "空气质量：严重污染"}};
        for (String[] c : cases) {
            // Each city name gets 市 appended before it is saved, and the label is polled because
            // the weather reply arrives after the start.
            PeopleQueryActivity page = open(c[0] + "市");
            TextView aqi = page.findViewById(R.id.tv_aqi);
            assertTrue(c[0] + " " + aqi.getText(), waitFor(() -> c[1].contentEquals(aqi.getText())));
            // Finishing each page before opening the next keeps only one convenience page live at
            // a time.
            page.finish();
        }
        PeopleQueryActivity page = open("北山");
        TextView weather = page.findViewById(R.id.tv_weather);
        // Waiting on the weather line first shows the reply has been applied, so the empty AQI
        // label checked below is the page's result and not a load still pending.
        assertTrue(waitFor(() -> "阴/北风3级".contentEquals(weather.getText())));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_aqi)).getText().toString());
    }

    @Test
    public void servicesOpenByTheirKind() {
        PeopleQueryActivity page = open("吉县市");
        View root = page.getWindow().getDecorView();
        tapIn(root, "水电气查询", R.id.ll_open);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        // The URL is the assertion message, so a failure shows what was opened.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("web/bill.html"));
        assertEquals("水电气查询", web.getStringExtra("title"));

        tapIn(root, "生活缴费", R.id.ll_open);
        assertEquals("未安装支付宝，请下载安装", toast());
        // With the payment app absent, the tap only shows a toast and starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        tapIn(root, "停车", R.id.ll_open);
        assertEquals("未安装微信，请下载安装", toast());

        PackageInfo pay = new PackageInfo();
        pay.packageName = "com.eg.android.AlipayGphone";
        // Registering a package under that name with the shadow package manager makes the same tap
        // launch the app through its URI scheme instead.
        shadowOf(page.getPackageManager()).installPackage(pay);
        tapIn(root, "生活缴费", R.id.ll_open);
        assertEquals("alipays://platformapi/startapp?appId=20000193", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
