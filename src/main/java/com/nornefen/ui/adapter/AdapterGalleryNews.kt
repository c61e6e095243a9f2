/*
 * Shows news results as rows of the bookmark layout, each with a Glide-loaded image and a title
 * rendered from HTML. One nullable list field, replaced through setData, is read by the item
 * count, by binding and by the click path. A tap on a row's parent layout sends the row position
 * and the day_info string given at construction to the listener, so the caller can tell which list
 * the tap came from.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nornefen.R
import com.nornefen.databinding.AdapterBookmarkBinding
import com.nornefen.model.TopicNewsListResult

class AdapterGalleryNews(val context: Context?, val day_info: String, val listener: OnItemClickListener) :
    RecyclerView.Adapter<AdapterGalleryNews.ViewHolder>() {
    /**
     * Stays null until setData is called; while null the adapter reports zero rows and
     * onBindViewHolder draws nothing.
     */
    var bookmarkList: List<TopicNewsListResult>? = null


    override fun getItemCount(): Int {
        return if (bookmarkList != null) {
            bookmarkList!!.size
        } else 0
    }


    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position and a new holder is created the first time each position is shown.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<AdapterBookmarkBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_bookmark,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (bookmarkList != null) {
            Glide.with(context!!).load(bookmarkList!![position].titleImage).into(holder.binding.imgPhoto)
            // A null or empty title skips the text step, so tvTitle keeps whatever text it already
            // had.
            if (!bookmarkList!![position].title.isNullOrEmpty()) {
                // From API 24 the flag overload is used so CSS color styles are kept; older
                // versions fall back to the single-argument form. trim removes the whitespace and
                // newlines that HTML conversion can leave at either end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val spanned: Spanned =
                        Html.fromHtml(bookmarkList!![position].title, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                    holder.binding.tvTitle.text = spanned.trim()
                } else {
                    val spanned3: Spanned = Html.fromHtml(bookmarkList!![position].title)
                    holder.binding.tvTitle.text = spanned3.trim()
                }
            }

        }


    }

    /**
     * Only swaps the reference and does not notify, so the caller must trigger a refresh after
     * calling it.
     */
    fun setData(bookmarkList: List<TopicNewsListResult>) {
        this.bookmarkList = bookmarkList
    }

    inner class ViewHolder(val binding: AdapterBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.lytParent.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or is not laid
                // out, and taps at that moment are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, day_info)
                }
            }


        }


    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, action: String)
    }


}
