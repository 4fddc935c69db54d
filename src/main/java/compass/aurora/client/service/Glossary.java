/*
 * Looks up display captions by key from a UTF-8 properties resource and falls back to the key when
 * no caption is found. Callers pass one of the public String constants, or a literal key, to get,
 * which reads the table that load fills while the class initializes. Nothing writes to the table
 * after that, so get needs no setup call, and lookups from any thread see the same finished table.
 * Each constant's value has to match an entry in the resource character for character, or the form
 * shows the raw key instead of a caption.
 */
package compass.aurora.client.service;

import core.aurora.service.log.LoggerContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The client's glossary: the Russian captions of windows, widgets, buttons, tooltips and table
 * columns, looked up by key.
 * <p>
 * The captions live in the UTF-8 file glossary.properties next to this class on the classpath
 * and are read once, when the class loads. Keys look like "glossary.button.save"; some of them
 * are published as the constants below, the others are passed by callers as string literals.
 * <p>
 * get never fails: a key with no caption comes back unchanged, so an unknown or misspelt key
 * shows up on screen as the key itself instead of breaking the form. A few captions are
 * String.format patterns (the payment identification title, the stock report VAT row, the stock
 * exchanges date warning); the caller fills them in.
 */
public final class Glossary {

    // Расчеты: кредиты
    public static final String WIDGET_MANAGERCREDITSFORM_HEADERWIDGET = "glossary.widget.managercreditsform.headerwidget";
    /**
     * Every constant here holds a key, never a caption. Renaming the Java constant is harmless,
     * but its string value must stay identical to the entry in glossary.properties. If the two
     * drift apart, get no longer finds a caption and returns the key text, which the form then
     * displays as is.
     */
    public static final String WIDGET_MANAGERCREDITSFORM_CENTERWIDGET = "glossary.widget.managercreditsform.centerwidget";
    /**
     * These are compile-time String constants, so the compiler copies their values into every
     * class that uses them. After changing a value here, recompile all of those callers, or they
     * keep looking up the old key and show it on screen.
     */
    public static final String WIDGET_MANAGERCREDITSFORM_SIDEWIDGET = "glossary.widget.managercreditsform.sidewidget";
    /**
     * A button and its tooltip are two separate keys that differ only in the segment after
     * glossary, button or tooltip. Each needs its own resource entry. If the tooltip entry is
     * missing, the tooltip shows its key text even when the button caption is present.
     */
    public static final String BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_PAYER = "glossary.button.managercreditsform.headerwidget.payer";
    public static final String TOOLTIP_MANAGERCREDITSFORM_HEADERWIDGET_PAYER = "glossary.tooltip.managercreditsform.headerwidget.payer";
    public static final String BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_CLIENT = "glossary.button.managercreditsform.headerwidget.client";
    public static final String TOOLTIP_MANAGERCREDITSFORM_HEADERWIDGET_CLIENT = "glossary.tooltip.managercreditsform.headerwidget.client";
    /**
     * Unlike the rest of this group, this key uses the forms segment and underscores inside its
     * parts. get matches the string literally, so the resource entry must keep the same
     * underscores and dots.
     */
    public static final String MANAGER_GET_FINANCE_REPORT_FORM_COMMANDS_MANAGER_CREDITS_FORM = "glossary.forms.manager_get_finance_report_form_commands.manager_credits_form";
    /**
     * The descr keys are built as glossary.descr, then the form, the model and the field, all in
     * lower case with no separators inside a part. This constant, for example, becomes
     * glossary.descr.managercreditsform.managercreditsheadermodel.billtosapcode.
     */
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_BILLTOSAPCODE = "glossary.descr.managercreditsform.managercreditsheadermodel.billtosapcode";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_DISTRIBUTORCODE = "glossary.descr.managercreditsform.managercreditsheadermodel.distributorcode";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_BILLTODISTRCHANNELSHORT = "glossary.descr.managercreditsform.managercreditsheadermodel.billtodistrchannelshort";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_REPORTPERIOD = "glossary.descr.managercreditsform.managercreditsheadermodel.reportperiod";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_DISTRIBUTORNAME = "glossary.descr.managercreditsform.managercreditsheadermodel.distributorname";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_REPORTDATE = "glossary.descr.managercreditsform.managercreditsheadermodel.reportdate";
    /**
     * The header-model keys are independent entries. Captions for sums such as currentsales or
     * maxallowedsum come only from the resource, and nothing in this class formats or combines
     * them.
     */
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_CURRENTSALES = "glossary.descr.managercreditsform.managercreditsheadermodel.currentsales";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_INCOMINGSTOCKSSUM = "glossary.descr.managercreditsform.managercreditsheadermodel.incomingstockssum";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_INCOMINGARREAR = "glossary.descr.managercreditsform.managercreditsheadermodel.incomingarrear";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_MAXALLOWEDSUM = "glossary.descr.managercreditsform.managercreditsheadermodel.maxallowedsum";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_TOTALCREDITS = "glossary.descr.managercreditsform.managercreditsheadermodel.totalcredits";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_TOTALCLOSEDTODAY = "glossary.descr.managercreditsform.managercreditsheadermodel.totalclosedtoday";
    /**
     * The managernewcreditsmodel keys and the managerclosecreditsmodel keys below cover the same
     * ten fields but are distinct keys. Each table needs its own ten entries, and changing a
     * caption for one table leaves the other unchanged.
     */
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_DISTRIBUTORCHANNELSHORT = "glossary.descr.managercreditsform.managernewcreditsmodel.distributorchannelshort";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_DISTRIBUTORSAPCODE = "glossary.descr.managercreditsform.managernewcreditsmodel.distributorsapcode";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_REDONECREDITTYPENAME = "glossary.descr.managercreditsform.managernewcreditsmodel.redonecredittypename";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_PRODUCTSETNAME = "glossary.descr.managercreditsform.managernewcreditsmodel.productsetname";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_STARTDATE = "glossary.descr.managercreditsform.managernewcreditsmodel.startdate";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_FINISHDATE = "glossary.descr.managercreditsform.managernewcreditsmodel.finishdate";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_REMARK = "glossary.descr.managercreditsform.managernewcreditsmodel.remark";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_MAXCREDITLINESUMNAME = "glossary.descr.managercreditsform.managernewcreditsmodel.maxcreditlinesumname";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_TOTALAMOUNT = "glossary.descr.managercreditsform.managernewcreditsmodel.totalamount";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_TOPAYAMOUNT = "glossary.descr.managercreditsform.managernewcreditsmodel.topayamount";
    /**
     * These keys mirror the managernewcreditsmodel keys above field by field, with only the model
     * segment changed. When a resource entry is copied from one block to the other, that segment
     * must be edited to match.
     */
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_DISTRIBUTORCHANNELSHORT = "glossary.descr.managercreditsform.managerclosecreditsmodel.distributorchannelshort";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_DISTRIBUTORSAPCODE = "glossary.descr.managercreditsform.managerclosecreditsmodel.distributorsapcode";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_REDONECREDITTYPENAME = "glossary.descr.managercreditsform.managerclosecreditsmodel.redonecredittypename";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_PRODUCTSETNAME = "glossary.descr.managercreditsform.managerclosecreditsmodel.productsetname";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_STARTDATE = "glossary.descr.managercreditsform.managerclosecreditsmodel.startdate";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_FINISHDATE = "glossary.descr.managercreditsform.managerclosecreditsmodel.finishdate";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_REMARK = "glossary.descr.managercreditsform.managerclosecreditsmodel.remark";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_MAXCREDITLINESUMNAME = "glossary.descr.managercreditsform.managerclosecreditsmodel.maxcreditlinesumname";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_TOTALAMOUNT = "glossary.descr.managercreditsform.managerclosecreditsmodel.totalamount";
    public static final String DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_TOPAYAMOUNT = "glossary.descr.managercreditsform.managerclosecreditsmodel.topayamount";

    // Расчеты: кредитные линии
    public static final String DISTRIBUTOR_SELECTION_CALCULATIONS_FORM_COMMANDS_MANAGER_CREDIT_LINES_FORM = "glossary.forms.distributor_selection_calculations_form_commands.manager_credit_lines_form";
    /**
     * This group publishes only a header and a center widget key and no button or tooltip
     * constants. Any other caption for this form must be fetched through get with a literal key.
     */
    public static final String WIDGET_MANAGERCREDITLINESFORM_HEADERWIDGET = "glossary.widget.managercreditlinesform.headerwidget";
    public static final String WIDGET_MANAGERCREDITLINESFORM_CENTERWIDGET = "glossary.widget.managercreditlinesform.centerwidget";
    /**
     * The distributorcode and distributorname field names also appear in the credits header model,
     * but these keys sit under managercreditlinesform. Their captions are therefore looked up and
     * edited separately from the credits form.
     */
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESHEADERMODEL_DISTRIBUTORCODE = "glossary.descr.managercreditlinesform.managercreditlinesheadermodel.distributorcode";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESHEADERMODEL_DISTRIBUTORNAME = "glossary.descr.managercreditlinesform.managercreditlinesheadermodel.distributorname";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_CREDITTYPENAME = "glossary.descr.managercreditlinesform.managercreditlinesmodel.credittypename";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_PRODUCTSETNAME = "glossary.descr.managercreditlinesform.managercreditlinesmodel.productsetname";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_REALDELAYTIME = "glossary.descr.managercreditlinesform.managercreditlinesmodel.realdelaytime";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_CREATOR = "glossary.descr.managercreditlinesform.managercreditlinesmodel.creator";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_REMARK = "glossary.descr.managercreditlinesform.managercreditlinesmodel.remark";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_DATEFROM = "glossary.descr.managercreditlinesform.managercreditlinesmodel.datefrom";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_DATETO = "glossary.descr.managercreditlinesform.managercreditlinesmodel.dateto";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_PERCENT = "glossary.descr.managercreditlinesform.managercreditlinesmodel.percent";
    public static final String DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_FIXAMOUNTNAME = "glossary.descr.managercreditlinesform.managercreditlinesmodel.fixamountname";

    // Расчеты: платежи
    public static final String MANAGER_GET_FINANCE_REPORT_FORM_COMMANDS_MANAGER_PAYMENTS_LIST_FORM = "glossary.forms.manager_get_finance_report_form_commands.manager_payments_list_form";
    /**
     * The payments list keys repeat the credits form's layout: header and center widgets, payer
     * and client buttons with tooltips, then descr keys for the header model and the row model.
     */
    public static final String WIDGET_MANAGERPAYMENTSLISTFORM_HEADERWIDGET = "glossary.widget.managerpaymentslistform.headerwidget";
    public static final String WIDGET_MANAGERPAYMENTSLISTFORM_CENTERWIDGET = "glossary.widget.managerpaymentslistform.centerwidget";
    public static final String BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_PAYER = "glossary.button.managerpaymentslistform.headerwidget.payer";
    public static final String TOOLTIP_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_PAYER = "glossary.tooltip.managerpaymentslistform.headerwidget.payer";
    public static final String BUTTON_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_CLIENT = "glossary.button.managerpaymentslistform.headerwidget.client";
    public static final String TOOLTIP_MANAGERPAYMENTSLISTFORM_HEADERWIDGET_CLIENT = "glossary.tooltip.managerpaymentslistform.headerwidget.client";
    /**
     * These two export keys use paymentslistform without the manager part that the other keys in
     * this group carry. They also spell export.real.payments and export.declared.payments as
     * dotted segments. The resource entries have to follow the same spelling.
     */
    public static final String BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_REAL_PAYMENTS = "glossary.button.paymentslistform.headerwidget.export.real.payments";
    public static final String BUTTON_PAYMENTSLISTFORM_HEADERWIDGET_EXPORT_DECLARED_PAYMENTS = "glossary.button.paymentslistform.headerwidget.export.declared.payments";
    /**
     * The refresh button on the center widget has its own button and tooltip pair, separate from
     * the header buttons above.
     */
    public static final String BUTTON_MANAGERPAYMENTSLISTFORM_CENTERWIDGET_REFRESH = "glossary.button.managerpaymentslistform.centerwidget.refresh";
    public static final String TOOLTIP_MANAGERPAYMENTSLISTFORM_CENTERWIDGET_REFRESH = "glossary.tooltip.managerpaymentslistform.centerwidget.refresh";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_BILLTOSAPCODE = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.billtosapcode";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_DISTRIBUTORCODE = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.distributorcode";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_DISTRIBUTORNAME = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.distributorname";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_BILLTODISTRCHANNELSHORT = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.billtodistrchannelshort";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_REPORTPERIOD = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.reportperiod";
    /**
     * The header keeps two separate totals, totalamountdeclared and totalamountreal, each with its
     * own caption key. They follow the same declared and real split as the two export buttons.
     */
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_TOTALAMOUNTDECLARED = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.totalamountdeclared";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_TOTALAMOUNTREAL = "glossary.descr.managerpaymentslistform.managerpaymentslistheadermodel.totalamountreal";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DISTRIBUTORCHANNELSHORT = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.distributorchannelshort";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_SOLDTO = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.soldto";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_NUMBER = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.number";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DATE = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.date";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_TOTALAMOUNT = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.totalamount";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_CURRENCYSAPCODE = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.currencysapcode";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_BILLTONAME = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.billtoname";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DATERECEIPTED = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.datereceipted";
    public static final String DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_PAYMENTTYPE = "glossary.descr.managerpaymentslistform.managerpaymentslistmodel.paymenttype";

    // Расчеты: идентификация платежей
    public static final String DISTRIBUTOR_PAYMENT_IDENTIFICATION_FORM = "glossary.forms.distributor_payment_identification_form";
    /**
     * Here the tooltip constant is declared before its button. Declaration order has no effect,
     * because each constant is only a key string.
     */
    public static final String TOOLTIP_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET_OPEN = "glossary.tooltip.paymentidentificationform.centerwidget.open";
    public static final String BUTTON_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET_OPEN = "glossary.button.paymentidentificationform.centerwidget.open";
    /**
     * This widget key belongs to the details form, paymentidentificationdetailsform, not to
     * paymentidentificationform, whose center widget key is declared further down under its own
     * comment.
     */
    public static final String WIDGET_PAYMENTIDENTIFICATIONDETAILSFORM_CENTERWIDGET = "glossary.widget.paymentidentificationdetailsform.centerwidget";
    /**
     * The item model of the list form and the item model of the details form share several field
     * names, such as declaredpaymentnumber, amount and daysbetween. Their keys still differ in
     * both the form and the model segment, so each needs its own entry.
     */
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DISTRIBUTORSAPCODE = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.distributorsapcode";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DISTRIBUTORNAME = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.distributorname";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DECLAREDPAYMENTNUMBER = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.declaredpaymentnumber";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DECLAREDPAYMENTDATE = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.declaredpaymentdate";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_RECEIVEDPAYMENTDATE = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.receivedpaymentdate";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_AMOUNT = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.amount";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_CORRECTIONAMOUNT = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.correctionamount";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DAYSBETWEEN = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.daysbetween";
    public static final String DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_IDENTIFIEDDATE = "glossary.descr.paymentidentificationform.paymentidentificationitemmodel.identifieddate";
    /**
     * The details item model adds received and declared numbers and amounts that the list item
     * model does not have. All ten of its keys are separate from the list keys above.
     */
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTNUMBER = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.declaredpaymentnumber";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTDATE = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.declaredpaymentdate";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTAMOUNT = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.declaredpaymentamount";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTNUMBER = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.receivedpaymentnumber";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTDATE = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.receivedpaymentdate";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTAMOUNT = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.receivedpaymentamount";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_AMOUNT = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.amount";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_CORRECTIONAMOUNT = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.correctionamount";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DAYSBETWEEN = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.daysbetween";
    public static final String DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_IDENTIFIEDDATE = "glossary.descr.paymentidentificationdetailsform.paymentidentificationdetailsitemmodel.identifieddate";
    // Шаблон: начало и конец периода
    public static final String WIDGET_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET = "glossary.widget.paymentidentificationform.centerwidget";

    // Compass: отчеты дистрибьюторов
    public static final String BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_RODUCT_SALES_PLAN = "glossary.button.distributorselectionsocratform.roduct.sales.plan";
    /**
     * The keys in this group are matched exactly as written, including the segment spelled roduct
     * in the first key. The resource entry must carry the same spelling for that button to get a
     * caption.
     */
    public static final String BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_CHANGE_SHIPMENT_PLAN = "glossary.button.distributorselectionsocratform.change.shipment.plan";
    public static final String BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_EXECUTION_SHIPMENT_PLAN = "glossary.button.distributorselectionsocratform.execution.shipment.plan";
    public static final String BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_PRODUCT_IN_PROCESS = "glossary.button.distributorselectionsocratform.product.in.process";

    // Разрешения: меню и выбор дистрибьюторов
    public static final String BUTTON_OPENMANAGERMATDETCONTROL = "glossary.button.openmanagermatdetcontrol";
    /**
     * A button that opens a form and the form's own title are separate keys, one under
     * glossary.button and one under glossary.forms. The menu entry and the window title can
     * therefore have different captions.
     */
    public static final String MANAGER_COMMANDS_DISTRIBUTOR_SELECTION_AVAILABLE_MATERIALS = "glossary.button.manager_commands.distributor_selection_available_materials";
    public static final String FORM_DISTRIBUTOR_SELECTION_AVAILABLE_MATERIALS = "glossary.forms.manager_commands.distributor_selection_available_materials_form";
    public static final String MANAGER_COMMANDS_AVAILABLE_MATERIALS = "glossary.button.manager_commands.available_materials";
    /**
     * FORMS_AVAILABLE_MATERIALS is the title key for the form opened by the
     * MANAGER_COMMANDS_AVAILABLE_MATERIALS button above. Like every pair here, the two are looked
     * up independently.
     */
    public static final String FORMS_AVAILABLE_MATERIALS = "glossary.forms.available_materials";
    public static final String DISTRIBUTOR_SELECTION_FOR_SHIPTO_SOLDTO_ASSIGNMENT_OPEN_MATDETS = "glossary.button.distributor_selection_for_shipto_soldto_assignment.open_matdets";
    public static final String FORMS_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM = "glossary.forms.managermatdetcontrolforsoldtoassignmentform";
    public static final String FORMS_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM = "glossary.forms.managermatdetcontrolforshiptoassignmentform";
    /**
     * The four legend keys, new, edit, active and intersect, all sit under the model
     * managermatdetcontrollistdetlistmodel of managermatdetcontrollistform. Each legend entry gets
     * its own caption.
     */
    public static final String DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETNEW = "glossary.descr.managermatdetcontrollistform.managermatdetcontrollistdetlistmodel.legendmatdetnew";
    public static final String DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETEDIT = "glossary.descr.managermatdetcontrollistform.managermatdetcontrollistdetlistmodel.legendmatdetedit";
    public static final String DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETACTIVE = "glossary.descr.managermatdetcontrollistform.managermatdetcontrollistdetlistmodel.legendmatdetactive";
    public static final String DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETINTERSECT = "glossary.descr.managermatdetcontrollistform.managermatdetcontrollistdetlistmodel.legendmatdetintersect";

    // Разрешения: редактирование
    public static final String BUTTON_MANAGERMATDETCONTROLEDITFORM_SAVEMATDET = "glossary.button.managermatdetcontroleditform.savematdet";
    /**
     * Save and close on the edit form each come as a button and tooltip pair. A missing tooltip
     * entry leaves the tooltip showing its key.
     */
    public static final String TOOLTIP_MANAGERMATDETCONTROLEDITFORM_SAVEMATDET = "glossary.tooltip.managermatdetcontroleditform.savematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLEDITFORM_CLOSEMATDET = "glossary.button.managermatdetcontroleditform.closematdet";
    public static final String TOOLTIP_MANAGERMATDETCONTROLEDITFORM_CLOSEMATDET = "glossary.tooltip.managermatdetcontroleditform.closematdet";
    /**
     * The prefilter form publishes only its two widget keys; its buttons, if any, are not among
     * these constants.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLCREATEPREFILTERFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolcreateprefilterform.headerwidget";
    public static final String WIDGET_MANAGERMATDETCONTROLCREATEPREFILTERFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolcreateprefilterform.centerwidget";

    // Разрешения дистрибьютора (sold-to)
    public static final String WIDGET_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolforsoldtoassignmentform.headerwidget";
    /**
     * The sold-to, ship-to and plant groups use the same seven action suffixes:
     * addallchangestoprocessing, lockrep, addnew, editnew, edit, deletenew and showmatdeterrors.
     * Only the form segment differs between them.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolforsoldtoassignmentform.centerwidget";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING = "glossary.button.managermatdetcontrolforsoldtoassignmentform.headerwidget.addallchangestoprocessing";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.headerwidget.addallchangestoprocessing";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.button.managermatdetcontrolforsoldtoassignmentform.headerwidget.lockrep";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.headerwidget.lockrep";
    /**
     * On the center widget, addnew, editnew, edit and deletenew are four separate button keys,
     * each with its own tooltip key. Each action's caption is set on its own.
     */
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW = "glossary.button.managermatdetcontrolforsoldtoassignmentform.centerwidget.addnew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.centerwidget.addnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW = "glossary.button.managermatdetcontrolforsoldtoassignmentform.centerwidget.editnew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.centerwidget.editnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDIT = "glossary.button.managermatdetcontrolforsoldtoassignmentform.centerwidget.edit";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDIT = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.centerwidget.edit";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW = "glossary.button.managermatdetcontrolforsoldtoassignmentform.centerwidget.deletenew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.centerwidget.deletenew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.button.managermatdetcontrolforsoldtoassignmentform.centerwidget.showmatdeterrors";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.tooltip.managermatdetcontrolforsoldtoassignmentform.centerwidget.showmatdeterrors";

    // Разрешения адреса доставки (ship-to)
    public static final String WIDGET_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolforshiptoassignmentform.headerwidget";
    /**
     * This group mirrors the sold-to group key for key, with
     * managermatdetcontrolforshiptoassignmentform in place of the sold-to form name. An entry
     * copied between the two in the resource needs only that segment changed.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolforshiptoassignmentform.centerwidget";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING = "glossary.button.managermatdetcontrolforshiptoassignmentform.headerwidget.addallchangestoprocessing";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.headerwidget.addallchangestoprocessing";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.button.managermatdetcontrolforshiptoassignmentform.headerwidget.lockrep";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.headerwidget.lockrep";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW = "glossary.button.managermatdetcontrolforshiptoassignmentform.centerwidget.addnew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.centerwidget.addnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW = "glossary.button.managermatdetcontrolforshiptoassignmentform.centerwidget.editnew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.centerwidget.editnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDIT = "glossary.button.managermatdetcontrolforshiptoassignmentform.centerwidget.edit";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDIT = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.centerwidget.edit";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW = "glossary.button.managermatdetcontrolforshiptoassignmentform.centerwidget.deletenew";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.centerwidget.deletenew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.button.managermatdetcontrolforshiptoassignmentform.centerwidget.showmatdeterrors";
    public static final String TOOLTIP_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.tooltip.managermatdetcontrolforshiptoassignmentform.centerwidget.showmatdeterrors";

    // Разрешения завода
    public static final String WIDGET_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolforplantassignmentform.headerwidget";
    /**
     * This group publishes button keys but no tooltip constants, unlike the sold-to and ship-to
     * groups. A tooltip for these buttons has to be looked up through get with a literal key.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolforplantassignmentform.centerwidget";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING = "glossary.button.managermatdetcontrolforplantassignmentform.headerwidget.addallchangestoprocessing";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.button.managermatdetcontrolforplantassignmentform.headerwidget.lockrep";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW = "glossary.button.managermatdetcontrolforplantassignmentform.centerwidget.addnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW = "glossary.button.managermatdetcontrolforplantassignmentform.centerwidget.editnew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT = "glossary.button.managermatdetcontrolforplantassignmentform.centerwidget.edit";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW = "glossary.button.managermatdetcontrolforplantassignmentform.centerwidget.deletenew";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.button.managermatdetcontrolforplantassignmentform.centerwidget.showmatdeterrors";
    /**
     * The lockrep widget key belongs to its own form, managermatdetcontrollockrepforplantform,
     * separate from the plant assignment form above.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLLOCKREPFORPLANTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrollockrepforplantform.headerwidget";

    // Разрешения канала сбыта
    public static final String WIDGET_MANAGERMATDETCONTROLDISTRCHFORM_HEADERWIDGET = "glossary.widget.managermatdetcontroldistrchform.headerwidget";
    /**
     * The sales-channel group has only widget keys: two for the distrch form and one header key
     * for its lockrep form.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLDISTRCHFORM_CENTERWIDGET = "glossary.widget.managermatdetcontroldistrchform.centerwidget";
    public static final String WIDGET_MANAGERMATDETCONTROLLOCKREPFORDISTRCHFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrollockrepfordistrchform.headerwidget";

    // Разрешения прайс-листа - завода
    public static final String WIDGET_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolforpricelistplantassignmentform.headerwidget";
    /**
     * The price list and plant form uses its own action suffixes: process, lockrep, creatematdet,
     * editactivematdet, editmatdet, removematdet and showmatdeterrors. These replace addnew and
     * the other suffixes of the groups above, so entries cannot be copied over by changing only
     * the form segment.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolforpricelistplantassignmentform.centerwidget";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET_PROCESS = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.headerwidget.process";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.headerwidget.lockrep";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_CREATEMATDET = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.centerwidget.creatematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_EDITACTIVEMATDET = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.centerwidget.editactivematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_EDITMATDET = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.centerwidget.editmatdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_REMOVEMATDET = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.centerwidget.removematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.button.managermatdetcontrolforpricelistplantassignmentform.centerwidget.showmatdeterrors";
    /**
     * As in the plant group, the lockrep header widget here belongs to a separate form, whose name
     * puts lockrep ahead of the rest.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrollockrepforpricelistplantassignmentform.headerwidget";

    // Разрешения регионального прайс-листа
    public static final String WIDGET_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrolforregionalpricelistassignmentform.headerwidget";
    /**
     * The regional price list group repeats the price list and plant group's seven actions with
     * its own form segment. It also ends with a separate lockrep form header key.
     */
    public static final String WIDGET_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET = "glossary.widget.managermatdetcontrolforregionalpricelistassignmentform.centerwidget";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET_PROCESS = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.headerwidget.process";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET_LOCKREP = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.headerwidget.lockrep";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_CREATEMATDET = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.centerwidget.creatematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_EDITACTIVEMATDET = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.centerwidget.editactivematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_EDITMATDET = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.centerwidget.editmatdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_REMOVEMATDET = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.centerwidget.removematdet";
    public static final String BUTTON_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS = "glossary.button.managermatdetcontrolforregionalpricelistassignmentform.centerwidget.showmatdeterrors";
    public static final String WIDGET_MANAGERMATDETCONTROLLOCKREPFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET = "glossary.widget.managermatdetcontrollockrepforregionalpricelistassignmentform.headerwidget";

    /**
     * Name of the captions file, relative to this class's package.
     */
    private static final String RESOURCE_NAME = "glossary.properties";

    /**
     * Key to caption. Filled once when the class loads and only read afterwards.
     */
    private static final Properties CAPTIONS = load();

    /**
     * Private and empty, so no instance is ever created; everything is reached through the static
     * members.
     */
    private Glossary() {
    }

    /**
     * Returns the caption for the key, or the key itself when the glossary has no caption for
     * it. A null key gives null.
     */
    public static String get(String key) {
        // Properties is built on Hashtable, which rejects a null key with a NullPointerException.
        // Null is therefore answered here, before the table is consulted.
        if (key == null) {
            return null;
        }
        // getProperty also checks a defaults table, but CAPTIONS is created without one, so only
        // the loaded entries are searched. A line written as a key followed by = with nothing
        // after it yields an empty string here, not null.
        String caption = CAPTIONS.getProperty(key);
        // Only a missing entry falls back to the key; an empty caption is returned as the empty
        // string. For example, if the resource has no glossary.button.refresh entry, get of that
        // key returns the string glossary.button.refresh itself.
        return caption != null ? caption : key;
    }

    /**
     * Reads the captions file as UTF-8. A missing or unreadable file is logged and leaves the
     * glossary empty, so every lookup then answers its key.
     */
    private static Properties load() {
        // A new table is created and returned on every path, so CAPTIONS is never null, even when
        // the file is missing or reading fails.
        Properties captions = new Properties();
        // The name has no leading slash, so it is resolved against this class's package,
        // compass/aurora/client/service. Moving the class to another package means moving the file
        // with it. getResourceAsStream returns null rather than throwing when nothing is found.
        try (InputStream in = Glossary.class.getResourceAsStream(RESOURCE_NAME)) {
            if (in == null) {
                // A missing file is logged with the resource name, and the class still
                // initializes. Every later get call then returns its key unchanged.
                LoggerContainer.error("Glossary: resource " + RESOURCE_NAME + " not found");
                // Returning here with in still null is allowed, because try-with-resources skips
                // closing a null resource.
                return captions;
            }
            // Properties.load on a raw InputStream reads ISO-8859-1, which would garble the
            // Cyrillic captions. Wrapping the stream in a UTF-8 Reader makes the file's bytes
            // decode correctly. Closing this reader also closes in.
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                captions.load(reader);
            }
        } catch (IOException e) {
            // This catches failures while opening, reading or closing the resource. Entries parsed
            // before the failure stay in the table, so the glossary may be partly filled, with the
            // remaining keys shown as themselves.
            LoggerContainer.error("Glossary: cannot read " + RESOURCE_NAME, e);
        }
        // The result becomes CAPTIONS exactly once, during class initialization. The JVM completes
        // that initialization before any thread can call get, so every caller sees the same
        // finished table.
        return captions;
    }
}
