/*
 * Shows an inquiry's totals as a read-only grid: labelled value fields on the left and right and,
 * in the middle column, a delivery-type combo box above four progress bars. The constructor places
 * every part once on a GridBagLayout through one shared GridBagConstraints, so the order of its
 * steps decides which cell each part lands in. Each refresh walks the descriptor's columns and
 * fills each field from the model or from the delivery type chosen in the combo box. It then sets
 * each bar's maximum and current value and repaints. The header and footer hooks are no-ops, and
 * enableWidget hides the header through the parent's version.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuProgressBar;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.DeliveryTypeModel;
import compass.aurora.client.newui.distributor.ordering.data.model.InquiryTotalsModel;
import compass.aurora.client.newui.widget.AuComboBoxField;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

/**
 * Виджет итогов заявки с полосками заполнения 
 */
public class InquiryTotalsCustomWidget extends GenericWidget
{
    /**
     * Header of a column that refresh skips, because the delivery type is shown by the combo box
     * and not by a field.
     */
    public final static String DELIVERY_TYPE_CB = "DELIVERY_TYPE_CB";
    public final static String TOTAL_VOLUME = "TOTAL_VOLUME";

    /**
     * Font and row height are read from UIManager when the class loads, so every label, field,
     * combo box and bar shares one height.
     */
    public final static Font FONT = UIManager.getFont( "GridObject.font" );
    public final static int HEIGHT = UIManager.getInt( "GridObject.componentsHeight" );

    /**
     * Preferred widths in pixels of a field's label and of its value box; the height is always
     * HEIGHT.
     */
    private final static int TITLE_WIDTH = 100;
    private final static int FIELD_WIDTH = 130;

    private final static Color LABEL_TEXT_COLOR = Color.decode( "0x8997ae" );
    private final static Color FIELD_TEXT_COLOR = Color.decode( "0x445e88" );
    private final static Color FIELD_BACKGROUND = Color.decode( "0xeaf3fa" );
    private final static Color PB_TEXT_COLOR = Color.decode( "0x7a8aa9" );
    private final static Color PB_BACKGROUND = UIManager.getColor( "ProgressBar.background" );

    /**
     * Each name is both the label text and the fieldsMap key, and refresh matches it against
     * column headers, so a column fills a field only if its header equals one of these strings
     * exactly.
     */
    public static final String TOTAL_CASES_FIELD_NAME = "Всего коробов";
    public static final String TOTAL_PALLETS_FIELD_NAME = "Всего паллет";
    public static final String TOTAL_WEIGHT_FIELD_NAME = "Общий вес";
    public static final String TOTAL_COST_FIELD_NAME = "Общая стоимость";
    public static final String TOTAL_FLAVOUR_FIELD_NAME = "Объем flavour";
    public static final String MAX_PALLETS_FIELD_NAME = "Максимум паллет";
    public static final String MAX_WEIGHT_FIELD_NAME = "Предельный вес";
    public static final String CREDIT_LIMIT_FIELD_NAME = "Кредитный лимит";
    public static final String TOTAL_VOLUME_FIELD_NAME = "Общий объем";

    /* Контейнер для поля. Содержит метку с именем и текстовое поле со значением */
    private static class WidgetField
    {
        /**
         * Grid cell of the label; the value box goes one column to the right, at gridx + 1.
         */
        int gridx;
        int gridy;
        private JLabel label;
        private JTextField textField;
        private JPanel valueComponent;

        WidgetField( String name, int x, int y )
        {
            gridx = x;
            gridy = y;

            label = new JLabel( name );
            label.setFont( FONT );
            label.setForeground( LABEL_TEXT_COLOR );
            label.setPreferredSize( new Dimension( TITLE_WIDTH, HEIGHT ) );
            label.setHorizontalAlignment( JLabel.LEADING );
            // The tooltip repeats the name, so the full name can still be read if it does not fit
            // in TITLE_WIDTH.
            label.setToolTipText( name );

            textField = UiUtils.getSimpleTextField();
            textField.setEditable( false );
            textField.setBackground( FIELD_BACKGROUND );
            textField.setForeground( FIELD_TEXT_COLOR );
            textField.setPreferredSize( new Dimension( FIELD_WIDTH, HEIGHT ) );
            textField.setFont( FONT );

            // The text field is wrapped in a rounded panel, and it is this wrapper that is added
            // to the grid and repainted on refresh.
            valueComponent = UiUtils.getFlexibleRoundedField( textField, PB_BACKGROUND, Color.WHITE );
        }

        /* Заполняем поле в зависимости от параметра. */
        public void setValue( Object value )
        {
            // String.valueOf turns a null value into the text "null".
            String text = String.valueOf( value );
            textField.setText( text );
            textField.setToolTipText( text );
            // Moving the caret to 0 makes a long value show from its start rather than from its
            // end.
            textField.setCaretPosition( 0 );
        }
    }

    /**
     * Iteration order of this HashMap is not fixed; that does not matter because each field
     * carries its own grid cell.
     */
    private Map<String, WidgetField> fieldsMap = new HashMap<>();
    /**
     * Every add call in the constructor reuses this object, and each step overwrites only some of
     * its properties. weightx therefore stays 0 for all fields and is raised to 1 only for the
     * middle column, which is added after them.
     */
    private GridBagConstraints constraints = new GridBagConstraints();

    private AuComboBoxField cbTransportType;

    private AuProgressBar pbTotalPallets = new AuProgressBar();
    private AuProgressBar pbTotalWeight = new AuProgressBar();
    private AuProgressBar pbTotalCost = new AuProgressBar();
    private AuProgressBar pbTotalFlavour = new AuProgressBar();


    public InquiryTotalsCustomWidget( UiNode parentNode, TableModelDescriptor descriptor ) throws Exception
    {
        super( "", parentNode, descriptor, true, GenericWidget.MinimizeSide.BOTTOM, false,
               GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT );

        contentPanel = new JPanel()
        {
            @Override
            public void paintComponent( Graphics g )
            {
                // Paints only the rounded background and does not call super, so the panel's look
                // comes wholly from this call.
                UiUtils.paintRoundedCorners( (Graphics2D) g, this.getBackground(), getWidth(),
                                             getHeight(), 4, 6, 2, 8 );
            };
        };

        contentPanel.setLayout( new GridBagLayout() );
        contentPanel.setBackground( Color.WHITE );

        constraints.weightx = 0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;

        // Left block: totals in rows 0 to 4, with labels at gridx 0 and values at gridx 1.
        fieldsMap.put( TOTAL_CASES_FIELD_NAME, new WidgetField( TOTAL_CASES_FIELD_NAME, 0, 0 ) );
        fieldsMap.put( TOTAL_PALLETS_FIELD_NAME, new WidgetField( TOTAL_PALLETS_FIELD_NAME, 0, 1 ) );
        fieldsMap.put( TOTAL_WEIGHT_FIELD_NAME, new WidgetField( TOTAL_WEIGHT_FIELD_NAME, 0, 2 ) );
        fieldsMap.put( TOTAL_COST_FIELD_NAME, new WidgetField( TOTAL_COST_FIELD_NAME, 0, 3 ) );
        fieldsMap.put( TOTAL_FLAVOUR_FIELD_NAME, new WidgetField( TOTAL_FLAVOUR_FIELD_NAME, 0, 4 ) );

        // Right block: limits in rows 1 to 4, with labels at gridx 3 and values at gridx 4; its
        // row 0 stays empty, level with the combo box.
        fieldsMap.put( MAX_PALLETS_FIELD_NAME, new WidgetField( MAX_PALLETS_FIELD_NAME, 3, 1 ) );
        fieldsMap.put( MAX_WEIGHT_FIELD_NAME, new WidgetField( MAX_WEIGHT_FIELD_NAME, 3, 2 ) );
        fieldsMap.put( CREDIT_LIMIT_FIELD_NAME, new WidgetField( CREDIT_LIMIT_FIELD_NAME, 3, 3 ) );
        fieldsMap.put( TOTAL_VOLUME_FIELD_NAME, new WidgetField( TOTAL_VOLUME_FIELD_NAME, 3, 4 ) );

        for( WidgetField f : fieldsMap.values() )
        {
            constraints.gridx = f.gridx;
            constraints.gridy = f.gridy;
            // The left inset is 15 for labels in the outer left column and 10 for the others; the
            // bottom row (gridy 4) gets a bottom inset of 2.
            constraints.insets = new Insets( 2, ( f.gridx == 0 ? 15 : 10 ), ( f.gridy == 4 ? 2 : 0 ), ( f.gridx == 4 ? 15 : 0 ) );
            contentPanel.add( f.label, constraints );
            constraints.gridx = f.gridx + 1;
            // Value boxes in the right block get a right inset of 15 against the panel edge; the
            // others get 6.
            constraints.insets = new Insets( 2, 6, ( f.gridy == 4 ? 2 : 0 ), ( f.gridx == 3 ? 15 : 6 ) );
            contentPanel.add( f.valueComponent, constraints );
        }

        // combobox delivery type
        constraints.gridx = 2;
        // Only the middle column, gridx 2, has weightx 1, so it takes all spare width when the
        // widget grows.
        constraints.gridy = 0;
        constraints.weightx = 1;
        constraints.insets = new Insets( 2, 0, 0, 0 );
        cbTransportType = AuComboBoxField.create( this, UIManager.getColor( "ProgressBar.background" ), true );
        cbTransportType.setUseBackgroundAction( false );
        cbTransportType.setFont( UIManager.getFont( "GridObject.font" ) );
        cbTransportType.setForeground( PB_TEXT_COLOR );
        // Keeps the combo box's own preferred width but forces the common row height.
        cbTransportType.setPreferredSize( new Dimension( (int) cbTransportType.getPreferredSize().getWidth(), HEIGHT ) );
        contentPanel.add( cbTransportType.getComponent(), constraints );

        // gridy starts at 0 from the combo box and is incremented before each add, so the bars
        // land in rows 1 to 4 in the order pallets, weight, cost, flavour. Each bar sits between
        // the left total and the right limit of the same row.
        for( JComponent comp : new JComponent[] { pbTotalPallets, pbTotalWeight, pbTotalCost, pbTotalFlavour } )
        {
            constraints.gridy++;
            // gridy is already incremented here, so only the last bar, in row 4, gets the bottom
            // inset of 2.
            constraints.insets = new Insets( 2, 0, ( constraints.gridy == 4 ? 2 : 0 ), 0 );
            comp.setFont( FONT );
            comp.setPreferredSize( new Dimension( (int) comp.getPreferredSize().getWidth(), HEIGHT ) );
            contentPanel.add( UiUtils.getFlexibleRoundedField( comp, PB_BACKGROUND, Color.WHITE ), constraints );
        }
    }



    @Override
    public void refresh( Object param ) throws Exception
    {
        // The parent refresh runs first; everything below reads data and descriptor after it.
        super.refresh( param );
        InquiryTotalsModel inquiryTotalsModel = (InquiryTotalsModel) data;

        // The last column's metadata must be a ResultListActionData or the cast throws
        // ClassCastException; background selection is turned off on it before it is handed to the
        // combo box.
        AuItemSelection.ResultListActionData settings = (AuItemSelection.ResultListActionData) descriptor.getLastColumn().getMetadata();
        settings.setBackgroundSelection( false );

        // The value is made a string by concatenation, so a null value reaches the combo box as
        // "null".
        cbTransportType.refresh( descriptor.getLastColumn().getObjectValue( data ) + "", settings );
        cbTransportType.setToolTipText( cbTransportType.getStringValue() );

        // The selected delivery type may be null; the bar code below turns a null delivery type
        // into a maximum of 0.
        DeliveryTypeModel deliveryTypeModel = (DeliveryTypeModel) cbTransportType.getSelectedValue();

        // Every descriptor column is visited; a header that is not a field name leaves field null,
        // and nothing is shown for that column.
        for( TableColumn c : Collections.list( descriptor.getColumns() ) )
        {
            AuTableColumn column = (AuTableColumn) c;
            String columnName = (String) column.getHeaderValue();
            WidgetField field = null;

            if( fieldsMap.containsKey( columnName ) )
            {
                field = fieldsMap.get( columnName );
            }

            // A null header would throw NullPointerException here, because switching on a String
            // needs a non-null value.
            switch( columnName )
            {
            case DELIVERY_TYPE_CB:
                break;
            // значения берутся из выбранного типа доставки
            case MAX_PALLETS_FIELD_NAME:
            case MAX_WEIGHT_FIELD_NAME:
                if( field != null )
                {
                    field.setValue( column.getObjectValue( deliveryTypeModel ) );
                }
                break;
            default:
                if( field != null )
                {
                    field.setValue( column.getObjectValue( data ) );
                }
            }
        }

        // With no delivery type selected, the pallets and weight bars both get maximum 0.
        pbTotalPallets.setMaximum( deliveryTypeModel == null ? 0 : deliveryTypeModel.getPallets().intValue() );
        pbTotalPallets.setCurrent( inquiryTotalsModel.getTotalPallets() );
        pbTotalPallets.refresh();

        pbTotalWeight.setMaximum( deliveryTypeModel == null ? Integer.valueOf( 0 ) : deliveryTypeModel.getMaxWeight() );
        pbTotalWeight.setCurrent( inquiryTotalsModel.getTotalWeight() );
        pbTotalWeight.refresh();

        // The cost bar is measured against the model's credit limit, not against the delivery
        // type.
        pbTotalCost.setMaximum( inquiryTotalsModel.getCreditLimit() );
        pbTotalCost.setCurrent( inquiryTotalsModel.getTotalCost() );
        pbTotalCost.refresh();

        Double totalVolume = inquiryTotalsModel.getTotalVolume();
        // A total volume of 0 is replaced by 1 as the maximum, so this bar never gets a zero
        // maximum. For example, total 0 and emitter volume 0.5 give 0.5 out of 1. The Double is
        // unboxed for the comparison, so it must not be null.
        pbTotalFlavour.setMaximum( totalVolume == 0 ? 1 : totalVolume );
        pbTotalFlavour.setCurrent( inquiryTotalsModel.getTotalEmittersVolume() );
        // The model's flavour warning becomes the bar's error state.
        pbTotalFlavour.setError( inquiryTotalsModel.getFlavourWarning() );
        pbTotalFlavour.refresh();

        // The wrapped value boxes are repainted explicitly after their text changes, then the
        // panel and the outer component.
        for( WidgetField f : fieldsMap.values() )
        {
            f.valueComponent.repaint();
        }

        contentPanel.repaint();
        component.repaint();
    }

    /**
     * Left empty, so calls to this method do not change the header.
     */
    @Override
    public void enableHeader( boolean b )
    {
        // block
    }

    /* Скрывает шапку виджета. */
    public void enableWidget()
    {
        // Calls the parent's version directly, past the no-op override, to hide the header.
        super.enableHeader( false );
    }

    /**
     * Empty and final, so a call to addFooter on this widget adds nothing and subclasses cannot
     * change that.
     */
    @Override
    public final void addFooter()
    {
        // block
    }
}
