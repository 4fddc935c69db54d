// Shared base of the print delegates of print.impl.
package compass.aurora.client.newui.print.impl;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuErrorException;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.lang.reflect.Constructor;

/**
 * What CommandPrint prints: a business object together with the printable form that lays it out.
 * The form class is named by the caller (e.g. InquiryPrintableForm.class.getName()) and must have a
 * public constructor taking the business object; it is made once, on the first page asked for, so
 * the printout shows the object as it is at printing time.
 */
public class BusinessObjectDelegate implements Printable {

	private final BusinessObject businessObject;
	private final String printableFormClassName;
	/**
	 * The cached form stays null until getPrintableForm succeeds, so after a failure the next page
	 * request tries again from the start.
	 */
	private Printable printableForm;

	/**
	 * @param businessObject         the document to print
	 * @param printableFormClassName the class of its printable form (a Printable with a
	 *                               constructor taking the document)
	 */
	public BusinessObjectDelegate(BusinessObject businessObject, String printableFormClassName) {
		this.businessObject = businessObject;
		this.printableFormClassName = printableFormClassName;
	}

	public BusinessObject getBusinessObject() {
		return businessObject;
	}

	/**
	 * The printable form of the document, made on the first call.
	 *
	 * @throws AuErrorException when there is no document or the form class cannot be made for it
	 */
	public Printable getPrintableForm() throws AuErrorException {
		if (printableForm == null) {
			if (businessObject == null) {
				throw new AuErrorException("Нет документа для печати");
			}
			// The hook runs before the form is made. It runs again on every retry after a failure,
			// since printableForm is still null then.
			beforePrinting(businessObject);
			try {
				Class<?> formClass = Class.forName(printableFormClassName);
				// Only public constructors are searched. getConstructors has no fixed order, so a
				// form should have just one constructor that accepts the document.
				for (Constructor<?> constructor : formClass.getConstructors()) {
					Class<?>[] types = constructor.getParameterTypes();
					// isInstance lets the parameter be a supertype: a constructor taking
					// BusinessObject accepts an Invoice as well.
					if (types.length == 1 && types[0].isInstance(businessObject)) {
						printableForm = (Printable) constructor.newInstance(businessObject);
						break;
					}
				}
			} catch (ReflectiveOperationException | ClassCastException e) {
				// This covers a missing class, a constructor that throws and a class that is not
				// Printable; each becomes a document error.
				throw new AuErrorException("Невозможно подготовить печатную форму " + printableFormClassName + ": " + e, e);
			}
			// When no constructor matched, the loop ends without setting the form.
			if (printableForm == null) {
				throw new AuErrorException("Печатная форма " + printableFormClassName + " не принимает документ "
						+ businessObject.getClass().getSimpleName());
			}
		}
		return printableForm;
	}

	/**
	 * A hook for the document's own preparation before its form is made (totals and the like).
	 */
	protected void beforePrinting(BusinessObject document) throws AuErrorException {
	}

	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
		try {
			// Every page goes to the same cached form, which decides the page count through its
			// return value (PAGE_EXISTS or NO_SUCH_PAGE).
			return getPrintableForm().print(graphics, pageFormat, pageIndex);
		} catch (AuErrorException e) {
			// Printable.print may only throw PrinterException, so the document error is wrapped,
			// with the original kept as the cause.
			PrinterException pe = new PrinterException(e.getMessage());
			pe.initCause(e);
			throw pe;
		}
	}
}
