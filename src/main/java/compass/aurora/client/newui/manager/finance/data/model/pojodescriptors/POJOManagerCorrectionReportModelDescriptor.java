/*
 * Builds, in its constructor, the twenty-three pairs that copy a correction into a correction
 * report row. Every pair except Oid to Id uses one name on both sides, so each report model
 * property must be named exactly like the correction's.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for a correction row of the correction report (Correction into
 * ManagerCorrectionReportModel). Same entries as POJOManagerCorrectionModelDescriptor.
 */
public class POJOManagerCorrectionReportModelDescriptor extends POJODescriptor {
    public POJOManagerCorrectionReportModelDescriptor() {
        super();

        // Author is paired first, and the entries then run alphabetically through UtilDate.
        this.add(new POJODescriptorEntry("Author", "Author"));
        this.add(new POJODescriptorEntry("ClassName", "ClassName"));
        this.add(new POJODescriptorEntry("CurrencyId", "CurrencyId"));
        this.add(new POJODescriptorEntry("CurrencyName", "CurrencyName"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("Date", "Date"));
        // DateAccepted and DateReported are separate from Date, giving three dates per row plus
        // UtilDate.
        this.add(new POJODescriptorEntry("DateAccepted", "DateAccepted"));
        this.add(new POJODescriptorEntry("DateReported", "DateReported"));
        this.add(new POJODescriptorEntry("DistrChannelShort", "DistrChannelShort"));
        this.add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        this.add(new POJODescriptorEntry("DistributorId", "DistributorId"));
        this.add(new POJODescriptorEntry("DistributorName", "DistributorName"));
        this.add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        this.add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        this.add(new POJODescriptorEntry("Number", "Number"));
        // Oid is the only pair whose names differ; OidAsInt, right after it, is copied under its
        // own name as well.
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        this.add(new POJODescriptorEntry("OtherCurrencySapCode", "OtherCurrencySapCode"));
        this.add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        this.add(new POJODescriptorEntry("Remark", "Remark"));
        this.add(new POJODescriptorEntry("TotalAmount", "TotalAmount"));
        // Type is copied as a plain value; nothing here maps it to a name.
        this.add(new POJODescriptorEntry("Type", "Type"));
        this.add(new POJODescriptorEntry("UtilDate", "UtilDate"));
    }
}
