/*
 * Stores two strings for one row, sameQuotas and selectedFile, both null until set; the class
 * keeps them as given and never reads or checks their content.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Модель для таблицы выбора опций сохранения
 */
public class SaveOptionsModel  extends DataModel {
    private String sameQuotas;
    private String selectedFile;

    public SaveOptionsModel(int id) {
        super(id);
    }

    public String getSameQuotas() {
        return sameQuotas;
    }

    public void setSameQuotas(String sameQuotas) {
        this.sameQuotas = sameQuotas;
    }

    public String getSelectedFile() {
        return selectedFile;
    }

    public void setSelectedFile(String selectedFile) {
        this.selectedFile = selectedFile;
    }
}
