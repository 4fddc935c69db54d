/*
 * Builds the printed inquiry with the DocumentPrintableForm builder: nine header values, the
 * inquiry's groups as a table of seven columns, then four totals taken from the inquiry. Unlike
 * the stock report forms, every label is a literal written here rather than a Glossary key.
 */
package compass.aurora.client.ui.tracking.print;

import compass.aurora.business.Inquiry;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed inquiry: its header as the inquiry form shows it, its lines by product group and
 * its totals.
 */
public class InquiryPrintableForm extends DocumentPrintableForm {

    public InquiryPrintableForm(Inquiry inquiry) {
        super(inquiry, "Заявка");
        field("Код клиента", inquiry.getDistributorCode());
        field("Клиент", inquiry.getDistributorName());
        field("Номер заявки", inquiry.getNumber());
        field("Дата создания", inquiry.getCreatingDate());
        // Both the creation date and the sending date are printed, and each getter's value is
        // passed to field as it is.
        field("Дата отправки", inquiry.getOrderDate());
        field("Номер заказа в SAP", inquiry.getSapCode());
        field("Валюта", inquiry.getCurrencyName());
        field("Адрес доставки", inquiry.getAddressName());
        field("Комментарий", inquiry.getRemark());
        table(null, inquiry.getGroups());
        column("Код SAP", "sapCode");
        column("Наименование", "name");
        column("Цена", "price");
        column("Всего коробок", "totalCases");
        column("Вес брутто", "totalWeightBrutto");
        column("Стоимость без скидок и НДС", "totalLowCost");
        column("Стоимость с НДС", "totalCost");
        // The form does no arithmetic: each total is read straight from the inquiry's getter.
        field("Итого вес брутто", inquiry.getTotalWeightBrutto());
        field("Итого вес нетто", inquiry.getTotalWeightNetto());
        field("Итого стоимость без скидок и НДС", inquiry.getTotalLowCost());
        field("Итого стоимость с НДС", inquiry.getTotalCost());
    }
}
