/*
 * Keeps one child for every adapter item, rebuilding them in fill whenever the adapter is set or
 * reports a change. Children sit side by side at the row's inner height, and the row scrolls by
 * moving scrollX. Every touch is intercepted and fed to a GestureDetector, which clamps drags to
 * the content and maps a tap back to the child under it.
 */
package zennotec.waterfallphotoeditor.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// A row of all the adapter's views that scrolls on drag and turns a tap on an item into an item click.
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;

    /**
     * Both a change and an invalidation rebuild the children against the current item count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    private final GestureDetector gestures;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector go on to report scrolls and
                // taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                int last = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
                // The furthest scroll is the last child's right edge plus right padding minus the
                // view width, never below zero. Content ending at 1500 in a 1000-wide view allows
                // 0 to 500.
                int max = Math.max(0, last + getPaddingRight() - getWidth());
                scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) dx)), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children keep unscrolled positions, so adding scrollX puts the tap in their
                // coordinates.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // Child index i is adapter position i, because fill adds item i at index
                        // i.
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Clearing first keeps views from the old adapter from being handed to the new adapter's
        // getView.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /** Makes one child per item, handing each item's current child to the adapter for reuse. */
    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = getChildAt(i);
            View child = adapter.getView(i, old, this);
            // A view the adapter reuses stays in place; a new view replaces the old one at index
            // i.
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, i, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        // Drops children beyond the item count; with no adapter the count is 0 and all are
        // removed.
        removeViewsInLayout(count, getChildCount() - count);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly the inner height. Its width follows its layout params against
        // an unspecified parent, so wrap_content lets a child take its natural width.
        int height = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    child.getLayoutParams().width), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children never see touches; taps reach listeners only through onSingleTapUp and
        // performItemClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        // No selection is tracked: there is no selected view, and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
