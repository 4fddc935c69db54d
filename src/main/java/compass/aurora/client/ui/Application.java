/*
 * Holds the client's session: the object storage that talks to the server at the code base, a
 * name-to-value property map shared between forms, and one progress counter. Sign-in goes through
 * the storage. Every question about the user (type, rights, whether signed in) asks the current
 * storage again rather than keeping a copy, so a logout is seen at once. Logout puts a new storage
 * for the same code base in place of the old one instead of resetting it.
 */
package compass.aurora.client.ui;

import compass.aurora.business.User;
import compass.aurora.business.UserAccount;
import compass.aurora.business.UserRights;
import compass.aurora.client.service.DataBroker;
import compass.aurora.service.ObjectStorage;

import core.aurora.service.AuException;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running client: its link to the server (the object storage), the signed-in user, the
 * properties forms and commands pass to each other (the OID of the document to print, a chosen date
 * range...) and the progress of long saves. One per applet; AuToolkit hands it to code that has no
 * applet at hand.
 */
public class Application {

    private final URL codeBase;
    /**
     * volatile so that a thread reading the storage sees the new one that logout puts in place.
     */
    private volatile ObjectStorage objectStorage;
    /**
     * ConcurrentHashMap holds no null keys or values; that is why putProperty removes the name on
     * a null value, and a null name throws NullPointerException.
     */
    private final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();
    /**
     * Lives as long as the application; logout does not reset it, so step numbers keep counting
     * across sign-ins.
     */
    private final ProgressWatcher progressWatcher = new ProgressWatcher();

    /**
     * @param codeBase the server URL the applet was started with; the object storage talks to it
     */
    public Application(URL codeBase) {
        this.codeBase = codeBase;
        this.objectStorage = new DataBroker(codeBase);
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public ObjectStorage getObjectStorage() {
        return objectStorage;
    }

    /**
     * Signs the user in on the server.
     *
     * @throws AuException with the server's refusal when the name or password is wrong
     */
    public User login(String userName, String password) throws AuException {
        return objectStorage.login(userName, password);
    }

    /**
     * Forgets the signed-in user: the storage and what it held are dropped and a new, signed-out
     * storage to the same server takes their place; the properties are cleared.
     */
    public void logout() {
        // The old storage is simply dropped, together with whatever it cached; the progress
        // watcher is left as it is.
        objectStorage = new DataBroker(codeBase);
        properties.clear();
    }

    /**
     * The signed-in user, or null before sign-in (or when the storage cannot tell).
     */
    public User getAuthorizedUser() {
        try {
            // Failure is turned into null, so callers cannot tell a storage error from a
            // signed-out state.
            return objectStorage.getAuthorizedUser();
        } catch (AuException e) {
            return null;
        }
    }

    public boolean isAuthorized() {
        return getAuthorizedUser() != null;
    }

    /**
     * The signed-in user's type (see UserTypeList: 1 distributor, 2 company employee, 3 transport
     * company, 4 administrator, 5 regional representative), or 0 before sign-in.
     */
    public int getUserTypeCode() {
        User user = getAuthorizedUser();
        return user == null ? 0 : user.getUserTypeCode();
    }

    /**
     * Whether the signed-in user may run the action with the code. Code 0 and below needs no
     * right; any other code needs a signed-in user whose account rights hold it.
     */
    public boolean isActionAllowed(int actionCode) {
        // Codes of zero or below are granted even before sign-in.
        if (actionCode <= 0) {
            return true;
        }
        User user = getAuthorizedUser();
        if (user == null) {
            return false;
        }
        UserAccount account = user.getUserAccount();
        // A user without an account or without rights is refused every positive code.
        UserRights rights = account == null ? null : account.getRights();
        return rights != null && rights.isAllowed(actionCode);
    }

    /**
     * Keeps a value under the name; a null value removes the name.
     */
    public void putProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    /**
     * The value kept under the name, or null.
     */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public ProgressWatcher getProgressWatcher() {
        return progressWatcher;
    }
}
