/*
 * Holds a background action that initialises the widget director's transformer with a given
 * parameter and reports the outcome back to that director. doIt casts the director and calls init.
 * onSuccess then triggers afterLoading, and onError forwards the exception to onLoadingFailure.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;

@Deprecated
public class TransformerCommands {
    public static final String INIT = "INIT";
    public static final String RELOAD = "RELOAD";

    @Deprecated
    public static class Init extends BackgroundAction {
        private Object param;
        private WidgetDirector widgetDirector;
        private Transformer transformer;

        public Init(Director director, Object param) {
            super(INIT, director);
            setActionCode(0);
            this.param = param;
            setSynchronizedAction(true);
        }

        @Override
        protected void doIt() throws Exception {
            // The director is kept in a field because onSuccess and onError run later and reach it
            // only through this field.
            widgetDirector = (WidgetDirector) director;
            transformer = widgetDirector.getTransformer();
            transformer.init(param);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            UiUtils.dumpIsEDT(this);
            widgetDirector.afterLoading();
            super.onSuccess(result);
        }

        @Override
        protected void onError(Exception e) {
            super.onError(e);
            widgetDirector.onLoadingFailure(e);
        }
    }
}
