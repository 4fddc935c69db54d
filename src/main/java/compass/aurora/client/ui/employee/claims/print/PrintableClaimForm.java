/*
 * Builds the printed claim in its constructor. Header fields come from the claim and its order,
 * and the state is shown by name through ManagerEditClaimBOWrapper.stateName. A table of the
 * claim's lines follows, with six columns read by property path. The three case counts come from
 * nested objects, as in "damaged.casesCount".
 */
package compass.aurora.client.ui.employee.claims.print;

import compass.aurora.business.Distributor;
import compass.aurora.business.Order;
import compass.aurora.business.claims.Claim;
import compass.aurora.client.newui.manager.claims.data.ManagerEditClaimBOWrapper;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed claim: its header as the claim form shows it and its lines with the cases claimed
 * as superfluous, damaged and missing.
 */
public class PrintableClaimForm extends DocumentPrintableForm {

    public PrintableClaimForm(Claim claim) {
        super(claim, "Претензия");
        Order order = claim.getOrder();
        // The claim's own distributor comes first, then the order's; with neither, both
        // distributor fields are null. A missing order likewise leaves the order number and
        // delivery address null, so a claim without an order still prints.
        Distributor distributor = claim.getDistributor() != null ? claim.getDistributor()
                : order != null ? order.getDistributor() : null;
        field("Номер претензии", claim.getClaimNumber());
        field("Статус", ManagerEditClaimBOWrapper.stateName(claim.getState()));
        field("Дата", claim.getDate());
        field("Номер заказа", order == null ? null : order.getSapCode());
        field("Адрес доставки", order == null ? null : order.getAddressName());
        field("Код дистрибьютора", distributor == null ? null : distributor.getSapCode());
        field("Дистрибьютор", distributor == null ? null : distributor.getName());
        table(null, claim);
        column("Код", "sapCode");
        column("Наименование", "name");
        column("Цена", "price");
        column("Лишние, коробов", "superfluous.casesCount");
        column("Повреждено, коробов", "damaged.casesCount");
        column("Отсутствуют, коробов", "missing.casesCount");
    }
}
