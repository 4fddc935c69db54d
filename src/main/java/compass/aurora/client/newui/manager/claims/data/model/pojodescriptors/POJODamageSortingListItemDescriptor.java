/*
 * Describes one damage sorting list row as seven named entry pairs, running from SAP code and name
 * through the case counts to comments.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODamageSortingListItemDescriptor extends POJODescriptor {
    public POJODamageSortingListItemDescriptor() {
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("Cases", "Cases"));
        // From here the two names differ: the three To entries pair with case count names, and
        // Comments pairs with Comment.
        add(new POJODescriptorEntry("ToSale", "ForSaleCasesCount"));
        add(new POJODescriptorEntry("ToSamples", "SamplesCasesCount"));
        add(new POJODescriptorEntry("ToDestruction", "DesctructCasesCount"));
        add(new POJODescriptorEntry("Comments", "Comment"));
    }
}
