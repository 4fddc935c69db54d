/*
 * Provides the confirm and cancel actions of the master-data export prefilter dialog. Ok walks the
 * filter entries of the form's tree widget and collects the positions of checked MDLevelModel
 * entries. It clears the library property of MatDetExportProperty, stores those positions as the
 * export's MD levels, and closes the modal with the positions as an Integer array. Close closes
 * the modal with null.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MDLevelModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMDExportPrefilterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetExportProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMDExportPrefilterFormCommands {
	public static final String CANCEL = "CANCEL";
	public static final String OK = "OK";

	public static class Ok extends BaseAction {

		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"),
					UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")),
					null, null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			WidgetDirector directorWidget = (WidgetDirector) director;
			// The director's node must be the export prefilter form, since its tree widget holds
			// the level filters; any other node throws ClassCastException.
			ManagerMDExportPrefilterForm form = (ManagerMDExportPrefilterForm) directorWidget.getNode();
			TreeWidget tree = form.getTreeWidget();
			FiltersGroupModel filtersModel = tree.getFilter();
			List<SingleFilterModel> data = filtersModel.getData();
			// The initial capacity is the total entry count, which is an upper bound on the number
			// of checked levels.
			List<Integer> array = new ArrayList<Integer>(data.size());
			// indexes of the checked levels, counted among MD level models only
			int counter = 0;
			for (Iterator<SingleFilterModel> iterator = data.iterator(); iterator.hasNext(); ) {
				SingleFilterModel child = iterator.next();
				// Entries that are not MDLevelModel are skipped and do not advance counter; for
				// example, entries [level unchecked, other, level checked, level checked] give
				// positions [1, 2].
				if (child instanceof MDLevelModel) {
					if (child.getValue()) {
						array.add(new Integer(counter));
					}
					counter++;
				}
			}
			// The library property is cleared before the levels are stored; the levels are stored
			// even when nothing is checked, as an empty array.
			MatDetExportProperty.clearProperty(MatDetExportProperty.library);
			MatDetExportProperty.putMDLevels(array.toArray(new Integer[array.size()]));
			// A second toArray call builds a separate array for the modal result, so the stored
			// levels and the returned value are different array objects with the same contents.
			Object result = array.toArray(new Integer[array.size()]);
			((DialogForm) formNode).destroyModal(result);
		}
	}

	public static class Close extends BaseAction {
		public Close(Director dir) {
			super(CANCEL, Glossary.get("glossary.button.cancel"),
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
					null, null, null, dir);

			this.setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((DialogForm) formNode).destroyModal(null);
		}
	}
}
