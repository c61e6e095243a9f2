/*
 * Hosts the super-admin news list: the list arrives as a Serializable in the arguments, and the
 * view model is the one owned by the host SupeAdminPageActivity. onCreate reads both, onCreateView
 * inflates the binding, and onActivityCreated builds the adapter and fills it, but only when a
 * list was passed. updateContent later swaps in a new list through the same adapter, so it can
 * only run after onActivityCreated has created that adapter.
 */
package com.nornefen.ui.fragments.superadmin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nornefen.R
import com.nornefen.databinding.SuperadminlistFragmentBinding
import com.nornefen.model.NewsDetailResult
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.ActivitySuperAdminVM

class SuperAdminNewsListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {


    private var adapter: SuperAdminListAdapter? = null
    private var newsList: ArrayList<NewsDetailResult>? = null
    private var viewModel: ActivitySuperAdminVM? = null
    private lateinit var binding: SuperadminlistFragmentBinding
    private val REQUEST_PERMISSION_KEY = 0x02
    var PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    companion object {
        // A fixed string literal, used as given.
        val TAG = "SuperAdminNewsListFragment::class.simpleName"
        val NEWS_LIST = "News List"

        // Packs the list under NEWS_LIST; onCreate casts it back to the same list type.
        fun newInstance(newsList: ArrayList<NewsDetailResult>): SuperAdminNewsListFragment {
            val args = Bundle()
            args.putSerializable(NEWS_LIST, newsList)
            val fragment = SuperAdminNewsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting fails if the fragment is hosted by any other activity type.
        viewModel = (requireActivity() as SupeAdminPageActivity).viewModel
        if (arguments != null) {
            newsList = requireArguments().getSerializable(NEWS_LIST) as ArrayList<NewsDetailResult>?
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.superadminlist_fragment, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The token is stored on the shared view model before the adapter is created.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        // Without a list, no adapter or refresh listener is attached and the RecyclerView stays
        // empty.
        if (newsList != null) {
            adapter = SuperAdminListAdapter(requireContext(), viewModel)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = adapter
            adapter?.setData(newsList)
            adapter?.notifyDataSetChanged()
            binding.swipeContainer.setOnRefreshListener(this)
        }
        binding.ivBack.setOnClickListener {
            // Back finishes the whole activity rather than popping this fragment.
            requireActivity().finish()
        }
    }

    fun updateContent(newsListResult: ArrayList<NewsDetailResult>?) {
        newsList = newsListResult
        // Requires the adapter built in onActivityCreated; it is null if no list was passed at
        // creation.
        adapter!!.setData(newsList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Returns true without checking below API 23 or when context is null, and also for an empty
     * permission set. Otherwise it stops at the first permission not granted and returns false.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {

            for (permission in permissions) {
                // A null entry in permissions throws here because of the non-null assertion.
                if (ActivityCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }

        return true
    }
    override fun onRefresh() {
    }

}
