/*
 * Builds a fixed title bar in code, with no inflated layout. Four children are stacked in a
 * FrameLayout by gravity and sized from one 48dp square and 12dp padding. The title is read from
 * the styleable attribute once, during construction, and setTitle overrides it later. The two end
 * controls exclude each other: setRightButton and setRightIcon each show their own view and hide
 * the other one.
 */
package com.live.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.base.R;

/**
 * The title bar of a page: a back button at the start (it finishes the page unless a listener is
 * set), the title in the middle (a {@code title} given in the layout, unless the code sets one), and
 * an optional text button or icon at the end.
 */
public class TitleLayout extends FrameLayout {
    /**
     * Each of these four views is created once in the three-argument constructor and stays
     * attached for the life of the layout.
     */
    private final ImageView backView;
    private final TextView titleView;
    private final TextView rightButton;
    private final ImageView rightIcon;

    /**
     * Both shorter constructors chain into the three-argument one with null attrs and style 0, so
     * all the setup lives there.
     */
    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 2.0, size is 96px and padding is 24px, which leaves a 48px area for
        // each icon.
        int size = dp(48);
        int padding = dp(12);

        backView = new ImageView(context);
        backView.setImageResource(R.drawable.icon_back_black);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext may be a wrapper such as a theme wrapper, so findActivity unwraps it.
                // When no activity is found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins as wide as a button keep the centred title from running under the back button or
        // the end controls.
        titleParams.leftMargin = size;
        titleParams.rightMargin = size;
        addView(titleView, titleParams);
        // With null attrs this gives an empty array, getText returns null and the title starts
        // empty. recycle returns the pooled array, so the array must not be read after it.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        titleView.setText(array.getText(R.styleable.TitleLayout_title));
        array.recycle();

        rightButton = new TextView(context);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(padding, 0, padding, 0);
        // It stays hidden until setRightButton is called.
        rightButton.setVisibility(GONE);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));

        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Replaces the default back action (finishing the page). */
    public void setBackOnClickListener(OnClickListener listener) {
        // This replaces the finishing listener from the constructor. Passing null leaves the back
        // button doing nothing when tapped.
        backView.setOnClickListener(listener);
    }

    /** Shows a text button at the end with the given string resource. */
    public void setRightButton(int textRes, OnClickListener listener) {
        // textRes is looked up as a string resource, so an id that does not exist throws a
        // resource-not-found error.
        rightButton.setText(textRes);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
    }

    public TextView getRightButton() {
        return rightButton;
    }

    /** Shows an icon button at the end with the given drawable resource. */
    public void setRightIcon(int iconRes, OnClickListener listener) {
        rightIcon.setImageResource(iconRes);
        rightIcon.setOnClickListener(listener);
        rightIcon.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    private int dp(int value) {
        // The cast truncates instead of rounding. For example, 12dp at density 2.625 is 31.5,
        // which becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // The loop walks down through the base contexts. It returns null once it reaches a context
        // that is not a wrapper without having met an activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
