/*
 * Wraps ObjectStorage.saveBO with a local fall-back. saveBo decides at the start whether a local
 * copy may be kept, then tries the server; on a failure that is not a database refusal, it asks
 * LocalStoreBroker to save the object and turns a successful local save into a warning. After a
 * successful server save the local copy is deleted. Both local operations go through runLocal,
 * which builds a Message for the broker and turns a returned exception into a logged null.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.service.DataBroker;
import compass.aurora.client.service.localstore.LocalStoreBroker;
import compass.aurora.client.ui.Application;
import compass.aurora.service.ObjectStorage;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuDbException;
import core.aurora.service.AuException;
import core.aurora.service.AuWarningException;
import core.aurora.service.Command;
import core.aurora.service.Message;
import core.aurora.service.Util;
import core.aurora.service.log.LoggerContainer;

/**
 * Saves business objects to the server with the local store of the workstation as the fall-back:
 * when the server cannot be reached, a copy of the object is kept locally (for the classes that
 * have a local broker) so that what the user typed in is not lost; once the object is saved on
 * the server, its local copy is deleted.
 *
 * <p>The local store is used unless the system property aurora.uselocalstore is "false", and
 * only while the object storage allows local saving.</p>
 */
public final class SaveBoHelper {

	/** System property that turns the local store off ("false"). */
	public static final String USE_LOCAL_STORE_PROPERTY = "aurora.uselocalstore";

	/**
	 * Holds only static methods; it cannot be instantiated.
	 */
	private SaveBoHelper() {
	}

	public static boolean getUseLocalStore() {
		// Defaults to "true" and is trimmed and compared ignoring case, so " FALSE " turns the
		// store off and any other value, even "no", leaves it on.
		return !"false".equalsIgnoreCase(System.getProperty(USE_LOCAL_STORE_PROPERTY, "true").trim());
	}

	/**
	 * Whether a local copy of the object can be kept: the local store is on, the storage allows
	 * it and the object's class has a local broker.
	 */
	static boolean isLocalStoreUsable(BusinessObject bo, ObjectStorage storage) {
		// Tested in this order; the broker class name is derived from the object's class name and
		// checked last.
		return getUseLocalStore() && storage instanceof DataBroker && ((DataBroker) storage).isLocalSavingAllowed()
				&& Util.isClassExists(LocalStoreBroker.getBrokerClassName(bo.getClass().getName()));
	}

	/**
	 * Saves the object on the server. A refusal of the server's database (AuDbException) is
	 * thrown as it is. Any other failure keeps a local copy, where one can be kept, and is reported
	 * as a warning that names the copy; without a copy it is thrown as it is.
	 */
	public static void saveBo(BusinessObject bo, Application application) throws AuException {
		ObjectStorage storage = application.getObjectStorage();
		// Decided before saving, so the same answer governs both the fall-back and the later
		// delete.
		boolean local = isLocalStoreUsable(bo, storage);
		try {
			storage.saveBO(bo);
		} catch (AuDbException e) {
			throw e;
		} catch (AuException e) {
			if (!local) {
				throw e;
			}
			Object copy = runLocal(application, LocalStoreBroker.SAVE, bo);
			// runLocal gives a String on success, which the warning shows; null or any other
			// result means no copy was made, and the server error is thrown.
			if (copy instanceof String) {
				throw new AuWarningException("Не удалось сохранить документ на сервере: " + e.getMessage()
						+ "\nДокумент сохранен локально: " + copy);
			}
			throw e;
		}
		if (local) {
			// Runs only after saveBO has returned. A failing delete is only logged and does not
			// stop the save.
			runLocal(application, LocalStoreBroker.DELETE, bo);
		}
	}

	private static Object runLocal(Application application, String command, BusinessObject bo) {
		Message message = new Message();
		message.setCommand(new Command(command, bo.getClass().getName()));
		message.setData(bo);
		Object result = new LocalStoreBroker(application).execute(message).getData();
		// An exception returned as data is logged by class and command only, without its message,
		// and becomes null.
		if (result instanceof Exception) {
			LoggerContainer.error("Local store " + command + " failed for " + bo.getClass().getName());
			return null;
		}
		return result;
	}
}
