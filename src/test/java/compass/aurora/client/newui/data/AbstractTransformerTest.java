/*
 * Exercises the shared behaviour of AbstractTransformer through a minimal subclass: datasource
 * registration and lookup, the rights check on actions, and init keeping its parameter.
 * TestTransformer is built with a null application, so every test runs with no application
 * attached. Its makeDatasource registers each GenericDatasource through putDatasource, which is
 * what lets getDatasource find it later.
 */
package compass.aurora.client.newui.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.client.newui.TableModelDescriptor;

import org.junit.Test;

public class AbstractTransformerTest {

	private static class TestTransformer extends AbstractTransformer {
		TestTransformer() {
			// A null application is what puts checkRights on its no-application path in the rights
			// test.
			super(null);
		}

		@Override
		public Datasource makeDatasource(TableModelDescriptor descriptor) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			// Without this registration getDatasource would return nothing; the datasource is
			// found by its descriptor's name.
			putDatasource(datasource);
			return datasource;
		}

		@Override
		public void refresh(String dataSourceName, Object param) {
		}

		@Override
		public void reload(String dataSourceName, Object param) {
		}

		@Override
		public void validate(String dataSourceName) {
		}

		@Override
		public void send(String dataSourceName) {
		}
	}

	/**
	 * An action that only carries a right code; doIt is empty because only checkRights reads the
	 * action.
	 */
	private static class CodedAction extends BaseAction {
		CodedAction(int code) {
			super("TEST", null);
			setActionCode(code);
		}

		@Override
		protected void doIt() {
		}
	}

	@Test
	public void datasourceIsFoundByItsDescriptorNameIgnoringCase() throws Exception {
		TestTransformer transformer = new TestTransformer();
		Datasource made = transformer.makeDatasource(new TableModelDescriptor("CLIENT_MODEL_DS"));
		// The name was stored upper-case and is looked up lower-case, yet the same instance comes
		// back; an unknown name and null both give null.
		assertSame(made, transformer.getDatasource("client_model_ds"));
		assertNull(transformer.getDatasource("OTHER_DS"));
		assertNull(transformer.getDatasource(null));
	}

	@Test
	public void withoutApplicationOnlyActionsWithoutRightCodeAreAllowed() throws Exception {
		TestTransformer transformer = new TestTransformer();
		// With no application, code 0 passes, a nonzero code such as 47 fails, and a null action
		// fails too.
		assertTrue(transformer.checkRights(new CodedAction(0)));
		assertFalse(transformer.checkRights(new CodedAction(47)));
		assertFalse(transformer.checkRights(null));
	}

	@Test
	public void initKeepsTheParameter() throws Exception {
		TestTransformer transformer = new TestTransformer();
		Object param = new Object();
		transformer.init(param);
		assertSame(param, transformer.getParam());
	}
}
