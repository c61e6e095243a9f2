/*
 * Shows a titled web page from a URL without ads, and its app bar acts as the back control.
 * newInstance stores the title, the URL and an isFinish flag in the arguments, and onCreate reads
 * them back and applies the app locale. onActivityCreated sets up the WebView and loads the URL.
 * The WebViewClient shows a progress dialog that the user cannot cancel when each page starts and
 * closes it when the page finishes. isFinish decides whether a tap on the app bar ends the whole
 * activity or only pops this fragment.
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
import com.nornefen.R
import com.nornefen.databinding.FragmentMoreinfoBinding
import com.nornefen.utils.NorneFenApplication

class MoreInfoFragment : Fragment() {
    lateinit var binding: FragmentMoreinfoBinding
    private var title: String? = null
    private var url_string: String? = null
    /**
     * Stays false when no arguments are given, so the app bar then pops the back stack.
     */
    var isFinish: Boolean=false
    internal var progrDialog: Dialog? = null
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // A page that starts again before finishing would otherwise leave an earlier dialog on
            // screen with no reference to close it.
            progrDialog?.dismiss()
            progrDialog = Dialog(requireActivity())
            progrDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progrDialog!!.setContentView(R.layout.progress_dialog)
            progrDialog!!.setCanceledOnTouchOutside(false)
            progrDialog!!.setCancelable(false)
            progrDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progrDialog!!.show()
        }

        // Dismisses only a dialog that exists and is still showing.
        override fun onPageFinished(view: WebView, url: String) {
            try {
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
        private var ISFINISH = "isfinish"
        private var POSITION = "position"
        const val TITLE = "title"
        const val TAG = "MoreInfoFragment"
        /**
         * For example, newInstance("Help", url, true) makes the app bar tap finish the activity,
         * while false pops the fragment instead.
         */
        fun newInstance(tempString: String?, url: String?,isFinish: Boolean): MoreInfoFragment {
            val args = Bundle()
            args.putString(TITLE, tempString)
            args.putString(URL_STRING, url)
            args.putBoolean(ISFINISH, isFinish)
            val fragment = MoreInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            title = arguments!!.getString(TITLE)
            url_string = arguments!!.getString(URL_STRING)
            // getBoolean returns false when the key is missing.
            isFinish = arguments!!.getBoolean(ISFINISH)
        }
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
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.appBar.setOnClickListener {
            // When true, the activity is finished; when false, only the activity's back stack is
            // popped, so the screen under this fragment shows again.
            if(isFinish){
                requireActivity().finish()
                binding.webview.destroy()
            }else{
                binding.webview.destroy()
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        // Both null and "" keep the title text from the layout.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }

        //WebView configuration
        val mSettings: WebSettings = binding.webview.settings
        mSettings.javaScriptEnabled = true
        mSettings.useWideViewPort = true
        mSettings.loadWithOverviewMode = true
        mSettings.loadsImagesAutomatically = true
        // With no cache, each load is fetched from the network.
        mSettings.cacheMode=WebSettings.LOAD_NO_CACHE
        mSettings.setAppCacheEnabled(false)
        // The client is set before loadUrl, so the first page start already shows the dialog.
        binding.webview.webViewClient=webViewClient
        if(url_string!=null){
        binding.webview.loadUrl(url_string!!)
        }
        binding.webview.requestFocus()
    }

    /**
     * The WebView is destroyed with the fragment, even when the app bar was never tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
    }

}
