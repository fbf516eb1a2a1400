/*
 * Searches users by keyword, typed and sent from the keyboard or picked from the tag group, and
 * opens a profile when a result row is tapped. Both entry points show a dialog and call the view
 * model's searchUsers with three callbacks. The first fills the adapter, the second reveals the
 * empty layout, and the third refreshes the tags. The tag group is first filled from queryRecords
 * in initView, and the text watcher resets the screen when the input is cleared. ItemViewModel is
 * handed to the adapter so row clicks come back into this activity.
 */
package com.live.module_message.ui

import android.os.Bundle
import com.live.module_message.adapter.setData
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.EditViewWithDel
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.adapter.SearchAdapter
import com.live.module_message.binding.AbstractSearchBinding
import com.live.module_message.model.User
import com.live.module_message.view.TagGroup
import com.live.module_message.viewmodel.SearchViewModel

@Route(path = "/message/search")
class SearchActivity : BaseActivity<AbstractSearchBinding, SearchViewModel>() {
    private val adapter = SearchAdapter()
    /**
     * Given to the adapter in initView; rows reach the click handling through its command.
     */
    private val iteviewModel = ItemViewModel()

    override fun onInit() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById<ConstraintLayout>(R.id.search_cl)!!)
        setDarkStatusIcon(true)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_search)!!.adapter = adapter
        adapter.viewModel = iteviewModel
        // Fills the tag group from the records the view model returns; each call of setTags
        // replaces the tags shown.
        viewModel?.queryRecords { findViewById<TagGroup>(R.id.tag_hot_keyword)!!.setTags(it) }
        findViewById<TagGroup>(R.id.tag_hot_keyword)!!.setOnTagClickListener { tag ->
            MyDialog.createDialog(self)
            findViewById<EditViewWithDel>(R.id.ev_searach)!!.setText(tag)
            // Puts the cursor after the inserted tag, e.g. tag "abc" places it at index 3.
            findViewById<EditViewWithDel>(R.id.ev_searach)!!.setSelection(findViewById<EditViewWithDel>(R.id.ev_searach)!!.text!!.length)
            // Which of the result, empty or tag callbacks runs is decided inside searchUsers; the
            // result callback swaps in the new list and redraws it.
            viewModel?.searchUsers(tag, { adapter.setData(it.data);adapter.notifyDataSetChanged() }
            ,{ findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.VISIBLE }) {
                findViewById<TagGroup>(R.id.tag_hot_keyword)!!.setTags(it) }
        }
        findViewById<EditViewWithDel>(R.id.ev_searach)!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                MyDialog.createDialog(self)
                // The text is passed exactly as typed, with no trimming or empty check here.
                viewModel?.searchUsers(findViewById<EditViewWithDel>(R.id.ev_searach)!!.text.toString()
                , { adapter.setData(it.data);adapter.notifyDataSetChanged() }
                ,{ findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.VISIBLE }) {
                    findViewById<TagGroup>(R.id.tag_hot_keyword)!!.setTags(it)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<EditViewWithDel>(R.id.ev_searach)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // When the box is emptied, the empty notice is hidden and the ll_content section
                // is shown again.
                if (TextUtils.isEmpty("$s")) {
                    findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_content)!!.visibility = View.VISIBLE
                    // The adapter data is emptied and the list's child views removed, so no
                    // earlier result stays on screen.
                    adapter.setData(ArrayList())
                    findViewById<RecyclerView>(R.id.rv_search)!!.removeAllViews()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search
    }

    override fun getViewModelId(): Int {
        return BR.searchViewModel
    }

    inner class ItemViewModel {
        val command = Command()
        inner class Command {
            // The uid is compared as a string with the stored my_userid. A match opens the
            // own-profile route with no extras. Any other user opens the profile route with uid,
            // nickname and portrait passed as photoPath, nickname and image.
            val onItemClick: (User) -> Unit = { t ->
                (if (t.uid.toString() == SharedPreferencesTools.getString("my_userid")){
                    ARouter.getInstance().build("/message/my/persion")
                } else{
                    ARouter.getInstance().build("/message/persion")
                            .withString("photoPath", t.uid.toString())
                            .withString("nickname", t.nickname.toString())
                            .withString("image", t.portrait)
                }).navigation()

            }
        }
    }

}
