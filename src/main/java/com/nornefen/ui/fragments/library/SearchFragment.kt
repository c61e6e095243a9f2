/*
 * Shows news items grouped into three day sections, each in its own three-column grid, and narrows
 * them by a typed search text. onCreate gets the activity-scoped SearchVM, sets its token and
 * language and starts the news request. onActivityCreated sets up the grids, fills them each time
 * newslistResponse emits, and sends every text change to setFilterData. Each day keeps a full list
 * (dayone…) and a currently shown list (filterdayone…). onItemClick passes the shown list of the
 * tapped day to TopicPage1Activity, so the click position indexes into what the grid currently
 * displays.
 */
package com.nornefen.ui.fragments.library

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.nornefen.R
import com.nornefen.databinding.FragmentSearchBinding
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.adapter.AdapterGalleryNews
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.SearchVM
import java.util.Locale

class SearchFragment : Fragment(), AdapterGalleryNews.OnItemClickListener {
    companion object {
        const val TAG = "search fragment"

        /**
         * The attached Bundle is empty, and nothing in this class reads arguments back.
         */
        fun newInstance(): SearchFragment {
            val bundle = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Unfiltered items per day, replaced on each response; setFilterData always filters from
     * these, never from the narrowed lists.
     */
    private var dayone = ArrayList<TopicNewsListResult>()
    private var daytwo = ArrayList<TopicNewsListResult>()
    private var daythree = ArrayList<TopicNewsListResult>()

    /**
     * Lists each grid currently displays. onItemClick sends one of these with the clicked
     * position, so they must be reassigned whenever an adapter gets new data.
     */
    private var filterdayone = ArrayList<TopicNewsListResult>()
    private var filterdaytwo = ArrayList<TopicNewsListResult>()
    private var filterdaythree = ArrayList<TopicNewsListResult>()


    lateinit var viewModel: SearchVM
    private var logger: AppEventsLogger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity makes any fragment of the same activity that asks for SearchVM
        // get this same instance, along with its last response.
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchVM::class.java)
        // Token and language are assigned before getNewsByPrefrence is called.
        viewModel.token.value = NewsUtils.getToken(requireActivity())
        viewModel.language.value = NewsUtils.getPref("language", requireActivity())
        viewModel.getNewsByPrefrence()
        // Created here because onItemClick dereferences it with !!.
        logger = AppEventsLogger.newLogger(activity)

    }

    lateinit var binding: FragmentSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A threshold of 1 lets the completion dropdown appear after a single typed character.
        binding.etName.threshold = 1
        binding.rcvNews.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv2day.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv3day.layoutManager = GridLayoutManager(requireActivity(), 3)

        // Bound to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // builds fresh adapters rather than updating the old ones.
        viewModel.newslistResponse.observe(viewLifecycleOwner, { result ->
            if (result != null) {
                // A null or empty day list hides that day's whole section.
                if (result.day_one != null && result.day_one!!.isNotEmpty()) {

                    dayone = result.day_one!!
                    filterdayone =
                        result.day_one!! as ArrayList<TopicNewsListResult>

                    // The tag "day_one" is given back as the action in onItemClick and selects
                    // which list to send.
                    val news = AdapterGalleryNews(getActivity(), "day_one", this)
                    binding.rcvNews.adapter = news
                    news.setData(result.day_one!!)
                    news.notifyDataSetChanged()
                    binding.llDay.visibility = View.VISIBLE

                } else
                    binding.llDay.visibility = View.GONE

                if (result.day_two != null && result.day_two!!.isNotEmpty()) {
                    daytwo = result.day_two!!
                    filterdaytwo =
                        result.day_two!! as ArrayList<TopicNewsListResult>

                    val news = AdapterGalleryNews(getActivity(), "day_two", this)
                    binding.rcv2day.adapter = news
                    news.setData(result.day_two!!)
                    news.notifyDataSetChanged()
                    binding.ll2day.visibility = View.VISIBLE

                } else
                    binding.ll2day.visibility = View.GONE

                // The same handling as the first two days, for the third grid.
                if (result.day_three != null && result.day_three!!.isNotEmpty()) {
                    daythree = result.day_three!!
                    filterdaythree =
                        result.day_three!! as ArrayList<TopicNewsListResult>

                    val news = AdapterGalleryNews(getActivity(), "day_three", this)
                    binding.rcv3day.adapter = news
                    news.setData(result.day_three!!)
                    news.notifyDataSetChanged()
                    binding.ll3day.visibility = View.VISIBLE

                } else
                    binding.ll3day.visibility = View.GONE

            } else {
                binding.rcvNews.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
            }
        })

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit reruns the full filter over all three days; an empty field restores
                // the unfiltered lists.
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

        binding.imgBack.setOnClickListener {
            // The keyboard is hidden before the fragment is popped from the back stack.
            NewsUtils.hideKeyboard(requireActivity(), binding.imgBack)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * A non-empty query filters each day's full list. An empty or null query reloads all three
     * days from the view model's current response.
     */
    fun setFilterData(s: String?) {
        if (s != null && s.isNotEmpty()) {
            // With no response yet, nothing can be filtered, so all three sections are hidden.
            if (viewModel.newslistResponse.value != null) {
                if (dayone.isNotEmpty()) {
                    val news = AdapterGalleryNews(activity, "day_one", this)
                    binding.rcvNews.adapter = news
                    // An item is kept when its backgroundText, lowercased in the default locale
                    // and then parsed as HTML (so tags drop out), contains the lowercased query.
                    // Example: "<b>Rain</b> today" with query "RAIN" becomes "rain today", which
                    // contains "rain", so the item stays.
                    filterdayone =
                        dayone.filter { (Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault())).contains(s.toString().lowercase(Locale.getDefault()))) } as ArrayList<TopicNewsListResult>
                    news.setData(filterdayone)
                    news.notifyDataSetChanged()
                    // The adapter is set even when nothing matches, but the section is then
                    // hidden.
                    if (filterdayone.isNotEmpty())
                        binding.llDay.visibility = View.VISIBLE
                    else
                        binding.llDay.visibility = View.GONE
                } else
                    binding.llDay.visibility = View.GONE

                // The same matching and hiding rules apply to the second day.
                if (daytwo.isNotEmpty()) {
                    val news = AdapterGalleryNews(activity, "day_two", this)
                    binding.rcv2day.adapter = news
                    filterdaytwo =
                        daytwo.filter { (Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault())).contains(s.toString().lowercase(Locale.getDefault()))) } as ArrayList<TopicNewsListResult>
                    news.setData(filterdaytwo)
                    news.notifyDataSetChanged()
                    if (filterdaytwo.isNotEmpty())
                        binding.ll2day.visibility = View.VISIBLE
                    else
                        binding.ll2day.visibility = View.GONE
                } else
                    binding.ll2day.visibility = View.GONE

                // The same matching and hiding rules apply to the third day.
                if (daythree.isNotEmpty()) {
                    val news = AdapterGalleryNews(activity, "day_three", this)
                    binding.rcv3day.adapter = news
                    filterdaythree =
                        daythree.filter { (Html.fromHtml(it.backgroundText?.lowercase(Locale.getDefault())).contains(s.toString().lowercase(Locale.getDefault()))) } as ArrayList<TopicNewsListResult>
                    news.setData(filterdaythree)
                    news.notifyDataSetChanged()
                    if (filterdaythree.isNotEmpty())
                        binding.ll3day.visibility = View.VISIBLE
                    else
                        binding.ll3day.visibility = View.GONE
                } else
                    binding.ll3day.visibility = View.GONE
            } else {
                binding.llDay.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
            }
        } else {

            // Reads the response again, so both the full and the shown list are taken from the
            // latest emission rather than the cached copies.
            if (viewModel.newslistResponse.value?.day_one != null && viewModel.newslistResponse.value?.day_one!!.isNotEmpty()) {
                dayone = viewModel.newslistResponse.value?.day_one!!
                // Both fields now refer to the same list object.
                filterdayone = dayone
                val news = AdapterGalleryNews(requireActivity(), "day_one", this)
                binding.rcvNews.adapter = news
                news.setData(dayone)
                news.notifyDataSetChanged()
                binding.llDay.visibility = View.VISIBLE
            } else
                binding.llDay.visibility = View.GONE

            if (viewModel.newslistResponse.value?.day_two != null && viewModel.newslistResponse.value?.day_two!!.isNotEmpty()) {
                daytwo = viewModel.newslistResponse.value?.day_two!!
                filterdaytwo = daytwo
                val news = AdapterGalleryNews(requireActivity(), "day_two", this)
                binding.rcv2day.adapter = news
                news.setData(daytwo)
                news.notifyDataSetChanged()
                binding.ll2day.visibility = View.VISIBLE
            } else
                binding.ll2day.visibility = View.GONE

            if (viewModel.newslistResponse.value?.day_three != null && viewModel.newslistResponse.value?.day_three!!.isNotEmpty()) {
                daythree = viewModel.newslistResponse.value?.day_three!!
                filterdaythree = daythree
                val news = AdapterGalleryNews(requireActivity(), "day_three", this)
                binding.rcv3day.adapter = news
                news.setData(daythree)
                news.notifyDataSetChanged()
                binding.ll3day.visibility = View.VISIBLE
            } else
                binding.ll3day.visibility = View.GONE
        }
    }

    /**
     * Logs a viewed-content event with content type "Search". It then opens TopicPage1Activity
     * with the position and the shown list of the tapped day. For example, if a query leaves 2 of
     * 5 day_two items, tapping the second sends position 1 with that 2-item list.
     */
    override fun onItemClick(position: Int, action: String) {
        var bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Search")
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
        val intent = Intent(requireActivity(), TopicPage1Activity::class.java)
        intent.putExtra("position", position)

        // Every day goes under the extra key "dayone". An unrecognised action adds no list, but
        // the activity is still started.
        when (action) {

            "day_three" -> intent.putExtra("dayone", filterdaythree)
            "day_one" -> intent.putExtra("dayone", filterdayone)
            "day_two" -> intent.putExtra("dayone", filterdaytwo)
        }
        requireActivity().startActivity(intent)
    }
}
