/*
 * Shows a list of preference entries as rows with a name and an icon, and lets the user toggle
 * each one by tapping it. The selection lives in two places at once: the isSelecte flag on each
 * PreferenceResult and the integer id list held in the view model's prefernce LiveData. Binding a
 * row that is already flagged adds its id to that list if it is missing, and each tap flips the
 * flag and adds or removes the id. The view model and its prefernce value must be non-null before
 * any row binds, since every access uses !!.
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
import com.nornefen.viewmodel.SelectPreferenceVM

import java.util.ArrayList

class AdapterUpdatePrefrence(val context: Context, var viewModel: SelectPreferenceVM?) : RecyclerView.Adapter<AdapterUpdatePrefrence.ViewHolder>() {

    /**
     * Null until setData runs; getItemCount then reports 0 and onBindViewHolder does nothing.
     */
    var prefrenceList:ArrayList<PreferenceResult>?=null

    override fun getItemCount(): Int {
        return if (prefrenceList != null) {
            prefrenceList!!.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterUpdatePrefrence.ViewHolder {
        val inflater = LayoutInflater.from(parent!!.context)
        val binding = DataBindingUtil.inflate<AdapterPrefrenceBinding>(inflater, R.layout.adapter_prefrence, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterPrefrenceBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: AdapterUpdatePrefrence.ViewHolder, position: Int) {
        if (prefrenceList != null) {
            holder.binding.tvName.text=NewsUtils.capitalizeSingle(prefrenceList!![position].preferenceTitle)
            if(prefrenceList!![position].isSelecte){
                // The contains check stops a rebind of the same selected row from adding its id a
                // second time; preferenceId is converted with toInt before it is compared or
                // stored.
                if(!viewModel!!.prefernce.value!!.contains(prefrenceList!![position].preferenceId.toInt()))
                    viewModel!!.prefernce.value!!.add(prefrenceList!![position].preferenceId.toInt())
                // DiskCacheStrategy.NONE keeps Glide from writing the icon to its disk cache, so
                // each bind loads it again from its source unless it is still in memory.
                Glide.with(context).load(prefrenceList!![position].icselected_icon).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
            }else{
                Glide.with(context).load(prefrenceList!![position].icIconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
            }

            // Toggles the selection and keeps the view model's id list in sync
            holder.binding.ffImg.setOnClickListener {
                if(!prefrenceList!![position].isSelecte){
                    prefrenceList!![position].isSelecte=true
                    viewModel!!.prefernce.value!!.add(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context).load(prefrenceList!![position].icselected_icon).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
                }else{
                    prefrenceList!![position].isSelecte=false
                    viewModel!!.prefernce.value!!.remove(prefrenceList!![position].preferenceId.toInt())
                    Glide.with(context).load(prefrenceList!![position].icIconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.ivImage)
                }
            }
        }
    }


    fun setData(prefrenceList:ArrayList<PreferenceResult>){
           // Only swaps the list reference and sends no change notification, so the caller has to
           // refresh the adapter for the rows to update.
           this.prefrenceList=prefrenceList
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }
}
