/*
 * Shows bookmarked news items as a thumbnail and an HTML-formatted title in a RecyclerView. The
 * caller passes the list through setBookmarkList or setData, which do the same thing, and triggers
 * any refresh itself, since neither setter notifies the adapter. A null list counts as zero items.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornefen.R
import com.nornefen.databinding.AdapterBookmarkBinding
import com.nornefen.model.NewsList

class AdapterBookMark(val context: Context) : RecyclerView.Adapter<AdapterBookMark.ViewHolder>() {
    private var bookmarkList: List<NewsList>? = null

    fun getBookmarkList(): List<NewsList>? {
        return bookmarkList
    }

    fun setBookmarkList(bookmarkList: List<NewsList>?) {
        this.bookmarkList = bookmarkList
    }

    override fun getItemCount(): Int {
        return if (bookmarkList != null) bookmarkList!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val usersBinding = DataBindingUtil.inflate<AdapterBookmarkBinding>(LayoutInflater.from(parent.context),
            R.layout.adapter_bookmark, parent, false)
        return ViewHolder(usersBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (bookmarkList!=null){
            // Glide loads the item's titleImage URL into the thumbnail view.
            Glide.with(context).load(bookmarkList!![position].titleImage).into(holder.binding.imgPhoto)
            // Titles are parsed as HTML; from Android N the CSS-colors flag is passed, and trim
            // removes leading and trailing whitespace from the resulting spanned text. A null or
            // empty title leaves tvTitle unchanged.
            if (bookmarkList!![position].title != null && !bookmarkList!![position].title.isNullOrEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val styledText = Html.fromHtml(bookmarkList!![position].title, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                    holder.binding.tvTitle.text = styledText.trim()
                } else {
                    val styledText = Html.fromHtml(bookmarkList!![position].title)
                    holder.binding.tvTitle.text = styledText.trim()
                }
            }
        }
    }


    inner class ViewHolder(val binding: AdapterBookmarkBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(bookmarkList: List<NewsList>) {
        this.bookmarkList = bookmarkList
    }

    /**
     * Item ids are just positions, so they change when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
