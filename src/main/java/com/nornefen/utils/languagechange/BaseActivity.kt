package com.nornefen.utils.languagechange

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.nornefen.utils.NorneFenApplication

/**
 * Every screen extends this, so each one is created with the language the user chose.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(NorneFenApplication.localeManager?.setLocale(base) ?: base)
    }
}
