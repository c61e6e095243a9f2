/*
 * Shows a gallery of news items for either a tag or a preference, split into up to three day
 * sections, each a three-column grid. onCreate reads the arguments set by the newInstance
 * factories and asks GalleryVM to load news by preference id or by tag. onActivityCreated observes
 * the response and gives each non-empty day list its own AdapterGalleryNews, created with a day
 * key and this fragment as listener. It also keeps each list in the matching field. onItemClick
 * and the Play all button read those fields to start TopicPage1Activity with the chosen day's
 * list.
 */
package com.nornefen.ui.fragments.library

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
import com.nornefen.databinding.FragmentGalleryBinding
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.adapter.AdapterGalleryNews
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.GalleryVM
import java.util.ArrayList

class GalleryFragment : Fragment(), AdapterGalleryNews.OnItemClickListener {
    lateinit var binding: FragmentGalleryBinding
    private var tag_name: String? = null
    private var prefrence_id: Int? = null
    private var isPreferences = false
    private var adapterNews: AdapterGalleryNews? = null
    /**
     * Copies of the last non-empty day lists, kept so the click handlers can pass them on. Each
     * holds an empty list until its day first arrives with items.
     */
    private var dayone = ArrayList<TopicNewsListResult>()
    private var daytwo = ArrayList<TopicNewsListResult>()
    private var daythree = ArrayList<TopicNewsListResult>()
    /**
     * These flags are set to true when a day has items and are never set back to false here. So
     * Play all picks from every day that has had data at some point.
     */
    private var isDayOne = false
    private var isDayTwo = false
    private var isDayThree = false

    lateinit var viewModel: GalleryVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this)[GalleryVM::class.java]

        //Receive data
        if (arguments != null) {
            tag_name = requireArguments().getString(TAG_NAME)
            // Bundle.getInt returns 0 when the key is missing, so a fragment built by the tag-only
            // factory gets 0 here, not null.
            prefrence_id = requireArguments().getInt(PREFRENCEID)
            // getBoolean defaults to false, which sends tag-only fragments down the tag path
            // below.
            isPreferences = requireArguments().getBoolean(ISPREFRENCE)
        }

        // Token and language are stored on the view model before either load call below starts.
        viewModel.token.value = NewsUtils.getToken(requireActivity())
        viewModel.language.value = NewsUtils.getPref(
            "language",
            requireActivity()
        )
        if (isPreferences)
            // The id is sent as text; for example, id 7 becomes "7". prefrence_id is only null
            // when there are no arguments, and then isPreferences stays false, so this branch is
            // not taken.
            viewModel.getNewsByPrefrence(prefrence_id.toString())
        else
            viewModel.getNewsByTags(tag_name)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the view that onCreateView
        // returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)
        val v = binding!!.root
        initialization(v)
        return v
    }


    private fun initialization(view: View) {
        // All three day lists use three-column grids: rcvNews for day one, rcv2day and rcv3day for
        // the other two.
        binding.rcvNews.setLayoutManager(GridLayoutManager(requireActivity(), 3))
        binding.imgBack.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_back))
        binding.rcv2day.setLayoutManager(GridLayoutManager(requireActivity(), 3))
        binding.rcv3day.setLayoutManager(GridLayoutManager(requireActivity(), 3))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvBack.setOnClickListener {
            // Back pops the activity's fragment back stack instead of finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
        }

        // The title is set only for a non-empty name. A preference name is shown as is, while a
        // tag gets a '#' prefix, so "sports" shows as "#sports".
        if (tag_name != null && !tag_name!!.isEmpty()) {
            if (isPreferences) binding.tvTitle.text =
                tag_name
            else binding.tvTitle.text =
                "#${tag_name}"
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.newslistResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each day is handled the same way: a new adapter with the day key that
                // onItemClick later matches, the list stored and shown, and the section made
                // visible. A null or empty day hides its section.
                if (it.day_one != null && it.day_one!!.isNotEmpty()) {
                    isDayOne = true
                    dayone = it.day_one!!
                    val adapterNews = AdapterGalleryNews(
                        requireActivity(),
                        "day_one", this
                    )
                    binding.rcvNews.adapter = adapterNews
                    adapterNews.setData(it.day_one!!)
                    adapterNews.notifyDataSetChanged()
                    binding.llDay.visibility = View.VISIBLE
                } else binding.llDay.visibility = View.GONE


                if (it.day_two != null && it.day_two!!.isNotEmpty()) {
                    isDayTwo = true
                    daytwo = it.day_two!!
                    val adapterNews = AdapterGalleryNews(
                        requireActivity(),
                        "day_two", this
                    )
                    binding.rcv2day.adapter = adapterNews
                    adapterNews.setData(it.day_two!!)
                    adapterNews.notifyDataSetChanged()
                    binding.ll2day.visibility = View.VISIBLE
                } else binding.ll2day.visibility = View.GONE

                if (it.day_three != null && it.day_three!!.isNotEmpty()) {
                    isDayThree = true
                    daythree = it.day_three!!
                    val adapterNews = AdapterGalleryNews(
                        requireActivity(),
                        "day_three", this
                    )
                    binding.rcv3day.adapter = adapterNews
                    adapterNews.setData(it.day_three!!)
                    adapterNews.notifyDataSetChanged()
                    binding.ll3day.visibility = View.VISIBLE
                } else binding.ll3day.visibility = View.GONE


                // The no-data text is shown only when all three days are null or empty.
                if ((it.day_one == null || it.day_one!!.isEmpty())
                    && (it.day_two == null || it.day_two!!.isEmpty())
                    && (it.day_three == null || it.day_three!!.isEmpty())
                ) {
                    binding.tvNoData.visibility = View.VISIBLE
                }
            } else {

                // A null response hides the first grid and the second and third sections, and
                // shows the no-data text.
                binding.rcvNews.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
            }

        })


        viewModel.progress.observe(viewLifecycleOwner, Observer {
            // Each non-null progress value is passed to NewsUtils.showDialog; null updates are
            // ignored.
            if (it != null) NewsUtils.showDialog(requireActivity(), it)

        })

        binding.rcv2day.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(),
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                }
            }))

        binding.rcv3day.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(),
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                }
            }))

        binding.tvPlayall.setOnClickListener(View.OnClickListener {
            // Play all always starts at position 0 and takes the first day with data, in the order
            // one, two, three. The list always goes under the "dayone" extra, whichever day it is,
            // and "isday" names the day. If no flag is set, only position and istopic are sent.
            val intent = Intent(requireActivity(), TopicPage1Activity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra("istopic", true)
            if (isDayOne) {
                intent.putExtra("isday", "day_one")
                intent.putExtra("dayone", dayone)
            } else if (isDayTwo) {
                intent.putExtra("isday", "day_two")
                intent.putExtra("dayone", daytwo)
            } else if (isDayThree) {
                intent.putExtra("isday", "day_three")
                intent.putExtra("dayone", daythree)
            }

            startActivity(intent)
            NewsUtils.transitionActivityStart(requireActivity())
        })
    }


    companion object {
        const val TAG = "gallery Fragment"
        const val TAG_NAME = "tagname"
        const val PREFRENCEID = "prefrence_id"
        const val ISPREFRENCE = "isprefrence"
        /**
         * Tag mode sets only TAG_NAME, so onCreate falls back to id 0 and false for the preference
         * flag.
         */
        fun newInstance(tag_name: String?): GalleryFragment {
            val args = Bundle()
            args.putString(TAG_NAME, tag_name)
            val fragment =
                GalleryFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(prefrence_name: String?, prefrence_id: Int?, isprefrence: Boolean):
                GalleryFragment {
            val args = Bundle()
            args.putString(TAG_NAME, prefrence_name)
            // A null prefrence_id makes the !! throw a NullPointerException here, before the
            // fragment is created.
            args.putInt(PREFRENCEID, prefrence_id!!)
            args.putBoolean(ISPREFRENCE, isprefrence)
            val fragment =
                GalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The action string is matched against the day keys given to the adapters. For example, action
     * "day_two" at position 4 sends the daytwo list with isday "day_two" and position 4. An
     * unknown action sends no list, only position and istopic.
     */
    override fun onItemClick(position: Int, action: String) {

        val intent = Intent(requireActivity(), TopicPage1Activity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("istopic", true)

        when (action) {
            "day_one" -> {
                intent.putExtra("dayone", dayone)
                intent.putExtra("isday", "day_one")
            }
            "day_two" -> {
                intent.putExtra("dayone", daytwo)
                intent.putExtra("isday", "day_two")
            }
            "day_three" -> {
                intent.putExtra("dayone", daythree)
                intent.putExtra("isday", "day_three")
            }
        }
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }

}
