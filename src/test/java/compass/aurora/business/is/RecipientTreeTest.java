/*
 * Checks the recipient tree: a root over nested groups finds a group by oid at any depth and
 * collects the selected addressees. A document copies the addressee list it is given and reports
 * its size in kilobytes.
 */
package compass.aurora.business.is;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

public class RecipientTreeTest {

	@Test
	public void findsNestedGroupsAndSelectedAddressees() {
		User user = new User(new OID(7));
		Group inner = new Group(2, "Внутренняя", "", new ArrayList<Recipient>());
		inner.getAddressees().add(user);
		Group outer = new Group(1, "Внешняя", "", new ArrayList<Recipient>());
		outer.getAddressees().add(inner);
		BusinessObjectList groups = new BusinessObjectList();
		groups.add(outer);
		RootGroup root = new RootGroup(groups);

		// The lookup matches by oid alone, so a probe group with null fields finds the nested
		// group 2.
		assertSame(inner, root.findGroupOid(new Group(2, null, null, null)));
		assertNull(root.findGroupOid(new Group(3, null, null, null)));

		user.setSelected(Boolean.TRUE);
		inner.setSelected(Boolean.FALSE);
		assertEquals(1, root.getSettedAddressees().size());
		assertSame(user, root.getSettedAddressees().get(0));

		// Selecting the outer group with the cascading flag also selects the user inside. The
		// collected result is then only the outer group, so a selected group stands in for its
		// members.
		outer.setSelected(Boolean.TRUE, true);
		assertEquals(Boolean.TRUE, user.getSelected());
		assertEquals(1, root.getSettedAddressees().size());
		assertSame(outer, root.getSettedAddressees().get(0));
	}

	@Test
	public void documentKeepsAddresseesAsItsOwnList() {
		Document doc = new Document("5", "Т", 1, null, null, null, 0, "?", null);
		ArrayList<Recipient> addressees = new ArrayList<Recipient>();
		addressees.add(new User(new OID(7)));
		doc.setAddressees(addressees);
		// Clearing the caller's list afterwards leaves the document's addressees intact.
		addressees.clear();
		assertEquals(1, doc.getAddressees().size());
		doc.setFileSize(1024);
		// 1024 bytes is reported as 2, not 1.
		assertEquals(2, doc.getFileSizeKB());
	}
}
