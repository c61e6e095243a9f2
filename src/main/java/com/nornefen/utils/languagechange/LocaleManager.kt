package com.nornefen.utils.languagechange

import android.content.Context
import android.content.res.Configuration
import com.nornefen.utils.NewsUtils
import java.util.Locale

/**
 * Applies the language chosen in the app ("hi" or "en", kept in the "language" preference) to a
 * context's resources. setLocale updates the given context in place and also returns a context
 * built for that language, for attachBaseContext.
 */
class LocaleManager(context: Context) {

    fun setLocale(c: Context): Context {
        return updateResources(c, language(c))
    }

    fun setNewLocale(c: Context, language: String): Context {
        NewsUtils.putPref(LANGUAGE, language, c)
        return updateResources(c, language)
    }

    fun language(c: Context): String {
        val language = NewsUtils.getPref(LANGUAGE, c)
        return if (language.isNullOrEmpty()) ENGLISH else language
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
        return context.createConfigurationContext(config)
    }

    companion object {
        const val LANGUAGE = "language"
        const val ENGLISH = "en"
    }
}
