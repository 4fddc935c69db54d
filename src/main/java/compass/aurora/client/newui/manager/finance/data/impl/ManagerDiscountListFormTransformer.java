/*
 * Loads a distributor and its discount list from the application's object storage and shows them
 * on a form through two datasources. One datasource is a header built from the distributor plus a
 * period label, and the other is a list built from the discount list. init takes the caller's
 * criteria as the sold-to filter, derives a bill-to filter from it, and then loads.
 * setFilterByBillTo switches between the two filters and reloads. makeDatasource must register a
 * datasource before refresh can fill it, and refresh reads whatever the last load left in the
 * shared fields.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.DiscountList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerDiscountListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerDiscountModelDescriptor;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerDiscountListFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class ManagerDiscountListFormTransformer extends AbstractTransformer {

    private Distributor distributor;
    private DiscountList discountList;
    /**
     * Period label for the header, rebuilt by load from the DateFrom and DateTo criteria.
     */
    private String datesInterval = "";

    /**
     * Starts true, so the first load, run from init, uses billToCriteria.
     */
    private boolean filterByBillTo = true;

    private AuCriteria soldToCriteria;
    /**
     * Built from soldToCriteria in init, and it carries a BillToId criterion only when the
     * distributor has a bill-to.
     */
    private AuCriteria billToCriteria;

    public ManagerDiscountListFormTransformer(Application application, Object initialParameters) {
        super(application, initialParameters);
    }

    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource ds = null;
        // Names match case-insensitively, and any other descriptor name returns null without
        // registering anything. Each datasource gets its own wrapper, whose POJO descriptor drives
        // the conversion in refresh.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            final GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOManagerDiscountListHeaderModelDescriptor());
            ds.setWrapper(wrapper);
            this.putDatasource(ds);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERDISCOUNTMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            final GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOManagerDiscountModelDescriptor());
            ds.setWrapper(centerWrapper);
            this.putDatasource(ds);
        }
        return ds;
    }

    public void refresh(String dataSourceName, Object initialParameters) throws Exception {

        final Datasource ds = getDatasource(dataSourceName);
        if (ds.getName().equalsIgnoreCase("MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS")) {
            ManagerDiscountListHeaderModel data = (ManagerDiscountListHeaderModel) ds.getWrapper().convertToDataModel(
                    distributor, ManagerDiscountListHeaderModel.class.getName());
            // The converted header's period name is replaced with the interval from load. For
            // example, criteria with DateFrom X and DateTo Y give "X - Y".
            data.setPeriodName(datesInterval);
            ds.setData(data);
        }

        if (ds.getName().equalsIgnoreCase("MANAGERDISCOUNTMODEL_MODEL_DS")) {
            ManagerDiscountModelList data = (ManagerDiscountModelList) ds.getWrapper().convertToDataModelList(
                    discountList, ManagerDiscountModelList.class.getName());
            ds.setData(data);
        }
    }

    public void delete(String dataSourceName, DataModel dataModel) throws AuException {
    }

    public void reload(String dataSourceName, Object initialParameters) throws Exception {
    }

    public void update(String dataSourceName, Object initialParameters) throws AuException {
    }

    public void validate(String dataSourceName) throws Exception {
    }

    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public boolean checkRights(BaseAction action) throws Exception {

        // Each switch is allowed only when it would change the filter: SwitchToBillTo while
        // filtering by sold-to, and SwitchToSoldTo while filtering by bill-to. The base rights
        // check runs only after this state test passes.
        if (action instanceof ManagerDiscountListFormCommands.SwitchToBillTo) {
            return !this.isFilterByBillTo() && super.checkRights(action);
        }

        if (action instanceof ManagerDiscountListFormCommands.SwitchToSoldTo) {
            return this.isFilterByBillTo() && super.checkRights(action);
        }

        return super.checkRights(action);
    }

    public boolean isFilterByBillTo() {
        return filterByBillTo;
    }

    public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
        this.filterByBillTo = filterByBillTo;
        // Reloads at once so the distributor, discount list and dates follow the new filter.
        // Datasources keep their old data until refresh runs again.
        load();
    }

    private void load() throws AuException {
        // Both objects are fetched with the same chosen criteria. That criteria's dates are also
        // put into the application properties and joined into the period label.
        AuCriteria criteria = filterByBillTo ? billToCriteria : soldToCriteria;
        distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), criteria);
        discountList = (DiscountList) application.getObjectStorage().get(DiscountList.class.getName(), criteria);

        application.putProperty("DateFrom", criteria.getCriterion("DateFrom"));
        application.putProperty("DateTo", criteria.getCriterion("DateTo"));
        datesInterval = criteria.getCriterion("DateFrom") + " - " + criteria.getCriterion("DateTo");
    }

    @Override
    public void init(Object initialParameters) throws Exception {
        this.soldToCriteria = (AuCriteria) initialParameters;
        // Fetched with the sold-to criteria only to learn the bill-to. load fetches the
        // distributor again with whichever filter is active.
        distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), soldToCriteria);
        billToCriteria = new AuCriteria(soldToCriteria, false);
        // With no distributor or no bill-to, billToCriteria gets no BillToId criterion.
        if (distributor != null && distributor.getBillTo() != null) {
            billToCriteria.setCriterion("BillToId", distributor.getBillToId().toString());
        }
        load();

    }

    public BusinessObject getDiscountList() {
        return discountList;
    }
}
