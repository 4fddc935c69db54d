/*
 * Builds the grid layout for an STA distributor record from five AuGridObjectPair fields. Each
 * field has a Glossary title and an ObjectAccessor that casts the row object to
 * STADistributorModel. Code, currency and name can be read and written through String casts, while
 * period name and days passed only override getValue. putConstraints places each field, and
 * addColumn registers the fields in creation order. The layout is the same as
 * PushEventsDistributorModelDescriptor, with only the model class changed.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.reporting.data.model.STADistributorModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class STADistributorModelDescriptor extends TableModelDescriptor {

    public STADistributorModelDescriptor(final String name) {
        super(name);

        // A row object that is not an STADistributorModel, or a value that is not a String passed
        // to setValue, throws ClassCastException.
        final AuGridObjectPair distributorSapCode = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STADistributorModel)obj).getDistributorCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((STADistributorModel)obj).setDistributorCode((String)value);
            }
        });
        distributorSapCode.putConstraints(0,0);
        addColumn(distributorSapCode);

        // Currency is written through the same String cast as the code field.
        final AuGridObjectPair currencySapCode = new AuGridObjectPair(Glossary.get("glossary.currency"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STADistributorModel)obj).getCurrencySapCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((STADistributorModel)obj).setCurrencySapCode((String)value);
            }
        });
        currencySapCode.putConstraints(0,1);
        addColumn(currencySapCode);

        final AuGridObjectPair distributorName = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STADistributorModel)obj).getName();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((STADistributorModel)obj).setName((String)value);
            }
        });
        // Name is the only field here given the five-argument constraint form.
        distributorName.putConstraints(0,2,2,0,0);
        addColumn(distributorName);

        // Period and days passed have no setValue override, so these two fields are display only
        // here.
        final AuGridObjectPair period = new AuGridObjectPair(Glossary.get("glossary.period"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STADistributorModel)obj).getPeriodName();
            }
        });
        period.putConstraints(1,0);
        addColumn(period);

        final AuGridObjectPair daysPassed = new AuGridObjectPair(Glossary.get("glossary.passed_from_period"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STADistributorModel)obj).getDaysPassed();
            }
        });
        daysPassed.putConstraints(1,1);
        addColumn(daysPassed);

    }
}
