/*
 * Shows the user's watched news in up to three three-column grids, one per day list, and opens
 * BookMarkPageActivity when an item is tapped. onCreate gets an activity-scoped WatchNewsVM and
 * seeds its token and language, onResume asks it to reload the list, and observers registered in
 * onActivityCreated redraw the screen from its progress and list LiveData. The view model is
 * scoped to the activity, so this state is shared with any other component of the same activity
 * that asks for WatchNewsVM. The binding must be inflated in onCreateView before onActivityCreated
 * touches it.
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
import com.nornefen.databinding.FragmentWatchedBinding
import com.nornefen.ui.activities.BookMarkPageActivity
import com.nornefen.ui.adapter.AdapterWatchNews
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.WatchNewsVM

class WatchedFragment : Fragment() {
    lateinit var binding: FragmentWatchedBinding
    lateinit var viewModel: WatchNewsVM
    private var adapter: AdapterWatchNews? = null


    companion object {
        val TAG = "watched Fragment"

        /**
         * Attaches an empty Bundle, so arguments is non-null from the start.
         */
        fun newInstance(): WatchedFragment {
            val args = Bundle()
            val fragment = WatchedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() keeps the same WatchNewsVM instance when this fragment is
        // recreated within the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(WatchNewsVM::class.java)
        // Token and language are stored in onCreate, which runs before onResume calls
        // getWatchNewsList.
        viewModel.token.value = NewsUtils.getToken(requireActivity())
        viewModel.lang.value = NewsUtils.getPref("language", requireActivity())
        // The locale is applied only when NorneFenApplication has a localeManager.
        if (NorneFenApplication.localeManager != null) NorneFenApplication.localeManager!!.setLocale(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_watched, container, false
        )
        // The root is built by data binding, and the RecyclerViews are configured before the view
        // is returned.
        val root: View = binding.getRoot()
        initialization(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the grids are refreshed when the user comes back from
        // BookMarkPageActivity.
        viewModel.getWatchNewsList()
    }

    fun initialization(view: View) {
        // Each day list has its own RecyclerView, each laid out as a grid with 3 columns.
        binding.rcvWatched.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv2day.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv3day.layoutManager = GridLayoutManager(requireActivity(), 3)

    }

    /**
     * This runs after onCreateView, so binding is already set. Observers use viewLifecycleOwner,
     * so they are removed with the view, and a recreated view does not receive duplicate
     * callbacks.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A non-null progress value is passed to NewsUtils.showDialog, and a null value leaves the
        // screen unchanged.
        viewModel.progress.observe(viewLifecycleOwner, Observer { s ->
            when (s) {
                null -> {
                }
                else -> {
                    NewsUtils.showDialog(requireActivity(), s!!)
                }
            }
        })

        viewModel.newslistResponse.observe(viewLifecycleOwner, Observer { newslistResponse ->
            when (newslistResponse) {
                // With no response at all, every day section is hidden and only the empty-state
                // label remains.
                null -> {
                    binding.ll24hours.visibility = View.GONE
                    binding.ll2day.visibility = View.GONE
                    binding.ll3day.visibility = View.GONE

                    binding.tvNoData.visibility = View.VISIBLE

                }
                else -> {
                    // Each emission builds a fresh adapter for every non-empty list, and a null or
                    // empty list hides its section. For example, if day_one has 4 items and
                    // day_two is empty, only the 24-hour section is shown.
                    if (newslistResponse.day_one != null && newslistResponse.day_one!!.isNotEmpty()) {
                        val news = AdapterWatchNews(requireActivity())
                        binding.ll24hours.visibility = View.VISIBLE
                        binding.rcvWatched.adapter = news
                        news.setData(newslistResponse.day_one!!)
                        news.notifyDataSetChanged()
                    } else {
                        binding.ll24hours.visibility = View.GONE
                    }

                    if (newslistResponse.day_two != null && newslistResponse.day_two!!.isNotEmpty()) {
                        val news = AdapterWatchNews(requireActivity())
                        binding.ll2day.visibility = View.VISIBLE
                        binding.rcv2day.adapter = news
                        news.setData(newslistResponse.day_two!!)
                        news.notifyDataSetChanged()
                    } else {
                        binding.ll2day.visibility = View.GONE
                    }

                    if (newslistResponse.day_three != null && newslistResponse.day_three!!.isNotEmpty()) {
                        val news = AdapterWatchNews(requireActivity())
                        binding.ll3day.visibility = View.VISIBLE
                        binding.rcv3day.adapter = news
                        news.setData(newslistResponse.day_three!!)
                        news.notifyDataSetChanged()
                    } else {
                        binding.ll3day.visibility = View.GONE
                    }

                    // The empty-state label shows only when all three lists are null or empty.
                    // Otherwise it is hidden, so it never appears alongside a visible section.
                    if (newslistResponse.day_one.isNullOrEmpty() && newslistResponse.day_two.isNullOrEmpty() && newslistResponse.day_three.isNullOrEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }


                }
            }
        })

        // Listeners are added to the RecyclerViews of the current view, and each RecyclerView
        // reports the index tapped within its own list. The "isday" extra names the day list the
        // item came from, so tapping index 2 in the middle grid sends position 2 with isday
        // "day_two".
        binding.rcvWatched.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val i = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        i.putExtra("position", position)
                        i.putExtra("iswatched", true)
                        i.putExtra("isday", "day_one")
                        startActivity(i)
                        // The transition is requested right after startActivity, so it applies to
                        // the launch of the detail screen.
                        NewsUtils.transitionActivityStart(requireActivity())
                    }
                })
        )


        // Same launch as the first grid, but tagged with "day_two".
        binding.rcv2day.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val i = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        i.putExtra("position", position)
                        i.putExtra("iswatched", true)
                        i.putExtra("isday", "day_two")
                        startActivity(i)
                        NewsUtils.transitionActivityStart(requireActivity())
                    }
                })
        )


        // Same launch again, tagged with "day_three" for the third grid.
        binding.rcv3day.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val i = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        i.putExtra("position", position)
                        i.putExtra("iswatched", true)
                        i.putExtra("isday", "day_three")
                        startActivity(i)
                        NewsUtils.transitionActivityStart(requireActivity())
                    }
                })
        )


    }


}
