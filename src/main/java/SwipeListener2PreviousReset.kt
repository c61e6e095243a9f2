/*
 * A runnable that resets the fragment's isPrevious flag, allowing the next right-swipe launch.
 */
import java.lang.Runnable

class SwipeListener2PreviousReset(private val listener: SwipeListener2) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
