/*
 * Declares the in-transit printout to DocumentPrintableForm: four header fields, then one table
 * over the document's groups whose columns are read by getter name from each line.
 */
package compass.aurora.client.ui.reporting.print;

import compass.aurora.business.reporting.Intransit;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed goods in transit: the distributor and its stock, then the lines by product group as
 * the in-transit form shows them.
 */
public class IntransitPrintableForm extends DocumentPrintableForm {

    public IntransitPrintableForm(Intransit intransit) {
        super(intransit, "Товары в пути");
        // The SAP code is read by hand so a missing distributor prints an empty value instead of
        // failing; the name field passes the distributor object itself, which format prints by its
        // getName, its OID or its toString.
        field(Glossary.get("glossary.distributor.sapcode"),
                intransit.getDistributor() == null ? null : intransit.getDistributor().getSapCode());
        field(Glossary.get("glossary.distributor.name"), intransit.getDistributor());
        field(Glossary.get("glossary.storage"), intransit.getAddressName());
        field("Дата прибытия", intransit.getDate());
        table(null, intransit.getGroups());
        column(Glossary.get("glossary.product.sapcode"), "sapCode");
        column(Glossary.get("glossary.product.repitemcode"), "repItemCode");
        column(Glossary.get("glossary.product.name"), "nationalName");
        column("Дата прибытия", "arrivalDate");
        column(Glossary.get("glossary.cases"), "totalCases");
        column(Glossary.get("glossary.pallets"), "totalPallets");
        column(Glossary.get("glossary.document_number"), "documentNumbers");
    }
}
