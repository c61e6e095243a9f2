/*
 * Lets the user edit their name, gender, date of birth and profile picture, saves the changes
 * through EditProfileVM, then hands the result to ProfileFragment and removes itself. newInstance
 * puts a GetUserDetail into the arguments. onCreate reads it, stores the auth token in the view
 * model and registers for DroidNet connectivity callbacks. onActivityCreated wires the click
 * listeners and LiveData observers and then fills the form via setData. Gender lives only in the
 * view model's gender LiveData, whose observer restyles the three choices. A picture picked
 * through Pix comes back in onActivityResult, and its path is queued for ProfileUploadService only
 * after a successful update.
 */
package com.nornefen.ui.navigationdrawer

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.FragmentEditprofileBinding
import com.nornefen.model.GetUserDetail
import com.nornefen.model.UpdateUserDetail
import com.nornefen.model.UserRegisterResponse
import com.nornefen.service.ProfileUploadService
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.pix_picker.pix.Options
import com.nornefen.utils.pix_picker.pix.Pix
import com.nornefen.utils.pix_picker.utility.ImageQuality
import com.nornefen.viewmodel.EditProfileVM

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Implements DroidListener so DroidNet can call onInternetConnectivityChanged; the listener is
 * added in onCreate and removed in onDestroy.
 */
class EditProfileFragment : Fragment(), DroidListener {

    /**
     * Latest connectivity state reported by DroidNet; the retry button of the internet dialog
     * reads it to decide whether to close the dialog.
     */
    var ischeckedInternet: Boolean = false
    private var mDroidNet: DroidNet? = null
    /**
     * Request code handed to Pix through options; onActivityResult handles only results that carry
     * it.
     */
    private val IMAGE_REQUEST = 100
    private var progrDialog: ProgressDialog? = null
    private var viewModel: EditProfileVM? = null
    /**
     * Built in onActivityCreated and null before then, so the picker click handler and the
     * permission callback both rely on onActivityCreated having run.
     */
    internal var options: Options? = null
    /**
     * Paths returned by the picker; passed back as pre-selected URLs so the picker reopens with
     * the last choice, and replaced by the picker result in onActivityResult.
     */
    internal var returnValue: ArrayList<String>? = ArrayList<String>()
    private var PERMISSION_REQUEST_CODE = 200
    lateinit var binding: FragmentEditprofileBinding
    /**
     * Read from the arguments in onCreate; setData uses only the first entry of its result list.
     */
    var userDetail: GetUserDetail? = null
    /**
     * Bitmap passed to ProfileFragment.update after saving; set by a picked image or by the
     * background download in setData, and null if neither has finished.
     */
    private var profileImage: Bitmap? = null
    /**
     * Non-null once the user has picked a new picture; it triggers the upload after saving and
     * stops the background download from overwriting the picked image.
     */
    private var path: String? = null
    /**
     * Non-null while the internet dialog is open, so onInternetConnectivityChanged does not open a
     * second one.
     */
    private var internetDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before getInstance, and the !! on the next line assumes an instance exists by
        // then.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(EditProfileVM::class.java)
        if (arguments != null) {
            // newInstance stores the detail under USERDETAIL; the nullable cast yields null when
            // it was stored as null.
            userDetail = arguments!!.getSerializable(USERDETAIL) as GetUserDetail?
        }
        // The token is placed in the view model before any updateUser call can happen.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_editprofile,
            container,
            false
        )
        initialization()
        return binding.root
    }

    fun initialization() {
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Picker settings: one image, low quality, back camera first, portrait only, saved under
        // the given folder; returnValue is refreshed again before each launch.
        options = Options.init().setRequestCode(IMAGE_REQUEST) //Request code for activity results
            .setCount(1) //Number of images to restrict selection count
            .setFrontfacing(false) //Front Facing camera on start
            .setImageQuality(ImageQuality.LOW) //Image Quality
            .setPreSelectedUrls(returnValue)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPath("/nornefen/profile")

        binding.imgPrivous.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.etDob.setOnClickListener {
            this.dobDialog()
        }

        // Checks run in order name, gender, date of birth, and only the first missing field gets a
        // toast. For example, an empty name with no gender selected shows only "Please Enter
        // Name". The gender check uses the view model value, not the etGender text.
        binding.btnSave.setOnClickListener {
            val name = binding.etName.text.toString()
            val gender = binding.etGender.text.toString()
            val dob = binding.etDob.text.toString()

            if (name.length == 0) {
                NewsUtils.toastMessgae(requireActivity(), "Please Enter Name", Toast.LENGTH_SHORT)
            } else if (viewModel!!.gender.value == null || viewModel!!.gender.value?.length==0) {
                NewsUtils.toastMessgae(requireActivity(), "Please Enter Gender", Toast.LENGTH_SHORT)
            } else if (dob.length == 0) {
                NewsUtils.toastMessgae(requireActivity(), "Please Select Date of Birth", Toast.LENGTH_SHORT)
            } else {
                val userDetailSend = UpdateUserDetail()
                userDetailSend.name = name
                userDetailSend.dob = dob
                userDetailSend.gender = viewModel!!.gender.value
                // Posts "0" to progress, which the observer below passes to NewsUtils.showDialog,
                // before the update request starts.
                viewModel!!.progress.value = "0"
                viewModel!!.updateUser(userDetailSend)
            }
        }

        // Observed with the fragment as owner rather than viewLifecycleOwner; every non-null
        // progress value goes to NewsUtils.showDialog.
        viewModel!!.progress.observe(this, Observer { msg ->
            msg?.let {
                NewsUtils.showDialog(requireActivity(), msg)
            }

        })


        // A non-null response means the text fields were saved. The order is: show the message,
        // queue the picture upload if a new one was picked, broadcast the refresh, then pass the
        // response to ProfileFragment and leave this screen.
        viewModel!!.userResponse.observe(this, Observer { response ->
            response?.let {
                NewsUtils.toastMessgae(requireActivity(), response.message!!, Toast.LENGTH_SHORT)
                if (path != null) {
                    val intent = Intent(requireActivity(), ProfileUploadService::class.java)
                    intent.putExtra("editprofile", path)
                    ProfileUploadService.enqueueWork(requireActivity(), intent)
                }
                updateData()
                setFragment(response)
            }

        })

        // The three choices write these exact lowercase strings, which the gender observer
        // compares against.
        binding.llMale.setOnClickListener {
            viewModel!!.gender.value = "male"
        }

        binding.llFemale.setOnClickListener {
            viewModel!!.gender.value = "female"

        }

        binding.llOthers.setOnClickListener {
            viewModel!!.gender.value = "other"

        }

        // This observer is tied to the view's lifecycle; the isAdded check skips any call made
        // while this fragment is detached, which would otherwise fail in
        // requireActivity().
        viewModel!!.gender.observe(viewLifecycleOwner, Observer { gender ->
            if (isAdded) {
                if (gender != null) {

                    // Each branch fills one choice's letter badge (fill_rounded_corner, yellow
                    // text) and darkens its label, then resets the other two to grey. A value that
                    // is not exactly "male", "female" or "other", such as "Male", leaves the
                    // current styling unchanged.
                    if (gender.equals("other")) {
                        binding.tvM.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvM.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvMale.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvF.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvF.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvFemale.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvO.setBackgroundResource(R.drawable.fill_rounded_corner)
                        binding.tvO.setTextColor(requireActivity().resources.getColor(R.color.yellow))
                        binding.tvOthers.setTextColor(requireActivity().resources.getColor(R.color.black))
                    } else if (gender.equals("female")) {
                        binding.tvM.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvM.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvMale.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvF.setBackgroundResource(R.drawable.fill_rounded_corner)
                        binding.tvF.setTextColor(requireActivity().resources.getColor(R.color.yellow))
                        binding.tvFemale.setTextColor(requireActivity().resources.getColor(R.color.black))
                        binding.tvO.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvO.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvOthers.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                    } else if (gender.equals("male")) {
                        binding.tvM.setBackgroundResource(R.drawable.fill_rounded_corner)
                        binding.tvM.setTextColor(requireActivity().resources.getColor(R.color.yellow))
                        binding.tvMale.setTextColor(requireActivity().resources.getColor(R.color.black))
                        binding.tvF.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvF.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvFemale.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvO.setBackgroundResource(R.drawable.selectgender_background)
                        binding.tvO.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                        binding.tvOthers.setTextColor(requireActivity().resources.getColor(R.color.dark_grey))
                    }

                }
            }
        })

        // If the camera permission is granted, the picker opens right away with the current
        // selection. Otherwise the permission is requested, and onRequestPermissionsResult opens
        // the picker once it is granted.
        binding.imgTakePic.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                options!!.setPreSelectedUrls(returnValue)
                Pix.start(requireActivity(), options)
            } else
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 9921)
        }
        // The form is filled after every listener and observer is registered.
        setData()
    }


    /**
     * Finds ProfileFragment by its tag and passes it the response and profileImage, which may
     * still be null. It then removes this fragment by its own tag and pops the back stack. The
     * cast requires ProfileFragment to be present under that tag.
     */
    private fun setFragment(response: UserRegisterResponse) {
        val profileFragment =
            requireActivity().supportFragmentManager.findFragmentByTag(ProfileFragment.TAG) as ProfileFragment
        profileFragment.update(response, profileImage)
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(EditProfileFragment.TAG)
        requireActivity().supportFragmentManager.beginTransaction().remove(fragment!!).commit()
        requireActivity().supportFragmentManager.popBackStack()
    }


    /**
     * Fills name, date of birth and gender from the first result entry. The picture URL is loaded
     * into imgTakePic with Glide and cached on disk, and it is also downloaded separately so a
     * blurred copy can fill imgMain.
     */
    fun setData() {
        if (userDetail != null) {
            if (userDetail!!.result!![0] != null) {
                binding.etName.setText(userDetail!!.result!![0]!!.name)
                binding.etDob.setText(userDetail!!.result!![0]!!.dob)
                viewModel!!.gender.value = userDetail!!.result!![0]!!.gender
                // The picture is skipped when it is null, empty or the literal text "null".
                if (userDetail!!.result!![0]!!.profile_pic != null && userDetail!!.result!![0]!!.profile_pic!!.length != 0) {
                    if (!userDetail!!.result!![0]!!.profile_pic.equals("") && !userDetail!!.result!![0]!!.profile_pic.equals(
                            "null"
                        )
                    ) {
                        Glide.with(requireActivity()).load(userDetail!!.result!![0]!!.profile_pic)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.imgTakePic)

                        // Downloads the profile picture to show a blurred copy as background
                        val t = Thread {
                            var huc: HttpURLConnection? = null
                            try {
                                val u = URL(userDetail!!.result!![0]!!.profile_pic)
                                huc =
                                    FirebasePerfUrlConnection.instrument(u.openConnection()) as HttpURLConnection
                                huc.doInput = true
                                huc.connect()
                                // use closes the stream after decoding; decodeStream returns null
                                // when the data cannot be decoded as an image.
                                val bitmap = huc.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                                // Views may only be touched on the UI thread; the safe call skips
                                // the update when the fragment no longer has an activity.
                                activity?.runOnUiThread {
                                    // A picture picked meanwhile (path set) is not replaced.
                                    if (isAdded && path == null) {
                                        profileImage = bitmap
                                        binding.imgMain.setImageBitmap(
                                            NewsUtils.blur(
                                                bitmap,
                                                requireActivity()
                                            )
                                        );
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                huc?.disconnect()
                            }
                        }
                        t.start()
                        // The download runs in the background; profileImage stays null until it
                        // finishes, or if it fails.


                    }
                }
            }
        }
    }

    /**
     * Sends a broadcast with action "updateData" and no extras, so any receiver registered for
     * that action is told the profile changed.
     */
    private fun updateData(

    ) {
        val intent = Intent()
        intent.action = "updateData"
        requireActivity().sendBroadcast(intent)

    }

    /**
     * Acts only on a successful result for IMAGE_REQUEST and uses only the first returned path.
     * Glide decodes it asynchronously and delivers it to the CustomTarget below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            returnValue = data!!.getStringArrayListExtra(Pix.IMAGE_RESULTS)

            Glide.with(requireActivity())
                .asBitmap()
                .load(returnValue!![0])
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Replacing profileImage makes setFragment hand the newly picked picture
                        // to ProfileFragment.
                        profileImage = resource
                        binding.imgTakePic.setImageBitmap(resource)
                        binding.imgMain.setImageBitmap(NewsUtils.blur(resource, requireActivity()));
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // path is set right away, before Glide finishes, so a background download that
            // completes later already sees it and does not replace the picked image.
            path = returnValue!![0]
        }
    }

    companion object {
        const val USERDETAIL = "userdetail"
        val TAG = "edit profile Fragment"
        /**
         * Wraps the detail in the arguments bundle so onCreate can read it back, including after
         * the fragment is recreated. A null detail leaves the form empty.
         */
        fun newInstance(userDetail: GetUserDetail?): EditProfileFragment {
            val bundle = Bundle()
            bundle.putSerializable(USERDETAIL, userDetail)
            val fragment = EditProfileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only 9921, the camera request made above, is handled. A grant opens the picker, while a
        // denial or an empty result array, as from a cancelled request, does nothing.
        when (requestCode) {
            9921 -> {
                if (grantResults.size > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Pix.start(requireActivity(), options)
                    }

                }
                return
            }
        }
    }

    /**
     * Shows a bottom-aligned dialog that cannot be cancelled by Back or an outside touch, so it
     * closes only through its two buttons. The offline button opens MainActivity with the
     * "offlinedatafragment" extra. Retry closes the dialog only while ischeckedInternet is true
     * and shows a toast otherwise.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val btn_OfflineContent = internetDialog!!.findViewById(R.id.btn_offline) as Button
        val tv_retry = internetDialog!!.findViewById(R.id.tv_retry) as TextView
        internetDialog!!.show()


        btn_OfflineContent.setOnClickListener {
            internetDialog!!.dismiss()
            // Clearing the field lets a later disconnect open the dialog again.
            internetDialog = null
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "offlinedatafragment")
            startActivity(intent)

        }

        tv_retry.setOnClickListener {
            if (ischeckedInternet) {
                if (internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                // Reset so the next offline event can show a fresh dialog.
                internetDialog = null
            } else {
                Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Called by DroidNet whenever connectivity changes. The dialog opens only when offline and
     * none is already showing, and reconnecting does not close it, so the user still taps retry.
     * Exceptions while building the dialog, such as requireActivity failing when the fragment is
     * detached, are caught and printed.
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

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so DroidNet stops calling back into this destroyed fragment, and dismisses
        // any open dialog along with it.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }

    /**
     * Opens a bottom sheet with a DatePicker that closes only through its OK or Cancel button;
     * Cancel leaves etDob unchanged.
     */
    private fun dobDialog() {

        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(R.layout.dialog_dob)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker) as DatePicker

        val btnCancel = dialog.findViewById<Button>(R.id.mdtp_cancel) as Button
        val btnOk= dialog.findViewById<Button>(R.id.mdtp_ok) as Button

        dialog.show()
        // The latest selectable date is set to one second before now, which blocks future dates
        // while keeping today selectable.
        datePicker.maxDate = System.currentTimeMillis() - 1000

        btnOk.setOnClickListener {
            // DatePicker months are zero-based, hence the +1, and there is no zero padding, so 5
            // March 2001 becomes "5-3-2001". This text is what the save button sends as dob.
            val date = "${datePicker.dayOfMonth}-${datePicker.month + 1}-${datePicker.year}"
            binding.etDob.setText(date)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()

        }



    }

}
