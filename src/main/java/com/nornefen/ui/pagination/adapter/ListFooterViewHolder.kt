/*
 * Footer row of a paged list that shows a spinner while loading or a tappable error text on
 * failure; tapping the error runs the retry action supplied at creation.
 */
package com.nornefen.ui.pagination.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.ui.pagination.State

class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(status: State?) {
        // Only LOADING shows the spinner and only ERROR shows the text; null or any other state
        // hides both, with INVISIBLE keeping their layout space.
        itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (status == State.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.txt_error).visibility = if (status == State.ERROR) View.VISIBLE else View.INVISIBLE

    }

    companion object {
        fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_footer, parent, false)
            // The retry listener is attached once here, not in bind, so rebinding never replaces
            // it.
            view.findViewById<TextView>(R.id.txt_error).setOnClickListener { retry() }
            return ListFooterViewHolder(view)
        }
    }
}
