/*
 * Lets a signed-in user type feedback and send it through FeedbackVM, while it watches
 * connectivity and shows a banner ad. onCreate registers the fragment with DroidNet, gets the view
 * model, gives it the stored token and reads the user detail from the arguments. onActivityCreated
 * then wires the buttons and observes the view model's progress and feedbackResponse LiveData. A
 * non-null response closes the hosting activity. If the connection drops, a blocking dialog
 * appears at the bottom of the screen, and the ad view is paused, resumed and destroyed along with
 * the fragment.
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentFeedbackBinding
import com.nornefen.model.GetUserDetail
import com.nornefen.model.UserFeedbackModel
import com.nornefen.model.UserFeedbackResponse
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.FeedbackVM

class FeedbackFragment : Fragment(), DroidListener {
    lateinit var binding: FragmentFeedbackBinding
    private var mDroidNet: DroidNet? = null
    /**
     * Holds the latest connectivity state reported by DroidNet; the retry button reads it to
     * decide whether the dialog may close.
     */
    var ischeckedInternet: Boolean = false
    /**
     * Non-null while the no-internet dialog is open; onInternetConnectivityChanged checks it so
     * that only one dialog is built at a time.
     */
    private var internetDialog: Dialog? = null
    private var progrDialog: ProgressDialog? = null
    private var viewModel: FeedbackVM? = null
    var userDetail : GetUserDetail? = null


    companion object {
        val TAG = "feedback Fragment"
        const val USERDETAIL = "userdetail"

        /**
         * Stores the user detail as a Serializable argument so it survives re-creation of the
         * fragment; passing null leaves the name views unfilled.
         */
        fun newInstance(userDetail: GetUserDetail?): FeedbackFragment {
            val args = Bundle()
            args.putSerializable(USERDETAIL, userDetail)
            val fragment = FeedbackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet must be initialised before getInstance is called; onDestroy removes this same
        // listener again.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)
        viewModel = ViewModelProviders.of(this).get(FeedbackVM::class.java)
        // The token is written into the view model's LiveData here, before any submit click can
        // run.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        if (arguments != null) {
            userDetail = requireArguments().getSerializable(USERDETAIL) as GetUserDetail?
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        showAds()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
        if (userDetail != null) {
            // Only the first entry of result is read, so when userDetail is present, result must
            // be non-null and non-empty or this line throws. For a name starting with K, the
            // circle shows K.
            if (userDetail!!.result!![0].name != null && !userDetail!!.result!![0].name.isNullOrEmpty()) {
                binding.tvName.text = userDetail!!.result!![0].name
                val firstLetter = userDetail!!.result!![0].name!![0]
                binding.nameCircle.text = firstLetter.toString()
            }
        }

        // The back arrow finishes the whole hosting activity rather than popping this fragment.
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
        binding.btnSubmit.setOnClickListener(View.OnClickListener {
            val msg = binding.blDesc.text.toString()
            // Empty text is rejected with a toast, but the text is not trimmed, so input made only
            // of spaces still gets sent.
            if(msg.isNotEmpty()) {
                val request = UserFeedbackModel()
                request.feedback = msg
                viewModel!!.userFeedback(request)
            }
            else {
                NewsUtils.toastMessgae(requireActivity(),resources.getString(R.string.feedback_validation),Toast.LENGTH_SHORT)
            }
        })

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A non-null progress string is shown with NewsUtils.showDialog, and null is ignored.
        viewModel!!.progress.observe(viewLifecycleOwner, Observer<String?> {
            if (it != null) {
                NewsUtils.showDialog(requireActivity(), it)
            }
        })

        // Any non-null response is treated as success: a thank-you toast is shown and the activity
        // is finished.
        viewModel!!.feedbackResponse.observe(viewLifecycleOwner, Observer<UserFeedbackResponse?> {
            if (it != null) {
                    NewsUtils.toastMessgae(requireActivity(),resources.getString(R.string.feedback_message),Toast.LENGTH_SHORT)
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
    }

    /**
     * Back presses and outside touches cannot cancel the dialog, so only its two buttons close it.
     * The transparent window background lets the layout draw its own shape at the bottom of the
     * screen.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tvRetry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        // Clearing internetDialog lets a later loss of connection open a new dialog; MainActivity
        // is started with the extra mainactivity set to offlinedatafragment.
        btnOffline.setOnClickListener(View.OnClickListener {
            internetDialog!!.dismiss()
            internetDialog = null
            val i =  Intent(requireActivity(), MainActivity::class.java)
            i.putExtra("mainactivity", "offlinedatafragment")
            startActivity(i)
        })

        // The dialog closes only if the last reported state is connected; otherwise a toast
        // appears and the dialog stays open.
        tvRetry.setOnClickListener(View.OnClickListener {
            if (ischeckedInternet) {
                if (internetDialog != null) internetDialog!!.dismiss()
                internetDialog = null
            } else {
                Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Every change is recorded, but a dialog opens only on a disconnect while none is showing. A
     * reconnect never closes it on its own. Exceptions from building the dialog, such as
     * requireActivity failing after detach, are printed and swallowed.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected && internetDialog == null) {
            try {
                showInternetDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unregisters the connectivity listener, closes any open dialog and releases the ad view.
     */
    override fun onDestroy() {
        super.onDestroy()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) internetDialog!!.dismiss()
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

    /**
     * Called from onCreateView after binding is assigned, because it reads binding.adView. It
     * initialises Mobile Ads with the app id resource and loads a default ad request.
     */
    private fun showAds() {
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id));
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
