/*
 * Shows news results as rows of an image and an HTML-rendered title, and narrows them with a text
 * search through nameFilter. setData stores one list as both the shown list and the full source.
 * Each filter pass scans the full source, and publishResults swaps in a copy of the matches as the
 * shown list. Binding and the row count read only the shown list, so they follow the last search
 * that found something.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornefen.R
import com.nornefen.databinding.AdapterSearchdataBinding
import com.nornefen.model.NewsDetailResult

/**
 * Adapter class to display search data
 */
class AdapterSearchData(val context: Context) : RecyclerView.Adapter<AdapterSearchData.ViewHolder>() {
    /**
     * The list currently shown. Filter results replace it, and while it is null the adapter
     * reports zero rows.
     */
    var bookmarkList: ArrayList<NewsDetailResult>? = null
    override fun getItemCount(): Int {
        return bookmarkList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AdapterSearchdataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_searchdata, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (bookmarkList != null) {

            Glide.with(context)
                .load(bookmarkList!![position].titleImage)
                .into(holder.binding.imgPhoto)

            if (!bookmarkList!![position].title.isNullOrEmpty()) {

                // On API 24 and above, the flag form of fromHtml is used so CSS colours are
                // honoured. Older versions take the one-argument form. Surrounding whitespace is
                // trimmed either way.
                if(Build.VERSION.SDK_INT>=24)
                {
                    holder.binding.tvTitle.text =
                        Html.fromHtml(bookmarkList!![position].title,Html.FROM_HTML_OPTION_USE_CSS_COLORS).trim()
                }
                else
                {
                    holder.binding.tvTitle.text =
                        Html.fromHtml(bookmarkList!![position].title).trim()
                }
            }

        }
    }

    /**
     * The full unfiltered list that every search runs over. Only setData changes it.
     */
    private var allItems: ArrayList<NewsDetailResult>? = null

    /**
     * Both fields point at the same list object here. This method does not notify the view.
     */
    fun setData(bookmarkList: ArrayList<NewsDetailResult>?) {
        this.bookmarkList = bookmarkList
        allItems = bookmarkList
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so holders are not shared between positions.
        return position
    }

    inner class ViewHolder(val binding: AdapterSearchdataBinding) : RecyclerView.ViewHolder(binding.root)

    var filtered_list = ArrayList<NewsDetailResult>()

    /**
     * perform filter for the search data and publish the result to adapter
     */
    var nameFilter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {

            return (resultValue as NewsDetailResult).title!!
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {


            if (constraint != null) {


                // A fresh list is filled on every pass, and publishResults copies it
                // before showing it.
                filtered_list = ArrayList()
                for (result in (allItems ?: bookmarkList)!!) {

                    // HTML tags are stripped before matching and case is ignored, so "Rain"
                    // matches the title "<b>Heavy rain</b>".
                    if (Html.fromHtml(result.title).contains(constraint.toString().lowercase(), true)) {

                        filtered_list.add(result)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered_list
                filterResults.count = filtered_list.size
                return filterResults
            }

            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A count of 0, from no match or from a null constraint, leaves the previous rows on
            // screen.
            if (results != null && results.count > 0) {
                // copy so that the next filtering pass does not clear the shown list
                bookmarkList = ArrayList(results.values as ArrayList<NewsDetailResult>)
                notifyDataSetChanged()
            }
        }
    }

}
