/*
 * Glide target for the hero image: when a bitmap arrives it marks progress as "1" and fades the
 * bitmap into imgHero, and when the load is cleared it shows the placeholder drawable instead.
 */
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class ShowImageTarget(private val fragment: SuperAdminNewsFragment) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.viewModel?.progress?.value = "1"
        // Skipped when the fragment has no activity, because the animation is loaded from it;
        // progress is still marked above.
        if (fragment.activity != null) {
            val m = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(m)
            fragment.binding.imgHero.setImageBitmap(resource)
        }

    }
}
