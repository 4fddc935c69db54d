/*
 * Receives the exception that a Task's work step throws inside run.
 */
package compass.aurora.client.newui.data.threads;

public interface TaskCallback {
    void onError(Throwable t);
}
