/*
 * Describes how an IDoc track is laid out as a row: the constructor adds one POJODescriptorEntry
 * per field to the inherited descriptor, in the order the calls run, and each entry pairs two
 * names.
 */
package compass.aurora.client.newui.manager.monitoring.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * An IdocTrack as a row of the monitoring grid.
 */
public class POJOIDOCTrackModelDescriptor extends POJODescriptor {
    public POJOIDOCTrackModelDescriptor() {
        add(new POJODescriptorEntry("IdocNumber", "IdocNumber"));
        add(new POJODescriptorEntry("IdocTypeName", "IdocTypeName"));
        add(new POJODescriptorEntry("DirectionName", "DirectionName"));
        add(new POJODescriptorEntry("DistributorName", "DistributorName"));
        add(new POJODescriptorEntry("DocumentNumber", "DocumentNumber"));
        add(new POJODescriptorEntry("Created", "Created"));
        add(new POJODescriptorEntry("StatusText", "StatusText"));
        // The only entry whose two names differ: IsError is paired with Error.
        add(new POJODescriptorEntry("IsError", "Error"));
        add(new POJODescriptorEntry("ErrorText", "ErrorText"));
    }
}
