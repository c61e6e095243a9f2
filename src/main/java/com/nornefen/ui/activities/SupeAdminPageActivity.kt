/*
 * Shows a full-screen, always-on list of news for a super admin, fetched through
 * ActivitySuperAdminVM. The first non-empty result puts a new SuperAdminNewsListFragment into the
 * container. Results arriving after an admin action are pushed into that existing fragment
 * instead. Any non-null superadminResponse shows its message, marks the screen as refreshing and
 * fetches again. The progress value drives a dialog, and a null or empty list ends in a dialog
 * that closes the screen.
 */
package com.nornefen.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.nornefen.R
import com.nornefen.model.NewsDetailResult
import com.nornefen.ui.fragments.superadmin.SuperAdminNewsListFragment
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivitySuperAdminVM

import java.util.ArrayList

@Suppress("DEPRECATION")
class SupeAdminPageActivity : BaseActivity() {
    var viewPager: ViewPager2? = null
    lateinit var newsList: ArrayList<NewsDetailResult>
    lateinit var viewModel: ActivitySuperAdminVM
    /**
     * This is false until the first superadminResponse arrives and is never reset to false, so
     * every later list updates the existing fragment.
     */
    private var isRefresh: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_superadmin)
        viewModel = ViewModelProviders.of(this).get(ActivitySuperAdminVM::class.java)
        viewModel.token.value = NewsUtils.getToken(this)
        viewModel.getSuperAdminNews()
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NorneFenApplication.localeManager != null) NorneFenApplication.localeManager!!.setLocale(this)
        // Every branch sets progress to "1" before showing content or the no-content dialog.
        viewModel.newslistResponse.observe(this, {
            if (it != null) {
                if (it.isNotEmpty()) {
                    if (isRefresh) {
                        viewModel.progress.setValue("1")
                        // The fragment is looked up by container id and must already have been
                        // added by an earlier non-refresh load.
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.superadmin_container) as SuperAdminNewsListFragment?
                        fragment!!.updateContent(it!!)
                    } else {
                        viewModel.progress.setValue("1")
                        supportFragmentManager.beginTransaction().replace(
                            R.id.superadmin_container,
                            SuperAdminNewsListFragment.newInstance(it!!),
                            SuperAdminNewsListFragment.TAG
                        ).commit()
                    }
                } else {
                    viewModel.progress.value = "1"
                    NoContent(this)
                }
            } else {
                viewModel.progress.value = "1"
                NoContent(this)
            }

        })
        // The safe call means no observer is attached when superadminResponse is null.
        viewModel.superadminResponse?.observe(this, {
            if (it != null) {
                isRefresh = true
                NewsUtils.toastMessgae(this, it.result!!, Toast.LENGTH_LONG)
                // The back stack is popped before the new fetch, whose result then reaches the
                // refresh branch above.
                supportFragmentManager.popBackStack()
                viewModel.getSuperAdminNews()
            }
        })
        viewModel.progress.observe(this, {
            if (it != null) {
                NewsUtils.showDialog(this, it);
            }
        })

    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The dialog cannot be cancelled, so Okay, which finishes the activity, is the only way to
     * dismiss it.
     */
    fun NoContent(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage("No Content available")
        alertDialog.setPositiveButton(
            "Okay"
        ) { dialog: DialogInterface, which: Int -> finish() }
        val dialog = alertDialog.create()
        dialog.setCancelable(false)
        dialog.show()
    }


}
