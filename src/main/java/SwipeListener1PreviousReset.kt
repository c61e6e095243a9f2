/*
 * A runnable that clears the fragment's isPrevious flag, so a right swipe can launch again.
 */
import java.lang.Runnable

class SwipeListener1PreviousReset(private val listener: SwipeListener1) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
