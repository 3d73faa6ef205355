/*
 * ACTION_DOWN arms a gesture through startTracking, and only for a row that canDismiss accepts. A
 * non-null mVelocityTracker marks that armed state. ACTION_MOVE turns it into a swipe once the
 * drag is clearly sideways. ACTION_UP hands the total drag to finishSwipe, which slides the row
 * out or back and then calls stopTracking. Rows that slide out reach performDismiss when their
 * animation ends, and the callback gets them as one batch. onTouch returns true only for moves
 * during a swipe, so the list handles every other event as usual.
 */
package com.sydetec.autocallrecorder;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the rows of a ListView be swiped away. A row dragged sideways past half the list's width,
 * or flung sideways, slides out and DismissCallbacks.onDismiss is told its position; a shorter
 * drag slides the row back. Set it as the list's touch listener, and makeScrollListener() as its
 * scroll listener so that no swipe starts while the list scrolls.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        /**
         * Positions of the rows swiped away, highest first, so that removing them one by one
         * leaves the others in place.
         */
        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView mListView;
    private final DismissCallbacks mCallbacks;
    /**
     * Distance in pixels the finger must move sideways before a drag counts as a swipe.
     */
    private final int mSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final long mAnimationTime;

    // Rows sliding out: the callback hears of them together once the last one is gone.
    private final List<Integer> mPendingPositions = new ArrayList<Integer>();
    /**
     * One entry per row whose slide-out animation has started. performDismiss compares this list's
     * size with mPendingPositions to find the last row to finish.
     */
    private final List<View> mPendingViews = new ArrayList<View>();

    /**
     * True while the finger is scrolling the list. While it is set, no gesture is armed and moves
     * are ignored.
     */
    private boolean mPaused;
    private boolean mSwiping;
    private float mDownX;
    private float mDownY;
    private int mDownPosition;
    private View mDownView;
    /**
     * Non-null only from an armed ACTION_DOWN until stopTracking. Every handler treats null as "no
     * gesture to follow".
     */
    private VelocityTracker mVelocityTracker;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        mSlop = vc.getScaledTouchSlop();
        // Flings slower than sixteen times the platform minimum are not counted. On a device whose
        // minimum is 50 px/s, the threshold is 800 px/s.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mAnimationTime = listView.getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        mListView = listView;
        mCallbacks = callbacks;
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only SCROLL_STATE_TOUCH_SCROLL pauses. The idle and fling states both clear the
                // flag.
                mPaused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mPaused) {
                    startTracking(event);
                }
                // Returns false even when a gesture is armed, so the list still gets the down
                // event and can go on to scroll or click.
                return false;

            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker == null || mPaused) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                float deltaX = event.getRawX() - mDownX;
                float deltaY = event.getRawY() - mDownY;
                // Example with mSlop 8: deltaX 20 and deltaY 9 starts a swipe because 9 < 10. With
                // deltaY 11 it does not, and the list keeps the gesture.
                if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mListView.requestDisallowInterceptTouchEvent(true);
                    // The list must not go on to treat this gesture as a tap or a scroll.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    mListView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (mSwiping) {
                    mDownView.setTranslationX(deltaX);
                    // Fades in step with distance. A drag of a quarter of the width leaves alpha
                    // 0.75, and max stops it at 0 past the full width.
                    mDownView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / mListView.getWidth()));
                    // Consuming the move keeps the list from scrolling while the row follows the
                    // finger.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                finishSwipe(event.getRawX() - mDownX);
                break;

            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker == null) {
                    break;
                }
                if (mSwiping) {
                    // A row that was only armed and never moved needs no animation. Either way the
                    // tracker is released.
                    mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime);
                }
                stopTracking();
                break;
        }
        return false;
    }

    private void startTracking(MotionEvent event) {
        Rect rect = new Rect();
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View child = mListView.getChildAt(i);
            child.getHitRect(rect);
            // Compares the event's list-relative coordinates with each child's hit rectangle. The
            // first hit ends the search even if that row cannot be dismissed, and then the tracker
            // stays null, so the gesture is ignored.
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                int position = mListView.getPositionForView(child);
                if (position != ListView.INVALID_POSITION && mCallbacks.canDismiss(position)) {
                    mDownView = child;
                    mDownPosition = position;
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);
                }
                return;
            }
        }
    }

    private void finishSwipe(float deltaX) {
        // The units argument 1000 makes the velocities come out in pixels per second.
        mVelocityTracker.computeCurrentVelocity(1000);
        float velocityX = mVelocityTracker.getXVelocity();
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(mVelocityTracker.getYVelocity());
        int width = mListView.getWidth();
        boolean dismiss = false;
        boolean dismissRight = false;
        // Distance is checked first, and width / 2 is integer division. On a 480 px list a drag of
        // 300 px dismisses to the right, and a drag of -300 px dismisses to the left.
        if (mSwiping && Math.abs(deltaX) > width / 2) {
            dismiss = true;
            dismissRight = deltaX > 0;
        } else if (mSwiping && mMinFlingVelocity <= absVelocityX && absVelocityX <= mMaxFlingVelocity
                && absVelocityY < absVelocityX) {
            // A fling counts only in the direction the row was dragged.
            dismiss = (velocityX < 0) == (deltaX < 0);
            dismissRight = velocityX > 0;
        }
        if (dismiss) {
            final View dismissedView = mDownView;
            final int dismissedPosition = mDownPosition;
            // Added before the animation starts, so a row that finishes earlier waits for this
            // one.
            mPendingViews.add(dismissedView);
            dismissedView.animate()
                    .translationX(dismissRight ? width : -width)
                    .alpha(0)
                    .setDuration(mAnimationTime)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the captured final copies, because stopTracking clears
                            // mDownView and mDownPosition before the animation ends.
                            performDismiss(dismissedPosition);
                        }
                    });
        } else if (mSwiping) {
            mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime);
        }
        stopTracking();
    }

    private void performDismiss(int position) {
        mPendingPositions.add(position);
        // Example: with two rows sliding out, the first end action gives one position against two
        // views and returns. The second one completes the batch.
        if (mPendingPositions.size() < mPendingViews.size()) {
            return;
        }
        // Positions [2, 5] reach the callback as [5, 2].
        Collections.sort(mPendingPositions, Collections.reverseOrder());
        int[] positions = new int[mPendingPositions.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = mPendingPositions.get(i);
        }
        mCallbacks.onDismiss(mListView, positions);
        // The list recycles row views, so each one is put back as it was before the swipe.
        for (View view : mPendingViews) {
            view.setTranslationX(0);
            view.setAlpha(1);
        }
        // Emptying both lists starts the next batch from zero.
        mPendingPositions.clear();
        mPendingViews.clear();
    }

    private void stopTracking() {
        // Each caller has already checked that mVelocityTracker is non-null, as recycle() needs it
        // to be.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mDownView = null;
        // Resets the per-gesture fields, so the next ACTION_DOWN starts clean.
        mDownPosition = ListView.INVALID_POSITION;
        mSwiping = false;
    }
}
