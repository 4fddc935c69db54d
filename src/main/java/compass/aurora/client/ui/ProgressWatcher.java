/*
 * A counter that hands out 1, 2, 3… to successive saves; nothing resets it.
 */
package compass.aurora.client.ui;

/**
 * Counts the steps of a long operation (several saves in a row), so each save can be told which
 * step of the progress it is.
 */
public class ProgressWatcher {

    private int step;

    /**
     * The number of the next step, starting at 1.
     */
    public synchronized int getNextProgressStep() {
        // Pre-increment under the lock: the first call returns 1, and two threads never get the
        // same number.
        return ++step;
    }
}
