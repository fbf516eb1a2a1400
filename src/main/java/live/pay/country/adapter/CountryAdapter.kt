package live.pay.country.adapter

import com.live.base.adapter.BaseAdapter
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.Countrys
import com.live.module_pay.binding.CountryItemBinding
import country.picker.ui.list.model.CountryViewModel

/**
 * The country list of the payment-method page's country picker. Each row binds its country as item
 * and the handler as viewModel; a tap hands the country to the handler's selector.
 */
class CountryAdapter : BaseAdapter<Countrys, CountryItemBinding, CountryAdapter.CountryHandler>() {

    interface CountryHandler : CountryViewModel {
        fun getCountrySelector(): (Countrys) -> Unit

        override val clickAction: (Countrys) -> Unit
            get() = getCountrySelector()
    }

    override fun getLayoutId(): Int = R.layout.dialog_list_item_country

    override fun getViewModelVariableId(): Int = BR.viewModel

    override fun getItemVariableId(): Int = BR.item
}
