package compass.aurora.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.Distributor;
import compass.aurora.business.Region;
import compass.aurora.business.UserAccount;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

/**
 * The stand-in's data file: blocks, conversions, references in any order, and faults with their
 * line.
 */
public class DataFileTest {

	private static DataFile read(String text) throws IOException {
		return DataFile.read(new StringReader(text), "test");
	}

	@Test
	public void referencesResolveInAnyOrderAndValuesAreConverted() throws Exception {
		DataFile file = read("# comment\n"
				+ "[Distributor 5]\nName = Альфа\nRegion = @Region 1\nActive = 1\nDistributorType = 3\n"
				+ "UserAccount = @UserAccount 7\n"
				+ "[Region 1]\nName = Центр\n"
				+ "[UserAccount 7]\nUserTypeCode = 1\nRights = 2, 9\n"
				+ "[Login alpha]\nPassword = pw\nUser = @Distributor 5\n");
		Distributor distributor = (Distributor) file.getObjects().get(0);
		Region region = (Region) file.getObjects().get(1);
		assertSame(region, distributor.getRegion());
		assertTrue(distributor.getActive());
		assertEquals(3, distributor.getDistributorType());
		UserAccount account = distributor.getUserAccount();
		assertEquals(1, account.getUserTypeCode().toInt());
		assertTrue(account.getRights().isAllowed(9));
		assertFalse(account.getRights().isAllowed(3));
		assertSame(distributor, file.getLogins().get("alpha").user);
	}

	@Test
	public void faultsNameTheirLine() throws Exception {
		expectFault("[Region 1]\nName = A\n\n[Region 1]\n", "test:4:");
		expectFault("[Region 1]\nColour = red\n", "test:2:");
		expectFault("[Distributor 2]\nRegion = @Region 9\n", "test:2:");
		expectFault("Name = A\n", "test:1:");
		expectFault("[Login x]\nUser = @Region 1\n[Region 1]\n", "test:1:");
	}

	private static void expectFault(String text, String where) {
		try {
			read(text);
			fail("expected a fault at " + where);
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(where));
		}
	}
}
