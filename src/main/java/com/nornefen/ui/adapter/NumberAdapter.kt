/*
 * Shows each NumberModel's name in a TextView inflated from adapter_number, one row per list
 * entry. The list starts null and must be given through setData before the RecyclerView asks for
 * the item count.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nornefen.R
import com.nornefen.model.NumberModel

class NumberAdapter(val context: Context) : RecyclerView.Adapter<NumberAdapter.AlphabetViewHolder>() {
    /**
     * Stays null until setData runs; getItemCount and onBindViewHolder both dereference it with
     * !!, so they throw while it is null.
     */
    var list: ArrayList<NumberModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        return AlphabetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_number, parent, false))
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        if (list != null) {
            holder.txt_name.text = list!![position].name
        }
        if (list!![position].isSelect) {

        } else {

        }
        holder.txt_name.setOnClickListener {
        }
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so rows already on screen
     * keep their old text until something else triggers a rebind.
     */
    fun setData(list: ArrayList<NumberModel>) {
        this.list = list
    }

    inner class AlphabetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_name: TextView

        init {
            txt_name = itemView.findViewById(R.id.tv_alpha)
        }
    }
}
