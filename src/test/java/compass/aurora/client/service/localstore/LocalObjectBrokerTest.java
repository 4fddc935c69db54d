/*
 * Tests the local file store round trip. save writes a business object to the path
 * createExternalFileName returns, load reads it back from a key object that carries only the
 * naming fields, and delete removes the file. The store folder comes from a system property, which
 * is pointed at a temporary folder before each test and restored afterwards. A second test checks
 * how a broker class name is derived from a business class name.
 */
package compass.aurora.client.service.localstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.Region;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The local store writes a business object to the file its broker names, in the local store
 * folder, and reads it back.
 */
public class LocalObjectBrokerTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Null when the property was unset. restoreFolder then clears the property instead of setting
	 * it, because System.setProperty throws NullPointerException for a null value.
	 */
	private String previousFolder;

	/** Names a region's file by its SAP code, as the real brokers do by distributor and day. */
	private static class RegionLocalBroker extends LocalObjectBroker {
		@Override
		protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
			// getLocalStoreFolder must end with a separator, because the file name is appended
			// without one; the expected path store/R07-Region.txt relies on that.
			return getLocalStoreFolder() + ((Region) bo).getSapCode() + "-" + bo.getClass().getSimpleName() + ".txt";
		}
	}

	@Before
	public void useTempFolder() {
		previousFolder = System.getProperty(LocalObjectBroker.FOLDER_PROPERTY);
		// The store subfolder does not exist yet, so saving the first object has to create it.
		System.setProperty(LocalObjectBroker.FOLDER_PROPERTY, new File(temp.getRoot(), "store").getPath());
	}

	@After
	public void restoreFolder() {
		if (previousFolder == null) {
			System.clearProperty(LocalObjectBroker.FOLDER_PROPERTY);
		} else {
			System.setProperty(LocalObjectBroker.FOLDER_PROPERTY, previousFolder);
		}
	}

	@Test
	public void savesReadsBackAndDeletes() throws Exception {
		Region region = new Region(new OID(7));
		region.setName("Поволжский");
		region.setSapCode("R07");
		RegionLocalBroker broker = new RegionLocalBroker();

		String fileName = broker.save(region);
		assertEquals(new File(temp.getRoot(), "store" + File.separator + "R07-Region.txt").getPath(), fileName);
		assertTrue(Files.isRegularFile(Paths.get(fileName)));

		// The key region carries only the SAP code, which is enough because the file name is built
		// from it; the name and oid are read from the file.
		Region key = new Region();
		key.setSapCode("R07");
		Region read = (Region) broker.load(key);
		assertEquals("Поволжский", read.getName());
		assertEquals(7, read.getOidAsInt());

		// Saving again with a new name overwrites the same file, since load then returns the new
		// name.
		region.setName("Приволжский");
		broker.save(region);
		assertEquals("Приволжский", ((Region) broker.load(key)).getName());

		// delete returns true when it removed the file and false when there was none. load of a
		// missing file gives null instead of throwing.
		assertTrue(broker.delete(key));
		assertFalse(Files.exists(Paths.get(fileName)));
		assertNull(broker.load(key));
		assertFalse(broker.delete(key));
	}

	@Test
	public void brokerClassNameFollowsTheBusinessClass() {
		// The broker class name is the business class's simple name plus LocalBroker, placed in
		// the localstore package.
		assertEquals("compass.aurora.client.service.localstore.OrderLocalBroker",
				LocalStoreBroker.getBrokerClassName("compass.aurora.business.Order"));
	}
}
