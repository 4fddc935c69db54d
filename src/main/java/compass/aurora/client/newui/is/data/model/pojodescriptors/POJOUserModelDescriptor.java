/*
 * Declares the user model to the descriptor machinery of its base class: the constructor registers
 * twenty-one two-name entries. They cover identity, login, activity, user type and distributor or
 * distribution-channel data. All repeat the same name on both sides except Oid, which is paired
 * with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOUserModelDescriptor extends POJODescriptor {

    public POJOUserModelDescriptor() {
        super();

        add(new POJODescriptorEntry("ClassName", "ClassName"));
        add(new POJODescriptorEntry("Code", "Code"));
        add(new POJODescriptorEntry("Date", "Date"));
        add(new POJODescriptorEntry("DistributionChannelId", "DistributionChannelId"));
        add(new POJODescriptorEntry("DistributionChannelShortName", "DistributionChannelShortName"));
        add(new POJODescriptorEntry("DistributorName", "DistributorName"));
        add(new POJODescriptorEntry("DistributorRegionId", "DistributorRegionId"));
        add(new POJODescriptorEntry("DistributorTypeId", "DistributorTypeId"));
        add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        add(new POJODescriptorEntry("FullName", "FullName"));
        // Together with the Oid entry below, two entries here share the second name Id.
        add(new POJODescriptorEntry("Id", "Id"));
        add(new POJODescriptorEntry("IsActive", "IsActive"));
        add(new POJODescriptorEntry("Login", "Login"));
        // Oid maps to Id, the same second name the Id entry already uses.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("UserId", "UserId"));
        add(new POJODescriptorEntry("UserSapCode", "UserSapCode"));
        add(new POJODescriptorEntry("UserTypeCode", "UserTypeCode"));
        add(new POJODescriptorEntry("UserTypeName", "UserTypeName"));
        add(new POJODescriptorEntry("UtilDate", "UtilDate"));

    }

}
