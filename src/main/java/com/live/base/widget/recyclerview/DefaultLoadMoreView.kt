/*
 * Tracks a load-more status and shows the matching one of four child views inside the load-more
 * row. setStatus records the status and updates the views, and entering loading also calls the
 * listener's onLoadMore. bindView looks the views up again in each bound holder and reapplies the
 * stored status, so a status set before the row is bound still shows once it is. Until the first
 * bind the view fields are null, and the show methods change nothing.
 */
package com.live.base.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.base.R

class DefaultLoadMoreView : LoadMoreView {

    private var defaultView: View? = null
    private var loadingView: View? = null
    private var failedView: View? = null
    private var endView: View? = null
    private var listener: LoadMoreListener? = null
    /**
     * Starts at default, the only status from which the adapter starts a load.
     */
    private var status = LoadMoreView.STATUS_DEFAULT

    override fun getLayoutId(): Int {
        return R.layout.app_recycler_base_load_more
    }

    override fun setStatus(status: Int) {
        this.status = status
        when (status) {
            LoadMoreView.STATUS_DEFAULT -> showDefaultView()
            LoadMoreView.STATUS_LOADING -> {
                showLoadingView()
                // Called after the loading view shows; when getListener returns null, nothing is
                // called.
                getListener()?.onLoadMore()
            }

            LoadMoreView.STATUS_FAILED -> showFailedView()
            LoadMoreView.STATUS_END -> showEndView()
        }
    }

    override fun getStatus() = status


    override fun bindView(holder: RecyclerView.ViewHolder) {
        // Looked up on every bind because the row may be bound to a different holder than last
        // time.
        defaultView = holder.itemView.findViewById(R.id.fl_default)
        loadingView = holder.itemView.findViewById(R.id.ll_loading)
        failedView = holder.itemView.findViewById(R.id.fl_failed)
        endView = holder.itemView.findViewById(R.id.fl_end)

        when (status) {
            // Replays the stored status without calling the listener, so rebinding a loading row
            // does not start another load.
            LoadMoreView.STATUS_DEFAULT -> showDefaultView()
            LoadMoreView.STATUS_LOADING -> showLoadingView()
            LoadMoreView.STATUS_FAILED -> showFailedView()
            LoadMoreView.STATUS_END -> showEndView()
        }
    }

    fun showDefaultView() {
        // Each show method makes exactly one of the four views visible and hides the rest.
        defaultView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        failedView?.visibility = View.GONE
        endView?.visibility = View.GONE
    }

    fun showEndView() {
        defaultView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        failedView?.visibility = View.GONE
        endView?.visibility = View.VISIBLE
    }

    fun showFailedView() {
        defaultView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        failedView?.visibility = View.VISIBLE
        endView?.visibility = View.GONE
    }

    fun showLoadingView() {
        defaultView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        failedView?.visibility = View.GONE
        endView?.visibility = View.GONE
    }

    fun getListener() = listener
}
