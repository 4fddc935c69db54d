/*
 * Integration tests that run a StubServer on a free port, loaded from the stubs data file, and
 * drive it through DataBroker as the client does. startServer builds a fresh server from the file
 * before each test, and stopServer shuts it down afterwards. The tests cover refused logins and
 * calls made without a session, the signed-in user, lookups by oid, by criteria and as lists,
 * saving, creating and deleting objects, and objects kept only on the client.
 */
package compass.aurora.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.AddressList;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Region;
import compass.aurora.business.User;
import compass.aurora.business.UserAccount;
import compass.aurora.client.service.DataBroker;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the server stand-in on a free port with the stubs/ data file and talks to it through
 * DataBroker, as the client does.
 */
public class StubServerDataBrokerTest {

	private StubServer server;
	private URL url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back with getPort for the URL. The data
		// file path is relative to the working directory.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data/aurora-stub.txt")), null);
		server.start();
		// Takes the loopback address from InetAddress, so the URL holds a literal IP instead of a
		// host name.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	@After
	public void stopServer() {
		if (server != null) {
			// Guarded because startServer may fail before server is assigned.
			server.stop();
		}
	}

	/**
	 * Each call makes a new broker with its own login, so two signed-in brokers act as two
	 * separate clients of one server.
	 */
	private DataBroker signedIn() throws AuException {
		DataBroker broker = new DataBroker(url);
		broker.setTimeout(10);
		broker.login("manager", "manager");
		return broker;
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		DataBroker broker = new DataBroker(url);
		try {
			// A wrong password and an unknown user fail the same way: AuErrorException, and the
			// broker keeps no authorized user.
			broker.login("manager", "wrong");
			fail("a wrong password must be refused");
		} catch (AuErrorException e) {
			assertNull(broker.getAuthorizedUser());
		}
		try {
			broker.login("nobody", "manager");
			fail("an unknown user must be refused");
		} catch (AuErrorException e) {
			assertNull(broker.getAuthorizedUser());
		}
	}

	@Test
	public void callsBeforeLoginAreRefused() throws Exception {
		try {
			// A broker that never logged in gets AuErrorException, even for an object the data
			// file holds.
			new DataBroker(url).get(Distributor.class.getName(), new OID(101));
			fail("no session, no answer");
		} catch (AuErrorException e) {
			// expected
		}
	}

	@Test
	public void loginGivesTheUserWithASession() throws Exception {
		DataBroker broker = signedIn();
		User user = broker.getAuthorizedUser();
		// The manager account has user type 2 and right 3 allowed, and login also hands out a
		// session number.
		assertEquals(2, user.getUserAccount().getUserTypeCode().toInt());
		assertEquals("Петрова Анна Сергеевна", user.getUserAccount().getFullName());
		assertTrue(user.getUserAccount().getRights().isAllowed(3));
		assertNotNull(user.getUserAccount().getSessionNumber());

		// Logging in with a distributor account returns a Distributor, which is a User.
		User distributor = new DataBroker(url).login("vostok", "vostok");
		assertTrue(distributor instanceof Distributor);
		assertEquals("1000101", distributor.getSapCode());
	}

	@Test
	public void objectsOfTheDataFileByOidAndByCriteria() throws Exception {
		DataBroker broker = signedIn();
		// Loading by oid also fills in references: the distributor comes back with its region and
		// both addresses.
		Distributor vostok = (Distributor) broker.get(Distributor.class.getName(), new OID(101));
		assertEquals("Восток-Трейд", vostok.getName());
		assertEquals("Центральный", vostok.getRegion().getName());
		assertEquals(2, vostok.getAddresses().size());
		assertEquals("CEAB", vostok.getDistrChannelShort());

		// A criteria lookup for one object: region 2 gives distributor 102, whose bill-to code
		// equals the SAP code the vostok login returned.
		Distributor neva = (Distributor) broker.get(Distributor.class.getName(), new AuCriteria("RegionId", 2));
		assertEquals(102, neva.getOidAsInt());
		assertEquals("1000101", neva.getBillToSapCode());

		// OID.POSITIVE asks for every distributor, and getOids joins their oids with commas in
		// list order.
		DistributorList all = (DistributorList) broker.get(DistributorList.class.getName(), OID.POSITIVE);
		assertEquals(3, all.size());
		assertEquals("101,102,103", all.getOids());

		// Both criteria apply together, distributor 103 and active, which leaves a single address.
		AuCriteria activeOfUral = new AuCriteria("DistributorId", new OID(103));
		activeOfUral.setCriterion("Active", Boolean.TRUE);
		AddressList addresses = (AddressList) broker.get(AddressList.class.getName(), activeOfUral);
		assertEquals(1, addresses.size());
		assertEquals(204, addresses.get(0).getOidAsInt());

		try {
			// An unknown oid raises ObjectNotFoundException instead of returning null.
			broker.get(Distributor.class.getName(), new OID(999));
			fail("no such distributor");
		} catch (ObjectNotFoundException e) {
			// expected
		}
	}

	@Test
	public void savedObjectsAreKeptAndDeletedOnTheServer() throws Exception {
		Region region = new Region();
		region.setName("Южный");
		region.setSapCode("R04");
		DataBroker broker = signedIn();
		// saveBO gives the new region its oid from the server, and the assertion expects new oids
		// of at least 100000.
		broker.saveBO(region);
		assertTrue(region.getOidAsInt() >= 100000);

		// Another client, with nothing kept, reads it from the server.
		DataBroker other = signedIn();
		Region read = (Region) other.get(Region.class.getName(), region.getOid());
		assertEquals("Южный", read.getName());
		Region bySapCode = (Region) other.get(Region.class.getName(), new AuCriteria("SapCode", "R04"));
		assertEquals(region.getOid(), bySapCode.getOid());

		// create makes an object on the server from criteria and returns its oid. The first broker
		// can read it too, and getNextOid is already past it.
		OID created = other.create(UserAccount.class.getName(), new AuCriteria("FullName", "Новый сотрудник"));
		assertEquals("Новый сотрудник", ((UserAccount) broker.get(UserAccount.class.getName(), created)).getFullName());
		assertTrue(other.getNextOid().toInt() > created.toInt());

		// delete removes the region on the server through the second broker; remove is then called
		// on the first broker, after which its get no longer finds the region.
		other.delete(Region.class.getName(), region.getOid());
		broker.remove(Region.class.getName(), region.getOid());
		try {
			broker.get(Region.class.getName(), region.getOid());
			fail("the region was deleted");
		} catch (ObjectNotFoundException e) {
			// expected
		}
	}

	@Test
	public void addedObjectsStayOnTheClient() throws Exception {
		DataBroker broker = signedIn();
		try {
			// get with only a class name returns one object of that class from the server.
			broker.get(Region.class.getName());
			// The data file has regions, so the server gives the first.
		} catch (ObjectNotFoundException e) {
			fail("the server has regions");
		}
		// add keeps the object on the client: later gets for the class, with or without its oid,
		// return that same instance, compared with ==, instead of the server's regions.
		Region local = new Region(new OID(-5));
		broker.add(local);
		assertTrue(broker.get(Region.class.getName()) == local);
		assertTrue(broker.get(Region.class.getName(), new OID(-5)) == local);
	}
}
