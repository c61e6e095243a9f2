/*
 * Reject button of the review dialog: it builds a rejection model with the current news item's id,
 * resets progress to "0", asks the view model to reject the content, then closes the dialog.
 */
import android.app.Dialog
import android.view.View
import com.nornefen.model.SuperAdminModelReject

class RejectClickListener(
    private val fragment: SuperAdminNewsFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val reject = SuperAdminModelReject()
        reject.content_id = fragment.newsListDetail?.id
        fragment.viewModel?.progress?.value = "0"
        fragment.viewModel?.rejectContent(reject)
        dialog.dismiss()
    }
}
