package com.seltano.jlxr.article;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Before;

import java.lang.reflect.Field;

/** Each test starts as a fresh process would: no cached preferences from an earlier test, real-name flag unset. */
public abstract class ReaderTest extends AppTest {

    @Before
    public void freshProcess() throws Exception {
        for (String name : new String[]{"sp", "editor"}) {
            Field f = SpUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field flag = UserUtil.class.getDeclaredField("flag");
        flag.setAccessible(true);
        flag.setBoolean(null, false);
    }

    /** The image shows a picture Glide fetched, not its placeholder/error icon. */
    static boolean loaded(ImageView view) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() != R.mipmap.icon;
    }

    /** The first row of article/list whose id is the given one, as the lists hand it to UserUtil.startNew. */
    static NewBean row(String nodeId, int id) throws Exception {
        JsonObject list = call("api/article/list", "nodeId", nodeId, "pageNoNum", "1", "pageSizeNum", "100");
        for (JsonElement e : list.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return new Gson().fromJson(e, NewBean.class);
            }
        }
        throw new AssertionError("no article " + id);
    }
}
