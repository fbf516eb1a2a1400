/*
 * Binds PayMentModel rows to the item_pay_select layout, which PayDataBinderMapper maps to
 * PaymentItemBindingImpl, by giving BaseAdapter the BR ids for the row item and the
 * PaySelectViewModel.
 */
package com.live.module_pay.adpter;

import com.live.base.adapter.BaseAdapter;
import com.live.module_pay.BR;
import com.live.module_pay.R;
import com.live.module_pay.bean.PayMentModel;
import com.live.module_pay.binding.PaymentItemBinding;
import com.live.module_pay.viewModel.PaySelectViewModel;

public final class PaySelectAdapter
        extends BaseAdapter<PayMentModel, PaymentItemBinding, PaySelectViewModel> {

    @Override
    public int getItemVariableId() {
        return BR.item;
    }

    @Override
    public int getViewModelVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_select;
    }
}
