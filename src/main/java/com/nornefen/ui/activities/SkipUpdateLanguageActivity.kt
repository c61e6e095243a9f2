/*
 * Lets the user pick Hindi or English and then opens the news list in the chosen language.
 * onCreate reads the stored "language" preference into lang and highlights the matching button. It
 * wires the view model to the skip token, applies the current locale and loads a banner ad. Each
 * language tap updates lang, the view model and the preference at once. Save applies the locale,
 * calls saveLanguage, logs a viewed-content event and restarts into NewsListActivity on a fresh
 * task.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.facebook.appevents.AppEventsConstants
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

@Suppress("DEPRECATION")
class SkipUpdateLanguageActivity : BaseActivity() {
    lateinit var viewModel: UpdateLanguageVM
    lateinit var binding: FragmentUpdateLanguageBinding
    var lang: String? = null
    private lateinit var logger: AppEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_update_language)
        viewModel = ViewModelProviders.of(this).get(UpdateLanguageVM::class.java)
        // The view model holds the skip token before any saveLanguage call can run.
        viewModel.token.value = NewsUtils.getSkipToken(this)
        NewsUtils.statusBarcolor(this, resources.getColor(R.color.more_light_grey))
        // lang stays null when no language has been stored yet, and until the user taps a language
        // button.
        lang = NewsUtils.getPref("language", this)
        logger = AppEventsLogger.newLogger(this)
        // setData runs before the locale is applied and only styles buttons, so the order does not
        // change what is shown.
        setData()
        if (NorneFenApplication.localeManager != null) NorneFenApplication.localeManager!!.setLocale(this)
        showAds()
        binding.imgPrivous.setOnClickListener {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }

        binding.btnSave.setOnClickListener {
            // The new locale is set before NewsListActivity starts, so that screen is built in the
            // chosen language.
            if (NorneFenApplication.localeManager != null) NorneFenApplication.localeManager!!.setNewLocale(this, lang!!)
            viewModel.saveLanguage()
            val paramsl = Bundle()
            paramsl.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Language")
            paramsl.putString(AppEventsConstants.EVENT_PARAM_CONTENT, lang)
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, paramsl);
            val intent = Intent(this, NewsListActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the existing task, so back from the news
            // list does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            NewsUtils.transitionActivtyfinish(this)

        }

        // The choice is written to the preference on tap, not on Save, so leaving via back still
        // keeps it. Both buttons are restyled so that only one looks selected.
        binding.tvHindi.setOnClickListener {
            lang = "hi"
            viewModel.language.value = lang!!
            NewsUtils.putPref("language", lang!!, this)
            binding.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding.tvEnglish.setBackgroundResource(R.drawable.rounded_corner)
            binding.tvHindi.setTextColor(resources.getColor(R.color.yellow))
            binding.tvEnglish.setTextColor(resources.getColor(R.color.gray))
        }

        binding.tvEnglish.setOnClickListener {
            lang = "en"
            viewModel.language.value = lang!!
            NewsUtils.putPref("language", lang!!, this)
            binding.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding.tvHindi.setBackgroundResource(R.drawable.rounded_corner)
            binding.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
            binding.tvHindi.setTextColor(resources.getColor(R.color.gray))
        }


    }

    /**
     * Only the selected button is restyled; the other keeps its layout style. For example, lang
     * "hi" fills tvHindi, while null or any value other than "hi" or "en" leaves both buttons
     * unchanged.
     */
    fun setData() {
        if (lang.equals("hi")) {
            binding.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding.tvHindi.setTextColor(resources.getColor(R.color.yellow))
        } else if (lang.equals("en")) {
            binding.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
        }
    }

    override fun onBackPressed() {
        finish()
        NewsUtils.transitionActivtyfinish(this)
    }

    /**
     * The banner ad view is released together with the activity, matching the pause and resume
     * calls below.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.adView.destroy()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.adView.pause()
    }

    private fun showAds() {
        // The SDK is initialised with the app id from resources before the first ad request.
        MobileAds.initialize(this, resources.getString(R.string.app_id))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
