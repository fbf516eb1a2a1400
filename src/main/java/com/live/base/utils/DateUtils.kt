/*
 * Formats second counts as clock strings, converts between date strings, millisecond timestamps
 * and years with SimpleDateFormat and Calendar in the default time zone, and debounces clicks
 * through one shared timestamp. getAge, getYearStart and getTodayDateNumber build on getYearOf,
 * dateToMillis and formatDate, and the DateUtils object forwards to the top-level functions under
 * a fixed name for Java and Kotlin callers.
 */
@file:JvmName("DateUtilsKt")

package com.live.base.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 意思是所形容的是一种动态性的时间，例如 某伊去洗澡，会一直玩到1小时之类的。像我们系统中的倒计时或者考试时间
 */
fun formatMinutesSeconds(millTime: Int): String {
    // The value is treated as seconds: 125 gives 2 minutes 5 seconds, returned as "02:05:00";
    // minutes are not capped at 59, so 6000 gives "100:00:00".
    val totalSeconds = millTime
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    var minuteString = ""
    minuteString = if (minutes == 0) "00" else if (minutes <= 9) "0$minutes" else "$minutes"

    val secondString = if (seconds == 0) "00" else if (seconds <= 9) "0$seconds" else "$seconds"

    val playTime = "$minuteString:$secondString:00"


    return playTime
}

/**
 * 秒数格式化为 时:分:秒
 */
fun formatHoursMinutesSeconds(millTime: Long): String {
    // 3725 splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05".
    val totalSeconds = millTime
    val hours = totalSeconds / 3600
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    var hoursString = ""
    var minuteString = ""
    hoursString =
        if (hours == 0L) "00" else if (hours <= 9) "0$hours" else "$hours"
    minuteString =
        if (minutes == 0L) "00" else if (minutes <= 9) "0$minutes" else "$minutes"

    val secondString =
        if (seconds == 0L) "00" else if (seconds <= 9) "0$seconds" else "$seconds"

    return "$hoursString:$minuteString:$secondString"
}

/*
* 秒数格式化为 分:秒
* */
fun Long.formatMinutesSecondsLong(): String {
    val totalSeconds = this
    // Minutes wrap at 60, so whole hours drop out: 3725 gives "02:05".
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    var minuteString = ""
    minuteString = if (minutes == 0L) "00" else if (minutes <= 9) "0$minutes" else "$minutes"

    val secondString = if (seconds == 0L) "00" else if (seconds <= 9) "0$seconds" else "$seconds"

    val playTime = "$minuteString:$secondString"

    return playTime
}


private val CLICK_INTERVAL = 1000
/**
 * Shared by all callers, including DateUtils.isRapidClick, so a check made anywhere counts toward
 * the next one.
 */
private var lastClickTime: Long = 0


// 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
val isRapidClick: Boolean
    get() {
        val currentTime = System.currentTimeMillis()
        // The time is recorded even when the click is rejected, so taps that keep coming less than
        // a second apart are all rejected.
        val flag = currentTime - lastClickTime < CLICK_INTERVAL
        lastClickTime = currentTime
        return flag
    }

/* *
* 方法名字：dateToMillis
* 功能描述：date_str 字符串的日期转时间戳（毫秒值）
* @param date_str   如 2016-08-26
* @return 返回时间戳
*/
fun dateToMillis(date_str: String): String {
    try {
        val format1 = SimpleDateFormat("yyyy-MM-dd")
        // A yyyy-MM-dd string parses to local midnight in milliseconds; input that fails to parse
        // is caught and the function returns an empty string.
        val date1 = format1.parse(date_str)
        val time1: Long = date1.time
        return time1.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""

}
/**
 * 将长时间格式时间转换为字符串 dataformat = "yyyy-MM-dd HH:mm:ss" 24小时
 * ss 是秒，mm是分钟，HH是24小时，hh是12小时
 */
fun formatDate(dataformat: String, timeMillis: Long): String {
    val format = SimpleDateFormat(dataformat)
    val currDate = Date(timeMillis)
    return format.format(currDate)
}

/**
 * 年差
 */
fun getAge(createAt: String?): String {
    if (TextUtils.isEmpty(createAt)) return ""
    // createAt must be a numeric millisecond string, or toLong throws; only calendar years are
    // subtracted, so the day within the year is ignored.
    val age = Calendar.getInstance()[Calendar.YEAR] - getYearOf(createAt!!.toLong())
    return "$age"
}


fun getYearStart(year : Int) : String {
    val currDate = Calendar.getInstance()
    val diffYear = currDate[Calendar.YEAR] - year
    // Gives local midnight on the first day of the year that lies the given count of years before
    // the current one.
    return dateToMillis("$diffYear-01-01")
}


/**
 * 获取今天日期的数字
 */
fun getTodayDateNumber(): Long {
    val timeMillis = System.currentTimeMillis()
    // The yyyyMMdd digits form one Long, so a later day always compares larger than an earlier
    // one.
    val today_date = formatDate("yyyyMMdd", timeMillis)
    return if (today_date.isEmpty()) {
        0
    } else {
        today_date.toLong()
    }
}
/**
 * 获取年份
 */
fun getYearOf(createAt : Long) : Int {
    val date = Calendar.getInstance()
    date.timeInMillis = createAt
    return date[Calendar.YEAR]
}

/**
 * The helpers above under the DateUtils name, for Kotlin callers (which cannot name the file
 * class) and for Java.
 */
object DateUtils {
    @JvmStatic
    fun getAge(createAt: String?): String = com.live.base.utils.getAge(createAt)

    @JvmStatic
    fun getYearStart(year: Int): String = com.live.base.utils.getYearStart(year)

    @JvmStatic
    fun formatMinutesSeconds(millTime: Int): String = com.live.base.utils.formatMinutesSeconds(millTime)

    @JvmStatic
    fun formatHoursMinutesSeconds(millTime: Long): String =
        com.live.base.utils.formatHoursMinutesSeconds(millTime)

    @JvmStatic
    fun getTodayDateNumber(): Long = com.live.base.utils.getTodayDateNumber()

    val todayDateNumber: Long
        @JvmName("todayDateNumber") get() = getTodayDateNumber()

    /**
     * True when called again within a second of the previous call.
     */
    @JvmStatic
    fun isRapidClick(): Boolean = com.live.base.utils.isRapidClick
}
