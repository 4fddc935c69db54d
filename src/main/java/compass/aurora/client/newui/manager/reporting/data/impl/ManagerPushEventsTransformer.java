/*
 * Loads the push events of the current period for a request and shows them in two datasources: a
 * distributor header and a grid of amounts per product group and week. init must run before
 * refresh. It adds the current period's number and year to the criteria, fetches the event list
 * and sorts it by group order. A refresh of the week grid first rebuilds the grid's columns from
 * the period's week count, then converts the events into rows through the week amount wrapper. The
 * header takes the distributor from the event list and adds days passed, period name and currency
 * code.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

import compass.aurora.business.Period;
import compass.aurora.business.reporting.PushEvent;
import compass.aurora.business.reporting.PushEventList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.reporting.data.WeekAmountBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.PushEventsDistributorModel;
import compass.aurora.client.newui.manager.reporting.data.model.WeekAmountModel;
import compass.aurora.client.newui.manager.reporting.data.model.WeekAmountModelList;
import compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors.PushEventsDistributorModelDescriptor;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.Application;
import compass.aurora.service.ObjectStorage;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuMoney;

public class ManagerPushEventsTransformer extends AbstractTransformer {
    /**
     * Event list loaded by init and read by every refresh; it also holds the period and
     * distributor used for the header and the columns.
     */
    private PushEventList events;

    public ManagerPushEventsTransformer(Application application, Object value) {
        super(application, value);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource ds = null;
        // Names are matched case-insensitively; an unknown name returns null without registering a
        // datasource.
        if (descriptor.getDescriptorName().equalsIgnoreCase("PUSHEVENTSTRIBUTORMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper descriptorWrapper = new GenericAuroraBOWrapper();
            descriptorWrapper.setDescriptor(new PushEventsDistributorModelDescriptor());
            ds.setWrapper(descriptorWrapper);
            putDatasource(ds);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("WEEKAMOUNTMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new WeekAmountBOWrapper();
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }
        return ds;
    }

    @Override
    public void refresh(String datasourceName, Object value) throws Exception {
        Datasource ds = getDatasource(datasourceName);
        if (ds.getName().equalsIgnoreCase("PUSHEVENTSTRIBUTORMODEL_MODEL_DS")) {
            PushEventsDistributorModel model = (PushEventsDistributorModel) ds.getWrapper().convertToDataModel( events.getDistributor(),
                                                                                                                PushEventsDistributorModel.class.getName() );
            // Adds the fields that the distributor conversion does not supply: days passed, period
            // name and currency code.
            updateDsitributorInfo(model);
            ds.setData(model);
        }

        if (ds.getName().equalsIgnoreCase("WEEKAMOUNTMODEL_MODEL_DS")) {
             // Columns are rebuilt before the data is set, so the rows are shown against the
             // current period's weeks.
             makeDescriptor();
             WeekAmountModelList modelList = (WeekAmountModelList) ((ds.getWrapper())
                        .convertToDataModelList( events, WeekAmountModelList.class.getName() ));
             ds.setData(modelList);
        }
    }

    private void updateDsitributorInfo(PushEventsDistributorModel model) {
        model.setDaysPassed(events.getDaysPassedAsString());
        model.setPeriodName(events.getPeriodName());
        model.setCurrencySapCode(events.getCurrencySapCode());
    }

    @Override
    public void reload(String datasourceName, Object value) throws Exception {
    }

    @Override
    public void update(String datasourceName, Object value) throws AuException {
    }

    @Override
    public void save(String datasourceName) throws Exception {
    }
    @Override
    public void validate(String datasourceName) throws Exception {
    }

    @Override
    public void send(String datasourceName) throws Exception {
    }

    // пересоздает колонки грида: группа продуктов, по колонке на каждую неделю периода и итог за период
    private void makeDescriptor() {
        // Редактируем дескриптор для грида
        Datasource ds = getDatasource("WEEKAMOUNTMODEL_MODEL_DS");
        TableModelDescriptor descriptor = (TableModelDescriptor)ds.getDescriptor();
        // Removes the column at index 0 until none remain, so each rebuild starts from an empty
        // descriptor.
        while (descriptor.getColumnCount() > 0) {
            descriptor.removeColumn( descriptor.getColumn(0) );
        }

        AuTableColumn column = new AuTableColumn( "Группа продуктов" , new ObjectAccessor() {
            public Object getValue(Object o) {
                return ((WeekAmountModel)o).getProductGroupName();
            }
        });
        descriptor.addColumn(column);

        // Without events the grid gets only the product group and total columns.
        if( events != null ) {
            // Weeks are numbered from 1 to the period's week count; for example, period 3 with 4
            // weeks gives columns P3W1 to P3W4 between the group column and the total column.
            for (int w = 1; w <= events.getPeriod().getWeekCount(); ++w) {
                String weekName = "";
                switch (w) {
                    case 1: {
                        weekName = Glossary.get("glossary.widget.distributor_push_events_first");
                        break;
                    }
                    case 2: {
                        weekName = Glossary.get("glossary.widget.distributor_push_events_second");
                        break;
                    }
                    case 3: {
                        weekName = Glossary.get("glossary.widget.distributor_push_events_third");
                        break;
                    }
                    case 4: {
                        weekName = Glossary.get("glossary.widget.distributor_push_events_fourth");
                        break;
                    }
                    case 5: {
                        weekName = Glossary.get("glossary.widget.distributor_push_events_fifth");
                        break;
                    }
                }
                // The anonymous accessor can only capture a final variable, and w changes on every
                // pass, so each column keeps its own copy.
                final int finalW = w;
                column = new AuTableColumn( "P" + events.getPeriod().getNumber() + "W" + w, new ObjectAccessor() {
                    public Object getValue(Object o) {
                        // The amount for week finalW is looked up in the row's amounts, and a
                        // missing entry is shown as a zero amount.
                        AuMoney amount = (AuMoney) ((WeekAmountModel) o).getAmounts().get(finalW);
                        return amount != null ? amount : new AuMoney(0.0);
                    }
                });
                descriptor.addColumn(column);
            }
        }

        column = new AuTableColumn( "Всего за период", new ObjectAccessor() {
            public Object getValue(Object o) {
                return ((WeekAmountModel) o).getTotalAmount();
            }
        });
        descriptor.addColumn(column);
    }

    @Override
    public void init(Object param) throws Exception {
        AuCriteria criteria = (AuCriteria)param;
        ObjectStorage objectStorage = application.getObjectStorage();
        // The current period is fetched from storage, and its number and year are added to the
        // caller's criteria, which this method changes.
        Period currentPeriod = (Period) objectStorage.get(Period.class.getName(), Period.CURRENT);
        criteria.setCriterion("PeriodNumber", String.valueOf(currentPeriod.getNumber()));
        criteria.setCriterion("PeriodYear", String.valueOf(currentPeriod.getYear()));
        events = (PushEventList) objectStorage.get(PushEventList.class.getName(), criteria);
        // The period is set on the list after loading, because makeDescriptor reads its week count
        // and number.
        events.setPeriod(currentPeriod);
        // The creator is the full name of the authorized user.
        events.setCreatorName(objectStorage.getAuthorizedUser().getUserAccount().getFullName());
        // Sorts the events by their group order number before any grid conversion.
        events.resort(PushEvent.class.getName(), "getGroupOrderNum", 1, false);
    }
}
