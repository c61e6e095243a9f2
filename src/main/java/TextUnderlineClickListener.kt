/*
 * Click handler for the underlined source text: it pauses playback, opens MainActivity on the
 * article page with the news item's source and article URL, then calls
 * NewsUtils.transitionActivtyfinish on the current activity.
 */
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class TextUnderlineClickListener(private val fragment: SuperAdminNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.pause()
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java).apply {
            putExtra("mainactivity", "heropageurl")
            putExtra("moreinfotitle", fragment.newsListDetail?.source)
            putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
        }
        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
