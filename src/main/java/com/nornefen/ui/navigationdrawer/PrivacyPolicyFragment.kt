/*
 * Shows a privacy policy web page in a WebView with a banner ad in the same layout. onCreateView
 * inflates the binding and requests the ad. onActivityCreated then sets up the WebView and loads
 * the page. The WebView client shows a blocking progress dialog while each page loads. The
 * lifecycle callbacks pass resume, pause and destroy on to the ad view, and onDestroy also clears
 * the dialog and the WebView.
 */
package com.nornefen.ui.navigationdrawer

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
import com.nornefen.databinding.FragmentPrivacypolicyBinding
import com.nornefen.utils.NorneFenApplication

class PrivacyPolicyFragment : Fragment() {
    /**
     * Set in onCreateView; every later callback reads it, so none of them may run before the
     * layout is inflated.
     */
    lateinit var binding: FragmentPrivacypolicyBinding

    /**
     * Holds the loading dialog built by the WebView client; it is replaced on each page start and
     * dismissed on page finish or in onDestroy.
     */
    internal var progrDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the layout is inflated after the locale is applied.
        NorneFenApplication.localeManager?.setLocale(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_privacypolicy, container, false)
        // The ad is requested here because showAds reads binding.adView, which exists only once
        // the layout is inflated.
        showAds()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tapping the app bar closes the whole hosting activity, not just this fragment, after
        // first tearing down the WebView.
        binding.appBar.setOnClickListener {
            binding.webview.destroy()
            requireActivity().finish()
        }
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.loadsImagesAutomatically = true
        // With the app cache also turned off, each load fetches the page from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAppCacheEnabled(false)
        // The client is attached before loadUrl so that the first page start already shows the
        // dialog.
        binding.webview.setWebViewClient(webViewClient)
        binding.webview.loadUrl("https://policy-site.example/privacy-policy")
        binding.webview.requestFocus()


    }

    companion object {

        const val TAG = "PrivacyFragment"

        fun newInstance(): PrivacyPolicyFragment {
            val args = Bundle()
            val fragment = PrivacyPolicyFragment()
            // The bundle is empty, but attaching it means arguments is never null for this
            // fragment.
            fragment.arguments = args
            return fragment
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start builds and shows a new dialog. It cannot be cancelled by touch or
            // back, so it stays up until onPageFinished or the next page start dismisses it.
            progrDialog?.dismiss()
            progrDialog = Dialog(requireActivity())
            progrDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progrDialog!!.setContentView(R.layout.progress_dialog)
            progrDialog!!.setCanceledOnTouchOutside(false)
            progrDialog!!.setCancelable(false)
            progrDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progrDialog!!.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Any exception thrown while dismissing is printed and swallowed, so this callback
            // never throws into the WebView.
            try {
                if (progrDialog != null && progrDialog!!.isShowing) {
                    progrDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.adView != null) {
            // The ad view follows the fragment's resume and pause states.
            binding.adView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.adView != null) {
            binding.adView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.adView != null) {
            binding.adView.destroy()
        }
        // Dismissing the dialog here stops it from outliving the fragment if a page is still
        // loading.
        progrDialog?.dismiss()
        binding.webview.destroy()
    }


    private fun showAds() {
        // Sets up the Mobile Ads SDK with the app id resource before the first ad request is
        // built.
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
