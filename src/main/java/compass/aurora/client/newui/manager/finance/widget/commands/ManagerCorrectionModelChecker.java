/*
 * Gates an action on the current selection of one widget: check() returns true only when the
 * selected object is a ManagerCorrectionModel whose type is 0. Each check also records what it
 * read, so subclasses can fetch that selection through getData after checking.
 */
package compass.aurora.client.newui.manager.finance.widget.commands;

import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModel;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.commands.ActionChecker;

public class ManagerCorrectionModelChecker
   implements ActionChecker
{
    
    protected AbstractWidget widget;
    
    public ManagerCorrectionModelChecker(AbstractWidget widget)
    {
        this.widget = widget;
    }

    private Object data;
    
    @Override
    public boolean check() throws Exception
    {
        if (widget == null) return false;
        Object data;
        try
        {
            data = widget.getSelectedObject();
        }
        catch( ArrayIndexOutOfBoundsException | NullPointerException e )
        {
            return false;
        }
        // Stored before the type test, so getData also returns non-matching or null selections;
        // when the read throws, the previous stored value stays.
        setData(data);
        if (data instanceof ManagerCorrectionModel)
        {
            ManagerCorrectionModel itemModel = (ManagerCorrectionModel) data;
            return itemModel.getType().intValue() == 0;
        }
        return false;
    }

    protected final void setData(Object data)
    {
        this.data = data;
    }
    
    protected final Object getData()
    {
        return data;
    }
}
