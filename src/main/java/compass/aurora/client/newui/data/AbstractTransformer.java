/*
 * Holds the state that every transformer shares: the application and its object storage, the
 * current parameter, a registry of datasources and two flags. Subclasses register each datasource
 * they make with putDatasource, and widgets find it again through getDatasource by name, in any
 * letter case. The default init keeps only the parameter, and the default update and save do
 * nothing. checkRights refuses a null action and leaves the decision on any other action to the
 * application. The two flags only change through their setters.
 */
package compass.aurora.client.newui.data;

import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;
import compass.aurora.service.ObjectStorage;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the form transformers. Keeps the datasources the transformer has made, by name and
 * ignoring case (the subclasses compare names with equalsIgnoreCase), the application with its
 * object storage, the form parameter and the data-changed flag.
 */
public abstract class AbstractTransformer implements Transformer {

	protected Application application;

	/** The application's object storage, taken once in the constructor. */
	protected ObjectStorage objectStorage;

	/** The parameter the form was opened with; subclasses replace it in init or reload. */
	protected Object param;

	/**
	 * Keys are upper-cased names, so "Orders" and "ORDERS" find the same datasource; insertion
	 * order is kept.
	 */
	private final Map<String, Datasource> datasources = new LinkedHashMap<String, Datasource>();

	private boolean dataChanged;

	private boolean actionExecuted;

	public AbstractTransformer(Application application) {
		this(application, null);
	}

	public AbstractTransformer(Application application, Object param) {
		this.application = application;
		// Without an application there is no storage, and subclasses that use objectStorage must
		// allow for null.
		this.objectStorage = application != null ? application.getObjectStorage() : null;
		this.param = param;
	}

	/**
	 * Registers the datasource under its name. A datasource made again under the same name
	 * replaces the earlier one.
	 */
	public void putDatasource(Datasource datasource) {
		// A second datasource whose name differs only in case replaces the first one.
		datasources.put(key(datasource.getName()), datasource);
	}

	@Override
	public Datasource getDatasource(String dataSourceName) {
		// A null name always finds nothing, even when a datasource with a null name was
		// registered.
		return dataSourceName == null ? null : datasources.get(key(dataSourceName));
	}

	private static String key(String name) {
		// Locale.ROOT keeps the upper-casing the same whatever the default locale is; all null
		// names share one key.
		return name == null ? "" : name.toUpperCase(Locale.ROOT);
	}

	public Object getParam() {
		return param;
	}

	/**
	 * Keeps the parameter. Subclasses load their objects and may call this one last.
	 */
	@Override
	public void init(Object param) throws Exception {
		this.param = param;
	}

	/**
	 * Does nothing by default: a transformer with data to store overrides it.
	 */
	@Override
	public void update(String dataSourceName, Object param) throws Exception {
	}

	/**
	 * Nothing to store by default. Subclasses call it after their own saving.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
	}

	/**
	 * Whether the signed-in user may run the action: action code 0 needs no right, any other
	 * code must be among the rights of the user's account (Application.isActionAllowed).
	 * Subclasses add the conditions of their data and call this one too.
	 */
	@Override
	public boolean checkRights(BaseAction action) throws Exception {
		if (action == null) {
			return false;
		}
		if (application == null) {
			// Without an application only codes 0 or below pass, so code 0 is allowed and code 5
			// is refused.
			return action.getActionCode() <= 0;
		}
		// With an application the decision rests entirely on isActionAllowed, code 0 included.
		return application.isActionAllowed(action.getActionCode());
	}

	@Override
	public boolean isDataChanged() {
		return dataChanged;
	}

	public void setDataChanged(boolean dataChanged) {
		this.dataChanged = dataChanged;
	}

	/** Whether the user has run an action on the form's data since the last init. */
	public boolean isActionExecuted() {
		return actionExecuted;
	}

	public void setActionExecuted(boolean actionExecuted) {
		this.actionExecuted = actionExecuted;
	}
}
