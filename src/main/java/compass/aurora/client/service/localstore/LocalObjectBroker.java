/*
 * Keeps one business object per file on this workstation, as the MIME Base64 text of its Java
 * serialization, and reads or removes it again. Every public operation first asks the subclass's
 * createExternalFileName for the path. Save, load and delete for one object therefore meet on the
 * same file only while that method gives the same name each time. The application is passed to the
 * subclass as it stands, so it is null if setApplication was never called. getLocalStoreFolder and
 * getSapCode are helpers a subclass can use to build that name.
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.User;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Keeps copies of business objects on this workstation, one file per object, so that a report
 * or an order typed in is not lost when it cannot reach the server. Each subclass names the file
 * of its business class (createExternalFileName); the file holds the serialized object as Base64
 * text. The folder is the system property aurora.localstore, or .aurora/localstore in the
 * user's home folder.
 */
public abstract class LocalObjectBroker {

	/** System property naming the local store folder. */
	public static final String FOLDER_PROPERTY = "aurora.localstore";

	/**
	 * Set by LocalStoreBroker right after it creates the broker, and null until then; it is handed
	 * unchanged to createExternalFileName and read by getSapCode through the subclass.
	 */
	protected Application application;

	/**
	 * The full file name for the object, in getLocalStoreFolder().
	 */
	protected abstract String createExternalFileName(Application app, BusinessObject bo) throws AuException;

	public void setApplication(Application application) {
		this.application = application;
	}

	/**
	 * Writes the object to its file, replacing an earlier copy.
	 *
	 * @return the file's name
	 */
	public String save(BusinessObject bo) throws AuException {
		// The name is worked out before the try so the error message can include it; an
		// AuException from the subclass passes straight out of save.
		String fileName = createExternalFileName(application, bo);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Closing the object stream flushes its buffer into the byte array, so toByteArray
			// must be read only after this block.
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(bo);
			}
			Path path = Paths.get(fileName);
			// The data is first written to a sibling named after the target plus ".tmp" (for
			// "x.dat", "x.dat.tmp") and only then moved over the target, so a write that fails
			// part way leaves the earlier copy untouched.
			Path temp = path.resolveSibling(path.getFileName() + ".tmp");
			// The MIME encoder breaks the text into lines with CRLF, which the MIME decoder in
			// load skips.
			Files.write(temp, Base64.getMimeEncoder().encode(bytes.toByteArray()));
			Files.move(temp, path, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new AuErrorException("Не удалось сохранить локальную копию " + fileName + ": " + e.getMessage(), e);
		}
		return fileName;
	}

	/**
	 * Reads back the copy saved for the object (the file its name, day and codes give).
	 *
	 * @return the saved copy, or null when there is none
	 */
	public BusinessObject load(BusinessObject bo) throws AuException {
		String fileName = createExternalFileName(application, bo);
		try {
			// The whole file is read at once; a missing file raises NoSuchFileException, which the
			// catch below turns into "no copy".
			byte[] text = Files.readAllBytes(Paths.get(fileName));
			// Base64 text is pure ASCII, so the bytes are decoded as US-ASCII before the MIME
			// decoder turns them back into serialized bytes.
			try (ObjectInputStream in = new ObjectInputStream(
					new ByteArrayInputStream(Base64.getMimeDecoder().decode(new String(text, StandardCharsets.US_ASCII))))) {
				return (BusinessObject) in.readObject();
			}
		} catch (NoSuchFileException e) {
			// Only a missing file means "no copy"; every other failure is reported as an error.
			return null;
		} catch (IOException | ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
			// Text that is not Base64 raises IllegalArgumentException, a class missing from the
			// classpath raises ClassNotFoundException, and a stored object that is not a
			// BusinessObject raises ClassCastException; all of them become one AuErrorException
			// naming the file.
			throw new AuErrorException("Не удалось прочитать локальную копию " + fileName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Deletes the copy saved for the object.
	 *
	 * @return false when there was none
	 */
	public boolean delete(BusinessObject bo) throws AuException {
		String fileName = createExternalFileName(application, bo);
		try {
			// deleteIfExists returns false for a missing file, so deleting a copy that was never
			// saved is not an error.
			return Files.deleteIfExists(Paths.get(fileName));
		} catch (IOException e) {
			throw new AuErrorException("Не удалось удалить локальную копию " + fileName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The local store folder, made if missing, with a separator at its end.
	 */
	protected String getLocalStoreFolder() throws AuException {
		String folder = System.getProperty(FOLDER_PROPERTY);
		// A blank or whitespace-only property counts as unset.
		if (folder == null || folder.trim().isEmpty()) {
			folder = System.getProperty("user.home") + File.separator + ".aurora" + File.separator + "localstore";
		}
		try {
			// createDirectories does nothing when the folder already exists, so it is safe to run
			// on every call.
			Files.createDirectories(Paths.get(folder));
		} catch (IOException e) {
			throw new AuErrorException("Не удалось создать папку локального хранилища " + folder, e);
		}
		// The separator is added only when missing, so a subclass can append a bare file name;
		// "/data/store" becomes "/data/store/".
		return folder.endsWith(File.separator) ? folder : folder + File.separator;
	}

	/**
	 * The SAP code of the distributor the object belongs to: the signed-in user's when it is a
	 * distributor, otherwise the one of the object's own distributor (getDistributor()).
	 *
	 * @throws AuException when neither gives a code
	 */
	protected String getSapCode(Application app, BusinessObject bo) throws AuException {
		User user = null;
		// An AuException from the storage passes out of this method, unlike
		// Application.getAuthorizedUser, which turns it into null.
		if (app != null && app.getObjectStorage() != null) {
			user = app.getObjectStorage().getAuthorizedUser();
		}
		// A signed-in distributor always wins. For any other user, or none, the object's own
		// distributor takes over when it has one; otherwise the signed-in user stays. Example: an
		// employee is signed in and the order's getDistributor returns a distributor with code "
		// 123 ", so the result is "123".
		if (!(user instanceof compass.aurora.business.Distributor)) {
			User owner = getDistributorOf(bo);
			if (owner != null) {
				user = owner;
			}
		}
		String sapCode = user == null ? null : user.getSapCode();
		// A null or blank code counts as missing; the code is returned trimmed.
		if (sapCode == null || sapCode.trim().isEmpty()) {
			throw new AuErrorException("Не определён код дистрибьютора для локальной копии");
		}
		return sapCode.trim();
	}

	/**
	 * Finds a public no-argument getDistributor by reflection, so any business class that has one
	 * works. A missing method, a getter that throws (InvocationTargetException is a
	 * ReflectiveOperationException), or a result that is not a User all give null.
	 */
	private static User getDistributorOf(BusinessObject bo) {
		try {
			Method getter = bo.getClass().getMethod("getDistributor");
			Object distributor = getter.invoke(bo);
			return distributor instanceof User ? (User) distributor : null;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
