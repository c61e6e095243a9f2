/*
 * Click handler that only shows a short "Coming soon" toast and dismisses its dialog. It needs a
 * Context, not the fragment.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

// COMING SOON
internal class MembershipClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        NewsUtils.toastMessgae(context, "Coming soon", Toast.LENGTH_SHORT)
        dialog.dismiss()
    }
}
