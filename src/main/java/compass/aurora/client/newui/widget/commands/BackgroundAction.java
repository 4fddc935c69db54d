/*
 * Moves an action's doIt onto a new daemon thread for each run, keeping beforeDoing (through
 * prepare) on the caller and afterDoing, onSuccess and onError on the Swing thread. The volatile
 * running flag, set before the thread starts and cleared by finish, is what drops clicks during a
 * run.
 */
package compass.aurora.client.newui.widget.commands;

import compass.aurora.client.newui.data.threads.Task;
import compass.aurora.client.newui.data.threads.TaskCallback;
import compass.aurora.client.newui.widget.Director;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * An action whose work (doIt) runs off the event dispatch thread when started from a button or
 * menu item, so that the window keeps painting while the server answers. beforeDoing runs on the
 * calling thread before the work; afterDoing and onSuccess, or onError, run on the event dispatch
 * thread after it. While a run is going on the form shows the wait cursor and further clicks are
 * ignored.
 *
 * <p>invokeManually, and every run of a synchronized action, does the work on the calling
 * thread instead, so that the caller can read the action's results as soon as it returns.</p>
 */
public abstract class BackgroundAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	private boolean synchronizedAction;
	/**
	 * Written by the worker thread in finish and read by the clicking thread, hence volatile.
	 */
	private volatile boolean running;

	public BackgroundAction(String command, String name, Icon icon, String tooltip, KeyStroke hotkey,
			Integer mnemonic, Director director) {
		super(command, name, icon, tooltip, hotkey, mnemonic, director);
	}

	public BackgroundAction(String command, Director director) {
		super(command, director);
	}

	/**
	 * True makes every run do its work on the calling thread.
	 */
	public void setSynchronizedAction(boolean synchronizedAction) {
		this.synchronizedAction = synchronizedAction;
	}

	public boolean isSynchronizedAction() {
		return synchronizedAction;
	}

	/** Whether a background run is going on. */
	public boolean isRunning() {
		return running;
	}

	@Override
	protected void run() {
		// A synchronized run ignores the running flag and leaves the cursor alone.
		if (synchronizedAction) {
			runSynchronously();
			return;
		}
		if (running) {
			return;
		}
		try {
			if (!prepare()) {
				return;
			}
		} catch (Exception e) {
			onError(e);
			return;
		}
		// Set only after prepare accepts, so a refusal or a failure in beforeDoing leaves the
		// action free to run again.
		running = true;
		final Component component = formNode != null ? formNode.getComponent() : null;
		// The cursor shown now is kept, to be put back when the run ends.
		final Cursor cursor = component != null ? component.getCursor() : null;
		if (component != null) {
			component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		// Handed to the Task; when the Task reports a failure through it, the flag and cursor are
		// reset and the action's onError runs on the Swing thread, with a throwable that is no
		// Exception wrapped in one.
		final TaskCallback callback = new TaskCallback() {
			@Override
			public void onError(final Throwable t) {
				finish(component, cursor);
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						BackgroundAction.this.onError(t instanceof Exception ? (Exception) t : new Exception(t));
					}
				});
			}
		};
		Thread worker = new Thread(new Task(callback) {
			@Override
			public void whatsToRun() throws Exception {
				doIt();
				// Reached only when doIt returns normally; the flag and cursor are reset before
				// afterDoing and onSuccess are posted, and their failures go to onError on the
				// Swing thread.
				finish(component, cursor);
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							afterDoing();
							onSuccess(null);
						} catch (Exception e) {
							BackgroundAction.this.onError(e);
						}
					}
				});
			}
		}, "action-" + getCommand());
		// A daemon thread does not keep the application alive if it exits during a run.
		worker.setDaemon(true);
		worker.start();
	}

	private void finish(final Component component, final Cursor cursor) {
		running = false;
		if (component != null) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					component.setCursor(cursor);
				}
			});
		}
	}
}
