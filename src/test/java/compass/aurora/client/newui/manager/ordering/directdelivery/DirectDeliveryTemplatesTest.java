/*
 * Tests the template list and the create/edit form of direct delivery templates through their
 * transformers, with no windows. Each test signs in to a fresh DirectDeliveryStandIn and changes a
 * form's models by hand, ticking rows with selectDependentItems so the form propagates the marks.
 * It then saves and reads the result back through a second sign-in, either from the object storage
 * as a DDTemplate or by opening the form again.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery;

import static compass.aurora.client.newui.manager.ordering.directdelivery.DirectDeliveryStandIn.data;
import static compass.aurora.client.newui.manager.ordering.directdelivery.DirectDeliveryStandIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.orders.DDTemplate;
import compass.aurora.business.orders.DirectDeliveryGroup;
import compass.aurora.business.orders.DirectDeliveryItem;
import compass.aurora.client.newui.data.model.SelectionElement;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryCreateFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryListFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDHeaderModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductGroupModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.StorageLocationModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DDTemplateModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The template list ("Создать/Редактировать") and the create/edit form of a template, through
 * their transformers against the stand-in.
 */
public class DirectDeliveryTemplatesTest {

	/**
	 * Names of the form's header, storage location and product datasources.
	 */
	private static final String HEADER = "DDHEADERMODEL_MODEL_DS";
	private static final String STORAGE = "STORAGELOCATIONMODEL_MODEL_DS";
	private static final String PRODUCTS = "PRODUCTMODEL_MODEL_DS";

	private DirectDeliveryStandIn standIn;

	@Before
	public void start() throws Exception {
		standIn = new DirectDeliveryStandIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * A list transformer, initialized without a parameter, and the template rows it loads from the
	 * server.
	 */
	private static DataModelList templates(Application application) throws Exception {
		ManagerDirectDeliveryListFormTransformer list = new ManagerDirectDeliveryListFormTransformer(application, null);
		list.init(null);
		return data(list, "DDTEMPLATEMODEL_MODEL_DS", null);
	}

	private static DDTemplateModel byName(DataModelList rows, String name) {
		return row(rows, r -> name.equals(((DDTemplateModel) r).getName()));
	}

	/**
	 * Opens the form on a template id, or on DDTemplateModel.NEW_MODEL for a new one. It also
	 * loads all three datasources, so that groups can later read PRODUCTS with getDatasource,
	 * which does not create a missing one.
	 */
	private static ManagerDirectDeliveryCreateFormTransformer createForm(Application application, int templateId) throws Exception {
		ManagerDirectDeliveryCreateFormTransformer form = new ManagerDirectDeliveryCreateFormTransformer(application, null);
		form.init(new DDTemplateModel(templateId));
		data(form, HEADER, null);
		data(form, PRODUCTS, null);
		data(form, STORAGE, null);
		return form;
	}

	private static StorageLocationModel storage(ManagerDirectDeliveryCreateFormTransformer form, int id) throws Exception {
		return row(data(form, STORAGE, null), r -> r.getId() == id);
	}

	/**
	 * Splits the flat product rows into runs that each begin at a ProductGroupModel; for example
	 * G1, P1, P2, G2, P3 gives [[G1, P1, P2], [G2, P3]]. Index 0 of each run is the group row. The
	 * first row must be a group, or groups.get(-1) throws.
	 */
	private static List<List<DataModel>> groups(ManagerDirectDeliveryCreateFormTransformer form) {
		List<List<DataModel>> groups = new ArrayList<List<DataModel>>();
		for (DataModel row : (DataModelList) form.getDatasource(PRODUCTS).getData()) {
			if (row instanceof ProductGroupModel) {
				groups.add(new ArrayList<DataModel>());
			}
			groups.get(groups.size() - 1).add(row);
		}
		return groups;
	}

	/**
	 * Sets the mark the way the user's tick does, then lets the form adjust the related group and
	 * item marks.
	 */
	private static void tick(ManagerDirectDeliveryCreateFormTransformer form, DataModel row, boolean on) {
		((SelectionElement) row).setSelection(on);
		form.selectDependentItems(row);
	}

	@Test
	public void listShowsTheStoredTemplatesWithTheirStorageLocation() throws Exception {
		DataModelList rows = templates(standIn.signIn());
		assertEquals(3, rows.size());
		DDTemplateModel chocolate = byName(rows, "Шоколад: Москва");
		assertEquals(7301, chocolate.getId());
		assertEquals("Шоколад напрямую с завода Ступино", chocolate.getComment());
		// Column 2 of the list shows the storage location as its code in parentheses followed by
		// its name.
		assertEquals("(1001)Склад готовой продукции", ((AuTableColumn) new DDTemplateModelDescriptor("")
				.getColumn(2)).getObjectValue(chocolate));
	}

	@Test
	public void newTemplateIsSavedWithItsGroupsAndAddedItemsAndOpensAgainForEditing() throws Exception {
		Application application = standIn.signIn();
		ManagerDirectDeliveryCreateFormTransformer form = createForm(application, DDTemplateModel.NEW_MODEL);
		StorageLocationModel feed = storage(form, 7112);
		// The products are reloaded for location 7112 before it becomes the selected storage.
		form.reload(PRODUCTS, feed);
		form.setSelectedStorage(feed);
		List<List<DataModel>> groups = groups(form);
		assertTrue("the catalogue needs two groups, the second of two products or more",
				groups.size() >= 2 && groups.get(1).size() > 2);
		// Ticking the first group also ticks its items, as the next assertion shows for its first
		// item.
		tick(form, groups.get(0).get(0), true);
		assertTrue(((ProductModel) groups.get(0).get(1)).isSelection());
		ProductModel added = (ProductModel) groups.get(1).get(1);
		// A single item of the second group is ticked while its group stays unticked.
		tick(form, added, true);
		DDHeaderModel header = data(form, HEADER, null);
		header.setName("Сезонный список");
		header.setComment("Декабрь");
		form.save("");

		// A separate sign-in reads from the server what the first one saved.
		Application other = standIn.signIn();
		DDTemplateModel saved = byName(templates(other), "Сезонный список");
		assertEquals("Склад кормов", saved.getDDTemplateHeaderStorageLocationRemark());
		DDTemplate stored = (DDTemplate) other.getObjectStorage().get(DDTemplate.class.getName(), new OID(saved.getId()));
		// Only two entries are stored: the ticked group, whose items are not stored one by one,
		// and the single item, stored as TYPE_ADDED.
		assertEquals(2, stored.size());
		assertTrue(stored.getBO(0) instanceof DirectDeliveryGroup);
		DirectDeliveryItem item = (DirectDeliveryItem) stored.getBO(1);
		assertEquals(added.getId(), item.getOidAsInt());
		assertEquals(DirectDeliveryItem.TYPE_ADDED, item.getType());

		// Opening the saved template again must bring back the storage location and every group
		// and item mark.
		ManagerDirectDeliveryCreateFormTransformer edit = createForm(other, saved.getId());
		assertEquals("Сезонный список", ((DDHeaderModel) data(edit, HEADER, null)).getName());
		assertTrue(storage(edit, 7112).isSelection());
		assertFalse(storage(edit, 7111).isSelection());
		List<List<DataModel>> reopened = groups(edit);
		assertTrue(((ProductGroupModel) reopened.get(0).get(0)).isSelection());
		assertTrue(((ProductModel) reopened.get(0).get(1)).isSelection());
		assertFalse(((ProductGroupModel) reopened.get(1).get(0)).isSelection());
		assertTrue(((ProductModel) reopened.get(1).get(1)).isSelection());
		assertFalse(((ProductModel) reopened.get(1).get(2)).isSelection());
	}

	@Test
	public void itemsFollowTheirGroupAndAnItemLeftOutOfAChosenGroupIsSavedAsExcluded() throws Exception {
		Application application = standIn.signIn();
		// An existing template, with location 7113 chosen.
		ManagerDirectDeliveryCreateFormTransformer form = createForm(application, 7303);
		form.setSelectedStorage(storage(form, 7113));
		List<DataModel> group = groups(form).get(0);
		ProductGroupModel groupRow = (ProductGroupModel) group.get(0);
		tick(form, groupRow, true);
		// An item unticked by the user takes its group's mark off too.
		tick(form, group.get(1), false);
		// Unticking one item of a ticked group clears the group's mark.
		assertFalse(groupRow.isSelection());
		tick(form, group.get(1), true);
		// Unticking the group clears the marks of its items.
		tick(form, groupRow, false);
		assertFalse(((ProductModel) group.get(1)).isSelection());

		// The group ticked while one of its items is not: the item is stored as left out.
		groupRow.setSelection(true);
		// Items from index 2 on are marked directly, without selectDependentItems, so item 1 stays
		// unmarked under a marked group.
		for (DataModel item : group.subList(2, group.size())) {
			((ProductModel) item).setSelection(true);
		}
		form.save("");
		DDTemplate stored = (DDTemplate) standIn.signIn().getObjectStorage().get(DDTemplate.class.getName(), new OID(7303));
		// Stored as the group followed by item 1 with TYPE_EXCLUDED. The other items are covered
		// by the group.
		assertEquals(2, stored.size());
		assertEquals(groupRow.getId(), stored.getBO(0).getOidAsInt());
		assertEquals(group.get(1).getId(), stored.getBO(1).getOidAsInt());
		assertEquals(DirectDeliveryItem.TYPE_EXCLUDED, ((DirectDeliveryItem) stored.getBO(1)).getType());
	}

	@Test
	public void saveAndEditRefuseWithTheirMessages() throws Exception {
		Application application = standIn.signIn();
		ManagerDirectDeliveryCreateFormTransformer form = createForm(application, DDTemplateModel.NEW_MODEL);
		// A new template with nothing chosen is refused for its storage location first. Once a
		// location is set, it is refused for having no products.
		assertRefused(form, "Не выбран склад отгрузки");
		form.setSelectedStorage(storage(form, 7111));
		assertRefused(form, "Не выбраны продукты");
		// Neither refused save added a template.
		assertEquals(3, templates(standIn.signIn()).size());
		try {
			// Template 999 is not on the server, and init refuses it with an AuErrorException.
			createForm(application, 999);
			fail("an unknown template must be refused");
		} catch (AuErrorException e) {
			assertEquals("Ничего не выбрано", e.getMessage());
		}
	}

	/**
	 * Fails unless save throws an AuErrorException with exactly this message.
	 */
	private static void assertRefused(ManagerDirectDeliveryCreateFormTransformer form, String message) throws Exception {
		try {
			form.save("");
			fail("save must be refused: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
