/*
 * Shows a paged news feed in a RecyclerView in which each position becomes a news story, an ad, a
 * congratulations card or a trailing footer row. The row kind is read from the shared
 * newsArrayLists list, not from the paged items, while the news, congratulations and ad rows bind
 * their data through getItem. A footer row is added only while items exist and the load state is
 * LOADING or ERROR. Clicks from news holders are passed on to a listener set by
 * setOnClickListener. changeNews keeps the holder of the current story, which onPauseListener and
 * onStartListener then pause or play.
 */
package com.nornefen.ui.pagination.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.ui.pagination.NewsDataSourceFactory.Companion.newsArrayLists
import com.nornefen.ui.pagination.NewsList
import com.nornefen.ui.pagination.NewsListDetail
import com.nornefen.ui.pagination.State
import com.nornefen.ui.pagination.viewModel.NewsListViewModel

class NewsListAdapter(
    val context: Context,
    private val viewModel: NewsListViewModel?,
    private val retry: () -> Unit
) : PagedListAdapter<NewsList, RecyclerView.ViewHolder>(
    NewsDiffCallback
), NewsViewHolder.OnClickListener
{


    private var newsList: NewsList? = null
    // The outside receiver of forwarded events; until setOnClickListener is called, every forward
    // does nothing.
    private var mOnClickListener: OnClickListener? = null
    // The news holder found by the latest changeNews call, or null if no holder was laid out at
    // that position.
    private var newsViewHolder: NewsViewHolder? = null
    // The list this adapter is attached to, where changeNews finds the holder of a position.
    private var recyclerView: RecyclerView? = null
    // The last congratulations holder bound with congratulationsScreen 1; changeNews hands
    // congratulations positions to it.
    private var congratulationsNewsViewHolder: CongratulationsNewsViewHolder? = null
    // The row kind codes returned by getItemViewType; any code other than 1 to 3 makes
    // onCreateViewHolder build a footer.
    private val DATA_VIEW_TYPE = 1
    private val DATA_CONGRATULATIONS_VIEW_TYPE = 2
    private val DATA_ADVIEWS_VIEW_TYPE = 3
    private val FOOTER_VIEW_TYPE = 4

    interface OnClickListener {
        fun onClickPlayButton(view: View, newsList: NewsList, position: Int)
        fun onNextNews(position: Int)
        fun onProfileDialog()
        fun onHome()
    }

    // Starts as LOADING, so a footer is counted as soon as the first items arrive.
    private var state = State.LOADING

    companion object {
        /**
         * Two stories count as the same item when their titles match, and as unchanged when they
         * compare equal with ==.
         */
        val NewsDiffCallback = object : DiffUtil.ItemCallback<NewsList>() {
            override fun areItemsTheSame(oldItem: NewsList, newItem: NewsList): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: NewsList, newItem: NewsList): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Every news holder receives this same priviewData list.
            viewType == DATA_VIEW_TYPE -> NewsViewHolder.create(parent, viewModel, priviewData)
            viewType == DATA_CONGRATULATIONS_VIEW_TYPE -> CongratulationsNewsViewHolder.create(
                parent,
                viewModel
            )
            viewType == DATA_ADVIEWS_VIEW_TYPE -> AdViewsViewHolder.create(parent, viewModel)
            else -> ListFooterViewHolder.create(retry, parent)
        }
    }


    private var priviewData = ArrayList<NewsListDetail>()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // NewsViewHolder if viewType is 1
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            // This holder is never recycled, so once changeNews keeps it in newsViewHolder it is
            // not rebound to another story.
            holder.setIsRecyclable(false)
            (holder as NewsViewHolder).setOnClickListener(this)
            Log.d("bind_adapter", position.toString())
            viewModel?.progress?.value = "1"
            holder.bind(getItem(position))

            // CongratulationsNewsViewHolder if viewType is 2
        } else if (getItemViewType(position) == DATA_CONGRATULATIONS_VIEW_TYPE){

            newsList = getItem(position)

            // getItem can return null for a position that is not yet loaded, and then the holder
            // is left unbound.
            if (newsList != null && newsList!!.congratulationsScreen == 1){

                congratulationsNewsViewHolder = (holder as CongratulationsNewsViewHolder)
                congratulationsNewsViewHolder!!.bind()
            }

        }
        else if (getItemViewType(position) == DATA_ADVIEWS_VIEW_TYPE){

            newsList = getItem(position)

            if (newsList != null && newsList!!.adView == 1){

                (holder as AdViewsViewHolder).bind()
            }

        }else {
            (holder as ListFooterViewHolder).bind(state)
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Without loaded news, and at the slot past the last paged item, only the footer is shown
        if (newsArrayLists != null && newsArrayLists?.size != 0 && position < super.getItemCount()){

            // If an entry has both flags set to 1, the ad check comes first and wins; for example,
            // an entry with adView 1 at position 3 gives type 3.
            if (position < newsArrayLists?.size!! && newsArrayLists != null && newsArrayLists!![position] != null && newsArrayLists!![position]?.adView == 1 ) {

                return DATA_ADVIEWS_VIEW_TYPE

            }

            // Congratulations card
            if (position < newsArrayLists?.size!! && newsArrayLists != null && newsArrayLists!![position] != null && newsArrayLists!![position]?.congratulationsScreen == 1 ) {

                return DATA_CONGRATULATIONS_VIEW_TYPE

            }

            return DATA_VIEW_TYPE
        }

        // Reached while newsArrayLists is null or empty, and for the footer slot past the last paged
        // item.
        return FOOTER_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // For example, 20 paged items with state ERROR give 21 rows, and with any other state 20
        // rows.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {

        // An empty list never shows a footer, whatever the state is.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)

    }

    fun setState(state: State) {
        this.state = state
        // The footer sits at index super.getItemCount(), so with 20 items position 20 is redrawn.
        notifyItemChanged(super.getItemCount())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that changeNews can find the holder laid out at a position.
        this.recyclerView = recyclerView
    }

    fun changeNews(position: Int) {

        // For an ad row, both players are paused and the method returns, so newsViewHolder keeps
        // the holder it already had.
        if (position < newsArrayLists?.size!! && newsArrayLists != null && newsArrayLists!![position] != null && newsArrayLists!![position]?.adView == 1 ) {

            viewModel?.audioPlayer?.value?.pause()

            viewModel?.audioPlayerDetail?.value?.pause()

            return

        }

        if (position < newsArrayLists?.size!! && newsArrayLists != null && newsArrayLists!![position] != null && newsArrayLists!![position]?.congratulationsScreen == 1 ) {

            // Delegated to the last bound congratulations holder, if there is one.
            congratulationsNewsViewHolder?.changeNews(position)

            return

        }
        // Acts on the holder and item at this position, and keeps that holder for onPauseListener
        // and onStartListener. Nothing is told while no holder is laid out there.
        newsViewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as NewsViewHolder?
        newsViewHolder?.changeNews(position, getItem(position))

    }



    fun onPauseListener() {
        newsViewHolder?.pause()
    }

    fun setOnClickListener(mOnClickListener: OnClickListener) {
        this.mOnClickListener = mOnClickListener
    }

    override fun onClickPlayButton(view: View, newsList: NewsList, position: Int) {
        mOnClickListener?.onClickPlayButton(view, newsList, position)
    }

    override fun onNextNews(position: Int) {
        mOnClickListener?.onNextNews(position)
    }

    private var isPlay: Boolean? = false

    // Stores the last play flag reported by a news holder.
    override fun onChangePlayFlag(flag: Boolean) {
        isPlay = flag
    }

    override fun onNewsWatches(position: Int) {

        // The id comes from the shared list at the same position, not from the paged item.
        viewModel?.saveWatchNews(newsArrayLists?.get(position)?.id!!)
    }

    override fun onIsBookmarked(position: Int, status: Int) {

        // After the bookmark is saved, the status is also written into the shared list entry, so
        // later reads of that entry see it.
        viewModel?.saveBookmark(newsArrayLists?.get(position)?.id!!, status)
        if (newsArrayLists != null && newsArrayLists!![position] != null )
        {
            newsArrayLists!![position]!!.is_bookmarked = status

        }

    }

    override fun onProfileDialog() {
        mOnClickListener?.onProfileDialog()
    }

    override fun onHome() {
        mOnClickListener?.onHome()
    }

    fun onStartListener() {
        // Resumes playback only on the holder kept by the last changeNews call.
        newsViewHolder?.playSong()
    }

    // A second differ that uses the same identity rules as the paged adapter.
    val differ = AsyncListDiffer(
        this,
        NewsDiffCallback
    )
}
