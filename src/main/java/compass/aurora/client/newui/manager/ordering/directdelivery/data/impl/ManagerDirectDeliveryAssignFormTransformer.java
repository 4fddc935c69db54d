/*
 * Loads the distributors, the direct delivery assignments and the templates once in init. It then
 * builds the rows of two datasources in refresh and keeps every edit in the in-memory assignment
 * list until save. init has to run before anything else, since every other method reads the lists
 * it sets. The lower grid's rows are tied to assignments only by shownFilters, which refresh
 * fills. So reload and removeAssignment work only on rows from the latest refresh of that grid.
 * save deletes the removed assignments first and then stores every changed one.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.orders.DDTemplate;
import compass.aurora.business.orders.DDTemplateList;
import compass.aurora.business.orders.DirectDeliveryFilter;
import compass.aurora.business.orders.DirectDeliveryFilterList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJODirectDeliveryFilterModelDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the form that assigns direct delivery templates to the delivery addresses of the
 * available distributors. The upper grid shows one row per address, the lower one the templates
 * assigned to the address selected above. Assignments added (assignListToAddress), removed
 * (removeAssignment) or with edited dates (reload) stay on the client until save sends them.
 */
public class ManagerDirectDeliveryAssignFormTransformer extends AbstractTransformer {

	/**
	 * Set only by init. refresh, assignListToAddress, removeAssignment and save all read these, so
	 * calling them before init fails on null.
	 */
	private DistributorList distributorList;
	private DirectDeliveryFilterList directDeliveryFilterList;
	private DDTemplateList ddTemplateList;

	/**
	 * Stored assignments removed since the last save. New ones are just dropped.
	 */
	private final List<DirectDeliveryFilter> removedFilters = new ArrayList<DirectDeliveryFilter>();

	/**
	 * The assignments behind the rows of the lower grid, in the order of its rows. Rows are matched
	 * to assignments by position, since new assignments all have the same negative OID.
	 */
	private final List<DirectDeliveryFilter> shownFilters = new ArrayList<DirectDeliveryFilter>();

	/**
	 * @param application aurora client application
	 * @param param       initial form parameters
	 */
	public ManagerDirectDeliveryAssignFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Any other descriptor name gets null back, and nothing is registered for it.
		GenericDatasource datasource = null;
		// Datasource names are compared case-insensitively, here and in refresh and reload.
		if (descriptor.getDescriptorName().equalsIgnoreCase("DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS")) {
			// Address rows are built by hand in refresh: one distributor gives several rows.
			datasource = new GenericDatasource(null, descriptor, this);
			// The address grid's wrapper gets no descriptor, because refresh fills its models by
			// hand instead of converting objects.
			datasource.setWrapper(new GenericAuroraBOWrapper());
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("DIRECTDELIVERYFILTERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper filterWrapper = new GenericAuroraBOWrapper();
			// The assignment grid's wrapper gets a descriptor, which refresh uses to turn each
			// DirectDeliveryFilter into a DirectDeliveryFilterModel.
			filterWrapper.setDescriptor(new POJODirectDeliveryFilterModelDescriptor());
			datasource.setWrapper(filterWrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	/**
	 * The address grid is built from the distributors read in init. The assignment grid shows the
	 * assignments of the address of the DirectDeliveryDistributorModel given as param; any other
	 * param (an empty filter, nothing selected) gives no rows.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// The two name checks below are independent, so an unknown registered name sets no data.
		Datasource datasource = getDatasource(dataSourceName);

		if (datasource.getName().equalsIgnoreCase("DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS")) {
			DirectDeliveryDistributorModelList modelList = new DirectDeliveryDistributorModelList(OID.POSITIVE.toInt());
			for (BusinessObject bo : distributorList) {
				Distributor distributor = (Distributor) bo;
				// A distributor with no address list adds no rows.
				if (distributor.getAddresses() == null) {
					continue;
				}
				for (BusinessObject addressBo : distributor.getAddresses()) {
					Address address = (Address) addressBo;
					// The row's id is the address OID, not the distributor's, so a distributor
					// with three addresses gives three rows that repeat its SAP code, channel and
					// name.
					DirectDeliveryDistributorModel model = new DirectDeliveryDistributorModel(address.getOidAsInt());
					model.setSapCode(distributor.getSapCode());
					model.setDistrChannelShort(distributor.getDistrChannelShort());
					model.setName(distributor.getName());
					model.setAddressId(address.getOidAsInt());
					model.setAddressCode(address.getSapCode());
					model.setAddressName(address.getAddressName());
					modelList.addDataModel(model);
				}
			}
			datasource.setData(modelList);
		}

		if (datasource.getName().equalsIgnoreCase("DIRECTDELIVERYFILTERMODEL_MODEL_DS")) {
			DataModelList modelList = new DirectDeliveryFilterModelList(OID.POSITIVE.toInt());
			// shownFilters is rebuilt in step with modelList, so that index i of the grid's rows
			// and index i of shownFilters always name the same assignment.
			shownFilters.clear();
			if (param instanceof DirectDeliveryDistributorModel) {
				// The address row's id selects which assignments of the full list are shown.
				OID addressId = new OID(((DirectDeliveryDistributorModel) param).getAddressId());
				for (BusinessObject bo : directDeliveryFilterList) {
					// Objects in the list that are not DirectDeliveryFilter are skipped.
					if (!(bo instanceof DirectDeliveryFilter)) {
						continue;
					}
					DirectDeliveryFilter filter = (DirectDeliveryFilter) bo;
					if (!addressId.equals(filter.getDistributorAddressId())) {
						continue;
					}
					DirectDeliveryFilterModel model = (DirectDeliveryFilterModel) datasource.getWrapper()
							.convertToDataModel(filter, DirectDeliveryFilterModel.class.getName());
					// The comment is the template's own, it is not kept with the assignment.
					DDTemplate template = filter.getDdTemplateId() == null ? null
							: (DDTemplate) ddTemplateList.getBO(filter.getDdTemplateId());
					// A missing template, or one without a header, leaves the row's comment unset.
					if (template != null && template.getHeader() != null) {
						model.setComment(template.getHeader().getComment());
					}
					modelList.addDataModel(model);
					// The assignment is added right after its row, which keeps both lists the same
					// length and in the same order.
					shownFilters.add(filter);
				}
			}
			datasource.setData(modelList);
		}
	}

	/**
	 * A date of an assignment was edited in the lower grid (param is its row): the dates go into
	 * the assignment, to be saved. A finish date before the start date is refused, and the row gets
	 * the assignment's dates back.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only an edited row of the assignment grid is handled; any other call does nothing.
		if (dataSourceName.equalsIgnoreCase("DIRECTDELIVERYFILTERMODEL_MODEL_DS") && param instanceof DirectDeliveryFilterModel) {
			DirectDeliveryFilterModel model = (DirectDeliveryFilterModel) param;
			DirectDeliveryFilter filter = filterOf(model);
			// Equal dates pass, because only a negative comparison is refused. For example, start
			// 10.05 and finish 01.05 compare below 0, so the edit is refused.
			if (DateUtil.compareDates(DateUtil.getDate(model.getFinishDate()), DateUtil.getDate(model.getStartDate())) < 0) {
				// The row gets the assignment's dates back before the throw, so the grid shows the
				// stored values again, not the refused ones.
				model.setStartDate(filter.getStartDate());
				model.setFinishDate(filter.getFinishDate());
				throw new AuErrorException("Конечная дата не должна быть меньше начальной");
			}
			filter.setStartDate(model.getStartDate());
			filter.setFinishDate(model.getFinishDate());
			// save stores only assignments marked as changed, so without this flag the new dates
			// would not be sent.
			filter.setChanged(true);
			setDataChanged(true);
		}
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	/**
	 * Adds the assignments chosen in the assignment dialog; they are saved with the next save.
	 */
	public void assignListToAddress(DirectDeliveryFilterList filters) {
		// The assignments join the full list, not the grid, so they appear only when the lower
		// grid is next refreshed for their address. No duplicate check is made here.
		for (BusinessObject bo : filters) {
			directDeliveryFilterList.add(bo);
		}
		setDataChanged(true);
	}

	/**
	 * Drops the assignment of the row shown in the lower grid; a stored one is deleted on the
	 * server with the next save.
	 */
	public void removeAssignment(DirectDeliveryFilterModel model) throws AuErrorException {
		// filterOf throws if the row is not one of those from the lower grid's last refresh.
		DirectDeliveryFilter filter = filterOf(model);
		// shownFilters and the grid are not touched here, so the row stays visible until the lower
		// grid is refreshed.
		directDeliveryFilterList.remove(filter);
		// A new assignment was never stored, so nothing is kept to delete it.
		if (!filter.isNew()) {
			removedFilters.add(filter);
		}
		setDataChanged(true);
	}

	/**
	 * Deletes the removed assignments on the server, then saves the new and the changed ones.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
		// Deletions run first, by class name and OID, before any changed assignment is stored.
		for (DirectDeliveryFilter filter : removedFilters) {
			objectStorage.delete(DirectDeliveryFilter.class.getName(), filter.getOid());
		}
		// The list is cleared so that a later save does not send the same deletions again.
		removedFilters.clear();
		for (BusinessObject bo : directDeliveryFilterList) {
			// Only DirectDeliveryFilter objects marked as changed are stored. Assignments that
			// were never edited are left alone.
			if (bo instanceof DirectDeliveryFilter && bo.isChanged()) {
				objectStorage.saveBO(bo);
			}
		}
		setDataChanged(false);
	}

	/**
	 * Reads the available distributors, the assignments of their addresses and the templates.
	 */
	@Override
	public void init(Object param) throws Exception {
		// Every other list is narrowed to these distributors, since the assignment query below
		// uses their OIDs.
		distributorList = ManagerFormDirector.getAvailableDistributorList();
		AuCriteria byAddresses = new AuCriteria();
		// The same query as the assignment dialog's duplicate check.
		byAddresses.setCriterion("DistributorIds", distributorList.getOids());
		directDeliveryFilterList = (DirectDeliveryFilterList) objectStorage.get(DirectDeliveryFilterList.class.getName(), byAddresses);
		ddTemplateList = (DDTemplateList) objectStorage.get(DDTemplateList.class.getName(), new AuCriteria(new OID(1)));
		// Any removals or shown rows left from an earlier load are dropped, so a second init
		// starts with nothing pending.
		removedFilters.clear();
		shownFilters.clear();
		setDataChanged(false);
	}

	/**
	 * The assignment behind a row of the lower grid as it was last refreshed.
	 */
	private DirectDeliveryFilter filterOf(DirectDeliveryFilterModel model) throws AuErrorException {
		// The match works by position against the grid's current data. For example, with rows [a,
		// b, c] and shownFilters [f1, f2, f3], row b gives f2.
		Object data = getDatasource("DIRECTDELIVERYFILTERMODEL_MODEL_DS").getData();
		if (data instanceof List) {
			List<?> rows = (List<?>) data;
			// The loop stops at the shorter of the two lists, so a mismatch in length never
			// indexes past either one.
			for (int i = 0; i < rows.size() && i < shownFilters.size(); i++) {
				// Identity, not equals, is compared, so the model must be the very object the grid
				// holds from the last refresh.
				if (rows.get(i) == model) {
					return shownFilters.get(i);
				}
			}
		}
		// This is reached when the data is not a List or when no row is the given model.
		throw new AuErrorException("Назначение не найдено в списке");
	}
}
