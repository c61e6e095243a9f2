/*
 * Shows preference tiles that the user toggles on and off, and mirrors the selected ids into the
 * view model's prefernce value. Each tile's isSelecte flag picks between the selected icon and the
 * plain icon, and both load without disk caching. Binding a selected tile adds its id to the view
 * model. A tap flips the flag, adds or removes the id, and swaps the icon in place.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nornefen.R
import com.nornefen.databinding.AdapterPrefrenceBinding
import com.nornefen.model.PreferenceResult
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.DetailPagerVM

/**
 * Adapter class to display setSelect Prefrences.
 */
class AdapterSelectPrefrence( val context: Context,var viewModel: DetailPagerVM?) : RecyclerView.Adapter<AdapterSelectPrefrence.ViewHolder>()
{
    /**
     * Null until setData is called. Items are changed in place when tapped, so the caller's list
     * sees the new flags.
     */
    var prefrenceList:ArrayList<PreferenceResult>?=null

    override fun getItemCount(): Int
    {
        if(prefrenceList!=null)
        {
            return prefrenceList!!.size
        }

        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding: AdapterPrefrenceBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_prefrence, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        if (prefrenceList != null)
        {
            holder.binding.tvName.text= NewsUtils.capitalizeSingle(prefrenceList!![position].preferenceTitle)

            if(prefrenceList!![position].isSelecte)
            {
                // viewModel and its prefernce value must both be non-null here, or the !! throws.
                viewModel!!.prefernce.value!!.add(prefrenceList!![position].preferenceId.toInt())

                Glide.with(context)
                    .load(prefrenceList!![position].icselected_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.ivImage)
            }
            else
            {
                Glide.with(context)
                    .load(prefrenceList!![position].icIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.ivImage)
            }


            // The listener uses the position captured at this bind. For example, tapping an
            // unselected tile whose preferenceId converts to 3 sets isSelecte to true, adds 3 and
            // shows icselected_icon. A second tap clears the flag, removes 3 and restores
            // icIconUrl.
            holder.binding.ffImg.setOnClickListener {

                if(!prefrenceList!![position].isSelecte)
                {
                    prefrenceList!![position].isSelecte=true
                    viewModel!!.prefernce.value!!.add(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context)
                        .load(prefrenceList!![position].icselected_icon)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.binding.ivImage)
                }
                else
                {
                    prefrenceList!![position].isSelecte=false
                    viewModel!!.prefernce.value!!.remove(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context)
                        .load(prefrenceList!![position].icIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.binding.ivImage)
                }
            }

        }
    }

    /**
     * Keeps the list by reference and does not notify the view.
     */
    fun setData(prefrenceList: ArrayList<PreferenceResult>) {
        this.prefrenceList = prefrenceList;
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(val binding: AdapterPrefrenceBinding) : RecyclerView.ViewHolder(binding.root)
}
