/*
 * Print and export commands for the inquiry view form. Both take the Inquiry from the form's
 * ManagerInquiryFormTransformer. Print wraps it in an InquiryDelegate for InquiryPrintableForm and
 * stores its oid as the application's "OID" property before CommandPrint runs. Export sets the
 * inquiry as CommandExport's bo before delegating.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.business.Inquiry;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerInquiryFormTransformer;
import compass.aurora.client.newui.print.impl.InquiryDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.ui.tracking.print.InquiryPrintableForm;

import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды Формы просмотра заявки
 */
public class ManagerInquiryFormCommands {
    public final static String PRINT = "PRINT";
    public final static String EXPORTTOEXCEL = "EXPORTTOEXCEL";


    public static class Print extends CommandPrint {

        public Print(Director aDirector) {
            // Only the director and the PRINT identifier are passed on; the object to print is
            // chosen in doIt.
            super(aDirector, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            // берем заявку
            Inquiry inq = ((ManagerInquiryFormTransformer) ((WidgetDirector) director).getTransformer()).getInquiry();

            // оборачиваем
            businessObjectDelegate = new InquiryDelegate(inq, InquiryPrintableForm.class.getName());

            ((MainApplet) appNode).getApplication().putProperty("OID", inq.getOid());

            // отправляем
            super.doIt();
        }
    }


    public static class ExportToExcel extends CommandExport {
        public ExportToExcel(Director aDirector) {
            super(EXPORTTOEXCEL, "Экспорт в файл", UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Экспортировать заявку в файл",
                    null, null, aDirector);
            setActionCode(KeyEvent.VK_UNDEFINED);
        }

        @Override
        protected void doIt() throws Exception {
            // берем транформер
            bo = ((ManagerInquiryFormTransformer) ((WidgetDirector) director).getTransformer()).getInquiry();
            super.doIt();
        }
    }

}
