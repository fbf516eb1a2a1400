// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): instead
// of the library's wheel it shows a plain single-choice list dialog with the configured title,
// texts and colours, and reports the chosen position to the listener when the submit button is
// pressed. Items are shown by IPickerViewData.getPickerViewText() when they implement it, else by
// toString(), as the library does.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items = new ArrayList<>();
    private int selected;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        this.selected = options.option1;
    }

    /** Sets the items of the (single) column; a null list shows an empty picker. */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (selected >= items.size()) {
            selected = 0;
        }
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(options.context);
        if (options.titleText != null) {
            builder.setTitle(options.titleText);
        }
        builder.setSingleChoiceItems(labels, items.isEmpty() ? -1 : selected,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                });
        builder.setNegativeButton(options.cancelText != null ? options.cancelText : "Cancel", null);
        builder.setPositiveButton(options.submitText != null ? options.submitText : "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (options.listener != null && !items.isEmpty()) {
                            View submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            options.listener.onOptionsSelect(selected, options.option2, 0, submit);
                        }
                    }
                });
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // isDialog only sets the gravity of the same AlertDialog here: false pins it to the
            // bottom of the screen, whereas the library without dialog mode adds its own panel to
            // the activity's window instead of a dialog.
            if (!options.dialog) {
                window.setGravity(Gravity.BOTTOM);
            }
            if (options.bgColor != 0) {
                window.setBackgroundDrawable(new ColorDrawable(options.bgColor));
            }
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && options.cancelColor != 0) {
            cancel.setTextColor(options.cancelColor);
        }
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && options.submitColor != 0) {
            submit.setTextColor(options.submitColor);
        }
        ListView list = dialog.getListView();
        if (list != null && options.dividerColor != 0) {
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
        }
    }
}
