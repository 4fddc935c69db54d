/*
 * Prints the Printable that a subclass puts in businessObjectDelegate through the standard Java
 * printer job, once the user confirms the system print dialog.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.service.AuErrorException;

import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Prints a document through the system print dialog. The subclass sets businessObjectDelegate -
 * the printable view of its document - and calls super.doIt(); the user picks the printer and
 * the copies, or cancels.
 */
public class CommandPrint extends BaseAction {

	private static final long serialVersionUID = 1L;

	/** What is printed; set by the subclass before super.doIt(). */
	protected Printable businessObjectDelegate;

	public CommandPrint(Director director, String command) {
		// Caption and tooltip are both "Печать". The print icon has size 11 and the widget header
		// text colour, and there is no hotkey or mnemonic.
		super(command, "Печать", UiUtils.createDefaultIcon(FontAwesome.PRINT, 11, UIManager.getColor("Widget.headerTextColor")),
				"Печать", null, null, director);
	}

	@Override
	protected void doIt() throws Exception {
		// A missing delegate is reported to the user as an error, so no empty job is started.
		if (businessObjectDelegate == null) {
			throw new AuErrorException("Нет документа для печати");
		}
		PrinterJob job = PrinterJob.getPrinterJob();
		// The job is named after the action's NAME; String.valueOf turns an unset name into
		// "null".
		job.setJobName(String.valueOf(getValue(NAME)));
		job.setPrintable(businessObjectDelegate);
		// printDialog returns false on cancel, and nothing is printed; the printer and copies
		// chosen there go into the job.
		if (job.printDialog()) {
			job.print();
		}
	}
}
