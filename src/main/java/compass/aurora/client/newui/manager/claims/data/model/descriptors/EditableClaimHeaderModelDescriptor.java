/*
 * Adds nothing: the same twelve pairs, cells and read-only accessors as
 * ClaimHeaderModelDescriptor.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

/**
 * Header of a claim in its edit form. The header itself is not edited (only the claim's items
 * are), so it shows the same pairs as the view form.
 */
public class EditableClaimHeaderModelDescriptor extends ClaimHeaderModelDescriptor {

    public EditableClaimHeaderModelDescriptor(String name) {
        super(name);
    }
}
