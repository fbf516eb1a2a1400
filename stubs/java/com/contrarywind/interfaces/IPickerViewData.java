// Stand-in for Android-PickerView (not served here): the item type its option pickers show.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text a picker row shows for this item. */
    String getPickerViewText();
}
