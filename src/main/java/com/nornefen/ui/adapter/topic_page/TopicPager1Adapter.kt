/*
 * Feeds a RecyclerView of topic news cards from the view model's topicNewsResponse, creating every
 * card as a TopicNewsViewHolder that shares one preview list. Each bound holder reports back to
 * the adapter, which forwards next-news, profile and home events to the listener set through
 * setOnClickListener. Watch and bookmark events become view model saves. Those saves index the
 * topicNewsListResult list from the constructor, not the response list that drives the item count,
 * so both lists must line up by position. changeNews needs onAttachedToRecyclerView to have run
 * first.
 */
package com.nornefen.ui.adapter.topic_page

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.viewmodel.ActivityBookMarkVM

class TopicPager1Adapter(
    val context: Context,
    private val viewModel: ActivityBookMarkVM?,
    private val topicNewsListResult: java.util.ArrayList<TopicNewsListResult>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TopicNewsViewHolder.OnClickListener {
    /**
     * Stays null until setOnClickListener is called, and forwarded events are dropped until then.
     */
    private var mOnClickListener: OnClickListener? = null
    private var topicNewsListResultOne: TopicNewsListResult? = null
    /**
     * Holds whichever holder was bound or looked up last, replaced on each bind and each
     * changeNews call.
     */
    private var topicNewsViewHolder: TopicNewsViewHolder? = null
    // The list this adapter is attached to, where changeNews finds the holder of a position.
    private var recyclerView: RecyclerView? = null
    var count: Int = 0
    var animTime: Long = 0
    lateinit var audio_Array: List<TopicNewsListResult>
    /**
     * The same list instance goes to every holder this adapter creates.
     */
    private var priviewData: MutableList<TopicNewsListDetail> = ArrayList()
    var ischeckedInternet: Boolean = false

    interface OnClickListener {
        fun onNextNews(position: Int)
        fun onProfileDialog()
        fun onHome()

    }


    override fun getItemCount(): Int {
        // Without a viewModel or a loaded response the list is empty.
        return viewModel?.topicNewsResponse?.value?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only one view type exists, so the check in onBindViewHolder always passes.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicNewsViewHolder.create(
            parent, viewModel, priviewData
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            topicNewsViewHolder = holder as TopicNewsViewHolder
            topicNewsViewHolder!!.setOnClickListener(this)
            topicNewsListResultOne = viewModel?.topicNewsResponse?.value?.get(position)
            // Without a viewModel the holder is still wired to this adapter but never bound to
            // data.
            if (viewModel != null) {
                topicNewsViewHolder!!.bind(position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun changeNews(position: Int) {
        // The holder laid out at this position is told; nothing is told while none is there.
        topicNewsViewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as TopicNewsViewHolder?
        if (topicNewsViewHolder != null) {
            val result = viewModel?.topicNewsResponse?.value?.get(position)
            topicNewsViewHolder!!.changeNews(position, result!!)
        }
    }

    fun setOnClickListener(mOnClickListener: OnClickListener) {
        this.mOnClickListener = mOnClickListener
    }

    override fun onNextNews(position: Int) {
        mOnClickListener?.onNextNews(position)
    }


    override fun onNewsWatches(position: Int) {
        // Positions past the end are ignored: with three items, position 3 saves nothing.
        if (position < topicNewsListResult.size && viewModel != null)
            viewModel.saveWatchNews(
                topicNewsListResult[position].id!!
            )
    }

    override fun onIsBookmarked(position: Int, status: Int) {
        if (viewModel != null)
            viewModel.saveBookmark(topicNewsListResult[position].id!!, status)
         // The local flag is updated even when no viewModel is there to save it.
         topicNewsListResult[position].is_bookmarked=status
    }

    override fun onProfileDialog() {
        mOnClickListener?.onProfileDialog()

    }

    override fun onHome() {
        mOnClickListener?.onHome()
    }


}
