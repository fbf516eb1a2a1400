package country.picker.ui.list.model

import com.live.module_pay.bean.Countrys

/**
 * What a country row (dialog_list_item_country, CountryItemBinding) binds as its view model: the
 * action a tap on the row runs with the row's country.
 */
interface CountryViewModel {
    val clickAction: (Countrys) -> Unit
}
