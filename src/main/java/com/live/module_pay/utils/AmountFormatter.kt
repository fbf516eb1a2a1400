/*
 * Converts amounts kept as whole cents into decimal BigDecimal values or display strings, always
 * rounding half-up. Each helper is a standalone pure function.
 */
package com.live.module_pay.utils

import java.math.BigDecimal

object AmountFormatter {
    fun multiply2(amount: Double, scale: Double): BigDecimal {
        // BigDecimal(Double) takes the double's exact binary value, so 0.000003 is not exactly
        // three millionths, and only the final result is rounded to 2 places.
        return BigDecimal(amount).multiply(BigDecimal(scale)).setScale(2, BigDecimal.ROUND_HALF_UP)
    }

    fun formatAmount(price: Long): String {
        // 将金额从分转换为元，并进行格式化显示
        val formattedPrice = if (price == 0L) {
            ""
        } else {
            // Example: 12345 becomes "123.45" and 5 becomes "0.05"; zero returns "" rather than
            // "0.00".
            BigDecimal(price).divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString()
        }
        return formattedPrice
    }

    fun formatGroupedAmount(price: Long): String {
        // 将金额从分转换为元，并进行格式化显示
        val formattedPrice = if (price == 0L) {
            ""
        } else {
            // Example: 1234567 is 12345.67, which rounds to 12346 and prints as "12,346"; the
            // separator follows the default locale.
            String.format("%,.0f", BigDecimal(price).divide(BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP))
        }
        return formattedPrice
    }

    fun divide2(v1: String, v2: String): BigDecimal {
        return BigDecimal(v1).divide(BigDecimal(v2), 2, BigDecimal.ROUND_HALF_UP)
    }
}
