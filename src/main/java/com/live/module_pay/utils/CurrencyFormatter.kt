/*
 * Picks currency codes and builds price strings from amounts in cents. A valid currency code leads
 * to symbol plus decimal amount. Without one, it falls back to localized string resources chosen
 * by the service region from ServiceUtils. The decimal arithmetic is delegated to AmountFormatter.
 */
package com.live.module_pay.utils

import com.live.base.base.BaseApp
import com.live.base.language.ServiceUtils
import com.live.module_pay.R
import com.live.module_pay.utils.AmountFormatter.divide2
import com.live.module_pay.utils.AmountFormatter.formatAmount
import com.live.module_pay.utils.AmountFormatter.formatGroupedAmount
import com.live.module_pay.utils.AmountFormatter.multiply2
import com.ralberen.expanding.isNotEmpty
import java.util.Currency

object CurrencyFormatter {
    /**
     * Maps the four listed region numbers to "0" through "3"; any other value gives "-1".
     */
    fun regionToCode(region: Int): String {
        val result = when (region) {
            360 -> 0
            458 -> 1
            702 -> 2
            608 -> 3
            else -> -1
        }
        return result.toString()
    }

    private fun isValidCurrencyCode(code: String): Boolean {
        if (code.length != 3) return false
        // Checks only for three ASCII letters, not that the code exists, so getCurrencySymbol can
        // still throw on a code like "ABC".
        return code.all { it in 'A'..'Z' || it in 'a'..'z' }
    }

    fun getCurrencyOrDefault(currency: String?): String {
        return currency?.takeIf { isValidCurrencyCode(it) }
            ?: if (ServiceUtils.getServiceRegion() == 1) "IDR" else "USD"
    }

    fun getCurrencySymbol(currency: String): String {
        val currencyObj = Currency.getInstance(currency)
        val symbol = currencyObj.symbol
        // One-character symbols get the code in front, e.g. "USD" with "$" gives "USD$". Longer
        // symbols are returned alone. The symbol depends on the default locale.
        return if (symbol.length < 2) "$currency$symbol" else symbol
    }

    // 金额格式化
    fun formatPrice(currency: String?, amount: Long?): String {
        // A null amount yields "".
        return amount?.let {
            when (currency.isNotEmpty()) {
                true -> getCurrencySymbol(currency!!) + formatAmountFor(currency, amount)
                else -> {
                    when (ServiceUtils.getServiceRegion()) {
                        1 -> BaseApp.INSTANCE.getString(
                                R.string.recharge_account_indonesia,
                                formatGroupedAmount(amount)
                            )

                        2 -> BaseApp.INSTANCE.getString(
                                R.string.recharge_sub_money,
                                formatAmount(amount)
                            )

                        else -> BaseApp.INSTANCE.getString(
                                R.string.recharge_sub_money,
                                formatAmount(amount)
                            )
                    }
                }
            }
        } ?: ""
    }

    /**
     * The currency argument is not used. The amount is divided by 100 to 2 places, so 12345 gives
     * "123.45" and 0 gives "0.00".
     */
    fun formatAmountFor(currency: String, amount: Long): String {
        val amountText = divide2(
            amount.toString(),
            "100"
        ).toString()
        return amountText
    }


    // 金额格式化
    fun formatRechargePrice(currency: String?, region: Int, amount: Long): String {
        // Only when no currency is given do the region rules below apply. Here the service region
        // decides the branch, and the region argument then picks the format.
        return when (currency.isNotEmpty()) {
            true -> getCurrencySymbol(currency!!) + formatAmountFor(currency, amount)
            else -> {
                if (ServiceUtils.getServiceRegion() == 1) {
                    when (region) {
                        // Example: 1,000,000 multiplied by 0.000003 gives "3.00".
                        458 -> BaseApp.INSTANCE.getString(
                            R.string.recharge_account_malaysia,
                            multiply2(amount.toDouble(), 0.000003).toString()
                        )

                        // Example: 1,000,000 multiplied by 0.000001 gives "1.00".
                        702 -> BaseApp.INSTANCE.getString(
                            R.string.recharge_account_singapore,
                            multiply2(amount.toDouble(), 0.000001).toString()
                        )

                        360 -> BaseApp.INSTANCE.getString(
                            R.string.recharge_account_indonesia,
                            formatGroupedAmount(amount)
                        )
                        else -> BaseApp.INSTANCE.getString(
                            R.string.recharge_account_indonesia,
                            formatGroupedAmount(amount)
                        )
                    }
                } else {
                    BaseApp.INSTANCE.getString(
                        R.string.recharge_sub_money,
                        formatAmount(amount)
                    )
                }
            }
        }
    }
}
