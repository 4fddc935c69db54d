/*
 * Builds the grid layout for a push-events distributor record from five AuGridObjectPair fields.
 * Each field has a Glossary title and an ObjectAccessor that casts the row object to
 * PushEventsDistributorModel. Code, currency and name are readable and writable through String
 * casts, while period name and days passed are read only. putConstraints gives each field its
 * placement, and addColumn registers the fields in creation order. The titles, constraints and
 * order match STADistributorModelDescriptor field for field, and only the model class differs.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.reporting.data.model.PushEventsDistributorModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class PushEventsDistributorModelDescriptor extends TableModelDescriptor {

    public PushEventsDistributorModelDescriptor(final String name) {
        super(name);

        // A row object of another class, or a value that is not a String passed to setValue,
        // throws ClassCastException.
        final AuGridObjectPair distributorSapCode = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((PushEventsDistributorModel)obj).getDistributorCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((PushEventsDistributorModel)obj).setDistributorCode((String)value);
            }
        });
        distributorSapCode.putConstraints(0,0);
        addColumn(distributorSapCode);

        // Currency uses the same String cast in setValue as the code field.
        final AuGridObjectPair currencySapCode = new AuGridObjectPair(Glossary.get("glossary.currency"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((PushEventsDistributorModel)obj).getCurrencySapCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((PushEventsDistributorModel)obj).setCurrencySapCode((String)value);
            }
        });
        currencySapCode.putConstraints(0,1);
        addColumn(currencySapCode);

        final AuGridObjectPair distributorName = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((PushEventsDistributorModel)obj).getName();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((PushEventsDistributorModel)obj).setName((String)value);
            }
        });
        // Name is the only field here placed with the five-argument constraint form, as in the
        // other distributor descriptors.
        distributorName.putConstraints(0,2,2,0,0);
        addColumn(distributorName);

        // Only getValue is overridden for period and days passed, so neither defines a write path
        // here.
        final AuGridObjectPair period = new AuGridObjectPair(Glossary.get("glossary.period"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((PushEventsDistributorModel)obj).getPeriodName();
            }
        });
        period.putConstraints(1,0);
        addColumn(period);

        // The value from getDaysPassed is returned as is, with no conversion in the accessor.
        final AuGridObjectPair daysPassed = new AuGridObjectPair(Glossary.get("glossary.passed_from_period"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((PushEventsDistributorModel)obj).getDaysPassed();
            }
        });
        daysPassed.putConstraints(1,1);
        addColumn(daysPassed);

    }
}
