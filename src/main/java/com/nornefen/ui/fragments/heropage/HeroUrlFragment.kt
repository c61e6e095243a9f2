/*
 * Shows a titled web page from a URL, with a banner ad, and closes its activity on a back tap or a
 * left swipe. newInstance stores the title and URL in the arguments, onCreate reads them back and
 * applies the app locale, onCreateView inflates the layout and requests the ad, and
 * onActivityCreated sets up and loads the WebView. The WebViewClient shows a progress dialog that
 * the user cannot cancel when each page starts and closes it when the page finishes. The ad view
 * is resumed, paused and destroyed along with the fragment.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentMoreinfoBinding
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils

class HeroUrlFragment : Fragment() {
    lateinit var binding: FragmentMoreinfoBinding
    private var title: String? = null
    private var url_string: String? = null
    var position: Int? = null
    internal var progrDialog: Dialog? = null

    /**
     * Shares progrDialog between its two callbacks, so at most one dialog is referenced at a time.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // A redirect can start a new page before the previous one finishes, so the old dialog
            // is closed first; otherwise it would stay on screen with no reference left to close
            // it.
            progrDialog?.dismiss()
            progrDialog = Dialog(requireActivity())
            progrDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progrDialog!!.setContentView(R.layout.progress_dialog)
            // With both flags off, only onPageFinished can close the dialog.
            progrDialog!!.setCanceledOnTouchOutside(false)
            progrDialog!!.setCancelable(false)
            // The transparent window shows only the progress_dialog layout, not a dialog frame.
            progrDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progrDialog!!.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            try {
                // onPageFinished can run when no dialog was made or one is already closed, so it
                // dismisses only a showing one.
                if (progrDialog != null && progrDialog!!.isShowing) {
                    progrDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        private var URL_STRING = "URL_String"
        const val TITLE = "title"
        const val TAG = "MoreInfoFragment"
        /**
         * Either value may be null; a null title leaves the layout's title text, and a null URL
         * loads nothing.
         */
        fun newInstance(tempString: String?, url: String?): HeroUrlFragment {
            val args = Bundle()
            args.putString(TITLE, tempString)
            args.putString(URL_STRING, url)
            val fragment = HeroUrlFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and then both fields
        // stay null.
        if (arguments != null) {
            title = requireArguments().getString(TITLE)
            url_string = requireArguments().getString(URL_STRING)
        }
        // The locale is set on the activity before the view is inflated, so the inflated strings
        // use it.
        if (NorneFenApplication.localeManager!=null){
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_moreinfo, container, false)

        // showAds reads binding.adView, so it must run after binding is assigned above.
        showAds()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgPrivous.visibility=View.VISIBLE
        binding.appBar.setOnClickListener {
        }
        // Both null and "" keep the title text that comes from the layout.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }

        //WebView configuration
        val mSettings: WebSettings = binding.webview.settings
        mSettings.javaScriptEnabled = true
        mSettings.useWideViewPort = true
        mSettings.loadWithOverviewMode = true
        mSettings.loadsImagesAutomatically = true
        // With no cache, every load of the page is fetched again.
        mSettings.cacheMode=WebSettings.LOAD_NO_CACHE
        mSettings.setAppCacheEnabled(false)
        // The client is set before loadUrl, so the first page start already shows the dialog.
        binding.webview.webViewClient=webViewClient
        if(url_string!=null){
            binding.webview.loadUrl(url_string!!)
        }
        binding.webview.requestFocus()
        binding.webview.setOnTouchListener(OnSwipeWebviewTouchListener(requireActivity()))

        // The activity is finished first, and then the transition animation is applied to its
        // exit.
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivityStart(requireActivity())
        }
        // A left swipe on the main layout closes the activity the same way the back icon does.
        binding.llMain.setOnTouchListener(object : NewTouchlistner(requireActivity()) {
            override fun onSwipeLeft() {
                requireActivity().finish()
                NewsUtils.transitionActivityStart(requireActivity())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (binding.adView!=null)
        binding.adView!!.resume()
    }

    override fun onPause() {
        super.onPause()
        if (binding.adView!=null)
        binding.adView!!.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.adView!=null)
        binding.adView!!.destroy()
        binding.webview.destroy()
    }


    /**
     * Initializes MobileAds with the app id from resources, then loads a banner into adView; it
     * runs each time the view is created.
     */
    private fun showAds() {

        MobileAds.initialize(
            requireActivity(),
            resources.getString(R.string.app_id)
        )

        val adRequest = AdRequest.Builder().build()
        binding.adView!!.loadAd(adRequest)
    }
}
