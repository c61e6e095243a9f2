/*
 * Shows bookmarked news in three grids, grouped by the day_one, day_two and day_three lists of a
 * BookMarkVM that the fragment shares with its host activity. onCreate obtains the view model and
 * gives it the token and language. onCreateView inflates the binding and sets the grid layouts.
 * onActivityCreated observes the response and progress LiveData and wires item clicks. Each
 * onResume asks the view model to reload, and the observer then rebuilds the three sections. A
 * tapped item opens BookMarkPageActivity with its position and the name of its day group.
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
import com.nornefen.databinding.FragmentBookmarkBinding
import com.nornefen.model.NewsListResult
import com.nornefen.ui.activities.BookMarkPageActivity
import com.nornefen.ui.adapter.AdapterBookMark
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.BookMarkVM

import java.util.ArrayList

class BookmarkFragment : Fragment() {

    /**
     * Assigned in onCreateView, and everything in onActivityCreated reads it, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: FragmentBookmarkBinding
    private var adapter: AdapterBookMark? = null
    lateinit var viewModel: BookMarkVM
    lateinit var audio_Array: ArrayList<NewsListResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so the instance outlives this fragment's recreation and is
        // shared with anything else in the same activity that asks for BookMarkVM.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookMarkVM::class.java)
        // The token and language are stored before onResume triggers the first fetch.
        viewModel.token.value = NewsUtils.getToken(requireActivity())
        viewModel.lang.value = NewsUtils.getPref("language", requireActivity())

        // The safe call skips locale setup when localeManager is null.
        NorneFenApplication.localeManager?.setLocale(requireActivity())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false)
        initialization(binding.root)
        return binding.root
    }

    fun initialization(view: View) {
        // Each day group is laid out as a three-column grid.
        binding.rcvBookmark.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv2day.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv3day.layoutManager = GridLayoutManager(requireActivity(), 3)

    }

    companion object {
        val TAG: String = "bookmark Fragment"

        /**
         * The arguments bundle is empty, so the fragment needs no input beyond what onCreate reads
         * from preferences.
         */
        fun newInstance(): BookmarkFragment {
            val args = Bundle()
            val fragment = BookmarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, not only the first, so the grids are rebuilt from the
        // newest response whenever the fragment comes back to the foreground.
        viewModel.getBookMarkList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // added twice when the view is recreated.
        viewModel.newslistResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each emission builds a new adapter for a non-empty group. A null or empty list
                // hides that group's whole section instead of showing an empty grid.
                if (it.day_one != null && !it.day_one!!.isEmpty()) {
                    val mark = AdapterBookMark(requireActivity())
                    binding.rcvBookmark.adapter = mark
                    binding.ll24hours.visibility = View.VISIBLE
                    mark.setData(it.day_one!!)
                    mark.notifyDataSetChanged()
                } else {
                    binding.ll24hours.visibility = View.GONE
                }
                if (it.day_two != null && !it.day_two!!.isEmpty()) {
                    val mark = AdapterBookMark(requireActivity())
                    binding.rcv2day.adapter = mark
                    binding.ll2day.visibility = View.VISIBLE
                    mark.setData(it.day_two!!)
                    mark.notifyDataSetChanged()
                } else {
                    binding.ll2day.visibility = View.GONE
                }
                if (it.day_three != null && !it.day_three!!.isEmpty()) {
                    val mark = AdapterBookMark(requireActivity())
                    binding.rcv3day.adapter = mark
                    binding.ll3day.visibility = View.VISIBLE
                    mark.setData(it.day_three!!)
                    mark.notifyDataSetChanged()
                } else {
                    binding.ll3day.visibility = View.GONE
                }
                // The no-data text is reset to hidden and shown again only when all three lists
                // are null or empty. For example, with day_one empty and day_two holding two
                // items, it stays hidden.
                binding.tvNoData.visibility = View.GONE
                if (it.day_one == null || it.day_one!!.isEmpty()) {
                    if (it.day_two == null || it.day_two!!.isEmpty()) {
                        if (it.day_three == null || it.day_three!!.isEmpty()) {
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                    }

                }

            } else {
                // A null response hides every section and shows only the no-data text.
                binding.ll24hours.visibility = View.GONE
                binding.ll2day.visibility = View.GONE
                binding.ll3day.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
            }
        })

        // Only non-null progress values reach showDialog, and null emissions are ignored.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                NewsUtils.showDialog(requireActivity(), it)
            }

        })
        // The position passed on is the index within this grid only, so the isday extra is needed
        // to say which day list it refers to.
        binding.rcvBookmark.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        val intent = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        intent.putExtra("position", position)
                        intent.putExtra("isbookmark", true)
                        intent.putExtra("isday", "day_one")
                        startActivity(intent)
                        NewsUtils.transitionActivityStart(requireActivity())

                    }
                }))

        // Same as the first grid, except that isday names day_two.
        binding.rcv2day.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        val intent = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        intent.putExtra("position", position)
                        intent.putExtra("isbookmark", true)
                        intent.putExtra("isday", "day_two")
                        startActivity(intent)
                        NewsUtils.transitionActivityStart(requireActivity())

                    }
                }))

        // Same as the first grid, except that isday names day_three.
        binding.rcv3day.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        val intent = Intent(requireActivity(), BookMarkPageActivity::class.java)
                        intent.putExtra("position", position)
                        intent.putExtra("isbookmark", true)
                        intent.putExtra("isday", "day_three")
                        startActivity(intent)
                        NewsUtils.transitionActivityStart(requireActivity())
                    }
                }))


    }
}
