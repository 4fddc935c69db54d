/*
 * Holds the IDoc prefilter's state between the dialog and the list query. init must run first. It
 * creates the one IdocsListPrefilterModel that refresh hands to the fields datasource, so the
 * field editors write straight into the object makeCriteria later reads. The type tree is rebuilt
 * with every type checked unless refresh is given a FiltersGroupModel. makeCriteria takes the tree
 * back from the caller rather than from a datasource, checks the period and the types, and turns
 * them into named criteria.
 */
package compass.aurora.client.newui.manager.monitoring.data.impl;

import compass.aurora.business.IdocTrack;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.monitoring.data.model.IdocsListPrefilterModel;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.data.model.TreeFilterIdocTypeModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The IDoc prefilter: the period, document number and "only errors" fields
 * (IDOCSLIST_PREFILTER_MODEL_MODEL_DS) and the tree of document types (SINGLE_FILTER_MODEL_DS).
 * makeCriteria turns the user's choice into the criteria the IDoc list is read with.
 */
public class IDOCMonitoringPrefilterFormTransformer extends AbstractTransformer {

    /** How many days back the period starts when the dialog opens the first time. */
    public static final int DEFAULT_PERIOD_DAYS = 7;

    /**
     * Created by init and replaced by refresh when it is given a model. Until one of them runs it
     * is null, and makeCriteria would then throw NullPointerException.
     */
    private IdocsListPrefilterModel prefilterModel;

    public IDOCMonitoringPrefilterFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // The same kind of datasource serves both the fields and the tree. Registering it here
        // lets refresh find it again by name.
        GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
        putDatasource(datasource);
        return datasource;
    }

    /**
     * The fields show the model given back (a saved one, or the one the user edits), else the
     * current one; the tree shows a saved tree given back, else every type checked.
     */
    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // Names are compared ignoring case. Any name other than the fields' one is treated as the
        // type tree.
        if (datasource.getName().equalsIgnoreCase(MonitoringModelDescriptorsFactory.IDOCSLIST_PREFILTER_MODEL_MODEL_DS)) {
            // A param of any other type, including null, keeps the current model, so a plain
            // refresh shows what the user last edited.
            if (param instanceof IdocsListPrefilterModel) {
                prefilterModel = (IdocsListPrefilterModel) param;
            }
            datasource.setData(prefilterModel);
        } else {
            if (param instanceof FiltersGroupModel) {
                datasource.setData(param);
            } else {
                // Without a tree passed back, the entries are rebuilt on every refresh, so earlier
                // unchecks are lost.
                FiltersGroupModel model = new FiltersGroupModel(datasource.getDescriptor());
                model.setData(makeTypeFilters());
                datasource.setData(model);
            }
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    /**
     * Starts with the last week up to today, any document number, errors and successes alike.
     */
    @Override
    public void init(Object param) throws Exception {
        prefilterModel = new IdocsListPrefilterModel(0);
        // Example: when today is the 15th, DEFAULT_PERIOD_DAYS of 7 gives a period from the 8th to
        // the 15th.
        AuDate today = AuDate.getCurrentDate().trunc();
        prefilterModel.setDateFrom(today.addDays(-DEFAULT_PERIOD_DAYS));
        prefilterModel.setDateTo(today);
        prefilterModel.setOnlyErrors(false);
    }

    /**
     * One checked entry per IDoc type, all in the group "Типы документов".
     */
    private List<SingleFilterModel> makeTypeFilters() {
        // Ids start at 1 and follow the order of IdocTrack.TYPES, so every entry in the tree gets
        // a distinct id.
        List<SingleFilterModel> filters = new ArrayList<SingleFilterModel>();
        int id = 1;
        for (String type : IdocTrack.TYPES) {
            TreeFilterIdocTypeModel model = new TreeFilterIdocTypeModel(id++);
            model.setGroupName("Типы документов");
            model.setCode(type);
            model.setName(IdocTrack.typeName(type));
            model.setValue(true);
            // The condition accepts every object, so checking or unchecking an entry filters
            // nothing locally. The choice takes effect only through makeCriteria reading the entry
            // values.
            model.setFilterLogic(new SingleFilterModel.FilterLogic() {
                public boolean objectCondition(Object o) {
                    return true;
                }
            });
            filters.add(model);
        }
        return filters;
    }

    public IdocsListPrefilterModel getPrefilterModel() {
        return prefilterModel;
    }

    /**
     * The criteria of the IDoc list: DateFrom and DateTo (dd.MM.yyyy), IdocTypeIds (the checked
     * types, comma-separated), DocumentNumber when one is given and Error = true for "only errors".
     *
     * @param types the tree of document types as the user left it
     * @throws AuErrorException when the period is not given or ends before it starts, or no type
     *                          is checked
     */
    public AuCriteria makeCriteria(FiltersGroupModel types) throws AuErrorException {
        AuDate from = prefilterModel.getDateFrom();
        AuDate to = prefilterModel.getDateTo();
        // Null and empty dates are both rejected before any comparison, so minusDate is never
        // called with a missing date.
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            throw new AuErrorException("Укажите период");
        }
        // Only a positive difference is rejected, so equal dates pass.
        if (from.minusDate(to) > 0) {
            throw new AuErrorException("Дата начала периода позже даты окончания");
        }
        StringBuilder codes = new StringBuilder();
        if (types != null && types.getData() != null) {
            for (SingleFilterModel model : types.getData()) {
                // Entries of other SingleFilterModel types are skipped even when checked. Example:
                // codes A and B checked and C unchecked give "A,B", because the comma goes before
                // every code but the first.
                if (model instanceof TreeFilterIdocTypeModel && model.getValue()) {
                    if (codes.length() > 0) {
                        codes.append(',');
                    }
                    codes.append(((TreeFilterIdocTypeModel) model).getCode());
                }
            }
        }
        // A null tree, a tree with no data and a tree with nothing checked all end here.
        if (codes.length() == 0) {
            throw new AuErrorException("Выберите хотя бы один тип документа");
        }
        AuCriteria criteria = new AuCriteria("DateFrom", from.format(AuDate.DEFAULT_FORMAT));
        criteria.setCriterion("DateTo", to.format(AuDate.DEFAULT_FORMAT));
        criteria.setCriterion("IdocTypeIds", codes.toString());
        // Example: "  123 " becomes "123". A null or blank number adds no DocumentNumber
        // criterion.
        String number = prefilterModel.getDocumentNumber() == null ? "" : prefilterModel.getDocumentNumber().trim();
        if (!number.isEmpty()) {
            criteria.setCriterion("DocumentNumber", number);
        }
        // With the mark off, no Error criterion is sent at all, rather than Error = false.
        if (prefilterModel.getOnlyErrors()) {
            criteria.setCriterion("Error", Boolean.TRUE);
        }
        return criteria;
    }
}
