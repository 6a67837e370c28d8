/*
 * Fetches LRC text on a background thread, parses it into two parallel lists of start times and
 * words sorted by time, and draws them around the index current. updateTime moves current from the
 * playback position, while a tap turns its height into a line index and moves there only if the
 * listener agrees. loadingUrl keeps a slow fetch from replacing newer lyrics, and the handler
 * makes parsing and drawing happen on the main thread.
 */
package com.seltano.jlxr.view.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lyrics in LRC form ("[mm:ss.xx]text", several time tags per line allowed), fetched from a URL.
 * The line being sung sits highlighted in the middle and follows updateTime; tapping a line hands
 * its time to the OnPlayClickListener, and the view moves there when the listener accepts.
 */
public class LrcView extends View {
    /**
     * Matches one time tag: whole minutes, then seconds with an optional fraction, so [01:02.5] is
     * 62500 ms.
     */
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)]");

    public interface OnPlayClickListener {
        boolean onPlayClick(long time);
    }

    /**
     * times and lines share indexes and are in ascending time order; current indexes both and is 0
     * when they are empty.
     */
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    /**
     * Vertical distance between drawn lines, also used to turn a tap's offset into a count of
     * lines.
     */
    private final float lineHeight;
    private int current;
    /**
     * The most recently requested URL; a finished fetch for any other URL is thrown away.
     */
    private String loadingUrl;
    private OnPlayClickListener listener;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = 32 * density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Lines sit lineHeight apart from the centre, so a tap 2.4 lines below the centre
                // picks current + 2, and a tap above picks an earlier line.
                int i = current + Math.round((e.getY() - getHeight() / 2f) / lineHeight);
                // Taps beyond the first or last line do nothing, and current moves only when the
                // listener returns true.
                if (listener != null && i >= 0 && i < times.size() && listener.onPlayClick(times.get(i))) {
                    current = i;
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the lyrics shown and fetches the ones at url off the main thread; an empty url leaves
     * the view without lyrics.
     */
    public void loadLrcByUrl(String url) {
        loadingUrl = url;
        // Cleared first so the previous lyrics never show while the new request runs.
        setLrc("");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The blocking execute call runs on its own thread, since Android does not allow network
        // I/O on the main thread.
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                String text = response.body().string();
                // The result is posted back to the main thread, where the lists are changed and
                // drawn.
                handler.post(() -> {
                    // Checks against the latest requested URL so an earlier, slower download
                    // cannot replace newer lyrics.
                    if (url.equals(loadingUrl)) {
                        setLrc(text);
                    }
                });
            } catch (Exception e) {
                // On failure the view keeps the empty lyrics set at the start.
                e.printStackTrace();
            }
        }).start();
    }

    private void setLrc(String text) {
        TreeMap<Long, String> parsed = new TreeMap<>();
        for (String line : text.split("\\r?\\n")) {
            Matcher m = TAG.matcher(line);
            int end = 0;
            List<Long> lineTimes = new ArrayList<>();
            // Only tags at the very start of a line, one right after another, count: for
            // [00:10][00:20]hi both times apply, while a tag after some text ends the run and
            // stays part of the words.
            while (m.find() && m.start() == end) {
                // Minutes times 60000 plus seconds rounded to milliseconds: [02:03.45] gives
                // 120000 + 3450 = 123450.
                lineTimes.add(Long.parseLong(m.group(1)) * 60000 + Math.round(Double.parseDouble(m.group(2)) * 1000));
                end = m.end();
            }
            // A line with no leading tag ends up with no times, so the loop below adds nothing for
            // it.
            String words = line.substring(end).trim();
            for (Long t : lineTimes) {
                // The TreeMap sorts by time and keeps the last words seen for a repeated time.
                parsed.put(t, words);
            }
        }
        times.clear();
        lines.clear();
        times.addAll(parsed.keySet());
        lines.addAll(parsed.values());
        // Reset because indexes into the old lists mean nothing for the new ones.
        current = 0;
        invalidate();
    }

    /**
     * Moves the highlight to the last line starting at or before time (milliseconds).
     */
    public void updateTime(int time) {
        // Linear scan from the start for the last line whose time is at or before time, or 0
        // before the first line or with no lyrics: times 0, 5000 and 9000 with time 7000 give
        // index 1.
        int i = 0;
        while (i + 1 < times.size() && times.get(i + 1) <= time) {
            i++;
        }
        // Redraws only when the line actually changes.
        if (i != current) {
            current = i;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (lines.isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText("暂无歌词", x, y, paint);
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            // Line current sits on the vertical centre, with every other line one lineHeight
            // further per index away; y is the text baseline.
            float lineY = y + (i - current) * lineHeight;
            // Lines more than one lineHeight off screen are skipped.
            if (lineY > -lineHeight && lineY < getHeight() + lineHeight) {
                paint.setColor(i == current ? Color.rgb(0xE8, 0x4E, 0x40) : Color.GRAY);
                canvas.drawText(lines.get(i), x, lineY, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the detector consumes each gesture, and super runs only
        // when it does not.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
