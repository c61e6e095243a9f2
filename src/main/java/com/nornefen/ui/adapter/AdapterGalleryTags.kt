/*
 * Shows hashtags from a HashTagResult list in the gallery tag layout, each name prefixed with "#",
 * capped at six rows. The list is set through setData and read by the count and binding; rows have
 * no click handling.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.nornefen.R
import com.nornefen.databinding.AdapterGallerytagBinding
import com.nornefen.model.HashTagResult

class AdapterGalleryTags(val context: Context) :
    RecyclerView.Adapter<AdapterGalleryTags.ViewHolder>() {
    var prefrenceList: ArrayList<HashTagResult>? = null


    /**
     * Caps the row count at six: a list of 10 tags shows only the first 6, a list of 4 shows all
     * 4, and a null list shows none.
     */
    override fun getItemCount(): Int {
        return if (prefrenceList != null) {
            if (prefrenceList!!.size > 6) {
                6
            } else {
                prefrenceList!!.size
            }

        } else 0
    }


    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<AdapterGallerytagBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_gallerytag,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (prefrenceList != null) {
            holder.binding.etDob.text = "#" + prefrenceList!![position].tag_name

        }


    }

    /**
     * Only replaces the reference and does not notify; the caller must refresh the adapter
     * afterwards.
     */
    fun setData(prefrenceList: ArrayList<HashTagResult>) {
        this.prefrenceList = prefrenceList
    }

    inner class ViewHolder(val binding: AdapterGallerytagBinding) :
        RecyclerView.ViewHolder(binding.root)


}
