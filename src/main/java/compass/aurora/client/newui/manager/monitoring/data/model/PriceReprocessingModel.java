/*
 * Plain holder of one price reprocessing row. The grid reads every field but writes back only
 * reprocess, through its checkbox column, and PriceReprocessingFormTransformer copies that mark
 * into the matching price. No setter checks its value.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A row of the price reprocessing grid: a price SAP sent that failed, with the user's mark to
 * process it again.
 */
public class PriceReprocessingModel extends DataModel {

    private String materialCode;
    private String materialName;
    private String priceListName;
    /**
     * A primitive, so it holds 0 by default and is never null.
     */
    private double price;
    /**
     * Null is allowed; the grid then shows an empty cell instead of calling format.
     */
    private AuDate validFrom;
    private String idocNumber;
    private String errorText;
    /**
     * False by default. The prices of rows still true when the transformer's save runs are the
     * ones written.
     */
    private boolean reprocess;

    public PriceReprocessingModel(int id) {
        super(id);
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public AuDate getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(AuDate validFrom) {
        this.validFrom = validFrom;
    }

    public String getIdocNumber() {
        return idocNumber;
    }

    public void setIdocNumber(String idocNumber) {
        this.idocNumber = idocNumber;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public boolean getReprocess() {
        return reprocess;
    }

    public void setReprocess(boolean reprocess) {
        this.reprocess = reprocess;
    }
}
