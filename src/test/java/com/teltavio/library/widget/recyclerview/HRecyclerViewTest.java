/*
 * Tests HRecyclerView with a small text adapter in a plain 480x2000 activity. setUp wires refresh,
 * row-click and child-click listeners that each log a string to mEvents, and adds one footer. The
 * tests then assert on that log and on the wrapped adapter's rows: a refresh header at position 0,
 * the data rows, then the footer. layout() forces an exact measure and layout and idles the main
 * looper, and each test that inspects child views calls it first.
 */
package com.teltavio.library.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltavio.library.base.BaseApplication;
import com.teltavio.library.widget.recyclerview.adapter.BaseByRecyclerViewAdapter;
import com.teltavio.library.widget.recyclerview.adapter.BaseByViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HRecyclerViewTest {
    /**
     * Set on each row's TextView, and used by the child-click listener to confirm which view was
     * tapped.
     */
    private static final int CHILD_ID = 0x7f0f0001;

    /**
     * Rows are a FrameLayout holding a TextView (CHILD_ID) registered for child clicks.
     */
    static class TextAdapter extends BaseByRecyclerViewAdapter<Object, BaseByViewHolder<Object>> {
        TextAdapter(List<Object> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseByViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            // Rows are 100 px high, so the header, three data rows and the footer all fit in the
            // 2000 px list and each gets a child view.
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            TextView text = new TextView(parent.getContext());
            text.setId(CHILD_ID);
            row.addView(text, 50, 50);
            return new BaseByViewHolder<Object>(row) {
                @Override
                protected void onBaseBindView(BaseByViewHolder<Object> holder, Object bean, int position) {
                    holder.setText(CHILD_ID, String.valueOf(bean));
                    // Registering the TextView here is what routes a tap on it to the child-click
                    // listener rather than the row click.
                    holder.addOnClickListener(CHILD_ID);
                }
            };
        }
    }

    private HRecyclerView mList;
    private TextAdapter mAdapter;
    /**
     * The adapter keeps this same list (checked with assertSame), so clear() and addData() show up
     * directly in mData.
     */
    private final List<Object> mData = new ArrayList<>(Arrays.asList("a", "b", "c"));
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new HRecyclerView(activity);
        activity.setContentView(mList, new ViewGroup.LayoutParams(480, 2000));
        mAdapter = new TextAdapter(mData);
        mList.setAdapter(mAdapter);
        mList.setOnRefreshListener(() -> mEvents.add("refresh"));
        mList.setOnItemClickListener((view, position) -> mEvents.add("item " + position));
        mList.setOnItemChildClickListener((view, position) -> mEvents.add("child " + position + " " + (view.getId() == CHILD_ID)));
        // The footer adds one more position after the data rows, which the item counts below
        // include.
        mList.addFooterView(new TextView(activity));
    }

    private void layout() {
        mList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 480, 2000);
        // Idling runs callbacks that were posted during layout before the assertions read the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setRefreshingTrueFiresOnRefreshAndRowsWrapTheData() {
        // Called twice to show that each call fires the listener, even when refreshing was already
        // on.
        mList.setRefreshing(true);
        mList.setRefreshing(true);
        assertEquals(Arrays.asList("refresh", "refresh"), mEvents);

        layout();
        // header + 3 data rows + footer; load more is off by default
        assertEquals(5, mList.getAdapter().getItemCount());
        assertEquals(1, mList.getCustomTopItemViewCount());
        assertEquals(1, mAdapter.getCustomTopItemViewCount());
        assertTrue(mList.isRefreshHeader(0));
        assertTrue(mList.isFootView(4));
        assertFalse(mList.isLoadMoreView(4));
        assertEquals(5, mList.getChildCount());
        assertSame(mData, mAdapter.getData());

        // Turning refresh off removes the header, so the count of views above the data drops to 0
        // and one fewer child is laid out.
        mList.setRefreshEnabled(false);
        layout();
        assertEquals(0, mList.getCustomTopItemViewCount());
        assertEquals(4, mList.getChildCount());
    }

    @Test
    public void clicksGiveDataIndexes() {
        layout();
        // Child 2 is adapter position 2; with the header at 0 that is data index 1, hence "item
        // 1".
        mList.getChildAt(2).performClick();
        ((ViewGroup) mList.getChildAt(3)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("item 1", "child 2 true"), mEvents);
    }

    @Test
    public void addDataAfterSilentClearRedrawsAndTakesListsOfSubtypes() {
        layout();
        mAdapter.clear();
        ArrayList<String> strings = new ArrayList<>(Arrays.asList("x", "y"));
        // Passing an ArrayList<String> checks that addData accepts a list of a subtype of the
        // adapter's Object items.
        mAdapter.addData(strings);
        layout();

        assertEquals(Arrays.asList("x", "y"), mData);
        // Child 2 is data index 1 after the header, which now holds "y".
        assertEquals("y", ((TextView) ((ViewGroup) mList.getChildAt(2)).getChildAt(0)).getText().toString());
        // Header + 2 data rows + footer = 4.
        assertEquals(4, mList.getChildCount());
    }

    @Test
    public void pullingDownAtTheTopRefreshes() {
        layout();
        long t = SystemClock.uptimeMillis();
        // The pull starts near the top, at y 10, while the list is scrolled to its start.
        mList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            mList.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Moving alone never refreshes; only lifting the finger after the pull does.
        assertTrue(mEvents.isEmpty());
        mList.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals(Arrays.asList("refresh"), mEvents);
    }
}
