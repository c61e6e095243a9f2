/*
 * Copies each animated value into the fragment's progressValue and shows it on the progress bar;
 * the animator must yield Int values, or the cast throws.
 */
import android.animation.ValueAnimator

class ProgressUpdateListener(private val fragment: SuperAdminNewsFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.progressValue = animation.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
    }
}
