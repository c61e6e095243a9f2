/*
 * Lists popular cities as a capitalised name and a disk-cached icon, capped at eight rows. setData
 * only stores the list. The capped count and each bind read from that list by position.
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
import com.nornefen.databinding.AdapterLocationBinding
import com.nornefen.model.PopularCitiesResult
import com.nornefen.utils.NewsUtils

/**
 * Adapter class to display setSelect locations.
 */
class AdapterSelectLocation(val context: Context) : RecyclerView.Adapter<AdapterSelectLocation.ViewHolder>()
{
    /**
     * Null until setData is called, and the adapter reports zero rows until then.
     */
    var citylist:ArrayList<PopularCitiesResult>?=null

    override fun getItemCount(): Int
    {
        // With 12 cities this returns 8; with 5 it returns 5.
        if(citylist!=null)
        {
            //get only 8 cities to display
            if(citylist!!.size>8)
            {
                return 8
            }
            else return citylist!!.size
        }

        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding: AdapterLocationBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_location, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        if (citylist != null)
        {
            holder.binding.tvCityname.text= NewsUtils.capitalizeSingle(citylist!![position].name)
        }

        // A null or empty icon_url skips the load and leaves imgCity as it was.
        if (!citylist!![position].icon_url.isNullOrEmpty()) {
            //always cache the location image on disk
            Glide.with(context)
                .load(citylist!![position].icon_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgCity)

        }
    }

    /**
     * Keeps the list by reference and does not notify the view.
     */
    fun setData(citylist: ArrayList<PopularCitiesResult>)
    {
        this.citylist = citylist;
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

    inner class ViewHolder(val binding: AdapterLocationBinding) : RecyclerView.ViewHolder(binding.root)
}
