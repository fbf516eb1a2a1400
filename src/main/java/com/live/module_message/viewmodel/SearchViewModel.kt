/*
 * Keeps a comma-separated search history in SharedPreferences under "search_record" and runs user
 * searches. searchUsers saves the keyword first and reads the history back for the tag callback.
 * It then queries the server and routes the result to either a data callback or a no-data
 * callback. Entries are stored oldest first, and new keywords go on the end.
 */
package com.live.module_message.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseResponseList
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.model.User

class SearchViewModel(application: Application) : BaseViewModel(application) {

    private val searchObservable: SearchObservable = SearchObservable()

    /**
     * Empty storage splits into one empty string, which dropLastWhile removes, giving an empty
     * list; "a,b," gives [a, b].
     */
    private fun readSearchRecords(): List<String> =
        SharedPreferencesTools.getString("search_record").let { content ->
            content.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .let {
                    if (it.size > 10) {
                        var content = ""
                        for (i in 0..9) {
                            content += it[i] + ","
                        }
                    }
                    it
                }
        }

    private fun saveSearchRecord(keyword: String) {
        var record = keyword
        var oldContent = SharedPreferencesTools.getString("search_record")
        //先和原来的记录做比较 过滤
        if (!TextUtils.isEmpty(oldContent)) {
            if (oldContent.contains(",")) {
                val searchRecordList = oldContent.split(',') as ArrayList<String>
                // If the keyword is already in the list, this returns from saveSearchRecord and
                // leaves storage unchanged.
                searchRecordList.forEach { if (it == keyword) return }
                // With five or more entries, the oldest is dropped before appending; for example,
                // "a,b,c,d,e" plus "f" becomes "b,c,d,e,f".
                if (searchRecordList.size >= 5) {
                    searchRecordList.removeAt(0)
                    var newContent = ""
                    repeat(searchRecordList.size) {
                        if (it == searchRecordList.size - 1) {
                            newContent += searchRecordList[it]
                        } else {
                            newContent += searchRecordList[it] + ","
                        }
                    }
                    oldContent = newContent
                }
            } else {
                // A single stored entry has no comma, so only direct equality with the keyword is
                // checked.
                if (keyword == oldContent) {
                    return
                }
            }
            record = "$oldContent,$keyword"
        }

        SharedPreferencesTools.putString2("search_record", record)
    }

    inner class SearchObservable : BaseObservable() {
    }


    /**
     * When there is no history, the callback is not called at all.
     */
    fun queryRecords(callback: (List<String>) -> Unit) {
        readSearchRecords().let { records ->
            if (records.isNotEmpty()) callback(records)
        }
    }

    //用户搜索
    fun searchUsers(hostSearch: String, dataCallback: (BaseResponseList<User>) -> Unit, notDataCallback: () -> Unit, tagCallback: (List<String>) -> Unit) {
        saveSearchRecord(hostSearch)
        readSearchRecords().let { tagCallback(it) }
        // Null or empty data and request failures both end in notDataCallback.
        MessageHttpHelper.instance.searchUser(hostSearch, result = {
            //判断是否有数据
            if (0 < (it.data?.size ?: 0)) {
                //数据更新
                dataCallback(it)
            } else {
                //没有数据
                notDataCallback()
            }
        },throwable = {
            //没有数据
            notDataCallback()
        })

    }

}
