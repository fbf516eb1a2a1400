// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): the
// callback an option picker reports the chosen positions to.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Called when the user confirms a choice: the positions chosen in the first, second and third
     * column (this stand-in has one column, so options2 and options3 repeat the preset values), and
     * the view that confirmed it.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
