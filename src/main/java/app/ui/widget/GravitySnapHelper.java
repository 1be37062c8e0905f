/*
 * Extends r to pick the RecyclerView child to snap to and how far to move it, according to a
 * gravity fixed at construction. a(layoutManager) chooses the target view through findStartView or
 * findEndView. a(layoutManager, view) turns that view into x/y distances through distanceToStart
 * and distanceToEnd. Both use helpers cached in horizontalHelper and verticalHelper, and
 * reverseLayout swaps start and end measurements throughout. scrollListener reports
 * getSnapPosition to OnSnapListener whenever scrolling goes idle. Only LinearLayoutManager is
 * handled; any other layout manager yields null or NO_POSITION.
 */
package app.ui.widget;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.d.r;
import b.r.d.t;
import b.r.d.u;
import b.r.d.v;

/**
 * Snaps {@link RecyclerView} items to one side of their container.
 *
 * Pick **START** or **END** for horizontal scrolling and
 * **TOP** or **BOTTOM** for vertical scrolling.
 */
public class GravitySnapHelper extends r {
    /**
     * Always one of GravityCompat.START, GravityCompat.END, Gravity.TOP or Gravity.BOTTOM, because
     * the constructor rejects every other value.
     */
    public int gravity;
    /**
     * Both helpers are created on first use from the layout manager passed in at that time. They
     * are then reused on later calls, even if a later call passes a different layout manager.
     */
    public v verticalHelper;
    public v horizontalHelper;

    public boolean isScrolling;

    /**
     * Public and false by default. When true, distanceToStart and distanceToEnd hand off to each
     * other, and the ratio numerators in findStartView and findEndView are swapped.
     */
    public boolean reverseLayout;

    public OnSnapListener callback;

    /**
     * @param gravity  value Gravity.START, Gravity.END, Gravity.TOP or Gravity.BOTTOM
     * @param callback notify when position changes
     */
    public GravitySnapHelper(int gravity, OnSnapListener callback) {
        // Combined flags such as START | TOP match none of the four constants, so they also throw
        // IllegalArgumentException.
        if (gravity != GravityCompat.START
                && gravity != GravityCompat.END
                && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP) {
            throw new IllegalArgumentException(
                    "Invalid gravity value. Use START | END | BOTTOM | TOP " + "constants");
        }

        this.gravity = gravity;
        this.callback = callback;
    }

    @Override
    public int[] a(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] is filled only when layoutManager.a() is true and out[1] only when
        // layoutManager.b() is true; otherwise the entry is 0. Horizontally, only START uses
        // distanceToEnd; END, TOP and BOTTOM all use distanceToStart.
        int[] out = new int[2];

        if (layoutManager.a()) {
            if (gravity == GravityCompat.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = new t(layoutManager);
                }
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = new t(layoutManager);
                }
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }
        // Vertically, only TOP uses distanceToEnd; START, END and BOTTOM fall through to
        // distanceToStart.
        if (layoutManager.b()) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = new u(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new u(layoutManager);
                }
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[1] = 0;
        }
        return out;
    }


    /**
     * Result is helper.a(view) minus helper.b(); for example, 120 − 20 gives 100. With
     * reverseLayout it calls distanceToEnd with the flag set to true, which stops the two methods
     * from calling each other forever.
     */
    public final int distanceToStart(View targetView, v helper, boolean fromEnd) {
        if (reverseLayout && !fromEnd) {
            return distanceToEnd(targetView, helper, true);
        }
        return helper.a(targetView) - helper.b();
    }


    /**
     * Result is helper.d(view) minus helper.f(). The boolean plays the same recursion-stopping
     * role as in distanceToStart.
     */
    public final int distanceToEnd(View targetView, v helper, boolean fromStart) {
        if (reverseLayout && !fromStart) {
            return distanceToStart(targetView, helper, true);
        }
        return helper.d(targetView) - helper.f();
    }


    /**
     * START and TOP search with findEndView, while END and BOTTOM search with findStartView. Any
     * other layout manager, or a null from those finders, gives null.
     */
    @Override
    public View a(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case GravityCompat.START:
                    if (horizontalHelper == null) {
                        horizontalHelper = new t(layoutManager);
                    }
                    return findEndView(layoutManager, horizontalHelper);

                case GravityCompat.END:
                    if (horizontalHelper == null) {
                        horizontalHelper = new t(layoutManager);
                    }
                    return findStartView(layoutManager, horizontalHelper);

                case Gravity.TOP:
                    if (verticalHelper == null) {
                        verticalHelper = new u(layoutManager);
                    }
                    return findEndView(layoutManager, verticalHelper);

                case Gravity.BOTTOM:
                    if (verticalHelper == null) {
                        verticalHelper = new u(layoutManager);
                    }
                    return findStartView(layoutManager, verticalHelper);

                default:
                    //undefined
            }
        }
        return null;
    }


    public final View findStartView(RecyclerView.LayoutManager layoutManager, v helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).U();
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.d(firstChild);

            // The cast applies to the integer numerator before the division, so the ratio keeps
            // its fraction. Example without reverseLayout: g() = 1000, d(child) = 940, b(child) =
            // 100 gives 0.6, so the child is kept. d(child) = 960 gives 0.4, so firstChild + 1 is
            // returned. A b(child) of 0 with a positive numerator gives Infinity, which keeps the
            // child.
            float visibleAreaCurrent = (float)(reverseLayout ? helper.a(child)
                    : (helper.g() - helper.d(child))) / helper.b(child);

            boolean atLastChild = ((LinearLayoutManager) layoutManager).P() == 0;
            // Only a ratio strictly above half keeps this child, so exactly 0.5 moves to the
            // neighbour at firstChild + 1. When atLastChild is true, null is returned whatever the
            // ratio.
            if (visibleAreaCurrent > 0.5f && !atLastChild) {
                return child;
            } else if (atLastChild) {
                return null;
            } else {
                return layoutManager.d(firstChild + 1);
            }
        }
        return null;
    }


    public final View findEndView(RecyclerView.LayoutManager layoutManager, v helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            // Mirrors findStartView, using the index from R(). The numerator is a(child), or g() −
            // d(child) when reverseLayout is set.
            int lastChild = ((LinearLayoutManager) layoutManager).R();
            if (lastChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.d(lastChild);

            // Example: a(child) = 70 and b(child) = 100 give 0.7, so the child is returned unless
            // atLastChild is true.
            float visibleAreaCurrent = (float)(reverseLayout ? (helper.g() - helper.d(child))
                    : helper.a(child)) / helper.b(child);

            // Here atLastChild compares S() with j() − 1. When it is true, null is returned
            // whatever the ratio.
            boolean atLastChild = ((LinearLayoutManager) layoutManager).S() == layoutManager.j()
                    - 1;
            if (visibleAreaCurrent > 0.5f && !atLastChild) {
                return child;
            } else if (atLastChild) {
                return null;
            } else {
                // Taken when the ratio is at most 0.5 or NaN. It moves one index before lastChild.
                return layoutManager.d(lastChild - 1);
            }
        }

        return null;
    }


    /**
     * START and TOP read P(), while END and BOTTOM read S().
     */
    public final int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Stays the result if no case matches.
            int position = RecyclerView.NO_POSITION;
            switch (gravity) {
                case GravityCompat.START:
                    position = ((LinearLayoutManager) layoutManager).P();
                    break;

                case GravityCompat.END:
                    position = ((LinearLayoutManager) layoutManager).S();
                    break;

                case Gravity.TOP:
                    position = ((LinearLayoutManager) layoutManager).P();
                    break;

                case Gravity.BOTTOM:
                    position = ((LinearLayoutManager) layoutManager).S();
            }

            return position;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Takes effect only after a caller adds it to a RecyclerView as a scroll listener.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScrolling = false;
            }

            // Fires on every idle state that has a callback, even when the snap position is the
            // same as last time; NO_POSITION is never reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && callback != null) {
                int snapPosition = getSnapPosition(recyclerView);
                if (snapPosition != RecyclerView.NO_POSITION) {
                    callback.onSnapPositionChanged(snapPosition);
                }
                isScrolling = false;
            }
        }
    };

    public interface OnSnapListener {
        void onSnapPositionChanged(int position);
    }
}
