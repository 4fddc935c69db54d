/*
 * Builds a three-part form for sold-to assignment, with a header grid on top, a grouped grid in
 * the center and a legend at the bottom, and guards closing while unactivated entries remain.
 * createUi creates the widgets, registers each as a child node and publishes its node name in a
 * static field. makeDirector builds the sold-to director, which receives the form and the
 * parameter passed to it. askWhenClosing asks the director's transformer whether anything is still
 * unactivated and, if so, lets the user activate and close, leave without saving, or stay.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForShipToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.widget.ManagerMatDetControlLegendWidget;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuDbException;

import java.awt.BorderLayout;

public class ManagerMatDetControlForShipToAssignmentForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	
	/**
	 * Static and rewritten by every createUi call, so with several forms built it holds the name
	 * from the most recent one; the director uses it as the key into this form's child map.
	 */
	public static String HEADER_WIDGET_NAME;
	
	private GroupGridWidget centerWidget;
	
	public static String CENTER_WIDGET_NAME;
	
	private ManagerMatDetControlLegendWidget bottomWidget;
	
	public static String BOTTOM_WIDGET_NAME;
	
	public ManagerMatDetControlForShipToAssignmentForm(String table_or_class_name, UiNode parent, Object paramToDirector,
			String nodeName) {
		super(table_or_class_name, parent, paramToDirector, nodeName);
	}
	
	@Override
	public void createUi() throws Exception {
		
		// The header grid is built from the sold-to header model and is anchored on the left, top
		// and right edges only.
		headerWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET),
				this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTHEADERMODEL_MODEL_DS"), true,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		// The center grid is built from the sold-to row model; every command in the director acts
		// on this widget.
		centerWidget = new GroupGridWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET), this,
				MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTMATDETMODEL_MODEL_DS"), null, true,
				new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();

		// The legend is titled with the stock day list glossary key, uses a plain string model,
		// and is the only widget also anchored at the bottom edge.
		bottomWidget = new ManagerMatDetControlLegendWidget(Glossary.get("glossary.widget.stock_day_list_legend"), this,
				ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"), true,
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
		bottomWidget.enableHeader(true);
		addChildNode(bottomWidget);
		BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

		// BorderLayout gives the center grid all leftover space, while the header and legend keep
		// their preferred heights at the north and south edges.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);
		// Set last, so an exception in any widget constructor above leaves the flag false.
		isUiCreated = true;
	}
	
	@Override
	public boolean askWhenClosing() throws Exception {
		ManagerMatDetControlForShipToAssignmentFormTransformer transformer = (ManagerMatDetControlForShipToAssignmentFormTransformer)getWidgetDirector().getTransformer();
		
		// Returning true lets the form close and false keeps it open; with nothing unactivated the
		// dialog is skipped entirely.
		if (transformer.isExistsNotActivatedMatDets()) {
			NotifyDialogForm.DialogActions dialogAction= ((FormDirector)getMainApplet().getFormDirector()).showMessageBox("У вас остались не активированные разрешения!", this,
					NotifyDialogForm.Type.QUESTION,
					new NotifyDialogForm.OnCancelAction("Отмена", null),
					new NotifyDialogForm.OnOkAction("Активировать", null),
					new NotifyDialogForm.OnNeutralAction("Выйти", null));
			if(dialogAction == NotifyDialogForm.DialogActions.RESULT_OK){
	            try {
					transformer.save("");
				} catch (AuDbException e) {
					String oraErrorCode = "ORA-20932"; // пакет уже изменили
					if(e.getMessage().contains(oraErrorCode)) {
						((FormDirector)getMainApplet().getFormDirector()).
						showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.", this,  NotifyDialogForm.Type.WARNING);
						return false;
					}
					((FormDirector)getMainApplet().getFormDirector()).showMessageBox(e.getMessage(), this,  NotifyDialogForm.Type.ERROR);
					return false;
				}
	            
				return true;
	        }
			else if(dialogAction == NotifyDialogForm.DialogActions.RESULT_NEUTRAL){
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return true; // форма закроется
		}
	}
	
	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerMatDetControlForShipToAssignmentFormDirector(this, paramToDirector);
	}	
	
}
