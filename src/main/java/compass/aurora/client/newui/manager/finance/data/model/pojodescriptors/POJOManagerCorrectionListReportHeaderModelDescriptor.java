/*
 * Builds, in its constructor, the sixty name pairs that copy a distributor into the correction
 * report header model. They match POJOManagerCorrectionListHeaderModelDescriptor entry for entry
 * and in order, so a change to one list usually belongs in the other as well. Every pair except
 * Oid to Id uses one name on both sides, so the model's property names must match the
 * distributor's exactly.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for the correction report header model, filled from the Distributor. The entries are
 * those of POJOManagerDiscountListHeaderModelDescriptor; the period and the total are set by the
 * transformer.
 */
public class POJOManagerCorrectionListReportHeaderModelDescriptor extends POJODescriptor {
    public POJOManagerCorrectionListReportHeaderModelDescriptor() {
        super();

        // The two leading entries break the alphabetical order that runs from Account to UtilDate.
        this.add(new POJODescriptorEntry("CRPCDistr", "CRPCDistr"));
        this.add(new POJODescriptorEntry("GRDCode", "GRDCode"));
        // Account, Bank, Bik and Branch are the bank details, each copied in its own pair.
        this.add(new POJODescriptorEntry("Account", "Account"));
        this.add(new POJODescriptorEntry("AttachOwnStockDate", "AttachOwnStockDate"));
        this.add(new POJODescriptorEntry("AttachSocratDate", "AttachSocratDate"));
        this.add(new POJODescriptorEntry("Bank", "Bank"));
        this.add(new POJODescriptorEntry("Bik", "Bik"));
        // The payer values (channel, id, SAP code) are distinct from the distributor's own channel
        // and SAP code, which are copied later.
        this.add(new POJODescriptorEntry("BillToDistrChannelShort", "BillToDistrChannelShort"));
        this.add(new POJODescriptorEntry("BillToId", "BillToId"));
        this.add(new POJODescriptorEntry("BillToSapCode", "BillToSapCode"));
        this.add(new POJODescriptorEntry("Branch", "Branch"));
        this.add(new POJODescriptorEntry("City", "City"));
        this.add(new POJODescriptorEntry("ClassName", "ClassName"));
        this.add(new POJODescriptorEntry("ContractNumber", "ContractNumber"));
        // The credit limit passes through as it is; no pair here transforms a value.
        this.add(new POJODescriptorEntry("CreditLimit", "CreditLimit"));
        // Both currencies come in id and SAP code form: CurrencyId and CurrencySapCode here,
        // PaymentCurrencyId and PaymentCurrencySapCode further down.
        this.add(new POJODescriptorEntry("CurrencyId", "CurrencyId"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("DataLanguage", "DataLanguage"));
        this.add(new POJODescriptorEntry("Date", "Date"));
        this.add(new POJODescriptorEntry("DistrChannelShort", "DistrChannelShort"));
        // The channel is copied twice, once as its short form and once as its code.
        this.add(new POJODescriptorEntry("DistributionChannelCode", "DistributionChannelCode"));
        this.add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        this.add(new POJODescriptorEntry("DistributorType", "DistributorType"));
        this.add(new POJODescriptorEntry("DistributorTypeName", "DistributorTypeName"));
        // Division, DivisionCode, DivisionFullName and DivisionName each get their own pair.
        this.add(new POJODescriptorEntry("Division", "Division"));
        this.add(new POJODescriptorEntry("DivisionCode", "DivisionCode"));
        this.add(new POJODescriptorEntry("DivisionFullName", "DivisionFullName"));
        this.add(new POJODescriptorEntry("DivisionName", "DivisionName"));
        this.add(new POJODescriptorEntry("Email", "Email"));
        this.add(new POJODescriptorEntry("FinishDate", "FinishDate"));
        // FireOnChange is paired like every business field, so the model receives it as well.
        this.add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        this.add(new POJODescriptorEntry("InterfaceLanguage", "InterfaceLanguage"));
        this.add(new POJODescriptorEntry("InternationalName", "InternationalName"));
        this.add(new POJODescriptorEntry("IsActive", "IsActive"));
        // LeadTime and the two Max delays, like TransitTime below, are copied unchanged.
        this.add(new POJODescriptorEntry("LeadTime", "LeadTime"));
        this.add(new POJODescriptorEntry("MaxPaymentDelay", "MaxPaymentDelay"));
        this.add(new POJODescriptorEntry("MaxReportDelay", "MaxReportDelay"));
        this.add(new POJODescriptorEntry("MultiStorehouseChangeDate", "MultiStorehouseChangeDate"));
        this.add(new POJODescriptorEntry("Name", "Name"));
        this.add(new POJODescriptorEntry("NationalName", "NationalName"));
        this.add(new POJODescriptorEntry("Oid", "Id"));
        // OidAsInt is paired separately from Oid, so the identifier reaches the model both as Id
        // and as OidAsInt.
        this.add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        this.add(new POJODescriptorEntry("PaymentCurrencyId", "PaymentCurrencyId"));
        this.add(new POJODescriptorEntry("PaymentCurrencySapCode", "PaymentCurrencySapCode"));
        this.add(new POJODescriptorEntry("Phone", "Phone"));
        this.add(new POJODescriptorEntry("PlantId", "PlantId"));
        this.add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        this.add(new POJODescriptorEntry("PriceListTypeId", "PriceListTypeId"));
        this.add(new POJODescriptorEntry("RegionId", "RegionId"));
        this.add(new POJODescriptorEntry("SalesOrganization", "SalesOrganization"));
        this.add(new POJODescriptorEntry("SalesOrganizationSapCode", "SalesOrganizationSapCode"));
        // SapCode, SapTypeCode and SapTypeDesc are the distributor's own SAP values, separate from
        // the payer's.
        this.add(new POJODescriptorEntry("SapCode", "SapCode"));
        this.add(new POJODescriptorEntry("SapTypeCode", "SapTypeCode"));
        this.add(new POJODescriptorEntry("SapTypeDesc", "SapTypeDesc"));
        this.add(new POJODescriptorEntry("StartDate", "StartDate"));
        this.add(new POJODescriptorEntry("Street", "Street"));
        this.add(new POJODescriptorEntry("TimeZoneShift", "TimeZoneShift"));
        this.add(new POJODescriptorEntry("TodayTotalDiscount", "TodayTotalDiscount"));
        this.add(new POJODescriptorEntry("TransitTime", "TransitTime"));
        this.add(new POJODescriptorEntry("UtilDate", "UtilDate"));
    }
}
