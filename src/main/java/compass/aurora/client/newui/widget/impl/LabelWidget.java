package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Виджет для отображения простой текстовой строки. <br>
 * Ожидает: дескриптор содержит колонку с данными в качестве первой колонки, у остальных может быть любое отображение.
 */
public class LabelWidget extends GenericWidget
{

    private JLabel label;

    public LabelWidget( String name, UiNode parentNode, TableModelDescriptor descriptor, Side... side )
    {
        super( name, parentNode, descriptor, Boolean.TRUE, side );
        contentPanel.setBackground( UIManager.getColor( "GridObject.background" ) );
        label = new JLabel();
        getContentPanel().add( label );
        // The widget shows just the label, with no header.
        enableHeader( false ); 
    }

    @Override
    public void refresh( Object param ) throws Exception
    {
        super.refresh( param );

        // Only the first column is read. Its value must be a String, or the cast throws.
        AuTableColumn column = (AuTableColumn) descriptor.getColumn( 0 );
        String str = (String) column.getObjectValue( data );
        label.setText( str );
    }

}
