/*
 * Builds the column layout for an in-transit distributor record. Each column pairs a
 * Glossary-resolved title with an ObjectAccessor that casts the row object to
 * InTransitDistributorModel and reads or writes one property. putConstraints places each field,
 * and addColumn registers the fields in the order they are created. The last column, for possible
 * arrival dates, is the only one that gets an editable control type and selection metadata, and
 * the table for its list comes from ReportingModelDescriptorsFactory.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitDistributorModel;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

public class InTransitDistributorModelDescriptor extends TableModelDescriptor {

    @SuppressWarnings({"unchecked"})
    public InTransitDistributorModelDescriptor(final String name) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(name);

        // If the row object is not an InTransitDistributorModel, the cast throws
        // ClassCastException. setValue also needs a String value, or its cast throws the same way.
        final AuGridObjectPair distributorSapCode = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((InTransitDistributorModel)obj).getDistributorCode();
            }
            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((InTransitDistributorModel)obj).setDistributorCode((String)value);
            }
        });
        distributorSapCode.putConstraints(0,0);
        addColumn(distributorSapCode);

        final AuGridObjectPair distributorName = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((InTransitDistributorModel)obj).getName();
            }
            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((InTransitDistributorModel)obj).setName((String)value);
            }
        });
        distributorName.putConstraints(0,1,2,0,0);
        addColumn(distributorName);

        // Only getValue is overridden, so this column defines a read path alone, and writes fall
        // to ObjectAccessor's own setValue.
        final AuGridObjectPair addressName = new AuGridObjectPair(Glossary.get("glossary.storage"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((InTransitDistributorModel)obj).getAddressName();
            }
        });
        addressName.putConstraints(0,2,2,0,0);
        addColumn(addressName);

        // The title is a literal string rather than a Glossary key, so this header is not resolved
        // through Glossary like the others.
        AuGridObjectPair intransitArrivalDate=new AuGridObjectPair("Предполагаемые даты прибытия товара на склад",
                new ObjectAccessor(){
                    @Override
                    public Object getValue(Object obj) throws Exception{
                        return ((InTransitDistributorModel)obj).getPossibleArrivalDate();
                    }
                    @Override
                    public void setValue(Object obj,Object value) throws Exception{
                        ((InTransitDistributorModel)obj).setPossibleArrivalDate((String) value);
                    }

                }
        );
        intransitArrivalDate.putConstraints(1,0);
        intransitArrivalDate.setTitleWidth(150);
        // editable control type: item selection
        intransitArrivalDate.setEditableControlType(3);
        // The list's table descriptor is built by the factory from a named key while this
        // constructor runs. If that call throws, the exception leaves the constructor and no
        // descriptor is produced.
        intransitArrivalDate.setMetadata(new AuItemSelection.ResultListActionData("",
               "Список дат","", ReportingModelDescriptorsFactory.createTableDescriptor("INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS"),"Открыть список дат",0));
        // Unlike the three columns before it, this one is added with the extra true argument.
        addColumn(intransitArrivalDate,true);

    }
    
}
