/*
 * Builds the printed order with the DocumentPrintableForm builder: nine header values, the order's
 * groups as a table of seven columns, then three totals read from the order. Labels are literals
 * written here. The header carries both the client's code and its SAP code, and the columns show
 * net weight where the inquiry form shows cost with VAT.
 */
package compass.aurora.client.ui.tracking.print;

import compass.aurora.business.Order;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed order: its header as the order form shows it, its lines by product group and its
 * totals.
 */
public class OrderBOPrintableForm extends DocumentPrintableForm {

    public OrderBOPrintableForm(Order order) {
        super(order, "Заказ");
        field("Код клиента", order.getDistributorCode());
        field("SAP код клиента", order.getDistributorSapCode());
        field("Клиент", order.getDistributorName());
        // For an order without an inquiry, null is passed instead of calling getNumber on null.
        // getInquiry is called twice, so it must return the same value both times.
        field("Номер заявки", order.getInquiry() == null ? null : order.getInquiry().getNumber());
        field("Номер заказа в SAP", order.getSapCode());
        field("Дата создания", order.getCreatingDate());
        field("Валюта", order.getCurrencyName());
        field("Адрес доставки", order.getAddressName());
        field("Комментарий", order.getRemark());
        table(null, order.getGroups());
        column("Код SAP", "sapCode");
        column("Наименование", "name");
        column("Цена", "price");
        column("Всего коробок", "totalCases");
        column("Вес брутто", "totalWeightBrutto");
        column("Вес нетто", "totalWeightNetto");
        column("Стоимость без скидок и НДС", "totalLowCost");
        field("Итого вес брутто", order.getTotalWeightBrutto());
        field("Итого вес нетто", order.getTotalWeightNetto());
        field("Итого стоимость без скидок и НДС", order.getTotalLowCost());
    }
}
