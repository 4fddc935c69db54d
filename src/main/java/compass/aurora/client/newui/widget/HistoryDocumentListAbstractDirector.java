/*
 * Adds nothing of its own: the form node and transformer parameter go straight to WidgetDirector,
 * and the concrete history directors supply the behaviour.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.apptree.UiNode;

/**
 * Base of the directors of document history lists. Their transformer keeps the search
 * parameters the user narrowed the history by (see HistoryDocumentListParametersStorageDelegator),
 * which the list's commands clear or add to.
 */
public abstract class HistoryDocumentListAbstractDirector extends WidgetDirector {

    protected HistoryDocumentListAbstractDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
    }
}
