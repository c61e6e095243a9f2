/*
 * A runnable that resets the fragment's isNext flag, allowing the next left-swipe launch.
 */
import java.lang.Runnable

class SwipeListener2NextReset(private val listener: SwipeListener2) : Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }
}
