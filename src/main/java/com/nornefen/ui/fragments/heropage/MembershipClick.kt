/*
 * Click handler that navigates nowhere. It only shows a short "Coming soon" toast through
 * NewsUtils and then closes the dialog.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

class MembershipClick(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        NewsUtils.toastMessgae(context, "Coming soon", Toast.LENGTH_SHORT)
        dialog.dismiss()
    }
}
