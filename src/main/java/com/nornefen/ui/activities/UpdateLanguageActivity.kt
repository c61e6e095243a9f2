/*
 * Lets the user pick Hindi or English, then saves the choice and restarts the news list in that
 * language. onCreate reads the stored "language" preference into lang, highlights the matching
 * option through setData, applies the locale and loads a banner ad. Tapping an option updates
 * lang, the view model's language value and the preference at once. Save calls saveLanguage,
 * switches the locale to lang, logs an app event and opens NewsListActivity as a fresh task. The
 * ad view's pause, resume and destroy follow the activity's own lifecycle.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentUpdateLanguageBinding
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.UpdateLanguageVM

class UpdateLanguageActivity : BaseActivity() {
    var viewModel: UpdateLanguageVM? = null
    var binding: FragmentUpdateLanguageBinding? = null
    /**
     * Language code currently chosen, "hi" or "en"; starts from the stored preference and is
     * replaced by the option listeners, and Save reads it with a non-null assertion.
     */
    var lang: String? = null
    private var logger: AppEventsLogger? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_update_language)
        viewModel = ViewModelProviders.of(this).get(UpdateLanguageVM::class.java)
        // The token is stored in the view model here, before any Save tap can run saveLanguage.
        viewModel!!.token.value=NewsUtils.getToken(this)
        NewsUtils.statusBarcolor(this,resources.getColor(R.color.more_light_grey))
        lang = NewsUtils.getPref("language",this)
        logger = AppEventsLogger.newLogger(this)
        // setData needs binding and lang already set, so it must come after the lines above.
        setData()

        NorneFenApplication.localeManager?.setLocale(this)
        showAds()
        binding!!.imgPrivous.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
                NewsUtils.transitionActivtyfinish(this@UpdateLanguageActivity)
            }
        })
        binding!!.btnSave.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // viewModel.language is assigned only by the option listeners below, not from the
                // initial preference.
                viewModel!!.saveLanguage()
                NorneFenApplication.localeManager?.setNewLocale(this@UpdateLanguageActivity,lang!!)
                val params = Bundle()
                params.putString("fb_content_type", "Language")
                params.putString("fb_content", lang)
                logger!!.logEvent("fb_mobile_content_view", params);
                val intent = Intent(this@UpdateLanguageActivity, NewsListActivity::class.java)
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the news
                // list is rebuilt under the new locale and Back does not return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                NewsUtils.transitionActivtyfinish(this@UpdateLanguageActivity)
            }
        })

        binding!!.tvHindi.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The choice is written to the preference immediately, before Save, and the two
                // options swap their filled and outlined styles.
                lang="hi"
                viewModel!!.language.value=lang
                NewsUtils.putPref("language",lang!!,this@UpdateLanguageActivity)
                binding!!.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
                binding!!.tvEnglish.setBackgroundResource(R.drawable.rounded_corner)
                binding!!.tvHindi.setTextColor(resources.getColor(R.color.yellow))
                binding!!.tvEnglish.setTextColor(resources.getColor(R.color.gray))
            }
        })
        binding!!.tvEnglish.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Mirror of the Hindi listener, with the two views' roles swapped.
                lang="en"

                viewModel!!.language.value=lang
                NewsUtils.putPref("language",lang!!,this@UpdateLanguageActivity)
                binding!!.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
                binding!!.tvHindi.setBackgroundResource(R.drawable.rounded_corner)
                binding!!.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
                binding!!.tvHindi.setTextColor(resources.getColor(R.color.gray))
            }
        })
    }

    /**
     * Only the selected option is restyled; the other keeps its layout styling, and any code other
     * than "hi" or "en" (or null) highlights neither.
     */
    fun setData() {
        if (lang.equals("hi")){
            binding!!.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvHindi.setTextColor(resources.getColor(R.color.yellow))
        }
        else if (lang.equals("en")){
            binding!!.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
        }
    }

    /**
     * Closing without Save skips setNewLocale, although a tapped option has already stored its
     * code in the preference.
     */
    override fun onBackPressed() {
        finish()
        NewsUtils.transitionActivtyfinish(this@UpdateLanguageActivity)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Ad view lifecycle calls are forwarded here and in onResume and onPause.
        if (binding!!.adView != null) {
            binding!!.adView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding!!.adView != null) {
            binding!!.adView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding!!.adView != null) {
            binding!!.adView.pause()
        }
    }

    private fun showAds() {
        // The Mobile Ads SDK is initialised with the app id from resources before the banner
        // request is sent.
        MobileAds.initialize(this, this.getString(R.string.app_id))
        val adBuilder = AdRequest.Builder().build()
        binding!!.adView.loadAd(adBuilder)
    }
}
