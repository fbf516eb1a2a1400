/*
 * Lays out visible children left to right and wraps to a new line when the next child, plus its
 * horizontal margins, would go past the available width. Lines are separated by lineSpacing
 * pixels. onMeasure measures each child and applies the wrap rule to add up the line heights into
 * the view's height. onLayout then repeats the same walk over the measured sizes to place each
 * child. Both passes must keep the same wrap test, or the measured height will not match where
 * lines actually break.
 */
package com.live.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.live.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Children added without params, or inflated from XML, get MarginLayoutParams through the
 * overrides below, so their margins count in both passes.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Vertical gap in pixels inserted between consecutive lines, read once in the constructor.
     */
    private int lineSpacing = 0;

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the lineSpacing attribute as a pixel size, defaulting to 0 when it is absent, and
        // recycles the TypedArray immediately because it is a shared resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        a.recycle();
    }

    // Number of laid-out children on each line
    List<Integer> lineCounts = new ArrayList<Integer>();

    /**
     * Wraps the default params in MarginLayoutParams so that the instanceof checks in onMeasure
     * and onLayout take the margin branch, with zero margins.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Walks the children in order, keeping a running x position (lineStart), the used width
     * (lineWidth) and the tallest child on the current line (lineHeight). It relies on the
     * measured sizes set in onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int lineStart = paddingLeft;

        int width = r - l;
        // The used width starts with both paddings, so the wrap test compares against the full
        // width r - l. Example: width 300, padding 10 on each side, children 100 wide with 5 px
        // side margins (110 each): 20+110=130 and 130+110=240 fit, then 240+110=350 wraps the
        // third child.
        int lineWidth = paddingLeft + paddingRight;
        int lineHeight = 0;
        int viewCount = 0;
        // Rebuilt on every layout pass, so the counts describe only the current arrangement.
        lineCounts.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and are not counted in lineCounts; INVISIBLE ones still
            // occupy a slot.
            if (child.getVisibility() !=GONE)
            {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int leftMargin = 0;
                int rightMargin = 0;
                int topMargin = 0;
                int bottomMargin = 0;
                int cl = 0;
                int ct = 0;
                int cr = 0;
                int cb = 0;
                LayoutParams lp = child.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                    topMargin = marginLayoutParams.topMargin;
                    bottomMargin = marginLayoutParams.bottomMargin;
                    // The child is first positioned on the current line; paddingTop is reused as
                    // the running top of the current line. The left edge is offset by leftMargin
                    // and the top by topMargin.
                    cr = leftMargin + lineStart + childWidth;
                    ct = topMargin + paddingTop;
                    cl = leftMargin + lineStart;
                    cb = topMargin + paddingTop + childHeight;
                } else {
                    cl = lineStart;
                    ct = paddingTop;
                    cr = lineStart + childWidth;
                    cb = paddingTop + childHeight;
                }
                // From here on, the widths and heights include margins, so line advance and line
                // height account for the space around each child.
                childWidth += leftMargin + rightMargin;
                childHeight += topMargin + bottomMargin;
                // Child does not fit: move it to the start of the next line
                if (lineWidth + childWidth > width) {
                    // Records how many children ended up on the finished line before resetting. A
                    // child too wide for an empty line still wraps, which records a count of 0.
                    lineCounts.add(viewCount);
                    // Moves the line top down by the tallest child of the finished line plus the
                    // spacing.
                    paddingTop += lineHeight + this.lineSpacing;
                    lineWidth = paddingLeft + paddingRight;
                    lineStart = paddingLeft;
                    lineHeight = 0;
                    // Recomputes the child's rectangle at the start of the new line, using the raw
                    // measured size because childWidth and childHeight already include margins.
                    if (lp instanceof MarginLayoutParams) {
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
                        leftMargin = marginLayoutParams.leftMargin;
                        topMargin = marginLayoutParams.topMargin;
                        cr = leftMargin + lineStart + child.getMeasuredWidth();
                        cb = topMargin + paddingTop + child.getMeasuredHeight();
                        cl = leftMargin + lineStart;
                        ct = topMargin + paddingTop;

                    } else {
                        cl = lineStart;
                        ct = paddingTop;
                        cr = lineStart + child.getMeasuredWidth();
                        cb = paddingTop + child.getMeasuredHeight();
                    }
                    viewCount = 0;

                }
                // Places the child using either the same-line or the wrapped rectangle computed
                // above.
                child.layout(cl, ct, cr, cb);
                viewCount++;
                // Tracks the tallest margin-inclusive child, which sets how far the next line
                // starts below this one.
                if ((childHeight) > lineHeight) {
                    lineHeight = childHeight;
                }

                lineWidth += childWidth;
                lineStart += childWidth;
            }
        }
        // Adds the final line's count after the loop, so the list holds one entry even when there
        // are no visible children, in which case that entry is 0.
        lineCounts.add(viewCount);

    }

    /**
     * Reported width is always the spec's size. Height is computed from the wrapped lines unless
     * the parent fixes it with EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = widthSize;
        int lineWidth = paddingLeft + paddingRight;
        int lineHeight = 0;
        int top = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() !=GONE)
            {
                LayoutParams lp = child.getLayoutParams();
                int leftMargin = 0;
                int rightMargin = 0;
                int topMargin = 0;
                int bottomMargin = 0;

                if (lp instanceof MarginLayoutParams) {
                    // Passes the current line top as heightUsed, so children on later lines are
                    // measured with less vertical room when the height spec is bounded.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, top);
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                    topMargin = marginLayoutParams.topMargin;
                    bottomMargin = marginLayoutParams.bottomMargin;
                } else {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                }
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                childWidth += leftMargin + rightMargin;
                childHeight += topMargin + bottomMargin;

                // Same wrap test as onLayout, using margin-inclusive widths, so both passes break
                // lines at the same children.
                if (lineWidth + childWidth > width) {
                    top = top + lineHeight + this.lineSpacing;


                    lineWidth = paddingLeft + paddingRight;
                    lineHeight = 0;

                }
                if ((childHeight) > lineHeight) {
                    lineHeight = childHeight;
                }
                lineWidth += childWidth;
            }
        }
        // For AT_MOST and UNSPECIFIED, the height is the top of the last line plus its tallest
        // child plus bottom padding; the top padding is already included in top.
        if (heightMode != MeasureSpec.EXACTLY)
            heightSize = top + lineHeight + paddingBottom;
        setMeasuredDimension(widthSize, heightSize);

    }
}
