/*
 * Shows a topic grid and a row of hashtag chips, and opens SkipGalleryFragment in containerGallery
 * when the user picks one. State lives in a GalleryTopicsVM scoped to the host activity, so other
 * fragments of that activity share it. onCreate prepares that view model, onCreateView builds the
 * adapters, and onActivityCreated attaches the observers and click listeners. Both the topic and
 * chip click paths log a Facebook content-view event before navigating.
 */
package com.nornefen.ui.fragments.skipheropage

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

class SkipGalleryTopicsFragment : Fragment(), AdapterGalleryTopics.OnItemClickListener{
/**
 * Created in onCreate; the click handlers dereference it with !!, so they rely on onCreate having
 * run.
 */
private var logger: AppEventsLogger? = null
    lateinit var binding:FragmentGallerytopicBinding
    var adapter:AdapterGalleryTopics? = null
    /**
     * Assigned in onCreate; every later method dereferences it with !!.
     */
    var  viewModel:GalleryTopicsVM? = null
    var adapterTag: AdapterGalleryTags? = null
    companion object {

        val TAG = "gallery topics Fragment"
        /**
         * Attaches an empty arguments Bundle; nothing is read from it.
         */
        fun newInstance(
           ): SkipGalleryTopicsFragment {
            val args = Bundle()


            val fragment = SkipGalleryTopicsFragment()
            fragment.setArguments(args)
            return fragment
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this returns the same instance that other fragments of
        // the activity get.
        viewModel=ViewModelProviders.of(requireActivity()).get(GalleryTopicsVM::class.java)
        viewModel!!.getPreerfence()
        // Makes sure prefernce holds a list, because the deselect branch of the selectAllTopic
        // observer calls remove on it through !!.
        if(viewModel!!.prefernce.value==null){
            viewModel!!.prefernce.value=ArrayList()
        }

        viewModel!!.lang.value=
            NewsUtils.getPref("language",requireActivity())
        // The locale is applied only when the application's localeManager exists.
        if (NorneFenApplication.Companion.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())

        }
        logger = AppEventsLogger.newLogger(getActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,


    ): View?
    {
        binding=
            DataBindingUtil.inflate(inflater,R.layout.fragment_gallerytopic,container,false)
        val view=binding.root
        // Runs before the view is returned, so the adapter exists by the time the observers in
        // onActivityCreated use it.
        initialization(view)
        return view
    }

    private fun initialization(view:View){
        // The result arrives later through hashtahResponse, which builds the chips.
        viewModel!!.getHashTag()
        adapter= AdapterGalleryTopics(requireActivity(),viewModel,this)
        // Tags use 3 columns and topics use 4.
        binding.rcvTags.layoutManager= GridLayoutManager(requireActivity(), 3)
        binding.rcvTopics.layoutManager= GridLayoutManager(requireActivity(), 4)
        binding.rcvTopics.adapter=adapter
        adapterTag= AdapterGalleryTags(requireActivity())
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The response value only acts as a trigger. The list itself is reloaded from
        // NewsUtils.prefrencelist.
        viewModel!!.preferenceresponse.observe(viewLifecycleOwner, Observer {
            if(it!=null){

                adapter!!.setData(NewsUtils.prefrencelist(requireActivity()))
                adapter!!.notifyDataSetChanged()
            }
        })
        viewModel!!.progress.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                NewsUtils.showDialog(requireActivity(),it)
            }
        })
        viewModel!!.selectAllTopic.observe(viewLifecycleOwner, Observer {
            // "0" selects every item and replaces prefernce with all item ids. For example, items
            // with ids "3" and "7" give prefernce = [3, 7]. toInt throws on a non-numeric id.
            if (it == "0") {
                if (adapter!!.prefrenceList != null) {
                    val arrayList = ArrayList<Int>()
                    for (i in adapter!!.prefrenceList!!.indices) {
                        adapter!!.prefrenceList!![i].isSelecte = true
                        arrayList.add(adapter!!.prefrenceList!![i].preferenceId.toInt())
                    }

                    viewModel!!.prefernce.value=arrayList
                    adapter!!.notifyDataSetChanged()
                }
            } else if (it == "1") {
                if (adapter!!.prefrenceList != null) {
                    val arrayList = ArrayList<Int>()
                    for (i in adapter!!.prefrenceList!!.indices) {
                        adapter!!.prefrenceList!![i].isSelecte = false
                        viewModel!!.prefernce.value!!.remove(adapter!!.prefrenceList!![i].preferenceId.toInt())
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }
        })


        viewModel!!.nextPage.observe(viewLifecycleOwner, Observer {
        })
        viewModel!!.hashtahResponse.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                if(!it.result.isNullOrEmpty()){
                    val list=it.result!!
                    // Clears old chips first, so a repeat response, such as the one requested by
                    // update, does not add duplicates.
                    binding.offChipGroup.removeAllViews()
                    for(i in list.indices){



                        val chip = Chip(requireContext())
                        chip.setTextAppearance(R.style.chipTitleTextApperance)

                        // From API 23, the overload that takes a theme is used; null means no
                        // theme.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            chip.chipBackgroundColor = requireActivity().resources.getColorStateList(
                                R.color.very_light_grey,
                                null
                            )
                        } else {
                            chip.chipBackgroundColor = requireActivity().resources.getColorStateList(
                                R.color.very_light_grey)


                        }
                        // The "#" is display-only; the chip listener strips it again before
                        // navigating.
                        chip.text = "#" + list[i].tag_name
                        chip.isClickable = true
                        // The chip is checkable but shows no check icon.
                        chip.checkedIcon=null
                        chip.isCheckable=true
                        binding.offChipGroup.addView(chip)

                    }

                }
            }
        })

        // ChipGroup reports the checked id, or View.NO_ID when a chip is unchecked.
        binding.offChipGroup.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            /**
             *
             * Called when a chip is checked or unchecked.
             *
             * @param group     the group in which the checked state of a chip has changed.
             * @param checkedId the unique identifier of the newly checked chip. [View.NO_ID] if none.
             */
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int)
            {

                // For View.NO_ID no view is found, so unchecking does nothing.
                val chip = group.findViewById(checkedId) as Chip?
                if (chip != null) {

                    Bundle().also {
                        it.putString("fb_content_type", "Trending items")
                        it.putString("fb_content", chip.text.toString())
                        logger!!.logEvent("fb_mobile_content_view", it)

                    }

                    // Replaces the containerGallery content with the gallery for the tag name,
                    // without the "#".
                    NewsUtils.setCurrentFragment(requireActivity(), R.id.containerGallery,
                        SkipGalleryFragment.newInstance(chip.text.toString().removePrefix("#")),"gallery Fragment")
                }
            }
        })
        // The tapped position indexes hashtahResponse's result, so this relies on that response
        // having loaded and covering the position.
        binding.rcvTags.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        NewsUtils.setCurrentFragment(requireActivity(), R.id.containerGallery,
                            SkipGalleryFragment.newInstance(
                                viewModel!!.hashtahResponse.value!!.result!![position].tag_name),"gallery Fragment")
                    }
                }
            ))



    }

    /**
     * Reloads the topic list and requests the hashtags again. The chips are rebuilt through the
     * hashtahResponse observer.
     */
    fun update(){
        adapter!!.setData(NewsUtils.prefrencelist(requireActivity()))
        adapter!!.notifyDataSetChanged()
        viewModel!!.getHashTag()

    }

    /**
     * Adapter callback for a topic tap. It logs the event with the topic title, then opens the
     * gallery for that topic.
     */
    override fun onItemClick(position: Int) {

        Bundle().also {
            it.putString("fb_content_type", "Categories items")
            it.putString("fb_content", adapter!!.prefrenceList!![position].preferenceTitle)
            logger!!.logEvent("fb_mobile_content_view", it)

        }

        val fragment = SkipGalleryFragment.
        newInstance(adapter!!.prefrenceList!![position].preferenceTitle,
            Integer.parseInt(adapter!!.prefrenceList!![position].preferenceId),true)
        val transaction =  requireActivity().getSupportFragmentManager().beginTransaction()
        transaction.replace(R.id.containerGallery,fragment)
        // Unlike the chip path, this adds the transaction to the back stack, so Back returns to
        // this screen.
        transaction.addToBackStack(null).commit()


    }
}
