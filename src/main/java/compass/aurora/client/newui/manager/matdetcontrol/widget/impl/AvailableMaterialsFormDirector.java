/*
 * Controls AvailableMaterialsForm. It creates the form's transformer from the application and the
 * form parameter, finds the two widgets by the names the form published, and fills both once
 * loading finishes. It registers no actions and has nothing to tear down.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.AvailableMaterialsFormTransformer;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

public class AvailableMaterialsFormDirector
		extends
			WidgetDirector {
	private GridObjectWidget headerWidget;
	private GroupGridWidget centerWidget;

	protected AvailableMaterialsFormDirector(UiNode formNode,
			Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new AvailableMaterialsFormTransformer(((MainApplet) appNode)
				.getApplication(), paramToTransformer);
		// These lookups rely on the form's createUi having run first, because before that the
		// static widget names are still null.
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(
				AvailableMaterialsForm.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget) formNode.getChildrens().get(
				AvailableMaterialsForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		
	}

	@Override
	public void destroy() {
		
	}
	
	@Override
	public void stopWidgetsEdition() {
	
	}

	@Override
	public void afterLoading() throws Exception {
		checkActionRights();
		// Rights are checked before the refreshes. Each widget is then loaded with a fresh
		// EmptyFilterStub rather than a filter built from a selection.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
}
