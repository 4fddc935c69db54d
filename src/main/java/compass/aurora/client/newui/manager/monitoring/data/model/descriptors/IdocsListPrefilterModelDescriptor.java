/*
 * Describes the four fields of the prefilter form. Each is an AuGridObjectPair whose accessor
 * reads and writes one IdocsListPrefilterModel property. The transformer hands this form its own
 * model object, so every setValue changes what makeCriteria will read.
 */
package compass.aurora.client.newui.manager.monitoring.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.monitoring.data.model.IdocsListPrefilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * Fields of the IDoc prefilter: the period, a document number and the "only errors" mark. Every
 * setter writes into the model and marks it changed.
 */
public class IdocsListPrefilterModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    public IdocsListPrefilterModelDescriptor(String name) {
        super(name);

        AuGridObjectPair dateFrom = new AuGridObjectPair("Период с", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IdocsListPrefilterModel) obj).getDateFrom();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((IdocsListPrefilterModel) obj).setDateFrom((AuDate) value);
                // Runs after the write, so the flag is set only when the cast succeeded. A value
                // of another type throws ClassCastException first and nothing is marked.
                setModelChanged(true);
            }
        });
        // The second constraint number rises from 0 to 3 across the four fields, in the order they
        // are added.
        dateFrom.putConstraints(0, 0);
        dateFrom.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // This pattern only shapes the editor. makeCriteria formats the dates itself with
        // AuDate.DEFAULT_FORMAT.
        dateFrom.setMetadata("dd.MM.yyyy");
        addColumn(dateFrom, true);

        AuGridObjectPair dateTo = new AuGridObjectPair("по", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IdocsListPrefilterModel) obj).getDateTo();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((IdocsListPrefilterModel) obj).setDateTo((AuDate) value);
                setModelChanged(true);
            }
        });
        dateTo.putConstraints(0, 1);
        dateTo.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        dateTo.setMetadata("dd.MM.yyyy");
        addColumn(dateTo, true);

        AuGridObjectPair documentNumber = new AuGridObjectPair("Номер документа", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IdocsListPrefilterModel) obj).getDocumentNumber();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((IdocsListPrefilterModel) obj).setDocumentNumber((String) value);
                setModelChanged(true);
            }
        });
        // makeCriteria trims this value and drops it when blank, so a number of only spaces adds
        // no number filter.
        documentNumber.setMaxLength(35);
        documentNumber.putConstraints(0, 2);
        addColumn(documentNumber, true);

        AuGridObjectPair onlyErrors = new AuGridObjectPair("Только с ошибками", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                // The primitive is boxed into a Boolean for the checkbox.
                return ((IdocsListPrefilterModel) obj).getOnlyErrors();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((IdocsListPrefilterModel) obj).setOnlyErrors(Boolean.TRUE.equals(value));
                // Boolean.TRUE.equals turns null or any non-Boolean value into false instead of
                // throwing, unlike the casts in the other setters.
                setModelChanged(true);
            }
        });
        onlyErrors.putConstraints(0, 3);
        onlyErrors.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(onlyErrors, true);
    }
}
