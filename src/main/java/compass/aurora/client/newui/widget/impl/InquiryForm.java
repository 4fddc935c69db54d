/*
 * A deprecated form that builds no widgets: createUi does nothing and makeDirector returns null.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.WidgetDirector;

@Deprecated
public class InquiryForm extends GenericForm {
    /**
     * These widget fields and the name constants below are not set anywhere in this class.
     */
    GridObjectWidget inquiryHeaderWidget;
    GroupGridWidget inquiryBodyWidget;
    InquiryTotalsCustomWidget inquiryTotalsCustomWidget;

    public static String INQUIRY_HEADER_WIDGET_NAME;
    public static String INQUIRY_BODY_WIDGET_NAME;
    public static String INQUIRY_TOTALS_WIDGET_NAME;

    public InquiryForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
    }

    @Override
    protected WidgetDirector makeDirector() {
        return null;
    }
}
