/*
 * Tests GenericAuroraBOWrapper, which copies named properties of a BusinessObject into a DataModel
 * as a POJODescriptor maps them. Each descriptor entry pairs a source property with a target
 * property. A nested descriptor reads its entries from the object returned for its object name.
 * convertToDataModel builds a model of the named class whose id is the object's OID.
 * convertToDataModelList does the same for each element and uses the list's OID as the list id.
 * The Client, Payer, ClientModel and ClientModelList fixtures return fixed values, so each
 * assertion traces back to one entry.
 */
package compass.aurora.client.newui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import org.junit.Test;

public class GenericAuroraBOWrapperTest {

	/**
	 * The nested source object; its getter always returns "P-7", so the BillTo entry has a known
	 * value.
	 */
	public static class Payer extends BusinessObject {
		public Payer() {
			super(new OID(7));
		}

		public String getSapCode() {
			return "P-7";
		}
	}

	public static class Client extends BusinessObject {
		public Client(int oid) {
			super(new OID(oid));
		}

		public String getName() {
			return "Клиент " + getOidAsInt();
		}

		public boolean isActive() {
			return true;
		}

		public OID getRegionOid() {
			return new OID(77);
		}

		/**
		 * Always null, to check that a null value leaves a primitive target field untouched.
		 */
		public Integer getRank() {
			return null;
		}

		public Payer getBillTo() {
			return new Payer();
		}
	}

	public static class ClientModel extends DataModel {
		private String name;
		private boolean active;
		private int region;
		private String billTo;
		/**
		 * -1 marks "never set": the tests read this field directly to see whether setRank was
		 * called.
		 */
		private int rank = -1;

		public ClientModel(int id) {
			super(id);
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		public void setRegion(int region) {
			this.region = region;
		}

		public void setBillTo(String billTo) {
			this.billTo = billTo;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}
	}

	/**
	 * The list names its item class, which tells the wrapper which model to build for each
	 * element.
	 */
	public static class ClientModelList extends DataModelList {
		public ClientModelList(int id) {
			super(id);
		}

		@Override
		public String getItemClassName() {
			return ClientModel.class.getName();
		}
	}

	/**
	 * Builds a fresh descriptor on every call, so no test sees another test's changes.
	 */
	private static GenericAuroraBOWrapper wrapper() {
		POJODescriptor descriptor = new POJODescriptor();
		descriptor.add(new POJODescriptorEntry("Name", "Name"));
		descriptor.add(new POJODescriptorEntry("IsActive", "Active"));
		descriptor.add(new POJODescriptorEntry("RegionOid", "Region"));
		descriptor.add(new POJODescriptorEntry("Rank", "Rank"));
		// Client has no Missing property; the name assertion still expects the Name entry's value,
		// so this entry must neither overwrite it nor stop the conversion.
		descriptor.add(new POJODescriptorEntry("Missing", "Name"));
		POJODescriptor billTo = new POJODescriptor();
		billTo.setObjectName("BillTo");
		// SapCode is read from the Payer that getBillTo returns and written through setBillTo.
		billTo.add(new POJODescriptorEntry("SapCode", "BillTo"));
		descriptor.addDescriptor(billTo);
		GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
		wrapper.setDescriptor(descriptor);
		return wrapper;
	}

	@Test
	public void copiesTheDescribedPropertiesIntoANewModel() throws Exception {
		// The id 5 comes from the Client's OID, and the name is "Клиент " followed by that same
		// OID.
		ClientModel model = (ClientModel) wrapper().convertToDataModel(new Client(5), ClientModel.class.getName());
		assertEquals(5, model.getId());
		assertEquals("Клиент 5", model.name);
		// A flag property is read with the flag's own getter (isActive()).
		assertTrue(model.active);
		// An OID goes into an int setter as its number.
		assertEquals(77, model.region);
		// A nested descriptor reads from the object its name gives.
		assertEquals("P-7", model.billTo);
		// A null value is not written into a primitive setter.
		assertEquals(-1, model.rank);
	}

	@Test
	public void nullObjectGivesNoModel() throws Exception {
		// A null object gives a null model, not an empty one.
		assertNull(wrapper().convertToDataModel(null, ClientModel.class.getName()));
	}

	@Test
	public void listGetsOneModelPerElementOfItsItemClass() throws Exception {
		BusinessObjectList clients = new BusinessObjectList(new OID(3));
		clients.add(new Client(1));
		clients.add(new Client(2));
		// OID 3 of the source list becomes the list id; the result is the named subclass, with one
		// ClientModel per client in order.
		DataModelList list = wrapper().convertToDataModelList(clients, ClientModelList.class.getName());
		assertTrue(list instanceof ClientModelList);
		assertEquals(3, list.getId());
		assertEquals(2, list.size());
		assertEquals("Клиент 2", ((ClientModel) list.get(1)).name);
	}

	@Test
	public void nullListGivesAnEmptyModelList() throws Exception {
		// A null source still gives a list object, only empty, so callers can iterate it without a
		// null check.
		DataModelList list = wrapper().convertToDataModelList(null, ClientModelList.class.getName());
		assertFalse(list == null);
		assertTrue(list.isEmpty());
	}
}
