/*
 * Adapts a list of items into RecyclerView rows backed by data binding, and places optional
 * header, footer, empty and load-more rows around them. getItemCount, getItemViewType and the
 * is*Position checks all share one layout of positions, so they must be changed together; a header
 * row shifts every data index by one. Holders for data rows are built by reflection from the
 * subclass's type arguments, while special rows wrap their own container views. Binding the last
 * row while data exists asks the load-more view to start loading. Attaching to a RecyclerView
 * applies a deferred empty layout and full-width spans for grids.
 */
package com.live.base.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.ParameterizedType

/**
 * 加载更多
 *
 * <VH 与 子类布局对应>
 * <DB 与 Item布局对应>
 * <E 与 Item绑定的model对应>
 */
abstract class BaseRvDBAdapter<VH : BaseRvDBViewHolder<DB, E>, DB : ViewDataBinding, VM, E>(
    private var loadMoreEnabled: Boolean = false
) : RecyclerView.Adapter<BaseRvDBViewHolder<DB, E>>() {

    /**
     * Set on attach, and used as the default parent when an empty layout is given by id.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Passed into a binding only when its holder is created, so holders built before this is set
     * never receive it.
     */
    var viewModel: VM? = null

    private var emptyLayout: FrameLayout? = null        // 空布局
    private var headerLayout: LinearLayout? = null    // 头布局
    private var footerLayout: LinearLayout? = null    // 尾布局
    /**
     * Holds a layout id given before attachment until onAttachedToRecyclerView can inflate it; it
     * is null once inflated.
     */
    private var emptyLayoutId: Int? = null  // 空布局id
    /**
     * Only matters while the empty view shows: then the header row appears only if this is true.
     */
    private var headerFullSpan: Boolean = false  // 头布局是否撑满
    private var footerFullSpan: Boolean = false  // 尾布局是否撑满

    /**
     * Assigning a new list does not notify the RecyclerView; an empty list is what lets the empty
     * view show.
     */
    var data: List<E> = mutableListOf()  //数据
    /**
     * Null turns off the load-more row whatever loadMoreEnabled says.
     */
    private var loadMoreView: LoadMoreView? = DefaultLoadMoreView() // 加载更多


    /**
     * 获取定义的 子类的ViewHolder泛型
     */
    private val holderClass: Class<VH>
        get() = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VH>

    /**
     * 获取定义的 DataBinding泛型
     */
    private val bindingClass: Class<DB>
        get() = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<DB>

    /**
     * 子Item布局资源id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * viewModel在xml DataBinding中变量名
     */
    abstract fun getBindingVariableId(): Int

    /**
     * 创建ViewHolder
     * 使用子类ViewHolder的父类以View构造
     */
    protected open fun createBaseHolder(view: View): BaseRvDBViewHolder<DB, E> {
        // Special rows are wrapped in the parent class of VH, which needs a public constructor
        // taking a View.
        val constructor = (holderClass.superclass as Class<BaseRvDBViewHolder<DB, E>>)
            .getConstructor(View::class.java)
        return constructor.newInstance(view)
    }

    /**
     * 创建ViewHolder
     */
    protected open fun createHolder(binding: DB): VH {
        // getConstructor matches the exact binding class, so VH must declare a public constructor
        // taking DB itself; both class lookups read the direct superclass's type arguments, so the
        // concrete adapter must extend this class directly with concrete types.
        val holderConstructor = holderClass.getConstructor(bindingClass)
        return holderConstructor.newInstance(binding)
    }

    /**
     * viewHolder 绑定item
     */
    protected open fun bindItem(holder: BaseRvDBViewHolder<DB, E>, item: E) {
        holder.bindData(item)
    }

    open fun bindItemView(holder: BaseRvDBViewHolder<DB, E>, position: Int) {
        // Data positions skip the header row: with a header, position 3 reads data[2].
        bindItem(holder, getItem(if (hasHeader()) position - 1 else position))
        // Applies pending bindings now instead of on the next frame, so the row has its final
        // content when it is measured.
        holder.mBinding.executePendingBindings()
    }

    open fun createDataBindingHolder(parent: ViewGroup, viewType: Int): BaseRvDBViewHolder<DB, E> {
        val binding = DataBindingUtil.inflate<DB>(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )

        viewModel?.let { vm ->
            binding.setVariable(getBindingVariableId(), vm)
        }

        return createHolder(binding)
    }

    /**
     * 当一个布局又多个ViewHolder  需重写此方法指定ViewHolder类型
     */
    open fun getDefaultItemViewType(position: Int): Int {
        // Every data row gets this one type unless overridden; overrides receive the data index,
        // not the adapter position, and must avoid the special row type values.
        return BASE_ITEM_TYPE
    }

    /**
     * 获取item
     */
    protected fun getItem(position: Int): E {
        return data[position]
    }

    fun setEmptyView(emptyView: View) {
        var insert = false
        // The wrapper is created once; later calls only swap its content and send no notification.
        if (emptyLayout == null) {
            emptyLayout = FrameLayout(emptyView.context)
            val params: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            // The wrapper copies the empty view's own width and height, and falls back to match
            // parent on both.
            val lp = emptyView.layoutParams
            if (lp != null) {
                params.width = lp.width
                params.height = lp.height
            }
            emptyLayout!!.layoutParams = params
            insert = true
        }
        emptyLayout!!.removeAllViews()
        emptyLayout!!.addView(emptyView)
        // An insert is announced only if the empty row is actually visible, which means the data
        // list is empty. A shown load-more row gives its place to the empty row: a change.
        if (insert && hasEmptyView()) {
            if (hasLoadMore()) {
                // A full-span header sits at position 0, which pushes the empty row to 1.
                notifyItemChanged(if (hasHeader() && headerFullSpan) 1 else 0)
            } else if (hasHeader() && headerFullSpan) {
                notifyItemInserted(1)
            } else {
                notifyItemInserted(0)
            }
        }
    }

    fun setEmptyView(emptyLayoutId: Int, parent: ViewGroup? = recyclerView) {
        // Without a parent the id is kept for onAttachedToRecyclerView; after inflating, the
        // stored id is cleared.
        this.emptyLayoutId = if (parent != null) {
            val empty = LayoutInflater.from(parent.context).inflate(
                emptyLayoutId, parent, false
            )
            setEmptyView(empty)
            null
        } else {
            emptyLayoutId
        }
    }

    //-----内部方法----

    private fun isFullSpan(position: Int): Boolean {
        // Header, footer, empty and load-more rows take the whole width; rows of data item types
        // do not.
        return getItemViewType(position) in arrayOf(
            HEADER_VIEW,
            FOOTER_VIEW,
            EMPTY_VIEW,
            LOAD_MORE_VIEW
        )
    }

    private fun loadMoreIfNeeded(position: Int) {
        if (!hasLoadMore()) {
            return
        }
        // With no data nothing is loaded, since the empty view takes over.
        if (data.size <= 0) return

        // Only binding the last row, which is the load-more row when it is shown, starts a load.
        if (position < itemCount - 1) return

        // A load starts only from the default status, so a load in progress, failed or ended is
        // not restarted until the status is set back.
        if (loadMoreView!!.getStatus() != LoadMoreView.STATUS_DEFAULT) return

        // On the default view this also calls its listener's onLoadMore.
        loadMoreView!!.setStatus(LoadMoreView.STATUS_LOADING)
    }

    override fun onBindViewHolder(holder: BaseRvDBViewHolder<DB, E>, position: Int) {
        // Runs before any binding, so reaching the end of the list starts loading.
        loadMoreIfNeeded(position)
        if (holder.itemViewType == LOAD_MORE_VIEW) {
            loadMoreView!!.bindView(holder)
        }
        // Special rows have no item to bind, so they stop here after the load-more view is
        // updated.
        if (isFullSpan(position)) {
            return
        }
        bindItemView(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRvDBViewHolder<DB, E> {
        return when (viewType) {
            // Header, footer and empty rows each reuse one wrapper layout instead of inflating a
            // new view.
            HEADER_VIEW -> createBaseHolder(headerLayout!!)
            FOOTER_VIEW -> createBaseHolder(footerLayout!!)
            EMPTY_VIEW -> createBaseHolder(emptyLayout!!)
            // The load-more layout is inflated fresh from the load-more view's layout id.
            LOAD_MORE_VIEW -> createBaseHolder(
                LayoutInflater.from(parent.context)
                    .inflate(loadMoreView!!.getLayoutId(), parent, false)
            )
            else -> createDataBindingHolder(parent, viewType)
        }
    }

    override fun getItemCount(): Int {
        // While the empty view shows, data rows, the load-more row and any header or footer not
        // marked full span are dropped; a full-span header and footer give 3 rows: header, empty,
        // footer.
        return if (hasEmptyView()) {
            if (hasHeader() && headerFullSpan) {
                if (hasFooter() && footerFullSpan) {
                    3
                } else {
                    2
                }
            } else {
                if (hasFooter() && footerFullSpan) {
                    2
                } else {
                    1
                }
            }
        } else {
            // Otherwise each present header, footer and load-more row adds one: header, footer,
            // load-more and 5 items give 8.
            if (hasHeader()) {
                if (hasFooter()) {
                    if (hasLoadMore()) {
                        3 + data.size
                    } else {
                        2 + data.size
                    }
                } else {
                    if (hasLoadMore()) {
                        2 + data.size
                    } else {
                        1 + data.size
                    }
                }
            } else {
                if (hasFooter()) {
                    if (hasLoadMore()) {
                        2 + data.size
                    } else {
                        1 + data.size
                    }
                } else {
                    if (hasLoadMore()) {
                        1 + data.size
                    } else {
                        data.size
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Load-more is checked first because, when shown, it claims the last position, after
            // any footer.
            isLoadMorePosition(position) -> {
                LOAD_MORE_VIEW
            }
            isEmptyPosition(position) -> {
                EMPTY_VIEW
            }
            isHeaderPosition(position) -> {
                HEADER_VIEW
            }
            isFooterPosition(position) -> {
                FOOTER_VIEW
            }
            else -> {
                // Uses the same header offset as bindItemView, so the type and the bound item
                // refer to the same data index.
                getDefaultItemViewType(if (hasHeader()) position - 1 else position)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: BaseRvDBViewHolder<DB, E>) {
        val lp = holder.itemView.layoutParams
        // Staggered grids have no span lookup, so full width is set on each special row as it
        // attaches.
        if (lp != null
            && lp is StaggeredGridLayoutManager.LayoutParams
            && isFullSpan(holder.layoutPosition)
        ) {
            lp.isFullSpan = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Inflates a layout id stored before attachment, now that the RecyclerView can be its
        // parent.
        emptyLayoutId?.let { setEmptyView(it) }
        val manager = recyclerView.layoutManager
        // The span lookup is installed only here, so a GridLayoutManager set after the adapter
        // gets no full-width rows.
        if (manager is GridLayoutManager) {
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Special rows take every span and data rows one; with 3 spans a header is 3
                    // spans wide.
                    return if (isFullSpan(position)) manager.spanCount else 1
                }
            })
        }
    }

    protected fun isLoadMorePosition(position: Int): Boolean {
        // The load-more row is hidden while the empty view shows.
        return hasLoadMore() && !hasEmptyView() && position == itemCount - 1
    }

    protected fun isEmptyPosition(position: Int): Boolean {
        // The empty row follows a full-span header, so it is at 1 then and at 0 otherwise.
        return hasEmptyView() && if (hasHeader() && headerFullSpan) {
            position == 1
        } else {
            position == 0
        }
    }

    protected fun isHeaderPosition(position: Int): Boolean {
        return if (hasEmptyView()) {
            hasHeader() && headerFullSpan && position == 0
        } else {
            hasHeader() && position == 0
        }
    }

    protected fun isFooterPosition(position: Int): Boolean {
        return if (hasFooter()) {
            if (hasEmptyView()) {
                // While empty, a footer shows only if it is full span, and then it is the last
                // row.
                footerFullSpan && position == itemCount - 1
            } else {
                if (hasLoadMore()) {
                    // The load-more row stays last, so the footer is second to last: with 8 rows
                    // the footer is at 6 and load-more at 7.
                    position == itemCount - 2
                } else {
                    position == itemCount - 1
                }
            }
        } else {
            false
        }
    }

    protected fun hasLoadMore(): Boolean {
        return loadMoreView != null && loadMoreEnabled
    }

    protected fun hasEmptyView(): Boolean {
        // True only when content was set into the wrapper and the data list is empty.
        return emptyLayout != null && emptyLayout!!.childCount > 0 && data.size <= 0
    }

    protected fun hasHeader(): Boolean {
        // A header or footer counts only when its layout exists and holds at least one child.
        return headerLayout != null && headerLayout!!.childCount > 0
    }

    protected fun hasFooter(): Boolean {
        return footerLayout != null && footerLayout!!.childCount > 0
    }

    companion object {
        /**
         * Type values for the special rows; item types returned by subclasses must not equal any
         * of them.
         */
        private const val HEADER_VIEW = 0x101551
        private const val FOOTER_VIEW = 0x101553
        private const val EMPTY_VIEW = 0x101554
        private const val LOAD_MORE_VIEW = 0x101555
        private const val BASE_ITEM_TYPE = 0x1011552
    }


}
