/*
 * Has no fields, so any two instances are interchangeable. It is Serializable, so it can travel as
 * a parameter wherever parameters are serialized.
 */
package compass.aurora.client.newui.data.impl;

import java.io.Serializable;

/**
 * The parameter of a refresh or reload that carries no filter: the transformer rebuilds the
 * data from what it has loaded, without narrowing it.
 */
public class EmptyFilterStub implements Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "EmptyFilterStub";
	}
}
