/*
 * Robolectric tests for GravitySnapHelper on vertical and horizontal lists, and for HapticManager
 * following the system haptic setting. list builds and lays out a fixed 250 by 250 RecyclerView of
 * three rows, each 100 long, so every child's geometry is known. snapHelper builds a helper whose
 * listener appends each reported position to the shared reported list. The snap tests call the
 * helper's a methods on that layout, drive its scrollListener with scroll states, and then compare
 * what the listener recorded.
 */
package app.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * One list per test instance, so the positions reported by every helper in a test pile up in
     * call order.
     */
    final List<Integer> reported = new ArrayList<>();

    /** Three rows of 100 in a list 250 long with the padding at both ends: the third row shows in part. */
    static RecyclerView list(final int orientation, int padding) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setLayoutManager(new LinearLayoutManager(orientation, false));
        list.setPadding(padding, padding, padding, padding);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int a() {
                return 3;
            }

            @Override
            public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                boolean vertical = orientation == LinearLayoutManager.VERTICAL;
                // -1 is MATCH_PARENT, so each row is 100 long along the scroll axis and fills the
                // list across it.
                row.setLayoutParams(new LinearLayout.LayoutParams(vertical ? -1 : 100, vertical ? 100 : -1));
                return new RecyclerView.ViewHolder(row);
            }

            @Override
            public void b(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // Measuring and laying out by hand at exactly 250 gives the children positions without a
        // window. With padding 10 on a vertical list, the rows span 10–110, 110–210 and 210–310
        // while the content ends at 240, so the third row shows 30 of its 100.
        list.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 250, 250);
        return list;
    }

    GravitySnapHelper snapHelper(int gravity) {
        return new GravitySnapHelper(gravity, new GravitySnapHelper.OnSnapListener() {
            @Override
            public void onSnapPositionChanged(int position) {
                reported.add(position);
            }
        });
    }

    @Test
    public void snapsAVerticalListToTheTopOrBottom() {
        RecyclerView list = list(LinearLayoutManager.VERTICAL, 10);
        GravitySnapHelper top = snapHelper(Gravity.TOP);
        assertSame(list.getChildAt(2), top.a(list.getLayoutManager()));
        // Row 2 runs from 210 to 310 against a padded bottom edge at 240, and 310 − 240 = 70.
        assertArrayEquals(new int[]{0, 70}, top.a(list.getLayoutManager(), list.getChildAt(2)));
        // SETTLING then IDLE on top, followed by IDLE on bottom, must leave reported as 0 then 1
        // across the two helpers.
        top.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING);
        top.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);

        GravitySnapHelper bottom = snapHelper(Gravity.BOTTOM);
        assertNull(bottom.a(list.getLayoutManager()));
        assertArrayEquals(new int[]{0, 0}, bottom.a(list.getLayoutManager(), list.getChildAt(0)));
        bottom.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(List.of(0, 1), reported);
    }

    @Test
    public void snapsAHorizontalListToTheStartOrEnd() {
        // No padding here: the rows span 0–100, 100–200 and 200–300 in a 250-wide list. Row 2
        // therefore has 50 past the end and starts at 200, the two figures expected before and
        // after reverseLayout is set.
        RecyclerView list = list(LinearLayoutManager.HORIZONTAL, 0);
        GravitySnapHelper start = snapHelper(GravityCompat.START);
        assertSame(list.getChildAt(2), start.a(list.getLayoutManager()));
        assertArrayEquals(new int[]{50, 0}, start.a(list.getLayoutManager(), list.getChildAt(2)));

        start.reverseLayout = true;
        assertArrayEquals(new int[]{200, 0}, start.a(list.getLayoutManager(), list.getChildAt(2)));

        GravitySnapHelper end = snapHelper(GravityCompat.END);
        assertNull(end.a(list.getLayoutManager()));
        // END returns no view from a, yet the IDLE state is still expected to report position 1.
        end.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(List.of(1), reported);
    }

    @Test
    public void aRowHalfShownOrLessSnapsToTheNextRowInTheList() {
        RecyclerView list = list(LinearLayoutManager.VERTICAL, 0);
        GravitySnapHelper top = snapHelper(Gravity.TOP);
        // Only the helper is told reverseLayout. The layout manager still lays rows from the top,
        // so row 2 shows exactly half of itself, 50 of 100.
        top.reverseLayout = true;
        assertSame(list.getChildAt(1), top.a(list.getLayoutManager()));

        // Shifting every row up 30 leaves row 0 showing 70 (−30 to 70) and row 2 showing 80 (170
        // to 250). The bottom helper is also expected to pick row 1.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).offsetTopAndBottom(-30);
        }
        GravitySnapHelper bottom = snapHelper(Gravity.BOTTOM);
        bottom.reverseLayout = true;
        assertSame(list.getChildAt(1), bottom.a(list.getLayoutManager()));
    }

    @Test
    public void hapticManagerFollowsTheSetting() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The setting is written before the manager is built, so its constructor sees 1.
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        HapticManager manager = new HapticManager(RuntimeEnvironment.getApplication());
        assertTrue(manager.hapticEnabled);

        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
        // Writing 0 is followed by notifyChange on the setting's URI. The manager's field is
        // expected to follow through that notification.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED), null);
        assertFalse(manager.hapticEnabled);
    }
}
