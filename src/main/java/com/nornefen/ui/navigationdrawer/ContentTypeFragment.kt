/*
 * Shows a list of content types the user can choose from and saves the chosen ones. onCreate
 * connects to the shared connectivity monitor and the activity-scoped view model, stores the token
 * and asks for the content types. onCreateView builds the layout, the list adapter and the banner
 * ad. onActivityCreated wires everything together: the content-type response fills the list, Save
 * sends the selection, and a successful update broadcasts a refresh and closes the activity.
 * Connectivity callbacks open a bottom dialog whenever the device goes offline.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentContenttypeBinding
import com.nornefen.model.UpdateContentModel
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.adapter.AdapterContentType
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.ContentTypeVM

class ContentTypeFragment : Fragment() ,DroidListener{
    companion object{
        val TAG = "content type Fragment"
        /**
         * Arguments are attached as an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): ContentTypeFragment {
            val args = Bundle()
            val fragment =
                ContentTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Assigned in onCreate; onResume dereferences it with !!, so it depends on onCreate having run
     * first.
     */
    private var mDroidNet: DroidNet? = null
    private var progrDialog: ProgressDialog?=null

    lateinit var binding: FragmentContenttypeBinding
    var viewModel: ContentTypeVM? = null
    var adapter: AdapterContentType? = null
    /**
     * Holds the latest connectivity state; the retry button reads it to decide whether to close
     * the offline dialog.
     */
    var ischeckedInternet:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        // Scoping to the activity means the view model, and the selection kept in content, is
        // shared with the activity and outlives this fragment instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(ContentTypeVM::class.java)
        viewModel?.token?.value = NewsUtils.getToken(requireActivity())
        viewModel?.getContentType()
        // Only a null list is replaced, so a selection already held by the shared view model is
        // kept, and Save always has a list to check.
        if (viewModel?.content?.value == null) {
            viewModel?.content?.value = ArrayList<Int>()
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contenttype,
            container,
            false
        )
        view = binding.root
        // The activity, not the fragment, owns the binding's lifecycle, so bound LiveData follows
        // the activity.
        binding.lifecycleOwner = requireActivity()

        intitialization(view)
        showAds()
        return view
    }


    fun intitialization(view: View) {
        adapter= AdapterContentType(requireActivity(),viewModel)
        binding.rcvPrefrence.layoutManager = LinearLayoutManager(requireActivity())
        binding.rcvPrefrence.adapter = adapter
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow));

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each non-null response replaces the adapter data with its result and redraws the whole
        // list.
        viewModel!!.contentResponse.observe(requireActivity(), Observer { response->
            if (response!=null){
                adapter!!.setData(response.result!!)
                adapter!!.notifyDataSetChanged()
            }
        })
        binding.btnSave.setOnClickListener {

            // Saving needs at least one selected id; for example, an empty list shows the toast
            // and sends nothing.
            if (viewModel!!.content!!.value!=null && viewModel!!.content!!.value!!.isNotEmpty()) {
                val model=UpdateContentModel()
                model.prefered_choice=viewModel!!.content!!.value
                viewModel!!.updateContentType(model)
            }else{
                NewsUtils.toastMessgae(requireActivity(),"Please Select Content Type",Toast.LENGTH_SHORT)
            }
        }
        // A non-null update result shows the server message, broadcasts the refresh and then
        // finishes the hosting activity with its exit transition.
        viewModel!!.updateContent.observe(this, Observer { response ->
            if (response != null) {
                 NewsUtils.toastMessgae(requireActivity(),response!!.message!!,Toast.LENGTH_SHORT)
                // The broadcast goes out before finish() so listeners elsewhere can reload while
                // this activity closes.
                setFragment()
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
        // Each non-null progress message is shown through NewsUtils.showDialog.
        viewModel!!.progress.observe(this,Observer{ message->
            if (message!=null){
                NewsUtils.showDialog(requireActivity(),message)
            }
        })
    }
    // Broadcasts that the content preferences were updated
    private fun setFragment() {
        // The implicit broadcast has only the action "updateData" and no extras.
        var intent = Intent()
        intent.action = "updateData"
        requireActivity().sendBroadcast(intent)

    }

    private var internetDialog: Dialog? = null
    /**
     * Because the dialog can't be cancelled, the user can only close it with its two buttons.
     * Offline opens MainActivity with the extra that asks for the offline data screen. Retry
     * closes the dialog only if the last connectivity callback reported a connection.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val offlineButton = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val retryButton = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        offlineButton.setOnClickListener {
            internetDialog!!.dismiss()
            // Clearing the reference lets onInternetConnectivityChanged open a new dialog the next
            // time the connection drops.
            internetDialog = null
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "offlinedatafragment")
            startActivity(intent)
        }
        retryButton.setOnClickListener {
            if (ischeckedInternet){
                if (internetDialog != null) internetDialog!!.dismiss()
                internetDialog = null
            }else{
                Toast.makeText(requireActivity(),"Please check again",Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * A true value is only stored. The dialog doesn't close by itself when the connection returns,
     * and a new one opens only if none is already showing.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet=isConnected
        if (!isConnected) {
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The fragment registers with the connectivity monitor on every resume.
        mDroidNet!!.addInternetConnectivityListener(this)
        if (binding.adView!=null)
        binding.adView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed and any open offline dialog is dismissed when the fragment is
        // destroyed.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
        if (binding.adView != null)
            binding.adView.destroy()
    }

    /**
     * The banner is paused here and resumed in onResume, so it follows the fragment's visibility.
     */
    override fun onPause() {
        super.onPause()
        if (binding.adView!=null)
        binding.adView.pause()
    }
    /**
     * Called from onCreateView after the binding exists; it initializes Mobile Ads with the app id
     * resource and then loads a default banner request.
     */
    private fun showAds(){
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))

        val adRequest = AdRequest.Builder().build()
        binding!!.adView.loadAd(adRequest)
    }
}
