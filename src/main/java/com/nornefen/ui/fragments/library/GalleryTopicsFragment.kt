/*
 * Shows a four-column grid of preference topics and a row of hashtag chips, both fed by a
 * GalleryTopicsVM that the host activity owns, and opens a GalleryFragment in containerGallery
 * when a topic, chip or tag row is picked. onCreate gets the view model, loads stored preferences
 * and the language setting, and creates the event logger. onCreateView inflates the binding and
 * attaches the topic adapter. onActivityCreated then attaches observers tied to the view's
 * lifecycle, so they run only after the view exists. Each topic or chip selection is logged as a
 * viewed-content app event before navigating.
 */
package com.nornefen.ui.fragments.library

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.nornefen.R
import com.nornefen.databinding.FragmentGallerytopicBinding
import com.nornefen.ui.adapter.AdapterGalleryTags
import com.nornefen.ui.adapter.AdapterGalleryTopics
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.GalleryTopicsVM

class GalleryTopicsFragment : Fragment(), AdapterGalleryTopics.OnItemClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGallerytopicBinding

    var adapter: AdapterGalleryTopics? = null

    var adapterTag: AdapterGalleryTags? = null
    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with any
     * other fragment that asks the same activity for it.
     */
    var viewModel: GalleryTopicsVM? = null
    private var logger: AppEventsLogger? = null

    companion object {
        val TAG = "gallery topics Fragment"

        fun newInstance(): GalleryTopicsFragment {
            val args = Bundle()
            val fragment = GalleryTopicsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the view setup and the observers below dereference this with !!, so it must be set
        // here before any view exists.
        viewModel = ViewModelProviders.of(requireActivity()).get(GalleryTopicsVM::class.java)
        viewModel!!.getPreerfence()
        // Seeds an empty list so that the clear-selection path, which casts and dereferences this
        // value, does not get null when nothing was stored.
        if (viewModel!!.prefernce.value == null) {
            viewModel!!.prefernce.value = ArrayList()
        }

        viewModel!!.lang.value = NewsUtils.getPref("language", requireActivity())
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        logger = AppEventsLogger.newLogger(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallerytopic, container, false)
        val view = binding.getRoot()
        initialization(view)
        return view
    }

    private fun initialization(view: View) {
        viewModel!!.getHashTag()
        // Tags use three columns and topics use four.
        binding.rcvTags.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcvTopics.layoutManager = GridLayoutManager(requireActivity(), 4)
        // The adapter gets the view model and this fragment, which receives its taps through
        // onItemClick.
        adapter = AdapterGalleryTopics(requireActivity(), viewModel, this)
        binding.rcvTopics.setAdapter(adapter)
        adapterTag = AdapterGalleryTags(requireActivity())
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment view is the lifecycle owner here, so this observer is removed when the
        // fragment view is destroyed.
        viewModel!!.preferenceresponse.observe(getViewLifecycleOwner(), Observer { preferencesResponse ->
            if (preferencesResponse != null) {
                // The response is used only as a signal; the rows come from the stored preference
                // list in NewsUtils.
                adapter!!.setData(NewsUtils.prefrencelist(requireActivity()))
                adapter!!.notifyDataSetChanged()
            }
        })
        viewModel!!.progress.observe(getViewLifecycleOwner(), Observer { aBoolean ->
            if (aBoolean != null) {
                NewsUtils.showDialog(requireActivity(), aBoolean)
            }
        })
        // "0" marks every topic as selected, "1" clears the selection
        viewModel!!.selectAllTopic.observe(getViewLifecycleOwner(), Observer { selectAll ->
            if (selectAll == "0") {
                // Select-all replaces the whole value with a new id list, for example topics with
                // ids 3, 5 and 7 give [3, 5, 7], so observers of prefernce are notified.
                if (adapter!!.prefrenceList != null) {
                    val prefernceids = ArrayList<Int>()
                    for (i in adapter!!.prefrenceList!!.indices) {
                        adapter!!.prefrenceList!![i].isSelecte = true
                        prefernceids.add(adapter!!.prefrenceList!![i].preferenceId.toInt())
                    }
                    viewModel!!.prefernce.value = prefernceids
                    adapter!!.notifyDataSetChanged()
                }
            } else if (selectAll == "1") {
                // Clearing removes each topic id from the existing list in place and never
                // reassigns the value, so observers of prefernce get no new emission; ids not in
                // the list are skipped by remove.
                if (adapter!!.prefrenceList != null) {
                    val prefernceids = ArrayList<Int>()
                    for (i in adapter!!.prefrenceList!!.indices) {
                        adapter!!.prefrenceList!![i].isSelecte = false
                        (viewModel!!.prefernce.value as ArrayList<Int>?)!!.remove(adapter!!.prefrenceList!![i].preferenceId.toInt())
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }
        })


        viewModel!!.nextPage.observe(getViewLifecycleOwner(), Observer { data -> })


        viewModel!!.hashtahResponse.observe(getViewLifecycleOwner(), Observer { hashTagResponse ->
            if (hashTagResponse != null) {
                val result = hashTagResponse.result
                if (!(result == null || result.isEmpty())) {
                    // Clearing first keeps a repeated response, such as one triggered by update,
                    // from adding duplicate chips.
                    binding.offChipGroup.removeAllViews()
                    for (i in result.indices) {
                        val chip = Chip(requireContext())
                        chip.setTextAppearance(R.style.chipTitleTextApperance)
                        // The two-argument getColorStateList with a theme exists only from API 23,
                        // so older devices use the deprecated one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            chip.setChipBackgroundColor(
                                requireActivity().resources.getColorStateList(R.color.very_light_grey,null))
                        else chip.setChipBackgroundColor(
                            requireActivity().resources.getColorStateList(R.color.very_light_grey))
                        // The "#" added here for display is stripped again before the tag is
                        // passed on to GalleryFragment.
                        chip.text = "#" + result[i].tag_name
                        chip.isClickable = true
                        // Chips are checkable so the group reports taps through its checked-change
                        // listener, but they show no check icon.
                        chip.checkedIcon=null
                        chip.isCheckable = true
                        binding.offChipGroup.addView(chip)
                    }
                }
            }
        })

        binding.offChipGroup.setOnCheckedChangeListener(ChipGroup.OnCheckedChangeListener { group, checkedId ->
            val chip = group.findViewById<Chip>(checkedId)
            // When the selection is cleared the group reports no id, the lookup finds no chip, and
            // nothing happens.
            if (chip != null) {
                val eventParameters = Bundle()
                eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Trending items")
                eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, chip.text.toString())
                logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, eventParameters)

                NewsUtils.setCurrentFragment(requireActivity(), R.id.containerGallery, GalleryFragment.newInstance(chip.text.toString().removePrefix("#")), "gallery Fragment")

            }
        })


        binding.rcvTags.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(),
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Indexes the latest hashtag result by row position, so it assumes that
                    // response has loaded and holds at least position + 1 items.
                    NewsUtils.setCurrentFragment(requireActivity(), R.id.containerGallery, GalleryFragment.newInstance(viewModel!!.hashtahResponse.value!!.result!![position].tag_name), "gallery Fragment")
                }
            }))


    }

    /**
     * Called by AdapterGalleryTopics with a position in its prefrenceList; it opens the gallery
     * for that topic's title and id.
     */
    override fun onItemClick(position: Int) {
        var eventParameters = Bundle()
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Categories items")
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, adapter!!.prefrenceList!![position].preferenceTitle)
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, eventParameters)
        val gallerySlfragment = GalleryFragment.newInstance(
            adapter!!.prefrenceList!![position].preferenceTitle,
            adapter!!.prefrenceList!![position].preferenceId.toInt(),
            true)
        val transaction = requireActivity()
            .supportFragmentManager
            .beginTransaction()
        transaction.replace(R.id.containerGallery, gallerySlfragment)
        // Adding the transaction to the back stack lets Back return to this topic list.
        transaction.addToBackStack(null)
        transaction.commit()


    }

    /**
     * Reloads topics from the stored list and requests hashtags again, which makes the observer
     * rebuild the chips; it needs the view to have been created, because the adapter is set only
     * then.
     */
    fun update() {
        adapter!!.setData(NewsUtils.prefrencelist(requireActivity()))
        adapter!!.notifyDataSetChanged()
        viewModel!!.getHashTag()
    }


}
