/*
 * Extends the group table renderer by adding a left text margin to every cell and tinting
 * unselected rows by quota type. The row object comes from the table model's data list at the
 * model index. Both PersonalQuotaModel classes are handled the same way. Each of two literal
 * quota-type strings maps to its own color, and any other type keeps the base renderer's
 * background.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.distributor.ordering.data.model.PersonalQuotaModel;

import core.aurora.client.newui.AuroraSpecificTM;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Colors quota rows by quota type.
 */
public class QuotaItemRenderer extends GroupTableCellRenderer {

	public Component getTableCellRendererComponent(
	    JTable table, Object value, boolean isSelected, boolean hasFocus,
	    int row, int column) {

		Component c = super.getTableCellRendererComponent(table, value,
			isSelected, hasFocus, row, column);
		
		// The table model must be an AuroraSpecificTM; its data list is indexed by model row
		// below.
		List objList =  ((AuroraSpecificTM)table.getModel()).getData();
		
		// разделитель ячейки
		((JComponent)c).setBorder(
			new CompoundBorder(
				((JComponent)c).getBorder(), 
				new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0))
		);
		
		// Selected rows return with the table's ordinary background and foreground, so this
		// renderer shows neither a selection highlight nor a quota tint on them.
		if(isSelected) {
			c.setBackground(table.getBackground());
	  		c.setForeground(table.getForeground());
	  		
	  		return c;
		}
		
		// The view row is converted to a model index before indexing the data list.
		Object object = objList.get(table.convertRowIndexToModel(row));
		
		if(object instanceof PersonalQuotaModel) {
			PersonalQuotaModel item = (PersonalQuotaModel) object;
			// getQuotaType() must be non-null, since equals is called on it.
			if(item.getQuotaType().equals("По клиенту")) {
				c.setBackground(SOLD_TO_QUOTA_TABLE_BACKGROUND_COLOR);
			} else if (item.getQuotaType().equals("Региональная")) {
				c.setBackground(REGION_QUOTA_TABLE_BACKGROUND_COLOR);
			}
		}
		else if(object instanceof compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel) {
			compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel item = (compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel) object;
			
			// getQuotaType() must be non-null here as well.
			if(item.getQuotaType().equals("По клиенту")) {
				c.setBackground(SOLD_TO_QUOTA_TABLE_BACKGROUND_COLOR);
			} else if (item.getQuotaType().equals("Региональная")) {
				c.setBackground(REGION_QUOTA_TABLE_BACKGROUND_COLOR);
			}
		}
		return c;
	}

	/**
	 * The two colors are shared by all instances and are set once when the class loads.
	 */
	private static final Color SOLD_TO_QUOTA_TABLE_BACKGROUND_COLOR = Color.decode("0xfefae8");
	private static final Color REGION_QUOTA_TABLE_BACKGROUND_COLOR = Color.decode("0xe1fce2");
}
