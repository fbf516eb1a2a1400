/*
 * Binds one country row. setCountry and setCountryViewModel each store a variable, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later copies the country's flag path and name
 * into the views and attaches the view model's click action to the row. The dirty bits let a pass
 * skip work whose inputs did not change, and every read or write of mDirtyFlags holds the object's
 * lock so setters and the binding pass do not interleave on it. The row observes no fields, so
 * only the two setters and invalidateAll cause work.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;

public class CountryItemBindingImpl extends CountryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;

    public CountryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the row's layout and returns an array of 3 views: index 0 is the root
        // LinearLayout, 1 the flag image and 2 the name text. No included layouts or id-only views
        // are needed, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings matched on, now that each view is held in a field.
        this.flagImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x4 lies inside both masks
                // that executeBindings tests (0x7 and 0x5), so all sections run on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item goes to the country and BR.viewModel to the view model. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (BR.item == variableId) {
            setCountry((com.live.module_pay.bean.Countrys) variable);
        }
        else if (BR.viewModel == variableId) {
            setCountryViewModel((country.picker.ui.list.model.CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(com.live.module_pay.bean.Countrys Country) {
        this.mCountry = Country;
        synchronized(this) {
            // Bit 0x1 marks the country as changed. requestRebind then schedules executeBindings
            // instead of binding at once, so several setter calls can share one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCountryViewModel(country.picker.ui.list.model.CountryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so nothing is observed and no field
        // change can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.module_pay.bean.Countrys country = mCountry;
        country.picker.ui.list.model.CountryViewModel viewModel = mViewModel;
        // read country.NationalFlagPath
        java.lang.String countryNationalFlagPath = null;
        // read country.CountryName
        java.lang.String countryCountryName = null;
        // read viewModel.clickAction
        kotlin.jvm.functions.Function1 viewModelClickAction = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 means the country changed or a full rebind is due. A null country leaves
            // path and name null, and those nulls are still passed to the views below.
            if ((dirtyFlags & 0x5L) != 0 && country != null) {
                countryNationalFlagPath = country.getNationalFlagPath();
                countryCountryName = country.getCountryName();
            }
            // The click action is read on any dirty bit, not only 0x2, because the row click below
            // is rebound whenever anything changed.
            if (viewModel != null) {
                viewModelClickAction = viewModel.getClickAction();
            }
        }
        // Example: after only setCountryViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the
        // image and text are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            com.live.base.ui.ImageBindings.loadImage(this.flagImage, countryNationalFlagPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, countryCountryName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The row click receives the current country as its argument, so a country change
            // alone (0x1) also rebinds it.
            com.live.base.ui.ViewBindings.setClickActionWithArg(this.rootLayout, viewModelClickAction, country);
        }
    }
    // dirty flags: 0x1 country, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
