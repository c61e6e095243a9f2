/*
 * onCreate reads the folder-list flag from the launching intent, so a subclass must call
 * super.onCreate before reading isNeedFolderList. showFolderList builds a new popup on every call.
 * The popup holds a list of folder names headed by a null entry. Tapping a row dismisses the popup
 * and passes that name, or null for all folders, to the caller's callback.
 */
package com.nornefen.utils.filepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.databinding.VwLayoutFolderListBinding
import com.nornefen.databinding.VwLayoutItemFolderListBinding

/**
 * Base of the file-picker screens: reads IS_NEED_FOLDER_LIST and shows the folder list
 * (vw_layout_folder_list) under the top bar, whose pick filters the files shown.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * false unless the launching intent sets IS_NEED_FOLDER_LIST to true.
     */
    protected var isNeedFolderList = false
    /**
     * Replaced on every showFolderList call. Row clicks dismiss whichever popup is current.
     */
    private var folderPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNeedFolderList = intent.getBooleanExtra(IS_NEED_FOLDER_LIST, false)
    }

    /** Shows the folder names under [anchor]; the first entry is every folder (null). */
    protected fun showFolderList(anchor: View, folders: List<String>, onPick: (String?) -> Unit) {
        val binding = VwLayoutFolderListBinding.inflate(LayoutInflater.from(this))
        val names = ArrayList<String?>()
        // null comes first, so position 0 means all folders and folders[i] sits at position i + 1.
        names.add(null)
        names.addAll(folders)
        binding.rvFolder.layoutManager = LinearLayoutManager(this)
        binding.rvFolder.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = VwLayoutItemFolderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun getItemCount(): Int = names.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val title = holder.itemView.findViewById<android.widget.TextView>(R.id.tv_folder_title)
                // The null entry is labelled with the filepicker_all string.
                title.text = names[position] ?: getString(R.string.filepicker_all)
                holder.itemView.setOnClickListener {
                    folderPopup?.dismiss()
                    // names never changes while the popup is open, so the bound position still
                    // points to the right entry when the row is tapped.
                    onPick(names[position])
                }
            }
        }
        // As wide as the parent and as tall as the list needs.
        folderPopup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        folderPopup!!.showAsDropDown(anchor)
    }

    companion object {
        /**
         * Intent extra key read in onCreate.
         */
        const val IS_NEED_FOLDER_LIST = "isNeedFolderList"
    }
}
