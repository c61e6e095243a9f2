/*
 * A runnable that clears the fragment's isNext flag, so a left swipe can launch again.
 */
import java.lang.Runnable

class SwipeListener1NextReset(private val listener: SwipeListener1) : Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }
}
