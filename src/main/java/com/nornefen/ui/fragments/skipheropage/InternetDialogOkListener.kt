package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

internal class InternetDialogOkListener(fragment: SkipTopicNewsFragment) : View.OnClickListener {
    private var fragment: SkipTopicNewsFragment = fragment
    override fun onClick(v: View) {
        /**
         * When click on OK button in offline Content Dialog will dismiss
         * Then it will start the offline Content fragment
         */
        fragment.internetDialog!!.dismiss()
        // The reference is cleared so the retry listener's null check sees no open dialog.
        fragment.internetDialog = null
        // The "mainactivity" extra names the screen to open. Unlike retry, the current activity is
        // not finished.
        var intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity","offlinedatafragment")
        fragment.startActivity(intent)

    }
}
