/*
 * Lists content types as checkboxes and mirrors the user's choices into the view model. Each
 * item's selected flag sets the checkbox state when bound, and the ids of checked items are added
 * to viewModel.content, both on binding a selected row and when a box is ticked. Unticking clears
 * the flag and removes the id. The data list is set through setCitylist or setData without
 * notifying the adapter, and a null list shows nothing.
 */
package com.nornefen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.databinding.AdapterContenttypeBinding
import com.nornefen.model.ContentTypeResult
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.ContentTypeVM

class AdapterContentType(val context: Context, val viewModel: ContentTypeVM?) : RecyclerView.Adapter<AdapterContentType.ViewHolder>() {
    private var citylist: ArrayList<ContentTypeResult>? = null
    fun getCitylist(): ArrayList<ContentTypeResult>? {
        return citylist
    }
    fun setCitylist(citylist: ArrayList<ContentTypeResult>?) {
        this.citylist = citylist
    }
    override fun getItemCount(): Int {
        return if (citylist != null) citylist!!.size else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val usersBinding = DataBindingUtil.inflate<AdapterContenttypeBinding>(LayoutInflater.from(parent.context),
            R.layout.adapter_contenttype, parent, false)
        return ViewHolder(usersBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (citylist!=null){
            // Content text is passed through capitalizeSingle before display.
            holder.binding.tvContent.text=NewsUtils.capitalizeSingle(citylist!![position].content)
            if (citylist!![position].selected==true){
                holder.binding.chTextshape.isChecked=true
                // Runs on every bind of a selected row, so ids of preselected items reach
                // viewModel.content as the rows are shown; with a null content value nothing is
                // recorded.
                viewModel!!.content.value?.add(citylist!![position].id!!)
            }else{
                holder.binding.chTextshape.isChecked=false
            }
            // The listener captures the bind-time position, which stays fixed per holder because
            // getItemViewType returns the position.
            holder.binding.chTextshape.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // A CheckBox has already toggled when onClick fires, so isChecked is the new
                    // state.
                    if (holder.binding.chTextshape.isChecked){
                        citylist!![position].selected=true
                        viewModel!!.content.value?.add(citylist!![position].id!!)
                    }else{
                        citylist!![position].selected=false
                        viewModel!!.content.value?.remove(citylist!![position].id!!)
                    }
                }
            })
        }
    }
    inner class ViewHolder(val binding: AdapterContenttypeBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(cityList: ArrayList<ContentTypeResult>) {
        this.citylist = cityList
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
