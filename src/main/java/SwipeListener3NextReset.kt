/*
 * A runnable that sets the fragment's isNext flag back to false once the delay ends.
 */
import java.lang.Runnable

class SwipeListener3NextReset(private val listener: SwipeListener3) : Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }
}
