package pay.offline.country.adapter

import com.live.base.adapter.BaseAdapter
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.Countrys
import com.live.module_pay.binding.CountryItemBinding
import country.picker.ui.list.model.CountryViewModel

/**
 * The country list of the diamond page's offline-payment dialog. Each row binds its country as item
 * and the listener as viewModel; a tap hands the country to the listener's setCountry.
 */
class OfflineCountryAdapter : BaseAdapter<Countrys, CountryItemBinding, OfflineCountryAdapter.CountryListener>() {

    interface CountryListener : CountryViewModel {
        val setCountry: (Countrys) -> Unit

        override val clickAction: (Countrys) -> Unit
            get() = setCountry
    }

    /** Replaces the rows; null entries are left out. */
    fun setItems(countrys: List<Countrys?>?) {
        replaceItems(countrys?.filterNotNull() ?: emptyList())
    }

    /** Must be set before the list is first laid out: rows take the listener when they are created. */
    fun setListener(listener: CountryListener) {
        viewModel = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_list_item_country

    override fun getViewModelVariableId(): Int = BR.viewModel

    override fun getItemVariableId(): Int = BR.item
}
