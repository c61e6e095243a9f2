/*
 * A runnable that sets the fragment's isPrevious flag back to false once the delay ends.
 */
import java.lang.Runnable

class SwipeListener3PreviousReset(private val listener: SwipeListener3) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
