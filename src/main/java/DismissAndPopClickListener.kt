/*
 * Closes the dialog and pops the top entry off the activity's fragment back stack.
 */
import android.app.Dialog
import android.view.View

class DismissAndPopClickListener(
    private val fragment: SuperAdminNewsFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        dialog.dismiss()
    }
}
