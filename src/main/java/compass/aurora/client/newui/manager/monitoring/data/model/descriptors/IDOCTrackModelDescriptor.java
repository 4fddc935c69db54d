/*
 * Lays out the IDoc grid as eight columns. Each column reads one IDOCTrackModel field through an
 * accessor, has a fixed width as the third argument, and gets its own new IdocErrorRenderer
 * instance. Column order here is the order of the grid.
 */
package compass.aurora.client.newui.manager.monitoring.data.model.descriptors;

import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;
import compass.aurora.client.newui.widget.renderers.IdocErrorRenderer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the IDoc monitoring grid. Every column is drawn by the IdocErrorRenderer, so the
 * whole row of an IDoc SAP could not post is highlighted.
 */
public class IDOCTrackModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    public IDOCTrackModelDescriptor(String name) {
        super(name);

        // The accessors cast without checking, so any row other than an IDOCTrackModel throws
        // ClassCastException when drawn.
        addColumn(new AuTableColumn("Номер IDOC", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getIdocNumber();
            }
        }, 110), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Тип документа", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getIdocTypeName();
            }
        }, 140), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Направление", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getDirectionName();
            }
        }, 80), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Дистрибьютор", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getDistributorName();
            }
        }, 200), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Номер документа", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getDocumentNumber();
            }
        }, 110), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Дата", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                IDOCTrackModel model = (IDOCTrackModel) obj;
                // A null date is shown as an empty string, so format is never called on null.
                // Other dates use AuDate's no-argument format.
                return model.getCreated() == null ? "" : model.getCreated().format();
            }
        }, 80), new IdocErrorRenderer());

        addColumn(new AuTableColumn("Статус", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getStatusText();
            }
        }, 150), new IdocErrorRenderer());

        // The widest column, 300, gives long error texts room.
        addColumn(new AuTableColumn("Ошибка", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((IDOCTrackModel) obj).getErrorText();
            }
        }, 300), new IdocErrorRenderer());
    }
}
