/*
 * Wraps one widget's data for a Transformer. The widget reads and writes its model through getData
 * and setData. Every refresh, reload, update, validate, send or save call goes to the transformer
 * with this datasource's name, so one transformer can serve many datasources. Update, validate and
 * save call convertModelToBo first, so a subclass's edits reach its business object before the
 * transformer sees them; refresh, reload and send do not.
 */
package compass.aurora.client.newui.data;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * The usual datasource: holds the widget's model, the wrapper and the descriptor, and hands the
 * widget's refresh, reload, update, validate, send and save calls to its transformer under its
 * name.
 */
public class GenericDatasource implements Datasource<Object> {

	/**
	 * Fixed at construction and passed as the key of every transformer call.
	 */
	private final String name;
	private final TableModelDescriptor descriptor;
	private final Transformer transformer;
	/**
	 * Not final: it is set after construction through setWrapper and stays null until then.
	 */
	private GenericAuroraBOWrapper wrapper;

	/** The model the widget shows; subclasses read it in convertModelToBo. */
	protected Object data;

	/**
	 * @param name the datasource name; null takes the descriptor's name, which is how the
	 *             transformers find their datasources
	 * @param descriptor the descriptor of the widget
	 * @param transformer the transformer that fills the data
	 */
	public GenericDatasource(String name, TableModelDescriptor descriptor, Transformer transformer) {
		// Without either there is no name to key the transformer calls by, and reading the name
		// from a null descriptor below would fail.
		if (name == null && descriptor == null) {
			throw new IllegalArgumentException("Datasource needs a name or a descriptor");
		}
		// An explicit name wins: with name "X" the name is "X" whatever the descriptor is called;
		// with null it is the descriptor's name.
		this.name = name != null ? name : descriptor.getDescriptorName();
		this.descriptor = descriptor;
		this.transformer = transformer;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public void setData(Object data) {
		this.data = data;
	}

	@Override
	public GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	public void setWrapper(GenericAuroraBOWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public TableModelDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public Transformer getTransformer() {
		return transformer;
	}

	/**
	 * Takes the given object as the data. Subclasses build a model from a business object here
	 * and pass the model on to this method.
	 */
	public void convertBoToModel(Object sourceBo) {
		setData(sourceBo);
	}

	/**
	 * Called before the data is handed to the transformer (update, validate, save), so that a
	 * subclass can carry an edited model back into its business object. Does nothing here.
	 */
	public void convertModelToBo() {
	}

	@Override
	public void refresh(Object param) throws Exception {
		transformer.refresh(name, param);
	}

	@Override
	public void reload(Object param) throws Exception {
		transformer.reload(name, param);
	}

	@Override
	public void update(Object param) throws Exception {
		// The conversion runs first so the transformer updates the business object as the user
		// left it; if the conversion throws, the transformer is never called.
		convertModelToBo();
		transformer.update(name, param);
	}

	@Override
	public void validate() throws Exception {
		convertModelToBo();
		transformer.validate(name);
	}

	@Override
	public void send() throws Exception {
		// The model is not converted here, so a subclass's unconverted edits are not in the
		// business object when the transformer reacts to the choice.
		transformer.send(name);
	}

	@Override
	public void save() throws Exception {
		convertModelToBo();
		transformer.save(name);
	}
}
