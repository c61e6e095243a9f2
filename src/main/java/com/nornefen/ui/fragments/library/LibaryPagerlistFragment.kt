/*
 * Shows the library as a tabbed pager and runs a download button, a profile menu dialog and logout
 * on top of it. A view model scoped to the activity holds the token, the language, the user
 * details, the news list and the logout result. Its LiveData outputs drive the pending-download
 * badge and the sign-out. Three broadcasts ("updateData", "contentDownload", "buttonVisible") are
 * registered when the view is created and unregistered in onDestroy. They refresh the user,
 * recount downloaded content or disable the download button. A DroidNet connectivity listener is
 * attached in onResume and detached in onStop, and it raises a bottom dialog when the connection
 * drops.
 */
package com.nornefen.ui.fragments.library

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.firebase.auth.FirebaseAuth
import com.nornefen.R
import com.nornefen.databinding.FragmentLibraryBinding
import com.nornefen.model.NewsList
import com.nornefen.service.AllNewsContentService
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.ui.activities.UpdateLanguageActivity
import com.nornefen.ui.adapter.LibraryPagerAdapter
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.PagerSlidingTabStrip
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.LibaryPageVM

import io.realm.Realm

import java.io.Serializable

/**
 * Implements DroidListener so that DroidNet can call onInternetConnectivityChanged while this
 * fragment is registered as a listener.
 */
class LibaryPagerlistFragment : Fragment(),DroidListener  {
    companion object {
        // Base tag name
        val TAG = "pager list fragment"

        /**
         * Attaches an empty Bundle. Nothing in this class reads arguments from it.
         */
        fun newInstance(): LibaryPagerlistFragment {
            val args = Bundle()
            val fragment = LibaryPagerlistFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreate and used in onResume. onStop and onDestroy fetch the singleton again instead
     * of using this field.
     */
    private var mDroidNet: DroidNet? = null
    private var binding:FragmentLibraryBinding?=null
    /**
     * Holds the last connectivity state DroidNet reported. The Retry button in the internet dialog
     * checks it to decide whether to close the dialog.
     */
    var ischeckedInternet:Boolean=false
    /**
     * Null means no internet dialog is showing. onInternetConnectivityChanged checks it so that
     * repeated disconnect events do not stack dialogs.
     */
    private var internetDialog: Dialog? = null


    private var viewPager: ViewPager? = null
    private var tabsStrip: PagerSlidingTabStrip? = null
    private val currentColor = -0xfdb573
    private var viewModel:LibaryPageVM?=null
    private var adapter: LibraryPagerAdapter? = null
    var offine:Boolean=false

    /**
     * DroidNet must be initialised before getInstance is called, so the two calls cannot be
     * swapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        // The view model comes from the activity's scope, so any other component that asks the
        // same activity for LibaryPageVM gets this instance and its LiveData values.
        viewModel=ViewModelProviders.of(requireActivity()).get(LibaryPageVM::class.java)
        // The token and language are copied from preferences into the view model before
        // getUserDetail runs. downloadPending and downloadComplete later filter stored news by
        // language.value.
        viewModel!!.token.value=NewsUtils.getToken(requireActivity())
        viewModel!!.language.value=NewsUtils.getPref("language",requireActivity())
        viewModel!!.getUserDetail()
        offine=NewsUtils.getPrefBoolean("isoffile",requireActivity())

        val localeManager = NorneFenApplication.localeManager
        localeManager?.setLocale(requireActivity());

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding so that the click handlers and observers set up in onActivityCreated
        // can reach the layout's views.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_library,container,false)
        val view =binding!!.root
        // The receivers are attached to the activity rather than the fragment, so onDestroy has to
        // unregister all three from the same activity.
        requireActivity().registerReceiver(broadCastReceiver, IntentFilter("updateData"))
        requireActivity().registerReceiver(contentdownload, IntentFilter("contentDownload"))
        requireActivity().registerReceiver(contentVisible, IntentFilter("buttonVisible"))


        intialization(view)


        return view
    }

    /**
     * Wires the pager to the tab strip, styles the indicator, then requests the news list whose
     * response feeds the pending-download badge.
     */
    private fun intialization(view: View) {
        viewPager=view.findViewById<View>(R.id.viewpager) as ViewPager
        // The adapter is built on the activity's supportFragmentManager, not the fragment's child
        // manager.
        adapter = LibraryPagerAdapter(requireActivity().supportFragmentManager,requireActivity())
        viewPager!!.adapter = adapter
        tabsStrip = view.findViewById<View>(R.id.tabs) as PagerSlidingTabStrip
        tabsStrip!!.setViewPager(viewPager!!);

        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // rebuild those pages.
        viewPager!!.offscreenPageLimit=10
        tabsStrip!!.setDividerColor(Color.TRANSPARENT)
        // Sets the indicator color from currentColor. The setIndicatorColor call two lines later
        // runs after it, so yellow is the color the indicator ends up with.
        changeColor(currentColor)
        tabsStrip!!.setIndicatorHeight(10)
        tabsStrip!!.setIndicatorColor(resources.getColor(R.color.yellow))
        // The answer arrives through newslistResponse, and the observer registered in
        // onActivityCreated passes its size to downloadPending.
        viewModel!!.getNewsList("1")




    }

    /**
     * The binding already exists here because onCreateView has run, so the clicks and observers
     * are bound to the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.ffDrawer.setOnClickListener {
            profileDialog(requireActivity())
        }
        binding!!.ffDownload.setOnClickListener {
            // Reads the "isoffile" preference on every tap. If it is false, the button is disabled
            // and AllNewsContentService is queued. The button is re-enabled only by
            // downloadComplete when the counts match. If it is true, the offline screen opens only
            // while the check image is visible.
            val downloadBoolean= NewsUtils.getPrefBoolean("isoffile",requireActivity())
            if (downloadBoolean==false){
                binding!!.ffDownload.isEnabled=false
                binding!!.ffDownload.isClickable=false
                var intent=Intent(requireActivity(), AllNewsContentService::class.java)
                AllNewsContentService.enqueueWork(requireActivity(), intent)
            }
            else if (downloadBoolean==true){
                if (binding!!.imgRight.visibility==View.VISIBLE) {
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    intent.putExtra("mainactivity", "offlinedatafragment")
                    startActivity(intent)
                }

            }
        }
        // The view is the lifecycle owner, so this observer stays active as long as the
        // fragment's view does. Null or empty lists never reach downloadPending.
        viewModel!!.newslistResponse.observe(viewLifecycleOwner, Observer {
            if (it!=null){
                val newsresult=it
                if (!newsresult.isNullOrEmpty()){
                    downloadPending(newsresult.size)

                }
            }


        })
        binding!!.ffSearch.setOnClickListener {
            NewsUtils.setCurrentFragment(requireActivity(),R.id.containerMain, SearchFragment.newInstance(),
                "search fragment");
        }
        // Any non-null logout response clears the stored token and the "issocial" flag and signs
        // out of Firebase. It then starts SigninActivity in a cleared new task and finishes this
        // activity, so Back cannot return here.
        viewModel!!.logoutResponse.observe(viewLifecycleOwner, Observer {
            if (it!=null){
                NewsUtils.putPref(NewsConstant.TOKEN,null,requireActivity())
                NewsUtils.putPrefBoolean("issocial",false,requireActivity())
                FirebaseAuth.getInstance().signOut()
                val intent = Intent(context, SigninActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                requireActivity().startActivity(intent)
                requireActivity().finish()
            }
        })


    }

    /**
     * Applies the given color to the tab strip's indicator only.
     */
    private fun changeColor(newColor: Int) {
        tabsStrip!!.setIndicatorColor(newColor)
    }
    /**
     * On "updateData", update refetches the user details, which are then used the next time the
     * profile dialog opens.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update()
        }
    }
    /**
     * Compares the server list size with the number of NewsList rows in the downloadNews realm
     * that match the current language. The rows are copied out before the realm is closed, so they
     * stay readable afterwards. For example, 8 against 8 shows the check image and hides the
     * badge. 8 against 5 shows "3" and sets "isoffile" to false, so the next tap queues a
     * download.
     */
    private fun downloadPending(offilnesize: Int) {
        val realm= Realm.getInstance(NorneFenApplication.downloadNews!!);
        val list=realm.copyFromRealm(realm.where(NewsList::class.java).findAll())
        realm.close()
        val newsList=list.filter { list->list.lang==viewModel!!.language.value }
        if (offilnesize-newsList.size==0){
            binding!!.imgRight.visibility=View.VISIBLE
            binding!!.imgRed.visibility=View.GONE
            binding!!.tvDownloadPending.visibility=View.GONE
        }
        else{
            binding!!.tvDownloadPending.text = (offilnesize-newsList.size).toString()
            NewsUtils.putPrefBoolean("isoffile",false,requireActivity())

        }




    }
    /**
     * On "contentDownload", the counts are compared again and the download button may be
     * re-enabled.
     */
    private val contentdownload= object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            downloadComplete()
        }
    }
    /**
     * Runs on the "contentDownload" broadcast. It compares the NewsList count in the offline
     * realm with the current-language NewsList count. For example, 5 against 3 shows "2" and
     * leaves the button disabled. Only equal counts re-enable it.
     */
    fun downloadComplete(){

        // Both realms are read and copied before either is closed. The filtered list and the
        // offline list are detached copies, so counting them after close is valid.
        val realm= Realm.getInstance(NorneFenApplication.downloadNews!!);
        val list=realm.copyFromRealm(realm.where(NewsList::class.java).findAll())
        val newsList=list.filter { list->list.lang==viewModel!!.language.value }

        val offlineRealm=Realm.getInstance(NorneFenApplication.offlineNewsContent!!);
        val offilewslist= offlineRealm.copyFromRealm(offlineRealm.where(NewsList::class.java).findAll())
        realm.close()
        offlineRealm.close()

        if (offilewslist.size-newsList.size==0){

            binding!!.imgRight.visibility=View.VISIBLE
            binding!!.imgRed.visibility=View.GONE
            binding!!.tvDownloadPending.visibility=View.GONE
            binding!!.ffDownload.isEnabled=true
            binding!!.ffDownload.isClickable=true
        }
        else{
            binding!!.tvDownloadPending.text = (offilewslist.size-newsList.size).toString()
        }

    }
    /**
     * On "buttonVisible", the download button is disabled without changing the badge or the
     * images.
     */
    private val contentVisible= object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            binding!!.ffDownload.isEnabled=false
            binding!!.ffDownload.isClickable=false
        }
    }

    /**
     * Builds the profile menu dialog. The super admin row is shown only when the stored user type
     * is "1". The header uses the first user result: the email if present, otherwise the phone
     * number. The circle shows the name's first character, so a name starting with "R" shows "R".
     * If the name is empty, it shows the first character of app_name. Each row either opens an
     * activity or passes a screen key to setFragment, then dismisses the dialog.
     */
    private fun profileDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.navigationdrawer_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose=dialog.findViewById<ImageView>(R.id.img_close)
        val rlPrefrence=dialog.findViewById<RelativeLayout>(R.id.rl_prefrence)
        val rlLanguage=dialog.findViewById<RelativeLayout>(R.id.rl_language)
        val rlLocation=dialog.findViewById<RelativeLayout>(R.id.rl_location)
        val rlContentType=dialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        val rlMembership=dialog.findViewById<RelativeLayout>(R.id.rl_membership)
        val rlFeedback=dialog.findViewById<RelativeLayout>(R.id.rl_feedback)
        val rlPrivacyPolicy=dialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        val rlAboutUs=dialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        val rlLogout=dialog.findViewById<RelativeLayout>(R.id.rl_logout)
        val rlAdvertiseWithUs=dialog.findViewById<RelativeLayout>(R.id.rl_advertisewithus)
        val rlWorkWithUs=dialog.findViewById<RelativeLayout>(R.id.rl_workwithus)
        val rlSuperAdmin=dialog.findViewById<RelativeLayout>(R.id.rl_superAdmin)
        val clProfile=dialog.findViewById<ConstraintLayout>(R.id.cl_profile)
        val tvName=dialog.findViewById<TextView>(R.id.tv_name)
        val nameCircle=dialog.findViewById<TextView>(R.id.name_circle)
        val tvEmail=dialog.findViewById<TextView>(R.id.tv_email)
        if (NewsUtils.getUserType(requireActivity())=="1"){
            rlSuperAdmin.visibility=View.VISIBLE
        }else{
            rlSuperAdmin.visibility=View.GONE
        }
        // Without a user response, or with an empty result list, the header views keep their
        // layout defaults.
        if (viewModel!!.userResponse.value!=null)
        {
            if (!viewModel!!.userResponse.value!!.result.isNullOrEmpty()){
                tvName.text=viewModel!!.userResponse.value!!.result!![0].name
                if (!viewModel!!.userResponse.value!!.result!![0].email.isNullOrEmpty()){
                    tvEmail.text=viewModel!!.userResponse.value!!.result!![0].email
                }else if (!viewModel!!.userResponse.value!!.result!![0].phoneNo.isNullOrEmpty())
                    tvEmail.text=viewModel!!.userResponse.value!!.result!![0].phoneNo
                nameCircle.text=if (viewModel!!.userResponse.value!!.result!![0].name.isNullOrEmpty()) activity?.resources?.getString(R.string.app_name)!![0].toString() else  viewModel!!.userResponse.value!!.result!![0].name!![0].toString()
            }
        }
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        rlPrefrence.setOnClickListener {
           setFragment("prefrencefragment")
            dialog.dismiss()
        }
        rlLanguage.setOnClickListener {
            val intent=Intent(requireActivity(), UpdateLanguageActivity::class.java)
            startActivity(intent)
            NewsUtils.transitionActivityStart(requireActivity())
            dialog.dismiss()
        }
        rlLocation.setOnClickListener {
            setFragment("locationfragment")
            dialog.dismiss()
        }
        rlContentType.setOnClickListener {
            setFragment("alaramfragment")

            dialog.dismiss()
        }
        rlMembership.setOnClickListener {
            // The membership row only shows a short toast and closes the dialog.
            NewsUtils.toastMessgae(context,"Coming soon",Toast.LENGTH_SHORT)

            dialog.dismiss()
        }
        rlFeedback.setOnClickListener {
            setFragment("feedbackfragment")

            dialog.dismiss()
        }
        rlPrivacyPolicy.setOnClickListener {
            setFragment("privacypolicy")

            dialog.dismiss()
        }
        rlAboutUs.setOnClickListener {
            setFragment("aboutusfragment")

            dialog.dismiss()
        }
        clProfile.setOnClickListener {
            setFragment("profilefragment")

            dialog.dismiss()
        }
        rlWorkWithUs.setOnClickListener {
            setFragment("workwithus")

            dialog.dismiss()
        }
        rlAdvertiseWithUs.setOnClickListener {
            setFragment("advertisewithus")

            dialog.dismiss()
        }
        rlLogout.setOnClickListener {
            // Logout is confirmed in a separate alert. The actual sign-out happens later, through
            // the logoutResponse observer.
            logoutAlertDialog(requireActivity())

            dialog.dismiss()
        }
        rlSuperAdmin.setOnClickListener {
            val intent=Intent(requireActivity(), SupeAdminPageActivity::class.java)
            startActivity(intent)
            NewsUtils.transitionActivityStart(requireActivity())
            dialog.dismiss()

        }

    }

    /**
     * Starts MainActivity with the screen key under "mainactivity" and the current user response
     * under "userdetail". That value is null when the user details have not loaded yet.
     */
    private fun setFragment(fragment: String) {
        val intent=Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity",fragment)
        intent.putExtra("userdetail",viewModel!!.userResponse.value as Serializable?)
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())

    }

    /**
     * Refetches the user details through the view model. The "updateData" receiver calls this.
     */
    fun update() {
        viewModel!!.getUserDetail()
    }

    /**
     * Shows a bottom dialog that the Back key or an outside touch cannot dismiss. The offline
     * button clears internetDialog and opens the offline screen. Retry closes the dialog only when
     * ischeckedInternet is true and otherwise shows a toast.
     */
    private fun showInternetDialog() {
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
        btnOffline.setOnClickListener {
            internetDialog!!.dismiss()
            // Reset to null so that a later disconnect can open a new dialog.
            internetDialog = null

            val intent=Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity","offlinedatafragment")
            startActivity(intent)

        }
        tvRetry.setOnClickListener {
            if (ischeckedInternet) {
                if (internetDialog != null)
                    internetDialog!!.dismiss()
                internetDialog = null

            } else {
                Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Only a disconnect opens the dialog. A reconnect just updates ischeckedInternet, and the
     * dialog stays until the user taps Retry or the offline button.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {

        ischeckedInternet=isConnected

        if (!isConnected) {
            if (internetDialog == null) {
                // Any exception from building or showing the dialog is printed and swallowed, so
                // internetDialog may stay set or null depending on where it failed.
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * Undoes the registrations made in onCreateView and removes the connectivity listener. It also
     * dismisses any internet dialog still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(broadCastReceiver)
        requireActivity().unregisterReceiver(contentdownload)
        requireActivity().unregisterReceiver(contentVisible)
        val mDroidNet = DroidNet.getInstance()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog!=null)
            internetDialog!!.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on every resume and removed in onStop, so connectivity callbacks
        // arrive only between these two points.
        mDroidNet!!.addInternetConnectivityListener(this)

    }

    override fun onStop() {
        super.onStop()
        val mDroidNet = DroidNet.getInstance()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)

    }

    /**
     * Asks for confirmation before logging out. Yes calls viewModel.logout and No closes the
     * alert. Both buttons are added only when the given context is non-null, and the alert cannot
     * be cancelled with Back.
     */
    private fun logoutAlertDialog(context: Context?) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext(),R.style.AlertDialogTheme)
        alertDialog.setMessage(requireContext().resources.getString(R.string.tv_logout))
        alertDialog.setCancelable(false)
        context?.resources?.let {
            alertDialog.setPositiveButton(
                it.getString(R.string.tv_yes)
            ) { _, _ ->
                viewModel!!.logout()
            }.setNegativeButton(
                it.getString(
                    R.string.tv_no
                )
            ) { dialog, _ -> dialog.dismiss() }
        }
        alertDialog.create().show()
    }



}
