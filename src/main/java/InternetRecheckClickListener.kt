/*
 * Retry button of the no-internet dialog: when the fragment's ischeckedInternet flag is set, it
 * dismisses the dialog, clears the reference, opens HeroPageActivity and finishes the current
 * activity; otherwise it only shows a toast.
 */
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

class InternetRecheckClickListener(private val fragment: SuperAdminNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.ischeckedInternet) {
            fragment.internetDialog?.let {
                fragment.internetDialog!!.dismiss()
            }
            // The reference is cleared so later checks see no open dialog.
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.requireContext(), "Please check again", Toast.LENGTH_SHORT).show()
        }
    }
}
