/*
 * Collects a job application (current CTC, prior experience, a role picked from a spinner and one
 * PDF CV), uploads the CV to S3 and then submits the form through WorkWithUsVM. The submit button
 * runs validation, then beginUploadInBackground and uploadWithTransferUtility; when the transfer
 * completes, bussinessRegister puts the object address into dataModel and calls workWithUs, and
 * the response observer toasts the result and closes the activity. The picked file path lives in
 * viewModel.imagePath, which the picker result and the delete button both write and whose observer
 * swaps the upload icon for the file card. DroidNet reports connectivity, and losing it opens a
 * bottom dialog that stays until retry succeeds or the user goes offline.
 */
package com.nornefen.ui.navigationdrawer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.nornefen.R
import com.nornefen.databinding.FragmentWorkwithusBinding
import com.nornefen.model.WorkWithUsModel
import com.nornefen.model.WorkWithUsResponse
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.filepicker.BaseActivity
import com.nornefen.utils.filepicker.NormalFile
import com.nornefen.utils.filepicker.NormalFilePickActivity
import com.nornefen.viewmodel.WorkWithUsVM

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class WorkWithUsFragment : Fragment(), DroidListener {
    /**
     * Request code for the storage permission request; onRequestPermissionsResult matches on it.
     */
    private var PERMISSION_REQUEST_CODE = 200
    lateinit var binding: FragmentWorkwithusBinding
    private var viewModel: WorkWithUsVM? = null
    /**
     * Role chosen in the spinner, or null while the prompt item is selected; validation refuses an
     * empty value.
     */
    private var intrestesRole: String? = null

    var transferUtility: TransferUtility? = null
    private var mDroidNet: DroidNet? = null
    private var internetDialog: Dialog? = null
    /**
     * Latest connectivity reported by DroidNet; the retry button dismisses the dialog only when
     * this is true.
     */
    var ischeckedInternet = false
    /**
     * Address of the uploaded CV built from the S3 key; it keeps its value between submissions.
     */
    var icon_url: String? = null
    /**
     * Created afresh each time validation passes, then given cv_url after the upload finishes and
     * before it is sent.
     */
    var dataModel: WorkWithUsModel? = null
    var transferRecordMaps: ArrayList<HashMap<String, Any>?>? = null


    companion object {
        val TAG = "workwith Fragment"

        /**
         * Arguments are an empty Bundle, so the fragment reads nothing from them.
         */
        fun newInstance(): WorkWithUsFragment {
            val args = Bundle()

            val fragment = WorkWithUsFragment()
            fragment.arguments = args
            return fragment
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet must be initialized before getInstance; the listener registered here is removed
        // in onDestroy.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)
        viewModel = ViewModelProviders.of(this).get(WorkWithUsVM::class.java)
        // Seeds the view model's token LiveData from stored data before any request can be made.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        // The locale is applied only when the application's manager exists.
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
        transferUtility = NewsUtils.getTransferUtility(requireActivity())
        transferRecordMaps = ArrayList()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Not attached to container here; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workwithus, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
        setInterestedRole()
        // Closes the host activity rather than popping the fragment, followed by the NewsUtils
        // exit transition.
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
        binding.spinnerRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // On selecting a spinner item
                var item = binding.spinnerRole.selectedItem.toString()

                // An item equal to the select_interested string counts as no choice, so
                // intrestesRole becomes null and validation stops at the role check.
                if (item != resources.getString(R.string.select_interested)) {
                    intrestesRole = item

                } else intrestesRole = null

            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

        binding.btnSubmit.setOnClickListener {

            validation()

        }
        // Every non-null value goes to NewsUtils.showDialog; validation posts "0" when submission
        // starts and a failed upload posts "1".
        viewModel!!.progress.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (t != null)
                    NewsUtils.showDialog(requireActivity(), t)
            }
        })
        binding.imgPhoto.setOnClickListener {

            // The picker opens only when WRITE_EXTERNAL_STORAGE is already granted; otherwise the
            // grant result reaches onRequestPermissionsResult, which opens it.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                selectPdf()
            } else {
                requestPermissions(
                    {
                        // The lambda is invoked at once, so this is the same as passing the
                        // one-element array directly.
                        arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }.invoke(),
                    PERMISSION_REQUEST_CODE
                )
            }

        }
        // A non-null path shows the card with the file's last path segment as its name; null
        // brings back the upload icon.
        viewModel!!.imagePath!!.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (t != null) {
                    var realfile = File(t.toString())
                    binding.tvFilename.setText(realfile.name)
                    binding.cvPdfview.visibility = View.VISIBLE
                    binding.imgPhoto.visibility = View.GONE
                } else {
                    binding.cvPdfview.visibility = View.GONE
                    binding.imgPhoto.visibility = View.VISIBLE
                }
            }

        })
        viewModel!!.workWithUsResponse.observe(this, object : Observer<WorkWithUsResponse> {
            override fun onChanged(t: WorkWithUsResponse?) {
                if (t != null) {
                    // Any non-null response shows its result text and ends the activity; a null
                    // result throws at the !! before the toast.
                    NewsUtils.toastMessgae(requireActivity(), t!!.result!!, Toast.LENGTH_SHORT)
                    requireActivity().finish()
                    NewsUtils.transitionActivtyfinish(requireActivity())
                }

            }
        })
        binding.ffDelete.setOnClickListener {
            // Clearing the path hides the card through the observer and makes validation ask for a
            // CV again.
            viewModel!!.imagePath!!.value = null
        }


    }

    /**
     * Checks CTC, experience, role and CV in that order, and only the first failing field gets a
     * toast. wereallow starts at 1 and is multiplied by 0 on failure; for an empty CTC it becomes
     * 1 * 0 = 0, so no model is built and nothing is sent.
     */
    private fun validation() {
        var wereallow = 1
        var ctc = binding.etCurrentCTC.text.toString()
        var experience = binding.etPriorExperience.text.toString()


        if (TextUtils.isEmpty(ctc)) {
            wereallow = wereallow * 0
            var message = resources.getString(R.string.enter_ctc)
            NewsUtils.toastMessgae(requireActivity(), message, Toast.LENGTH_SHORT)
        } else if (TextUtils.isEmpty(experience)) {
            wereallow = wereallow * 0
            var message = resources.getString(R.string.enter_experience)
            NewsUtils.toastMessgae(requireActivity(), message, Toast.LENGTH_SHORT)
        } else if (TextUtils.isEmpty(intrestesRole)) {
            wereallow = wereallow * 0
            var message = resources.getString(R.string.enter_interestedRole)
            NewsUtils.toastMessgae(requireActivity(), message, Toast.LENGTH_SHORT)
        } else if (viewModel!!.imagePath!!.value == null) {
            wereallow = wereallow * 0
            var message = resources.getString(R.string.add_cv)
            NewsUtils.toastMessgae(requireActivity(), message, Toast.LENGTH_SHORT)
        }


        if (wereallow == 1) {
            dataModel = WorkWithUsModel()

            dataModel!!.ctc = ctc
            dataModel!!.experience = experience
            dataModel!!.role = intrestesRole


            viewModel!!.progress!!.value = "0"

            if (!dataModel!!.cv_url.isNullOrEmpty()) {
                if (dataModel!!.cv_url!!.startsWith("https://")) {
                    viewModel!!.workWithUs(dataModel!!)
                } else {
                    beginUploadInBackground(viewModel!!.imagePath!!.value)

                }
            } else {
                beginUploadInBackground(viewModel!!.imagePath!!.value)

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // The picker returns its choice under "ResultPickFILE"; the loop leaves the last path
            // in imagePath, and MaxNumber 1 limits it to one entry.
            var pdfList =
                data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
            for (file in pdfList!!) {
                viewModel!!.imagePath!!.value = file.path
            }
        }
    }

    private fun selectPdf() {
        val intent = Intent(requireActivity(), NormalFilePickActivity::class.java)
        // MaxNumber 1 allows a single file, and SUFFIX limits the listing to pdf files.
        intent.putExtra("MaxNumber", 1)
        intent.putExtra(BaseActivity.IS_NEED_FOLDER_LIST, true)
        intent.putExtra(NormalFilePickActivity.SUFFIX, arrayOf("pdf"))

        startActivityForResult(intent, 1024)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first grant entry is checked because one permission is requested; a denial
            // shows NewsUtils.permissionDialog.
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.i("Camera1", "G : " + grantResults[0]);
                selectPdf()
            } else {
                NewsUtils.permissionDialog(requireActivity(), "storage")
                Log.i("Camera3", "G : " + grantResults.getOrNull(0));
            }
        }
    }


    private fun beginUploadInBackground(filePath: String?) {
        // A null path gets a toast and returns without building dataModel's cv_url, so nothing is
        // submitted.
        if (filePath == null) {
            Toast.makeText(
                requireActivity(),
                "Could not find the filepath of the selected file", Toast.LENGTH_LONG
            ).show()
            return
        }
        val file = File(filePath)
        // The object name is the current epoch milliseconds plus ".pdf", for example
        // 1700000000000.pdf, so each submission uploads under a new key.
        uploadWithTransferUtility("" + System.currentTimeMillis() + ".pdf", file)
    }


    /*
     * Uploads the given file to S3 under the given name.
     */
    @Synchronized
    fun uploadWithTransferUtility(name: String, file: File) {
        // A new TransferUtility is built for each call from the AWSMobileClient configuration and
        // the NewsUtils S3 client. @Synchronized locks the fragment instance only while the upload
        // is queued, not while it runs.
        val uploadObserver = TransferUtility.builder()
            .context(requireActivity())
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(NewsUtils.getS3Client(requireActivity()))
            .build().upload("example-bucket", name, file)
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onError(id: Int, ex: Exception) {
            }

            override fun onProgressChanged(i: Int, l: Long, l1: Long) {

            }

            // COMPLETED passes the uploaded key on for submission. FAILED posts "1" to progress
            // and shows a toast only while the fragment still has an activity. Other states are
            // ignored.
            override fun onStateChanged(id: Int, newState: TransferState) {

                if (TransferState.COMPLETED == newState) {

                    bussinessRegister(uploadObserver.key)
                } else if (TransferState.FAILED == newState) {
                    viewModel!!.progress!!.value = "1"
                    val act = activity ?: return
                    NewsUtils.toastMessgae(act,"Uploading Failed Please try again",Toast.LENGTH_SHORT)


                }

            }


        })
    }

    private fun bussinessRegister(key: String?) {


        // A null key leaves icon_url as it was, and only a non-empty icon_url leads to submission.
        if (key != null) {

            // The public address is the bucket host followed by the object key.
            icon_url = "https://example-bucket.s3.example/$key"
        }
        if (!icon_url.isNullOrEmpty()) {
            dataModel!!.cv_url = icon_url.toString()

            viewModel!!.workWithUs(dataModel!!)
        }

    }

    private fun setInterestedRole() {
        var interstedRole = NewsConstant.listInterestedRole
        // A stored language of "hi" selects the Hindi role list; any other value keeps the default
        // list.
        if (NewsUtils.getPref("language", requireActivity()).equals("hi")) {
            interstedRole = NewsConstant.listInterestedRoleHindi
        }

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, interstedRole)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The prompt text is the same string that the selection listener treats as no choice.
        binding.spinnerRole.prompt = resources.getString(R.string.select_interested)
        binding.spinnerRole.adapter = adapter

    }

    private fun showInternetDialog() {

        // Not cancelable by back press or outside touch, so only the two buttons can close it.
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline = internetDialog!!.findViewById<View>(R.id.btn_offline) as Button
        val tvRetry = internetDialog!!.findViewById<View>(R.id.tv_retry) as TextView
        internetDialog!!.show()

        // Going offline clears the dialog reference and opens MainActivity with an extra naming
        // the offline data fragment.
        btnOffline.setOnClickListener {
            internetDialog!!.dismiss()
            internetDialog = null
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "offlinedatafragment")
            this@WorkWithUsFragment.startActivity(intent)
        }

        tvRetry.setOnClickListener {
            // Retry closes the dialog only after DroidNet has reported a connection; otherwise it
            // asks the user to check again.
            if (ischeckedInternet) {
                if (internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                internetDialog = null
            } else
                Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT).show()
        }


    }

    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            // Showing only when no dialog is tracked stops repeated disconnect events from
            // stacking dialogs. A reconnect does not close it; the retry button does. Exceptions,
            // for example when the fragment has no activity, are printed and not rethrown.
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from DroidNet and dismisses any open connectivity dialog so it does not
        // outlive the fragment.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }

    }
}
