/*
 * Displays a list of news items as rows with a title image and a title rendered from HTML, using
 * the bookmark row layout. The list is null until setData hands one in, and every method treats
 * null as an empty list.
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

class AdapterWatchNews(val context: Context) : RecyclerView.Adapter<AdapterWatchNews.ViewHolder>() {

    var bookmarkList: List<NewsList>? = null

    override fun getItemCount(): Int {
        return if (bookmarkList != null) {
            bookmarkList!!.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterWatchNews.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AdapterBookmarkBinding>(inflater, R.layout.adapter_bookmark, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterBookmarkBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: AdapterWatchNews.ViewHolder, position: Int) {
        if (bookmarkList != null) {
            Glide.with(context).load(bookmarkList!![position].titleImage).into(holder.binding.imgPhoto)
            // With a null or empty title the text view is left untouched, so it keeps whatever
            // text it last showed.
            if (!bookmarkList!![position].title.isNullOrEmpty()) {
                // From API 24 the overload with flags is used with
                // FROM_HTML_OPTION_USE_CSS_COLORS, and older versions fall back to the
                // single-argument form; trim drops leading and trailing whitespace from the parsed
                // text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.binding.tvTitle.text = Html.fromHtml(bookmarkList!![position].title, Html.FROM_HTML_OPTION_USE_CSS_COLORS).trim()
                } else {
                    holder.binding.tvTitle.text = Html.fromHtml(bookmarkList!![position].title).trim()
                }
            }

        }
    }

    fun setData(bookmarkList: List<NewsList>) {
        this.bookmarkList = bookmarkList
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so a holder is reused only at
        // its own position.
        return position
    }
}
