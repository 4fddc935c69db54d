/*
 * Checks VmiStatus lookup: OID 2 returns the VMI constant itself, unknown OID 9 returns null, and
 * three statuses are listed.
 */
package compass.aurora.business.vmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import core.aurora.service.OID;

public class VmiStatusTest {

	@Test
	public void statusesAreFoundByOid() {
		assertSame(VmiStatus.VMI, VmiStatus.getVmiStatus(new OID(2)));
		assertNull(VmiStatus.getVmiStatus(new OID(9)));
		assertEquals(3, VmiStatus.getPossibleVmiStatusList().size());
	}
}
