/*
 * Shows the news items saved for offline reading in a three-column grid, keeping only those whose
 * language matches the stored "language" preference. onCreate gets the activity-scoped
 * OfflineDataVM and sets its lang. onCreateView inflates the binding and builds the adapter.
 * onActivityCreated then reads every NewsList from the downloadNews Realm, filters and sorts them,
 * and fills the grid or shows the empty-state text. A tap on an item opens OfflinePageActivity
 * with that item's position.
 */
package com.nornefen.ui.fragments.offlinedata

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.nornefen.R
import com.nornefen.databinding.FragmentOfflinedataBinding
import com.nornefen.model.NewsList
import com.nornefen.ui.activities.OfflinePageActivity
import com.nornefen.ui.adapter.AdapterOfflineData
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.OfflineDataVM
import io.realm.Realm

class OfflineDataFragment : Fragment() {
    companion object {
        val TAG = "offlinedata Fragment"
        fun newInstance(): OfflineDataFragment {
            val args = Bundle()
            val fragment = OfflineDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding : FragmentOfflinedataBinding
    private var adapter: AdapterOfflineData? = null
    lateinit var audio_Array: List<NewsList>
    lateinit var viewModel:OfflineDataVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so lang and progress are shared with anything
        // else using OfflineDataVM in that activity; lang must be set here before
        // onActivityCreated filters on it.
        viewModel = ViewModelProviders.of(requireActivity()).get(OfflineDataVM::class.java)
        viewModel.lang.value= NewsUtils.getPref("language", requireActivity())
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_offlinedata, container, false)
        val view=binding.root
        initialization(view)
        return view
    }

    fun initialization(view: View) {
        binding.rcvOfflineData.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The adapter is created here but attached to the RecyclerView only when the filtered list
        // is non-empty.
        adapter = AdapterOfflineData(requireActivity())
        // progress goes from "0" here to "1" once loading ends; the observer below hands the value
        // to NewsUtils.showDialog.
        viewModel.progress.value="0"



    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)





        Realm.getInstance(NorneFenApplication.downloadNews!!).apply {
            // copyFromRealm returns unmanaged copies, so the list does not stay tied to this Realm
            // instance.
            audio_Array = this.copyFromRealm(this.where(NewsList::class.java).findAll())

            if (audio_Array.isNotEmpty()){
                // keep only the news saved in the selected language
                val newarrayfilter= ArrayList<NewsList>()
                for (filter_items in audio_Array) {
                    // For example, with the preference "en", only items whose lang is "en" are
                    // kept; if none match, the else branch shows tvNoData instead of the grid.
                    if (filter_items.lang == viewModel.lang.value) {
                        newarrayfilter.add(filter_items)
                    }
                }
                if (newarrayfilter.isNotEmpty()){
                    // Items with the largest final_submit_date come first.
                    adapter!!.setData(newarrayfilter.sortedByDescending { it.final_submit_date })
                    binding.rcvOfflineData.adapter = adapter
                    viewModel.progress.value="1"
                    adapter!!.notifyDataSetChanged()
                }else{
                    viewModel.progress.value="1"
                    binding.rcvOfflineData.visibility=View.INVISIBLE
                    binding.tvNoData.visibility=View.VISIBLE
                }

            }else{
                viewModel.progress.value="1"
                binding.rcvOfflineData.visibility=View.INVISIBLE
                binding.tvNoData.visibility=View.VISIBLE
            }

        }
        // The observer is registered after progress is already "1". Because LiveData delivers its
        // latest value when the observer becomes active, showDialog receives "1" and not "0".
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                NewsUtils.showDialog(requireActivity(), it)
            }
        })

        binding.ffDrawer.setOnClickListener {
            requireActivity().finish()
        }
        binding.rcvOfflineData.addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The position is an index into the filtered and sorted list the adapter
                    // holds, not into audio_Array.
                    startActivity(Intent(requireActivity(), OfflinePageActivity::class.java)
                        .putExtra("position", position))

                    NewsUtils.transitionActivityStart(requireActivity())
                }
            }))
    }
}
