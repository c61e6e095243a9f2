/*
 * Shows news search results in three sections, one per day, each a three-column grid, and narrows
 * them as the user types. onCreate fetches through an activity-scoped view model, and
 * onActivityCreated observes its response to fill the grids. Each day keeps two lists: the full
 * one from the last response and the filtered one on screen. setFilterData rebuilds the filtered
 * lists and adapters on every text change. onItemClick reads the filtered list for the tapped day,
 * logs a viewed-content event and opens TopicPage1Activity with that list and the position.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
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
import com.nornefen.R
import com.nornefen.databinding.FragmentSearchBinding
import com.nornefen.model.TopicNewsListResult
import com.nornefen.model.TopicNewsResult
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.adapter.AdapterGalleryNews
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.SkipSearchVM
import java.util.Locale

/**
 * Each adapter is built with this fragment as its click listener and a day tag, so clicks come
 * back to onItemClick with that tag as the action.
 */
class SkipSearchFragment : Fragment(), AdapterGalleryNews.OnItemClickListener {
    
    companion object {
        const val TAG = "search fragment"
        
        /**
         * The arguments bundle is empty and nothing in this class reads it.
         */
        fun newInstance(
        ): SkipSearchFragment {
            val args = Bundle()
            val fragment =
                SkipSearchFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
    
    lateinit var binding: FragmentSearchBinding
    private var logger: AppEventsLogger? = null
    lateinit var viewModel: SkipSearchVM
    /**
     * Full per-day lists from the latest response. Filtering always starts from these, so
     * narrowing and then widening the query never loses items.
     */
    private var dayone = ArrayList<TopicNewsListResult>()
    private var daytwo = ArrayList<TopicNewsListResult>()
    private var daythree = ArrayList<TopicNewsListResult>()
    /**
     * Per-day lists currently shown. onItemClick indexes into these, so they must match each
     * grid's adapter contents.
     */
    private var filterdayone = ArrayList<TopicNewsListResult>()
    private var filterdaytwo = ArrayList<TopicNewsListResult>()
    private var filterdaythree = ArrayList<TopicNewsListResult>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one view model, and its last response, with anything else
        // using the same activity. Recreating the fragment gets the same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(SkipSearchVM::class.java)
        // The stored language preference is put into the view model before getNewsByPrefrence is
        // called, on every onCreate.
        viewModel.language.value = NewsUtils.getPref(
            "language", requireActivity()
        )
        viewModel.getNewsByPrefrence()
        // onItemClick dereferences this logger with !!, so clicks depend on onCreate having run
        // first.
        logger = AppEventsLogger.newLogger(getActivity())
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search,
            container,
            false
        )
        return binding.getRoot()
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.etName.threshold = 1
        // Each of the three day sections uses its own grid of three columns.
        binding.rcvNews.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv2day.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv3day.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The observer is tied to the fragment view's lifecycle, not the activity's. Each emission
        // replaces the adapters and resets both the full and filtered lists.
        viewModel.newslistResponse.observe(viewLifecycleOwner, Observer<TopicNewsResult> { result ->
            if (result != null) {
                // A null or empty day hides its section and resets both lists to empty. Later
                // filtering and clicks then find nothing for that day.
                if (result.day_one != null && !result.day_one!!.isEmpty()) {
                    dayone = result.day_one!!
                    filterdayone = result.day_one!!
                    val news = AdapterGalleryNews(getActivity(), "day_one", this)
                    binding.rcvNews.adapter = news
                    news.setData(result.day_one!!)
                    news.notifyDataSetChanged()
                    binding.llDay.visibility = View.VISIBLE
                    binding.rcvNews.visibility = View.VISIBLE
                } else {
                    dayone = ArrayList()
                    filterdayone = ArrayList()
                    binding.llDay.visibility = View.GONE
                }
                
                if (result.day_two != null && !result.day_two!!.isEmpty()) {
                    daytwo = result.day_two!!
                    filterdaytwo = result.day_two!!
                    val news =
                        AdapterGalleryNews(getActivity(), "day_two", this)
                    binding.rcv2day.adapter = news
                    news.setData(result.day_two!!)
                    news.notifyDataSetChanged()
                    binding.ll2day.visibility = View.VISIBLE
                } else {
                    daytwo = ArrayList()
                    filterdaytwo = ArrayList()
                    binding.ll2day.visibility = View.GONE
                }
                
                if (result.day_three != null && !result.day_three!!.isEmpty()) {
                    daythree = result.day_three!!
                    filterdaythree = result.day_three!!
                    val news =
                        AdapterGalleryNews(getActivity(), "day_three", this)
                    binding.rcv3day.adapter = news
                    news.setData(result.day_three!!)
                    news.notifyDataSetChanged()
                    binding.ll3day.visibility = View.VISIBLE
                } else {
                    daythree = ArrayList()
                    filterdaythree = ArrayList()
                    binding.ll3day.visibility = View.GONE
                }
            } else {
                // With no result at all, the first day's grid is hidden directly, while for the
                // second and third days their containers are hidden.
                binding.rcvNews.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
            }
        })
        
        // Only afterTextChanged does anything, so each edit, including clearing the field, re-runs
        // the filter with the whole current text.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setFilterData(s.toString())
            }
            
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // The keyboard is hidden before popping the back stack, so it doesn't stay open over the
        // previous screen.
        binding.imgBack.setOnClickListener {
            NewsUtils.hideKeyboard(requireActivity(), binding.imgBack)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
    
    /**
     * A non-empty query filters each day's full list and swaps in a fresh adapter with the
     * matches. An empty or null query restores every day from the view model's current response. A
     * day whose full list is empty, or that has no matches, has its section hidden.
     */
    fun setFilterData(s: String?) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.newslistResponse.value != null) {
                if (dayone != null && !dayone.isEmpty()) {
                    val news =
                        AdapterGalleryNews(getActivity(), "day_one", this)
                    binding.rcvNews.adapter = news
                    // Matching is case-insensitive substring search on backgroundText after HTML
                    // parsing. Example: query "Rain" becomes "rain", and "<b>Heavy RAIN</b>"
                    // lowercases to "<b>heavy rain</b>", parses to "heavy rain" and is kept. A
                    // null backgroundText becomes "" and never matches here, because the query is
                    // non-empty.
                    filterdayone = dayone.filter {
                        Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault()) ?: "")
                            .contains(
                                s.toString().lowercase(Locale.getDefault())
                            )
                    } as ArrayList<TopicNewsListResult>
                    news.setData(filterdayone)
                    news.notifyDataSetChanged()
                    // A day with no matches hides its whole section. The new adapter still holds
                    // the empty list.
                    if (filterdayone != null && !filterdayone.isEmpty()) binding.llDay.visibility =
                        View.VISIBLE else binding.llDay.visibility =
                        View.GONE
                } else binding.llDay.visibility = View.GONE
                if (daytwo != null && !daytwo.isEmpty()) {
                    val news =
                        AdapterGalleryNews(getActivity(), "day_two", this)
                    binding.rcv2day.adapter = news
                    filterdaytwo = daytwo.filter {
                        Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault()) ?: "")
                            .contains(
                                s.toString().lowercase(Locale.getDefault())
                            )
                    } as ArrayList<TopicNewsListResult>
                    news.setData(filterdaytwo)
                    news.notifyDataSetChanged()
                    if (filterdaytwo != null && !filterdaytwo.isEmpty()) binding.ll2day.visibility =
                        View.VISIBLE else binding.ll2day.visibility =
                        View.GONE
                } else binding.ll2day.visibility = View.GONE
                if (daythree != null && !daythree.isEmpty()) {
                    val news =
                        AdapterGalleryNews(getActivity(), "day_three", this)
                    binding.rcv3day.adapter = news
                    filterdaythree = daythree.filter {
                        Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault()) ?: "")
                            .contains(
                                s.toString().lowercase(Locale.getDefault())
                            )
                    } as ArrayList<TopicNewsListResult>
                    news.setData(filterdaythree)
                    news.notifyDataSetChanged()
                    if (filterdaythree != null && !filterdaythree.isEmpty()) binding.ll3day.visibility =
                        View.VISIBLE else binding.ll3day.visibility =
                        View.GONE
                } else binding.ll3day.visibility = View.GONE
            } else {
                // This mirrors the observer's null-result branch: the first day's grid is hidden,
                // and for the other two days their containers are hidden.
                binding.rcvNews.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
            }
        } else {
            // This reloads from the view model's latest value rather than the cached dayone list,
            // so clearing the query shows whatever response arrived most recently.
            if (viewModel.newslistResponse.value?.day_one != null && !viewModel.newslistResponse.value?.day_one!!.isEmpty()) {
                dayone = viewModel.newslistResponse.value?.day_one ?: arrayListOf()
                // Clicks index into the filtered list, so it has to match what is shown
                filterdayone = dayone
                val news = AdapterGalleryNews(requireActivity(), "day_one", this)
                binding.rcvNews.adapter = news
                news.setData(dayone)
                news.notifyDataSetChanged()
                binding.llDay.visibility = View.VISIBLE
            } else binding.llDay.visibility = View.GONE
            
            if (viewModel.newslistResponse.value?.day_two != null && !viewModel.newslistResponse.value?.day_two!!.isEmpty()) {
                daytwo = viewModel.newslistResponse.value?.day_two ?: arrayListOf()
                filterdaytwo = daytwo
                val news = AdapterGalleryNews(requireActivity(), "day_two", this)
                binding.rcv2day.adapter = news
                news.setData(daytwo)
                news.notifyDataSetChanged()
                binding.ll2day.visibility = View.VISIBLE
            } else binding.ll2day.visibility = View.GONE
            
            if (viewModel.newslistResponse.value?.day_three != null && !viewModel.newslistResponse.value?.day_three!!.isEmpty()) {
                daythree = viewModel.newslistResponse.value?.day_three ?: arrayListOf()
                filterdaythree = daythree
                val news = AdapterGalleryNews(requireActivity(), "day_three", this)
                binding.rcv3day.adapter = news
                news.setData(daythree)
                news.notifyDataSetChanged()
                binding.ll3day.visibility = View.VISIBLE
            } else binding.ll3day.visibility = View.GONE
        }
    }
    
    /**
     * position is relative to the list the tapped adapter was given, which is the filtered list
     * for that day.
     */
    override fun onItemClick(
        position: Int,
        action: String
    ) {
        // Any tag other than "day_two" or "day_three" reads the first day's filtered list.
        val clickedList = when (action) {
            "day_two" -> filterdaytwo
            "day_three" -> filterdaythree
            else -> filterdayone
        }
        var param = Bundle()
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Search");
        // Example: if a query leaves 2 of 5 first-day items, position 1 is the second match, not
        // the second item of the full list.
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT, clickedList[position].title);
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, param);
        var intent  = Intent(requireActivity(), TopicPage1Activity::class.java)
        // The position is sent with the list so the opened activity can start at the tapped item.
        intent.putExtra("position", position)
        when (action) {
            "day_one" -> {
                // All three days put their list under the same "dayone" extra, so the opened
                // activity receives just the tapped day's filtered list. A tag matching none of
                // these branches sends no list.
                intent.putExtra("dayone", filterdayone)
            }
            "day_two" -> {
                intent.putExtra("dayone", filterdaytwo)
            }
            "day_three" -> {
                intent.putExtra("dayone", filterdaythree)
            }
        }
        requireActivity().startActivity(intent)
    }
}
