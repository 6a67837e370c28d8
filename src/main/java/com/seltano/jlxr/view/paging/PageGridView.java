/*
 * Rewrites the adapter's own list so that the horizontal grid, which fills column by column, shows
 * each page row by row. When a scroll settles it snaps to the nearest multiple of the view width,
 * and it moves the indicator once a scroll stops exactly on a page. Taps are read by a gesture
 * detector inside an item touch listener and reported by adapter position, with filler cells
 * skipped. setAdapter and setPageIndicator can be called in either order, since setAdapter passes
 * the page count again to any indicator already set.
 */
package com.seltano.jlxr.view.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home icon grid: pages of ROWS x COLUMNS cells read row by row, swiped sideways one whole page
 * at a time, with an optional MyPageIndicator. The adapter's list is padded to whole pages with its
 * empty item and reordered in place for the column-by-column horizontal grid, so a position means
 * the same entry to the adapter and to the click listener.
 */
public class PageGridView extends RecyclerView {
    /**
     * Must match the span count given to GridLayoutManager; the reorder in setAdapter assumes ROWS
     * items fill each column.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 5;

    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }

    /**
     * An adapter whose list the grid may pad and reorder; getEmpty is the filler for blank cells.
     */
    public abstract static class PagingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }

    private PagingAdapter pagingAdapter;
    private MyPageIndicator indicator;
    /**
     * Number of whole pages: 0 before setAdapter or for an empty list.
     */
    private int pageCount;

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int width = getWidth();
                // Acts only once scrolling has stopped and the view has been measured, which also
                // keeps the division below from dividing by zero.
                if (newState != SCROLL_STATE_IDLE || width == 0) {
                    return;
                }
                int offset = computeHorizontalScrollOffset();
                // Nearest page by offset: width 1000 and offset 1600 give page 2 and a 400 px
                // scroll forward, while offset 1400 gives page 1.
                int page = Math.round((float) offset / width);
                // The snap scroll ends in another idle state, which comes back here with an exact
                // offset and updates the indicator.
                if (page * width != offset) {
                    smoothScrollBy(page * width - offset, 0);
                } else if (indicator != null) {
                    indicator.setCurrentPage(page);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(PagingAdapter adapter) {
        pagingAdapter = adapter;
        // The list is changed in place, so getData has to return the adapter's live, mutable list.
        List data = adapter.getData();
        int perPage = ROWS * COLUMNS;
        // Ceiling division: 23 items at 10 per page give 3 pages, and 7 empty items are added to
        // reach 30.
        pageCount = (data.size() + perPage - 1) / perPage;
        while (data.size() < pageCount * perPage) {
            data.add(adapter.getEmpty());
        }
        List ordered = new ArrayList(data.size());
        for (int page = 0; page < pageCount; page++) {
            for (int k = 0; k < perPage; k++) {
                // Cell k of a page sits at column k / ROWS and row k % ROWS in the grid, so it
                // takes the item at row * COLUMNS + column: k = 1 takes item 5, and k = 2 takes
                // item 1.
                ordered.add(data.get(page * perPage + (k % ROWS) * COLUMNS + k / ROWS));
            }
        }
        data.clear();
        data.addAll(ordered);
        // Attached after the reorder so the first layout already sees the final list.
        super.setAdapter(adapter);
        setPageIndicator(indicator);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                // NO_POSITION covers taps between cells and children whose adapter position is not
                // yet known.
                int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
                if (position != NO_POSITION && pagingAdapter != null
                        && pagingAdapter.getData().get(position) != pagingAdapter.getEmpty()) {
                    listener.onItemClick(PageGridView.this, position);
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Never intercepts, so the children and scrolling still get every event while the
                // detector only watches.
                return false;
            }
        });
    }

    public void setPageIndicator(MyPageIndicator pageIndicator) {
        indicator = pageIndicator;
        if (indicator != null) {
            indicator.setPageCount(pageCount);
            // Marks page 0 whatever the current scroll position is.
            indicator.setCurrentPage(0);
        }
    }
}
