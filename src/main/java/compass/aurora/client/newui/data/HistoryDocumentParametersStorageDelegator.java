/*
 * The form-side counterpart of the list delegator: commands ask the transformer for its storage
 * through getDelegate.
 */
package compass.aurora.client.newui.data;

/**
 * A transformer that keeps a HistoryDocumentParametersStorage and hands it to the commands of
 * its form.
 */
public interface HistoryDocumentParametersStorageDelegator {

	HistoryDocumentParametersStorage getDelegate();
}
