/*
 * Lays out a MatDetHeaderModel as a ship-to header of nine labelled fields. Each field is an
 * AuGridObjectPair whose caption comes from Glossary and whose ObjectAccessor reads or writes one
 * property of the model. The constructor builds the pairs one after another, gives each a
 * two-number constraint and sometimes a title width, then registers it with addColumn, so the
 * descriptor is fully populated once construction returns. The constraints run (0,0), (1,0),
 * (0,1), (1,1) and so on: the first number alternates and the second rises every two fields, which
 * leaves the date alone at (0,4). Every accessor casts its row object to MatDetHeaderModel, and
 * every setter except the date's casts the incoming value to String.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetShipToHeaderModelDescriptor extends TableModelDescriptor {
    /**
     * pName goes straight to TableModelDescriptor; nothing in this constructor reads it again.
     */
    public MatDetShipToHeaderModelDescriptor(String pName) {
        super(pName);

        //columns
        AuGridObjectPair addressName = new AuGridObjectPair(Glossary.get("glossary.address.street"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // A row object of any other class fails this cast with ClassCastException,
                        // which getValue's throws Exception clause passes on to the caller.
                        return ((MatDetHeaderModel) pObject).getAddressName();
                    }

                    // Only a String (or null) passes the cast; the same holds for every setter
                    // below apart from the date's.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setAddressName((String) pValue);
                    }
                });
        // The street caption gets 140, wider than the 100 given to the group, channel and
        // sales-organization fields; pairs without setTitleWidth keep whatever width
        // AuGridObjectPair starts with.
        addressName.setTitleWidth(140);
        // Street and SAP code share second number 0, so together they form the first pair of the
        // layout.
        addressName.putConstraints(0, 0);
        addColumn(addressName);
        AuGridObjectPair sapCode = new AuGridObjectPair(Glossary.get("glossary.address.sapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getAddressSapCode();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setAddressSapCode((String) pValue);
                    }
                });
        // (1,0) completes the pair that the street field opened at (0,0).
        sapCode.putConstraints(1, 0);
        addColumn(sapCode);
        AuGridObjectPair name = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((MatDetHeaderModel) pObject).getDistrName();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setDistrName((String) pValue);
                    }
                });
        // Distributor name opens the next pair at (0,1); in the sold-to descriptor the same field
        // sits at (0,0) because the two address fields are absent there.
        name.putConstraints(0, 1);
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
        // Group caption width 100, the same as the channel and sales-organization captions.
        group.setTitleWidth(100);
        group.putConstraints(1, 1);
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
        region.putConstraints(0, 2);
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
        plant.putConstraints(1, 2);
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
        // The channel takes (0,3), and sales organization pairs with it at (1,3).
        distrChannel.putConstraints(0, 3);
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
        salesOrg.putConstraints(1, 3);
        salesOrg.setTitleWidth(100);
        addColumn(salesOrg);
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // A null AuDate from the model makes tmpDate.getDate() throw
                        // NullPointerException, which leaves getValue as its exception.
                        AuDate tmpDate = ((MatDetHeaderModel) pObject).getDate();
                        // A new formatter is created on each call, so no SimpleDateFormat
                        // instance, with its mutable state, is shared between calls.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                        // The cell value is text, not a date: day 5 of month 3 renders as "05.03."
                        // followed by the four-digit year.
                        return formatter.format(tmpDate.getDate());
                    }

                    // Expects an AuDate, not the "dd.MM.yyyy" String that getValue returns, so a
                    // value read from this pair cannot be written back unchanged.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((MatDetHeaderModel) pObject).setDate((AuDate) pValue);
                    }
                });
        // The date is the ninth field and stands alone at (0,4); nothing is placed at (1,4).
        date.putConstraints(0, 4);
        addColumn(date);
    }
}
