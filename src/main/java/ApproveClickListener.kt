/*
 * Approve button of the review dialog: it resets the shared progress value, queues a video upload
 * for the current news item with its file path and id, sends an approval request through the view
 * model, then closes the dialog.
 */
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.model.SuperAdminModel
import com.nornefen.service.UploadVideoService

class ApproveClickListener(
    private val fragment: SuperAdminNewsFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Progress is set to "0" before the work starts; ShowImageTarget sets it back to "1" once
        // an image arrives.
        fragment.viewModel?.progress?.value = "0"
        val intent = Intent(fragment.requireActivity(), UploadVideoService::class.java)
        intent.putExtra("filePath", fragment.filePathUrl)
        intent.putExtra("NewsID", fragment.newsListDetail?.id.toString())
        UploadVideoService.enqueueWork(fragment.requireActivity(), intent)
        val model = SuperAdminModel()
        model.content_id = fragment.newsListDetail?.id
        fragment.viewModel?.approveContent(model)
        dialog.dismiss()
    }
}
