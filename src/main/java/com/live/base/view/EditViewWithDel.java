/*
 * Turns the end compound drawable of an AppCompat text field into a clear control. Every
 * constructor ends in init, which loads and sizes the icon and then calls updateDeleteIcon on each
 * text change, on each focus change and once at start. onTouchEvent only reacts while that method
 * has put the icon in the right drawable slot. A later call to setOnFocusChangeListener from
 * outside replaces the listener set in init, and then the icon follows only text changes.
 */
package com.live.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.live.base.R;

/**
 * An input field with a clear button at its end: the button shows while the field has focus and
 * holds text, and a tap on it empties the field.
 */
public class EditViewWithDel extends AppCompatEditText {
    private Drawable deleteDrawable;

    public EditViewWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditViewWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditViewWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setCompoundDrawables draws a drawable with its own bounds, so without this setBounds the
        // icon would have zero size and stay invisible.
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_delect);
        if (deleteDrawable != null) {
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateDeleteIcon());
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        boolean show = isFocused() && length() > 0;
        // The array holds the left, top, right and bottom drawables. Slots 0, 1 and 3 are passed
        // back as they are, so any drawables set in the layout stay, and only the right slot is
        // toggled.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, and it is non-null only while updateDeleteIcon shows the
        // icon.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The touch lands on the clear button when it is within the end padding area.
            int left = getWidth() - getPaddingRight() - end.getBounds().width();
            // Example: with a width of 300, a right padding of 16 and an icon 40 wide, left is
            // 244, so a lift with x between 244 and 300 clears the field.
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // Clearing fires afterTextChanged, which hides the icon because the length is now
                // 0. Returning true consumes the lift, so super does not also treat it as a click.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
