/*
 * Offline button of the internet dialog: it dismisses the dialog, clears the reference and opens
 * MainActivity with an extra that selects the offline data screen; internetDialog must be
 * non-null, or the !! throws.
 */
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

class OfflineDataClickListener(private val fragment: SuperAdminNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java).apply {
            putExtra("mainactivity", "offlinedatafragment")
        }
        fragment.startActivity(intent)
    }
}
