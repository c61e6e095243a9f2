/*
 * Shows a tabbed pager of library content and a counter of news items still to be downloaded in
 * the user's language, and reacts to changes in connectivity. onCreate seeds an activity-scoped
 * view model with the token and language and requests user details. onCreateView registers two
 * broadcast receivers, builds the pager and requests news page "1". onActivityCreated observes the
 * resulting list, which drives downloadPending; later "contentDownload" broadcasts rerun the count
 * through downloadComplete. The connectivity listener is added in onResume and removed in onStop
 * and onDestroy, and the receivers are released in onDestroy.
 */
package com.nornefen.ui.fragments.skipheropage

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.nornefen.R
import com.nornefen.databinding.FragmentLibraryBinding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListResult
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.activities.SkipUpdateLanguageActivity
import com.nornefen.ui.adapter.SkipLibraryPagerAdapter
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.PagerSlidingTabStrip
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.LibaryPageVM
import io.realm.Realm
import java.io.Serializable

class SkipLibaryPagerlistFragment : Fragment(), DroidListener {
    private var binding: FragmentLibraryBinding? = null
    private var tabsStrip: PagerSlidingTabStrip? = null
    private val currentColor = -0xfdb573
    private var adapter: SkipLibraryPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var viewModel: LibaryPageVM? = null
    private var internetDialog: Dialog? = null
    /**
     * Holds the last value from onInternetConnectivityChanged. The retry button in the internet
     * dialog reads it to decide whether to close the dialog.
     */
    var ischeckedInternet = false
    /**
     * Loaded from the "isoffile" preference, which downloadPending sets to false whenever items
     * are still pending.
     */
    var offine = false
    private var mDroidNet: DroidNet? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        // Scoped to the activity, so every fragment of the same activity that asks for
        // LibaryPageVM gets this same instance and its LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(LibaryPageVM::class.java!!)
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        viewModel!!.language.value=NewsUtils.getPref("language",requireActivity())
        // Fills userResponse, which setFragment later puts into the MainActivity intent.
        viewModel!!.getUserDetail()
        offine = NewsUtils.getPrefBoolean("isoffile", requireActivity())
        // The locale is applied only when the application has a locale manager set.
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)
        val view = binding!!.root
        // Registered on the activity, not the fragment. onDestroy must unregister both receivers,
        // or the activity keeps references to this fragment.
        requireActivity().registerReceiver(contentdownload, IntentFilter("contentDownload"))
        requireActivity().registerReceiver(contentVisible, IntentFilter("buttonVisible"))
        intialization(view)
        return view
    }

    private fun intialization(view: View) {
        viewPager = view.findViewById(R.id.viewpager)
        // Uses the activity's fragment manager, so the page fragments belong to the activity
        // rather than to this fragment.
        adapter = SkipLibraryPagerAdapter(requireActivity().supportFragmentManager, requireActivity())
        viewPager!!.adapter = adapter
        tabsStrip = view.findViewById(R.id.tabs)
        tabsStrip!!.setViewPager(viewPager!!)
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them
        // when the user swipes.
        viewPager!!.offscreenPageLimit = 10
        tabsStrip!!.setDividerColor(0)
        changeColor(currentColor)
        tabsStrip!!.setIndicatorHeight(10)
        tabsStrip!!.setIndicatorColor(resources.getColor(R.color.yellow))
        // The result arrives through newslistResponse, which is observed in onActivityCreated and
        // passed on to downloadPending.
        viewModel!!.getNewsList("1")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       binding!!.ffDrawer.setOnClickListener { profileDialog(requireContext()) }
        binding!!.ffDownload.setOnClickListener {
            NewsUtils.loginAlertDialog(requireActivity())
        }
        // The observer is tied to the fragment's view lifecycle. A null or empty
        // list leaves the pending counter as it was.
        viewModel!!.newslistResponse.observe(viewLifecycleOwner, androidx.lifecycle.Observer { newsLists ->
            if (newsLists == null || newsLists.size <= 0) {
                // A null or empty result leaves the badge and the pending count as they were.
                return@Observer
            }
            downloadPending(newsLists.size)
        }
        )
        binding!!.ffSearch.setOnClickListener {
            NewsUtils.setCurrentFragment(requireActivity(), R.id.containerMain, SkipSearchFragment.newInstance(), "search fragment")
        }
    }


    /**
     * Fires on a "contentDownload" broadcast and recounts pending items against the offline
     * content store.
     */
    private val contentdownload: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            downloadComplete()
        }
    }

    /**
     * On a "buttonVisible" broadcast, disables the download button. Only downloadComplete turns it
     * back on, once the counts match.
     */
    private val contentVisible: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding!!.ffDownload.isEnabled = false
            binding!!.ffDownload.isClickable = false
        }
    }

    private fun changeColor(newColor: Int) {
        tabsStrip!!.setIndicatorColor(newColor)
    }

    /**
     * Counts how many of the offilnesize listed items have not been downloaded yet in the current
     * language. For example, with 12 listed and 9 downloaded in that language, the badge shows
     * "3". With 12 listed and 12 downloaded, the check image appears and the red badge and counter
     * are hidden.
     */
    private fun downloadPending(offilnesize: Int) {
        // copyFromRealm makes detached copies, so the list can still be read after the Realm is
        // closed on the next lines.
        val realmNews = Realm.getInstance(NorneFenApplication.downloadNews!!)
        val mList = realmNews.copyFromRealm(realmNews.where(NewsList::class.java).findAll())
        realmNews.close()
        // Downloaded items in the currently selected language
        val array: MutableList<NewsList> = ArrayList()
        for (list in mList) {
            if (list.lang == viewModel!!.language.value) {
                array.add(list)
            }
        }

        // Exact equality is needed to show the check mark. Any difference, in either direction,
        // goes to the counter branch.
        if (offilnesize - array.size == 0) {
            binding!!.imgRight.visibility = View.VISIBLE
            binding!!.imgRed.visibility = View.GONE
            binding!!.tvDownloadPending.visibility = View.GONE
        } else {
            binding!!.tvDownloadPending.text = (offilnesize - array.size).toString()
            // The preference is only ever cleared here. The completed branch does not set it back
            // to true.
            NewsUtils.putPrefBoolean("isoffile", false, requireActivity())
        }
    }

    /**
     * Called by the contentdownload receiver. It compares the number of saved NewsListResult
     * entries, across all languages, with the number of downloaded NewsList items in the current
     * language. For example, 5 entries and 5 items re-enable the download button; 7 entries and 5
     * items show "2".
     */
    fun downloadComplete() {
        var mList: MutableList<NewsList>
        val realmNews = Realm.getInstance(NorneFenApplication.downloadNews!!)
        mList = realmNews.copyFromRealm(realmNews.where(NewsList::class.java).findAll())
        realmNews.close()
        val array: MutableList<NewsList> = ArrayList()
        for (list in mList) {
            if (list.lang == viewModel!!.language.value) {
                array.add(list)
            }
        }
        var mLists: List<NewsListResult>
        // A second Realm configuration, separate from downloadNews, holding the offline article
        // content.
        val realmContent = Realm.getInstance(NorneFenApplication.offlineNewsContent!!)
        mLists = realmContent.copyFromRealm(realmContent.where(NewsListResult::class.java).findAll())
        realmContent.close()
        if (mLists.size - array.size == 0) {
            binding!!.imgRight.visibility = View.VISIBLE
            binding!!.imgRed.visibility = View.GONE
            binding!!.tvDownloadPending.visibility = View.GONE
            binding!!.ffDownload.isEnabled = true
            binding!!.ffDownload.isClickable = true
        } else {
            binding!!.tvDownloadPending.text = (mLists.size - array.size).toString()
        }
    }


    /**
     * Builds a bottom-anchored dialog that neither the back key nor an outside touch can close.
     * The user must either go offline or retry successfully.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn_offline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tvRetry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        btn_offline.setOnClickListener {
            internetDialog!!.dismiss()
            internetDialog = null
            // Opens MainActivity with the "offlinedatafragment" extra so that it shows offline
            // content.
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "offlinedatafragment")
            startActivity(intent)
        }
        tvRetry.setOnClickListener {
            // The retry button only closes the dialog if the latest connectivity callback reported
            // a connection. Otherwise it shows a toast.
            if (ischeckedInternet) {
                if (internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                internetDialog = null
            } else {
                Toast.makeText(requireActivity(), "Please check again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * At most one internet dialog is shown at a time, because the dialog field must be null first.
     * requireActivity throws when the fragment is detached, and that exception is caught and
     * logged here.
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
     * Shows the drawer-style menu. Each option starts an activity and then dismisses the dialog.
     */
    private fun profileDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.skipnavigationdrawer_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val rlLanguage = dialog.findViewById<RelativeLayout>(R.id.rl_language)
        val rlContenttype = dialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        val rlPrivacy = dialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        val rlAboutus = dialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        val rlLogout = dialog.findViewById<RelativeLayout>(R.id.rl_logout)
        imgClose.setOnClickListener { dialog.dismiss() }
        rlLanguage.setOnClickListener { view: View? ->
            val intent = Intent(requireActivity(), SkipUpdateLanguageActivity::class.java)
            startActivity(intent)
            NewsUtils.transitionActivityStart(requireActivity())
            dialog.dismiss()
        }
        rlContenttype.setOnClickListener { view: View? ->
            setFragment("alaramfragment")
            dialog.dismiss()
        }
        rlPrivacy.setOnClickListener { view: View? ->
            setFragment("privacypolicy")
            dialog.dismiss()
        }
        rlAboutus.setOnClickListener { view: View? ->
            setFragment("aboutusfragment")
            dialog.dismiss()
        }

        rlLogout.setOnClickListener(View.OnClickListener {
            val intent = Intent(requireActivity(), SigninActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
            // SigninActivity becomes the only one and back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
            dialog.dismiss()
        })
    }

    /**
     * Starts MainActivity with the screen name and the user detail currently held in the view
     * model. If no detail has loaded yet, the nullable cast passes null into the extra.
     */
    private fun setFragment(fragmentname: String) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", fragmentname)
        intent.putExtra("userdetail", viewModel?.userResponse?.value as Serializable?)
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations in onCreateView.
        requireActivity().unregisterReceiver(contentdownload)
        requireActivity().unregisterReceiver(contentVisible)
        val mDroidNet = DroidNet.getInstance()
        // The listener is normally gone by now because of onStop; removing it again covers any
        // path that skipped onStop.
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }

    /**
     * The listener is added on every resume and removed on every stop, so connectivity callbacks
     * arrive only between onResume and onStop.
     */
    override fun onResume() {
        super.onResume()
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        val mDroidNet = DroidNet.getInstance()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * newInstance attaches an empty arguments bundle, so the fragment reads no arguments.
     */
    companion object {
        val TAG = "pager list fragment"
        fun newInstance(): SkipLibaryPagerlistFragment {
            val args = Bundle()
            val fragment = SkipLibaryPagerlistFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
