/*
 * Colours and annotates InquiryItemModel rows in a grouped table, on top of the base rendering
 * from GroupTableCellRenderer. Editable cells are returned as the base draws them. Other cells get
 * colours and a tooltip chosen from the item's quota state, and column 12 gets a surcharge
 * tooltip.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.distributor.ordering.data.model.InquiryItemModel;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.datatypes.AuMoney;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;

public class EditableInquiryItemRenderer extends GroupTableCellRenderer {
    @Override
    protected Component renderElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, Object element, Object cellValue) {
        InquiryItemModel model = (InquiryItemModel) element;
        JComponent comp = (JComponent) super.renderElement(table, value, isSelected, hasFocus, row, column, element, cellValue);
        // Editable cells keep the base colours and tooltip; none of the quota or surcharge rules
        // below apply to them.
        if (isCellEditable(table, element, row, column)) {
            return comp;
        }
        // A quota of zero or less blocks the item. The tooltip shows the quota in cases, or, when
        // the quota is regional, says the regional limit is used up.
        if (model.isQuoted() && model.getQuotaCases().intValue() <= 0) {
            if (!model.isQuotaOnRegion()) {
                comp.setForeground(UIManager.getColor("Table.notAllocatedProductCellForeground"));
                comp.setBackground(UIManager.getColor("Table.notAllocatedProductCellBackground"));
                comp.setToolTipText("Вы не можете заказать этот продукт. Квота неположительна ("+model.getQuotaCases()+" кор.)"+ model.getComment() +"");
            } else {
                comp.setForeground(UIManager.getColor("Table.notAllocatedProductCellForeground"));
                comp.setBackground(UIManager.getColor("Table.notAllocatedProductCellBackground"));
                comp.setToolTipText("Лимит по региональной квоте выбран." + model.getComment() +"");
            }
        } else if (model.isQuoted()) {
            // Ship-to and sold-to are checked separately, so when both flags are set the sold-to
            // colours and tooltip, set second, win. The region branch runs only when sold-to is
            // not set.
            if (model.isQuotaOnShipTo()) {
                comp.setForeground(UIManager.getColor("Table.allocatedProductCellForeground"));
                comp.setBackground(UIManager.getColor("Table.allocatedShipToProductCellBackground"));
                comp.setToolTipText("Вы можете заказать этот продукт на уровне адреса в количестве = "+model.getQuotaCases()+" кор." + model.getComment() +"");
            }
            if (model.isQuotaOnSoldTo()) {
                comp.setForeground(UIManager.getColor("Table.allocatedProductCellForeground"));
                comp.setBackground(UIManager.getColor("Table.allocatedSoldToProductCellBackground"));
                comp.setToolTipText("Вы можете заказать этот продукт на уровне клиента в количестве = "+model.getQuotaCases()+" кор." + model.getComment() +"");
            } else if (model.isQuotaOnRegion()) {
                comp.setForeground(UIManager.getColor("Table.allocatedProductCellForeground"));
                comp.setBackground(UIManager.getColor("Table.allocatedRegionProductCellBackground"));
                comp.setToolTipText("На данный продукт действует региональная квота. " + model.getComment() +"");
            }
        } else if (model.isNewProduct()){
            comp.setForeground(UIManager.getColor("Table.newProductCellForeground"));
            comp.setBackground(UIManager.getColor("Table.newProductCellBackground"));
            comp.setToolTipText("Внимание! Новый продукт.");
        }
        
        AuTableColumn col = (AuTableColumn) table.getColumnModel().getColumn(column);
        // Column 12 is matched by view index, so moving columns changes which column gets this
        // tooltip.
        if (column == 12) {
            if (!col.checkForWarning(element)) {
                // The surcharge covers the cases left over after whole pallets. For example, 25
                // total cases at 10 per pallet leave 5; with a surcharge of 2.0 and VAT of 20, the
                // amount is 5 × 2.0 × 1.2 = 12.0.
                int surchargeCases = model.getTotalCases().intValue() % model.getCasePerPallet().intValue();
                comp.setToolTipText("Надбавка за "+ surchargeCases + " коробов: " +
                        new AuMoney(surchargeCases * model.getSurcharge().doubleValue()*(1 + model.getVat().doubleValue()/100)).toString()
                );
            } else {
                // When checkForWarning returns true, the tooltip is just the cell value.
                comp.setToolTipText(value.toString());
            }
        }
        
        
        return comp;
    }
    
}
