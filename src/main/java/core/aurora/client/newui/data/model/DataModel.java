package core.aurora.client.newui.data.model;

import java.io.Serializable;

/**
 * A row (or a form's record) as the screens show it: a flat set of properties built from one or
 * more business objects by a wrapper. A model is identified by an integer id, most often the
 * number of the OID of the business object it was built from.
 */
public abstract class DataModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	public DataModel(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
