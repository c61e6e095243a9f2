/*
 * Shows a terms-and-conditions web page inside a fragment, with a blocking progress dialog while
 * each page loads. onCreate applies the app locale, onCreateView inflates the data-bound layout,
 * and onActivityCreated wires the back tap, configures the WebView and starts the load. The
 * WebViewClient creates a fresh dialog on every page start and dismisses it on finish, so
 * progrDialog is state shared by those callbacks and onDestroy. The banner ad view is resumed,
 * paused and destroyed in step with the fragment's lifecycle.
 */
package com.nornefen.ui.fragments.profile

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
import com.nornefen.databinding.FragmentTermconditionBinding
import com.nornefen.utils.NorneFenApplication

class TermConditionFragment : Fragment() {

    lateinit var binding: FragmentTermconditionBinding

    /**
     * Holds the dialog for the load in progress; it is replaced on each page start and cleared
     * only by dismissal.
     */
    internal var progrDialog: Dialog? = null

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Any dialog left from an earlier start is dismissed first, so a redirect that starts
            // a second page before the first finishes does not strand a dialog on screen.
            progrDialog?.dismiss()
            progrDialog = Dialog(requireActivity())
            progrDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progrDialog!!.setContentView(R.layout.progress_dialog)
            // The dialog cannot be dismissed by touch or back, so only onPageFinished or onDestroy
            // removes it.
            progrDialog!!.setCanceledOnTouchOutside(false)
            progrDialog!!.setCancelable(false)
            progrDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progrDialog!!.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Exceptions from dismissing are printed rather than thrown out of the WebView
            // callback.
            try {
                if (progrDialog != null) {
                    if (progrDialog!!.isShowing) {
                        progrDialog!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before the layout is inflated, so strings resolve in the chosen
        // language.
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_termcondition, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))


        // A tap anywhere on the app bar pops the back stack, returning to the previous fragment.
        binding.appBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        })

        val settings = binding.webview.settings
        settings.javaScriptEnabled = true


        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.loadsImagesAutomatically = true
        // With no cache, every load goes to the network, so the current terms are always fetched.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setAppCacheEnabled(false)

        // The client is set before loadUrl so the first page's onPageStarted already shows the
        // dialog.
        binding.webview.webViewClient = webViewClient
        binding.webview.loadUrl("https://terms.example/tandc")
        binding.webview.requestFocus()

    }

    //ADDS
    override fun onResume() {
        super.onResume()
        if (binding.adView != null)
            binding.adView.resume()
    }

    //ADDS
    override fun onPause() {
        super.onPause()
        if (binding.adView != null)
            binding.adView.pause()
    }

    //ADDS
    override fun onDestroy() {
        super.onDestroy()

        if (binding.adView != null)
            binding.adView.destroy()

        // Dismissing here keeps a dialog from outliving the fragment on the activity's window, and
        // destroying the WebView frees its resources.
        progrDialog?.dismiss()
        binding.webview.destroy()
    }

    /**
     * Initializes the Mobile Ads SDK with the app id string, then loads a default ad request into
     * the banner.
     */
    private fun showAds() {
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    companion object {

        val TAG = "TermConditionFragment"

        fun newInstance(): TermConditionFragment {
            // The argument bundle is empty; the fragment needs no parameters.
            val args = Bundle()

            val fragment = TermConditionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
