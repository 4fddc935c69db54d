/*
 * Drives a one-record salesman dialog. init loads or creates the Salesman, refresh shows it
 * through EditSalesmanModel, and save reads the edited model back, checks it and writes it to the
 * server. The salesman field is shared by all three, and salesmanId follows it, so init must run
 * before refresh or save. setDataChanged(false) after init and after a successful save marks the
 * form as unmodified.
 */
package compass.aurora.client.newui.manager.salesman.data.impl;

import compass.aurora.business.Salesman;
import compass.aurora.business.SalesmanList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.salesman.data.model.EditSalesmanModel;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.manager.salesman.data.model.pojodescriptors.POJOEditSalesmanModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

/**
 * The dialog that creates a sales representative or edits one. An AuCriteria with an "OID"
 * opens that salesman; anything else starts a new one. Nothing goes to the server until save
 * passes its checks.
 */
public class ManagerEditSalesmanPrefilterFormTransformer extends AbstractTransformer {

    /**
     * The business object being edited; save writes into it only after every check has passed.
     */
    private Salesman salesman;
    /**
     * Holds the OID number set by init and, after save, the one the server returned.
     */
    private int salesmanId;

    public ManagerEditSalesmanPrefilterFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Only EDITSALESMANMODEL_MODEL_DS is known here; any other name gets null.
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.EDITSALESMANMODEL_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOEditSalesmanModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.EDITSALESMANMODEL_MODEL_DS)) {
            // A new model is converted from salesman each time, so it shows the object's values,
            // not edits that were never saved.
            datasource.setData(datasource.getWrapper().convertToDataModel(salesman, EditSalesmanModel.class.getName()));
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

    @Override
    public void init(Object param) throws Exception {
        // Both checks are needed: an AuCriteria without an OID, like any other param or null,
        // opens a new salesman.
        if (param instanceof AuCriteria && ((AuCriteria) param).getObjectCriterion("OID") != null) {
            OID oid = (OID) ((AuCriteria) param).getObjectCriterion("OID");
            // The copy held by the storage may be older than the server's.
            objectStorage.remove(Salesman.class.getName(), oid);
            salesman = (Salesman) objectStorage.get(Salesman.class.getName(), oid);
        } else {
            // A new salesman gets OID.NEGATIVE, and that is the id reported until a save succeeds.
            salesman = new Salesman(OID.NEGATIVE);
        }
        salesmanId = salesman.getOidAsInt();
        // Loading is not an edit, so the form starts out unchanged.
        setDataChanged(false);
    }

    /**
     * Checks the edited values (full name and code given, e-mail with "@", the code not used by
     * another salesman), writes them into the salesman and saves him.
     */
    @Override
    public void save(String dataSourceName) throws Exception {
        EditSalesmanModel model = (EditSalesmanModel) getDatasource(SalesmanModelDescriptorsFactory.EDITSALESMANMODEL_MODEL_DS).getData();
        // Nulls become empty strings and all three values are trimmed, so blank input counts as
        // missing.
        String name = model.getName() == null ? "" : model.getName().trim();
        String sapCode = model.getSapCode() == null ? "" : model.getSapCode().trim();
        String email = model.getEmail() == null ? "" : model.getEmail().trim();
        if (name.isEmpty()) {
            throw new AuErrorException("Укажите ФИО представителя");
        }
        if (sapCode.isEmpty()) {
            throw new AuErrorException("Укажите код представителя");
        }
        // The e-mail is optional, but a given one must have its first '@' neither at the start nor
        // at the end. "a@b" passes; "@b" fails because the index is 0, and "a@" fails because the
        // index equals length minus 1.
        if (!email.isEmpty() && (email.indexOf('@') <= 0 || email.indexOf('@') == email.length() - 1)) {
            throw new AuErrorException("Неверный адрес электронной почты: " + email);
        }
        // Uniqueness is checked against a freshly read list. The salesman's own OID is skipped, so
        // re-saving an unchanged code passes. Codes compare ignoring case, so "ab1" clashes with
        // "AB1".
        SalesmanList others = (SalesmanList) objectStorage.get(SalesmanList.class.getName(), new AuCriteria());
        for (BusinessObject bo : others.getItems()) {
            if (bo.getOidAsInt() != salesman.getOidAsInt() && sapCode.equalsIgnoreCase(((Salesman) bo).getSapCode())) {
                throw new AuErrorException("Представитель с кодом " + sapCode + " уже есть: " + ((Salesman) bo).getName());
            }
        }
        // Reached only when every check has passed, so a failed save leaves the salesman object
        // untouched.
        salesman.setName(name);
        salesman.setSapCode(sapCode);
        // An empty e-mail is stored as null, not as an empty string.
        salesman.setEmail(email.isEmpty() ? null : email);
        OID saved = objectStorage.saveBO(salesman);
        // Uses the OID returned by saveBO when there is one and otherwise the object's own. For
        // example, a new salesman saved with a returned OID of 42 then reports 42.
        salesmanId = saved != null ? saved.toInt() : salesman.getOidAsInt();
        // Reached only after a successful save; a failed check throws earlier and leaves the
        // changed flag as it was.
        setDataChanged(false);
    }

    /**
     * The id of the salesman: the saved one's after save, negative for a new one before.
     */
    public int getSalesmanId() {
        return salesmanId;
    }
}
