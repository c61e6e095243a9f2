/*
 * Collects an advertising enquiry (firm name, contact number, email and an integer budget), checks
 * it field by field and hands a request to AdvertiseWithUsVM, then closes the activity once the
 * view model posts a response. Progress messages from the view model appear in a dialog. From
 * onCreate until onDestroy it also listens for DroidNet connectivity changes. While offline it
 * shows a bottom dialog that either retries or sends the user to MainActivity's offline screen. A
 * non-null internetDialog marks that such a dialog is already up, so a second one is not opened.
 */
package com.nornefen.ui.navigationdrawer

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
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
import com.nornefen.R
import com.nornefen.databinding.FragmentAdvertisewithusBinding
import com.nornefen.model.AdvertiseWithUsModel
import com.nornefen.model.AdvertiseWithUsResponse
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.AdvertiseWithUsVM

class AdvertiseWithUsFragment : Fragment(), DroidListener {
    lateinit var binding: FragmentAdvertisewithusBinding
    private var internetDialog: Dialog? = null
    private var mDroidNet: DroidNet? = null
    /**
     * Holds the latest state reported by DroidNet; the retry button reads it to decide whether the
     * dialog may close.
     */
    var ischeckedInternet = false
    private lateinit var viewModel: AdvertiseWithUsVM

    companion object {
        val TAG = "advertise Fragment"

        fun newInstance() =
            AdvertiseWithUsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet is initialised before getInstance is read, and the listener added here is
        // removed again in onDestroy.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)
        viewModel = ViewModelProviders.of(this).get(AdvertiseWithUsVM::class.java)
        // Sets the stored token on the view model up front, so it is already in place when a
        // submit happens.
        viewModel.token.value = NewsUtils.getToken(requireActivity())
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager?.setLocale(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advertisewithus, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
        binding.imgPrivous.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })

        binding.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                validation()
            }
        })

        // Shows each progress string from the view model through NewsUtils.showDialog and ignores
        // null values.
        viewModel.progress.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (t!=null)
                    NewsUtils.showDialog(requireActivity(),t)
            }
        })

        // Uses the activity as lifecycle owner. A non-null response shows its result text as a
        // toast and closes the activity with the finish transition.
        viewModel.advertiseResponse.observe(requireActivity(),object : Observer<AdvertiseWithUsResponse>{
            override fun onChanged(t: AdvertiseWithUsResponse?) {
                if (t!=null){
                    NewsUtils.toastMessgae(requireActivity(), t.result!!,Toast.LENGTH_SHORT)
                    requireActivity().finish()
                    NewsUtils.transitionActivtyfinish(requireActivity())

                }
            }
        })

    }

    /**
     * Checks the fields in order and stops at the first failure, so each tap shows at most one
     * toast. The budget must parse as an Int: "500" passes and becomes 500, while "12.5" or "5k"
     * give null from toIntOrNull and show the budget message. The request is built and sent only
     * when every check passes.
     */
    private fun validation() {
        var frim_name = binding.etFrimName.text.toString()
        var contact_number = binding.etContactNummber.text.toString()
        var contact_email = binding.etContactEmail.text.toString()
        var advertising = binding.etAdvertising.text.toString()
        if (TextUtils.isEmpty(frim_name)) {
            NewsUtils.toastMessgae(requireActivity(), requireActivity().resources.getString(R.string.enter_firm_name),Toast.LENGTH_SHORT)
        } else if (TextUtils.isEmpty(contact_number)) {
            NewsUtils.toastMessgae(requireActivity(), requireActivity().resources.getString(R.string.enter_contact_number),Toast.LENGTH_SHORT)
        } else if (TextUtils.isEmpty(contact_email)) {
            NewsUtils.toastMessgae(requireActivity(), requireActivity().resources.getString(R.string.enter_email),Toast.LENGTH_SHORT)
        } else if (!NewsUtils.isValidEmailId(contact_email)) {
            NewsUtils.toastMessgae(requireActivity(), requireActivity().resources.getString(R.string.enter_valid_email),Toast.LENGTH_SHORT)
        } else if (TextUtils.isEmpty(advertising) || advertising.toIntOrNull() == null) {
            NewsUtils.toastMessgae(requireActivity(), requireActivity().resources.getString(R.string.enter_buget),Toast.LENGTH_SHORT)
        } else {

            var request = AdvertiseWithUsModel()
            request.budget= advertising.toInt()
            request.contact_email = contact_email
            request.contact_number = contact_number
            request.firm_name = frim_name
           viewModel.advertiseWithUs(request)
        }
    }

    /**
     * Builds a title-less, non-cancelable dialog pinned to the bottom with a transparent
     * background, so the user can leave it only through its two buttons.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        val dialog = internetDialog!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mOffline = dialog.findViewById<View>(R.id.btn_offline) as Button
        val mRetry = dialog.findViewById<View>(R.id.tv_retry) as TextView
        dialog.show()
        mOffline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                internetDialog!!.dismiss()
                internetDialog = null
                // Opens MainActivity with the extra that asks it for the offline data screen.
                val intent = Intent(requireActivity(), MainActivity::class.java)
                intent.putExtra("mainactivity", "offlinedatafragment");
                startActivity(intent);
            }
        })

        mRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Closes the dialog only when the last DroidNet callback reported a connection;
                // otherwise the dialog stays and a toast asks the user to check again.
                if (ischeckedInternet) {
                    if (internetDialog != null) {
                        internetDialog!!.dismiss()
                    }
                    // Clearing the field lets the next disconnect show a fresh dialog.
                    internetDialog = null
                } else {
                    Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected;
        // Going online does not close an open dialog by itself; the user still has to tap retry.
        if (!isConnected) {
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        // Dismisses any offline dialog still open so it does not outlive the fragment.
        internetDialog?.dismiss()
    }
}
