/*
 * Lays out a MatDetHeaderModel as a sold-to header of seven fields. Each field is an
 * AuGridObjectPair with a Glossary caption and an ObjectAccessor bound to one model property, and
 * each is created and registered with addColumn inside the constructor. It carries the same
 * distributor, region, plant, channel, sales-organization and date fields as
 * MatDetShipToHeaderModelDescriptor but no address fields, so every constraint's second number is
 * one lower than there. The constraints go (0,0), (1,0), (0,1) and onward, with the date alone at
 * (0,3).
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetSoldToHeaderModelDescriptor extends TableModelDescriptor {
    /**
     * All seven pairs are registered before the constructor returns; pName is handed only to
     * super.
     */
    public MatDetSoldToHeaderModelDescriptor(String pName) {
        super(pName);

        //columns
        AuGridObjectPair name = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Each accessor casts the row to MatDetHeaderModel; a row of another class
                        // throws ClassCastException through getValue's throws clause.
                        return ((MatDetHeaderModel) pObject).getDistrName();
                    }

                    // This setter accepts only a String, like every setter below except the
                    // date's.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setDistrName((String) pValue);
                    }
                });
        // The distributor name takes the first slot here, since no address pair precedes it.
        name.putConstraints(0, 0);
        addColumn(name);
        AuGridObjectPair group = new AuGridObjectPair(Glossary.get("glossary.distributor.groups"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getDistrTypeName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setDistrTypeName((String) pValue);
                    }
                });
        // Caption width 100 applies to the group, channel and sales-organization fields; name,
        // region, plant and date keep the default.
        group.setTitleWidth(100);
        group.putConstraints(1, 0);
        addColumn(group);
        AuGridObjectPair region = new AuGridObjectPair(Glossary.get("glossary.region"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getRegionName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setRegionName((String) pValue);
                    }
                });
        // Region at (0,1) and plant at (1,1) form the second pair.
        region.putConstraints(0, 1);
        addColumn(region);
        AuGridObjectPair plant = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getPlantName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setPlantName((String) pValue);
                    }
                });
        plant.putConstraints(1, 1);
        addColumn(plant);
        AuGridObjectPair distrChannel = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getChannelName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setChannelName((String) pValue);
                    }
                });
        distrChannel.setTitleWidth(100);
        // The channel at (0,2) pairs with sales organization at (1,2).
        distrChannel.putConstraints(0, 2);
        addColumn(distrChannel);
        AuGridObjectPair salesOrg = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getSalesOrgName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setSalesOrgName((String) pValue);
                    }
                });
        salesOrg.putConstraints(1, 2);
        salesOrg.setTitleWidth(100);
        addColumn(salesOrg);
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // A null AuDate here makes tmpDate.getDate() throw NullPointerException
                        // out of getValue.
                        AuDate tmpDate = ((MatDetHeaderModel) pObject).getDate();
                        // A fresh formatter per call keeps SimpleDateFormat's mutable state
                        // unshared; for day 5 of month 3 the pattern yields "05.03." plus the
                        // four-digit year.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                        return formatter.format(tmpDate.getDate());
                    }

                    // Takes an AuDate, while getValue yields a String, so a read value cannot be
                    // written back unchanged.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setDate((AuDate) pValue);
                    }
                });
        // The date stands alone at (0,3), its second number one lower than in the ship-to layout.
        date.putConstraints(0, 3);
        addColumn(date);
    }
}
