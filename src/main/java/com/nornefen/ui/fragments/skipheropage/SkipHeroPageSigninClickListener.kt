package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.SigninActivity

/**
 * This class implements the OnClickListener interface and is responsible for handling the click event
 * on the "Sign In" button in the skip hero page.
 */
internal class SkipHeroPageSigninClickListener(
    private val fragment: SkipHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {

    /**
     * This function is called when the user clicks on the "Sign In" button.
     * It starts the SigninActivity and finishes the current activity.
     */
    override fun onClick(v: View?) {
        val signinIntent = Intent(fragment.requireActivity(), SigninActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the task, so SigninActivity becomes its only activity
        // and back cannot return here.
        signinIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(signinIntent)
        fragment.requireActivity().finish()
        // The dialog is dismissed even though its activity has just been told to finish.
        dialog.dismiss()
    }
}
