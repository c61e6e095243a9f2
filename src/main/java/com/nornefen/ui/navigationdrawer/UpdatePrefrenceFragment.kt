/*
 * Shows a three-column grid of news preferences, marks the ones already saved on the user detail
 * passed in, and saves the chosen ids through a view model shared with the host activity. onCreate
 * registers for connectivity changes, gets the view model, starts the preference request and reads
 * the user detail. onCreateView builds the adapter and loads a banner ad. onActivityCreated wires
 * the observers and buttons. A successful save shows a toast, sends an "updateData" broadcast and
 * finishes the activity, while losing the network opens a bottom dialog offering an offline screen
 * or a retry.
 */
package com.nornefen.ui.navigationdrawer

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentUpdateprefrenceBinding
import com.nornefen.model.GetUserDetail
import com.nornefen.model.PreferenceResult
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.UpdatePrefernceModel
import com.nornefen.model.UpdatePrefernceResponse
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.adapter.AdapterUpdatePrefrence
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.SelectPreferenceVM

class UpdatePrefrenceFragment : Fragment(), DroidListener {

    lateinit var binding: FragmentUpdateprefrenceBinding
    private var viewModel: SelectPreferenceVM? = null
    /**
     * Set only by the Select All handler: true after a tap that selected every item, so the next
     * tap clears them instead.
     */
    private var isSelect: Boolean = false
    private var adapter: AdapterUpdatePrefrence? = null
    private var progrDialog: ProgressDialog? = null
    private var userDetail: GetUserDetail? = null
    private var mDroidNet: DroidNet? = null
    /**
     * Last value passed to onInternetConnectivityChanged; the retry button reads it to decide
     * whether the offline dialog may close.
     */
    private var ischeckedInternet = false
    /**
     * Non-null while an offline dialog exists; onInternetConnectivityChanged checks it so a second
     * dialog is not stacked on the first.
     */
    private var internetDialog: Dialog? = null

    companion object {
        val TAG = "update prefrence Fragment"
        const val USERDETAIL = "userdetail"
        /**
         * The detail travels as a Serializable argument under USERDETAIL and is read back in
         * onCreate; passing null leaves userDetail null, and then setPrefernce marks nothing.
         */
        fun newInstance(userDetail: GetUserDetail?): UpdatePrefrenceFragment {
            val args = Bundle()
            args.putSerializable(USERDETAIL, userDetail)
            val fragment = UpdatePrefrenceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getViewModel(): SelectPreferenceVM? {
        return viewModel
    }

    fun setViewModel(viewModel: SelectPreferenceVM?) {
        this.viewModel = viewModel
    }

    fun getAdapter(): AdapterUpdatePrefrence? {
        return adapter
    }

    fun setAdapter(adapter: AdapterUpdatePrefrence?) {
        this.adapter = adapter
    }

    fun getUserDetail(): GetUserDetail? {
        return userDetail
    }

    fun setUserDetail(userDetail: GetUserDetail?) {
        this.userDetail = userDetail
    }

    fun getIscheckedInternet(): Boolean {
        return ischeckedInternet
    }

    fun setIscheckedInternet(ischeckedInternet: Boolean) {
        this.ischeckedInternet = ischeckedInternet
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*By using this code network state will be initialized*/
        DroidNet.init(requireActivity())
        // init runs first, so getInstance is expected to return the instance it set up.
        mDroidNet = DroidNet.getInstance()
        /*By using this code internet connectivity will be added*/
        mDroidNet!!.addInternetConnectivityListener(this)
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and see the same selected ids.
        viewModel = ViewModelProviders.of(requireActivity())
            .get(SelectPreferenceVM::class.java)
        // Starts the load; its result comes back through preferenceresponse, observed in
        // onActivityCreated.
        viewModel!!.getPreerfence()
        // Seeds an empty id list so that setPrefernce and the Select All and Save handlers start
        // from a list rather than null.
        if (viewModel!!.prefernce.value == null) {
            viewModel!!.prefernce.value = ArrayList<Int>()
        }
        if (arguments != null) {
            userDetail = arguments!!.getSerializable(USERDETAIL) as GetUserDetail?
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updateprefrence, container, false)
        val view = binding.root
        binding.lifecycleOwner = requireActivity()
        intitialization(view)
        showAds()
        return view
    }

    fun intitialization(view: View) {
        // The adapter gets the same view model instance that this fragment writes the selected ids
        // into.
        adapter = AdapterUpdatePrefrence(requireActivity(), viewModel)
        binding.rcvPrefrence
            .layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcvPrefrence.adapter = adapter
        // The stored token is placed in the view model before any save can be sent from the Save
        // button.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The items shown come from NewsUtils.prefrencelist, not from the response body; a
        // non-null response only triggers the refresh. Entry 0 is dropped before display, so the
        // list must hold at least one entry.
        viewModel!!.preferenceresponse
            .observe(requireActivity(), object : Observer<PreferencesResponse> {
                override fun onChanged(preferencesResponse: PreferencesResponse?) {
                    if (preferencesResponse != null) {

                        val prefrenceList: ArrayList<PreferenceResult> =
                            NewsUtils.prefrencelist(requireActivity())
                        prefrenceList.removeAt(0)
                        adapter!!.setData(prefrenceList)
                        adapter!!.notifyDataSetChanged()
                        // Runs after setData so that the flags set by setPrefernce land on the
                        // same objects the adapter holds.
                        setPrefernce(prefrenceList)
                    }
                }
            })
        // Example with 5 items: the first tap flags all 5 and replaces the id list with their 5
        // ids; the second tap unflags them and sets an empty list. If the adapter list is still
        // null, the first tap changes nothing and isSelect stays false.
        binding.tvSelectAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isSelect) {
                    if (adapter!!.prefrenceList != null) {
                        isSelect = true
                        val selectedList = ArrayList<Int>()
                        for (i in 0 until adapter!!.prefrenceList!!.size) {
                            adapter!!.prefrenceList!![i].isSelecte = true
                            selectedList.add(
                                adapter!!.prefrenceList!![i]
                                    .preferenceId.toInt()
                            )
                        }
                        viewModel!!.prefernce.value = selectedList
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    isSelect = false
                    // This branch is reached only after a select that found the list non-null.
                    for (i in 0 until adapter!!.prefrenceList!!.size) {
                        adapter!!.prefrenceList!![i].isSelecte = false
                    }
                    viewModel!!.prefernce.value = java.util.ArrayList()
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
        binding.imgPrivous.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        // Progress text is shown as a dialog, and null values are ignored. This observer is tied
        // to the fragment, while the preference observer above is tied to the activity.
        viewModel!!.progress
            .observe(this@UpdatePrefrenceFragment, object : Observer<String> {
                override fun onChanged(t: String?) {
                    if (t != null) {
                        NewsUtils.showDialog(requireActivity(), t)
                    }
                }
            })
        binding.btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Save sends only when at least one id is chosen. Example: ids [4, 9] become
                // model.preference = [4, 9]; an empty or null list shows a toast instead.
                if (viewModel!!.prefernce.value != null && !viewModel!!.prefernce
                        .value!!.isEmpty()
                ) {
                    var model: UpdatePrefernceModel = UpdatePrefernceModel()
                    model.preference = viewModel!!.prefernce.value!!
                    viewModel!!.updatePreference(model)
                } else {
                    NewsUtils.toastMessgae(requireActivity(), "Please Select Prefrence", Toast.LENGTH_SHORT)
                }

            }
        })
        viewModel!!.updateprefrnceresponse.observe(this, object :
            Observer<UpdatePrefernceResponse> {
            // The response message is asserted non-null before the toast; the broadcast goes out
            // before the activity finishes.
            override fun onChanged(updateresponse: UpdatePrefernceResponse?) {
                if (updateresponse != null) {
                    NewsUtils.toastMessgae(requireActivity(), updateresponse.getMessage()!!, Toast.LENGTH_SHORT)
                    setFragment()
                    requireActivity().finish()
                    NewsUtils.transitionActivtyfinish(requireActivity())

                }

            }
        })
    }

    /**
     * Marks each item whose id appears in the first result's saved preferences. It sets the
     * items' flags and adds their ids to the view model's id list. With no user detail or no saved
     * preferences, nothing is marked.
     */
    fun setPrefernce(result: ArrayList<PreferenceResult>) {
        if (userDetail != null) {
            if (userDetail!!.result!![0].getPreferences() != null && !userDetail!!.result!![0].getPreferences()!!
                    .isEmpty()
            ) {
                // Copies the current ids so ones chosen earlier are kept, and the contains check
                // keeps duplicates out.
                val selectedList = ArrayList<Int>(viewModel!!.prefernce.value ?: ArrayList<Int>())
                // Example: items with ids 1, 2, 3 and saved preferences 2, 3 give flags on items 2
                // and 3 and an id list of [2, 3] when it started empty. Only result[0] of the user
                // detail is read, so that list must be non-null and non-empty whenever userDetail
                // is set.
                for (i in 0 until result.size) {
                    for (j in userDetail!!.result!![0].getPreferences()!!) {
                        if (j.preferenceId == result.get(i).preferenceId) {
                            result[i].isSelecte = true
                            if (!selectedList.contains(result[i].preferenceId.toInt())) {
                                selectedList.add(result[i].preferenceId.toInt())
                            }
                        }
                    }
                }
                viewModel!!.prefernce.value = selectedList
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun setFragment() {
        val intent = Intent()
        // An implicit broadcast carrying only the action and no extras.
        intent.setAction("updateData");
        requireActivity().sendBroadcast(intent);
    }

    private fun showInternetDialog() {
        // Not cancelable by back press or outside touch, so it closes only through its two buttons
        // or onDestroy. It sits at the bottom with a transparent window background.
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        val window = internetDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline =
            internetDialog!!.findViewById<Button>(R.id.btn_offline)!!
        val tvretry =
            internetDialog!!.findViewById<TextView>(R.id.tv_retry)!!
        internetDialog!!.show()
        btnOffline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                internetDialog!!.dismiss()
                // Cleared to null so a later disconnect can open a fresh dialog.
                internetDialog = null
                val intent = Intent(requireActivity(), MainActivity::class.java)
                intent.putExtra("mainactivity", "offlinedatafragment")
                startActivity(intent)

            }
        })
        tvretry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes only if the last reported state was connected; otherwise the dialog stays
                // and a toast asks the user to try again.
                if (getIscheckedInternet()) {
                    if (internetDialog != null) {
                        internetDialog!!.dismiss()
                    }
                    internetDialog = null
                } else {
                    Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        // No dialog is opened on reconnect. An open dialog is closed only by its own buttons or by
        // onDestroy.
        if (!isConnected && internetDialog == null) {
            // Building the dialog calls requireActivity, which throws IllegalStateException when
            // the fragment is not attached; any exception is printed and no dialog appears.
            try {
                showInternetDialog()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment so DroidNet no longer calls back into it after destruction.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
        // binding is lateinit, so reading it before onCreateView has run would throw; onResume and
        // onPause likewise pause and resume the banner along with the fragment.
        if (binding.adView != null) {
            binding.adView.destroy()
        }
    }


    override fun onResume() {
        super.onResume()
        if (binding.adView != null) {
            binding.adView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.adView != null) {
            binding.adView.pause()
        }
    }

    private fun showAds() {
        // Called from onCreateView, so every new view initializes MobileAds with the app id
        // resource and requests a new banner.
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))
        // Request for Ads
        val adRequest = AdRequest.Builder().build()

        // Load Ads into Banner Ads
        binding.adView.loadAd(adRequest)

    }
}
