/*
 * Fills one bill row from a BillItemBean. setBillItem stores the item and marks it dirty, and the
 * later executeBindings pass reads score, date, remaining amount and category from it and writes
 * them to three text views and the icon. Dirty bits in mDirtyFlags link the two steps and are
 * guarded by synchronizing on this: 0x1 means a new item and 0x2 a full refresh from
 * invalidateAll. Nothing inside the item is observed, so edits to the same item show only after
 * setBillItem or invalidateAll runs again.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.ui.ViewBindings;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.bean.BillItemBean;

public class BillItemBinding extends BaseBillItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvScore;
    @NonNull
    private final TextView tvRemain;
    @NonNull
    private final TextView tvUpdatedAt;

    public BillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view plus four child views take the five slots. With no id map, the views are
        // found through the binding tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag that the mapping step used to find each view frees the tag for other
        // use.
        this.rootLayout.setTag(null);
        this.tvScore = (TextView) bindings[2];
        this.tvScore.setTag(null);
        this.tvUpdatedAt = (TextView) bindings[3];
        this.tvUpdatedAt.setTag(null);
        this.tvRemain = (TextView) bindings[4];
        this.tvRemain.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the row is filled even if setBillItem is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller learns the variable does not
        // belong to this layout.
        if (BR.billItem == variableId) {
            setBillItem((BillItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBillItem(@Nullable BillItemBean billItem) {
        this.mBillItem = billItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.billItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // billItem.score
        String stringifyScore = null;
        // billItem.categoryId
        int stringifyCategoryId = 0;
        // billItem.updatedAt
        String stringifyDate = null;
        // billItem.remain
        int stringifyRemain = 0;
        String StringifySurplusRes = null;
        // billItem
        BillItemBean billItem = mBillItem;
        // billItem.categoryId == 3
        boolean oldBillItemCategoryId3 = false;

        // Mask 0x3 covers both a new item and a full refresh. With a null item the defaults stay:
        // empty texts, remain 0 and category 0, and category 0 picks the reduce icon.
        if ((dirtyFlags & 0x3L) != 0) {
                    if(billItem != null) {
                        stringifyCategoryId = billItem.getCategoryId();
                        stringifyScore = billItem.getScore();
                        stringifyRemain = billItem.getRemain();
                        stringifyDate = billItem.getUpdatedAt();
                    }


                    // category 3 shows the add icon, every other category the reduce icon
                    oldBillItemCategoryId3 = (stringifyCategoryId) == (3);


                    // Formats the remaining amount into mine_shell_surplus, so a null item still
                    // shows that string with 0.
                    StringifySurplusRes = tvRemain.getResources().getString(R.string.mine_shell_surplus, stringifyRemain);
                // Bits 0x4 and 0x8 live only in this local copy of the flags and select which icon
                // resource is non-zero: categoryId 3 sets 0x8, any other value such as 1 sets 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(oldBillItemCategoryId3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

            int reduceIcon = (dirtyFlags & 0x4L) != 0 ? R.mipmap.mine_icon_bill_reduce : 0;
            int addIcon = (dirtyFlags & 0x8L) != 0 ? R.mipmap.mine_icon_bill_add : 0;
            int stringifyIsAddV = 0;
            if ((dirtyFlags & 0x3L) != 0) {
                // Worked case: categoryId 3 yields addIcon, which is mine_icon_bill_add.
                // categoryId 5 yields reduceIcon, which is mine_icon_bill_reduce.
                stringifyIsAddV = oldBillItemCategoryId3 ? addIcon : reduceIcon;
            }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvScore, stringifyScore);
            TextViewBindingAdapter.setText(this.tvUpdatedAt, stringifyDate);
            TextViewBindingAdapter.setText(this.tvRemain, StringifySurplusRes);
            ViewBindings.setImageRes(this.ivIcon, stringifyIsAddV);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them. 0x2 falls inside the 0x3 mask, so the
            // next pass re-reads the current item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and no field change triggers a rebind.
        return false;
    }

    private  long mDirtyFlags = -1L;
}
