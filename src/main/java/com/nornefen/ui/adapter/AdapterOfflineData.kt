/*
 * Shows stored NewsList items as rows of the bookmark layout, each with a Glide-loaded image and a
 * title rendered from HTML. The list is set through setData and read by the count and binding, and
 * rows have no click handling.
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
import com.nornefen.model.NewsList

class AdapterOfflineData(val context: Context) :
    RecyclerView.Adapter<AdapterOfflineData.ViewHolder>() {
    /**
     * Stays null until setData is called; while null there are zero rows.
     */
    var bookmarkList: List<NewsList>? = null


    override fun getItemCount(): Int {
        return if (bookmarkList != null) {
            bookmarkList!!.size
        } else 0
    }


    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so holders are only reused for the same position.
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
            Glide.with(context).load(bookmarkList!![position].titleImage).into(holder.binding.imgPhoto)
            // A null or empty title leaves tvTitle unchanged.
            if (!bookmarkList!![position].title.isNullOrEmpty()) {
                // From API 24 the flag overload keeps CSS color styles, and older versions use the
                // single-argument form. trim strips the whitespace and newlines that HTML
                // conversion can leave at either end.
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
     * Only swaps the reference and does not notify, so the caller must refresh the adapter
     * afterwards.
     */
    fun setData(bookmarkList: List<NewsList>) {
        this.bookmarkList = bookmarkList
    }

    inner class ViewHolder(val binding: AdapterBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root)


}
