/*
 * A two-column list descriptor over ClaimItemMisfitModel, a model from the distributor package,
 * with accessors that only read.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.distributor.claims.data.model.ClaimItemMisfitModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * The kinds of misfit a claim item may have, as a list to choose from: the code and the name.
 */
public class ClaimItemMisfitModelDescriptor extends TableModelDescriptor {

    public ClaimItemMisfitModelDescriptor(String name) {
        super(name);
        // Columns appear in the order they are added, so the code comes first.
        addColumn(new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemMisfitModel) object).getCode();
            }
        }));
        // Labelled with the word for misfit; shows the misfit's name.
        addColumn(new AuTableColumn("Несоответствие", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemMisfitModel) object).getName();
            }
        }));
    }
}
