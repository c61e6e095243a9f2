/*
 * Shows preference topics that can be toggled on and off, keeping each item's isSelecte flag in
 * step with the list of ids in the view model's prefernce value. Binding draws either the selected
 * or the plain icon and copies the ids of already selected items into that list. A tap on the
 * image frame flips the flag, adds or removes the id, swaps the icon, and on selection also sets
 * nextPage and position in the view model before the listener receives the position. The view
 * model and its prefernce value must be non-null before a selected row is bound or any row is
 * tapped.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nornefen.R
import com.nornefen.databinding.AdapterGallerytopicBinding
import com.nornefen.model.PreferenceResult
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.GalleryTopicsVM

class AdapterGalleryTopics(
    val context: Context,
    var viewModel: GalleryTopicsVM?,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterGalleryTopics.ViewHolder>() {
    var prefrenceList: ArrayList<PreferenceResult>? = null


    override fun getItemCount(): Int {
        return if (prefrenceList != null) {
            prefrenceList!!.size
        } else 0
    }


    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate<AdapterGallerytopicBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_gallerytopic,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (prefrenceList != null) {
            holder.binding.tvName.text =
                NewsUtils.capitalizeSingle(prefrenceList!![position].preferenceTitle)

            // Items that arrive already selected get their ids added during binding, so they count
            // as chosen without a tap.
            if (prefrenceList!![position].isSelecte) {
                // Rebinding the same item must not add its id a second time
                val selectedIds = viewModel!!.prefernce.value!!
                // The id is converted with toInt, and comparisons are made on that Int value; for
                // example "12" is stored as 12.
                val preferenceId = prefrenceList!![position].preferenceId.toInt()
                if (!selectedIds.contains(preferenceId)) {
                    selectedIds.add(preferenceId)
                }
                // DiskCacheStrategy.NONE makes Glide skip its disk cache for both icon variants,
                // so each load goes back to the URL or the memory cache.
                Glide.with(context).load(prefrenceList!![position].icselected_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
            } else {
                Glide.with(context).load(prefrenceList!![position].icIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
            }


        }


    }

    /**
     * Only replaces the reference and does not notify; the caller must refresh the adapter
     * afterwards.
     */
    fun setData(prefrenceList: ArrayList<PreferenceResult>) {
        this.prefrenceList = prefrenceList
    }

    inner class ViewHolder(val binding: AdapterGallerytopicBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {

            // Only the image frame takes taps, not the whole row.
            binding.ffImg.setOnClickListener(this)


        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {

                // For example, tapping an unselected item with id "7" sets the flag, appends 7,
                // shows the selected icon and writes "nextpage" and the position into the view
                // model. Tapping it again clears the flag, removes 7 and restores the plain icon,
                // and nextPage and position are left unchanged.
                if (!prefrenceList!![position].isSelecte) {
                    prefrenceList!![position].isSelecte = true
                    viewModel!!.prefernce.value!!.add(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context).load(prefrenceList!![position].icselected_icon)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivImage)
                    viewModel!!.nextPage.value = "nextpage"
                    viewModel!!.position.value = position
                } else {
                    prefrenceList!![position].isSelecte = false
                    viewModel!!.prefernce.value!!.remove(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context).load(prefrenceList!![position].icIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivImage)
                }

                // Called after the view model is updated, for both selecting and deselecting.
                listener.onItemClick(position)
            }
        }


    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
