/*
 * Describes a widget's data together with the transformer that fills it and the wrapper that turns
 * business objects into the widget's model. The data calls carry no datasource name of their own.
 * The default getData(param) refreshes first and then reads the data.
 */
package compass.aurora.client.newui.data;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * The data of one widget: a name (the name of the widget's descriptor), the model the widget
 * shows, the wrapper that converts business objects into that model and the transformer that
 * fills it. The refresh, reload, update, validate, send and save calls go to the transformer
 * with this datasource's name.
 *
 * @param <T> type of the data
 */
public interface Datasource<T> {

	String getName();

	T getData();

	void setData(T data);

	GenericAuroraBOWrapper getWrapper();

	void setWrapper(GenericAuroraBOWrapper wrapper);

	/** The descriptor of the widget's columns. */
	TableModelDescriptor getDescriptor();

	Transformer getTransformer();

	void refresh(Object param) throws Exception;

	/**
	 * The data for the parameter: the datasource is refreshed with it, then its data returned.
	 * This is how a widget's refresh(param) loads what it shows.
	 */
	default T getData(Object param) throws Exception {
		// Refresh must come first, or the data returned would be what the previous parameter
		// loaded.
		refresh(param);
		return getData();
	}

	void reload(Object param) throws Exception;

	void update(Object param) throws Exception;

	void validate() throws Exception;

	void send() throws Exception;

	void save() throws Exception;
}
