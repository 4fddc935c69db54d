/*
 * Lets a command reach the storage of the transformer behind its form without knowing the
 * transformer's class.
 */
package compass.aurora.client.newui.data;

/**
 * A transformer that keeps a HistoryDocumentListParametersStorage and hands it to the commands
 * of its form.
 */
public interface HistoryDocumentListParametersStorageDelegator {

	HistoryDocumentListParametersStorage getDelegate();
}
