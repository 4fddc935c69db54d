/*
 * Runnable that runs whatsToRun and hands any Exception it throws to a TaskCallback.
 */
package compass.aurora.client.newui.data.threads;

public class Task implements Runnable {

    private TaskCallback taskCallback;

    public Task(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
        // Null is rejected here, so run never needs to check before calling onError.
        if (this.taskCallback == null) {
            throw new IllegalArgumentException("Empty task callback!");
        }
    }

    public void whatsToRun() throws Exception {

    }

    @Override
    public void run() {
        try {
            whatsToRun();
        } catch (Exception e) {
            taskCallback.onError(e);
        }
    }
}
