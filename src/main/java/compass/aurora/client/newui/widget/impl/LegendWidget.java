/*
 * Shows a fixed legend of five colour swatches, each a 32×32 LegendPanel beside a text from
 * Glossary, stacked one per row. Four fills come from UIManager keys and the fifth is white, and
 * all five share the header colour as a 2-pixel outline. The constructor builds the rows, stacks
 * them in a MigLayout panel and puts a rounded-corner content panel in place. It then hands the
 * content and legend panels to UiUtils.createAutoPlacementPanel.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class LegendWidget extends GenericWidget
{
    private JPanel legendsPanel;

    public LegendWidget( String name, UiNode parentNode, TableModelDescriptor descriptor, boolean enableShadow,
                         Side... windowEdgesSides )
    {
        super( name, parentNode, descriptor, enableShadow, null, false, windowEdgesSides );

        // Each row is a panel holding a swatch and its label. Row and swatch both take the footer
        // colour, so the corners outside the rounded fill match the widget.
        JPanel stockReportPanel = new JPanel();
        stockReportPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        LegendPanel stockReportLegend = new LegendPanel( UIManager.getColor( "StockReport.background" ),
                                                         UIManager.getColor( "Widget.headerColor" ), 2 );
        // The preferred size fixes the swatch at 32×32; after the 4-pixel border on each side this
        // leaves a 24×24 rounded fill.
        stockReportLegend.setPreferredSize( new Dimension( 32, 32 ) );
        stockReportLegend.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        stockReportPanel.add( stockReportLegend );
        stockReportPanel.add( new JLabel( Glossary.get( "glossary.descr.stock_day_list_stock_report" ) ) );

        JPanel socratReportPanel = new JPanel();
        socratReportPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        LegendPanel socratReportLegend = new LegendPanel( UIManager.getColor( "SocratReport.background" ),
                                                          UIManager.getColor( "Widget.headerColor" ), 2 );
        socratReportLegend.setPreferredSize( new Dimension( 32, 32 ) );
        socratReportLegend.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        socratReportPanel.add( socratReportLegend );
        socratReportPanel.add( new JLabel( Glossary.get( "glossary.descr.stock_day_list_socrat_report" ) ) );

        JPanel editableStockReportPanel = new JPanel();
        editableStockReportPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        LegendPanel editableStockReportLegend = new LegendPanel( UIManager.getColor( "StockReportEditable.background" ),
                                                                 UIManager.getColor( "Widget.headerColor" ), 2 );
        editableStockReportLegend.setPreferredSize( new Dimension( 32, 32 ) );
        editableStockReportLegend.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        editableStockReportPanel.add( editableStockReportLegend );
        editableStockReportPanel.add( new JLabel( Glossary.get( "glossary.descr.stock_day_list_editable_stock_report" ) ) );

        JPanel editableSocratReportPanel = new JPanel();
        editableSocratReportPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        LegendPanel editableSocratReportLegend = new LegendPanel( UIManager.getColor( "SocratReportEditable.background" ),
                                                                  UIManager.getColor( "Widget.headerColor" ), 2 );
        editableSocratReportLegend.setPreferredSize( new Dimension( 32, 32 ) );
        editableSocratReportLegend.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        editableSocratReportPanel.add( editableSocratReportLegend );
        editableSocratReportPanel.add( new JLabel( Glossary.get( "glossary.descr.stock_day_listt_editable_socrat_report" ) ) );

        JPanel emptyReportReportPanel = new JPanel();
        emptyReportReportPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        // The fifth swatch is filled with plain white rather than a UIManager colour.
        LegendPanel emptyReportLegend = new LegendPanel( Color.WHITE,
                                                         UIManager.getColor( "Widget.headerColor" ), 2 );
        emptyReportLegend.setPreferredSize( new Dimension( 32, 32 ) );
        emptyReportLegend.setBackground( UIManager.getColor( "Widget.footerColor" ) );
        emptyReportReportPanel.add( emptyReportLegend );
        emptyReportReportPanel.add( new JLabel( Glossary.get( "glossary.descr.stock_day_list_empty_report_day" ) ) );


        // Layout gap 2, columns aligned left and rows aligned top. Every row but the last is added
        // with "wrap", so the five rows stack in a single column, and "grow" lets each row fill
        // its cell.
        legendsPanel = new JPanel( new MigLayout( "gap 2", "left", "top" ) );
        legendsPanel.setBackground( UIManager.getColor( "Widget.footerColor" ) );

        legendsPanel.add( stockReportPanel, "grow, wrap" );
        legendsPanel.add( socratReportPanel, "grow, wrap" );
        legendsPanel.add( editableStockReportPanel, "grow, wrap" );
        legendsPanel.add( editableSocratReportPanel, "grow, wrap" );
        legendsPanel.add( emptyReportReportPanel, "grow" );

        // The content panel is replaced after the parent constructor has run. Its paint draws only
        // the rounded background in the panel's background colour and does not call super.
        contentPanel = new JPanel( new FlowLayout( FlowLayout.LEADING ) )
        {
            @Override
            public void paintComponent( Graphics g )
            {
                UiUtils.paintRoundedCorners( (Graphics2D) g, this.getBackground(), getWidth(), getHeight(), 4, 6 );
            }
        };

        getContentPanel().add( legendsPanel );
        getContentPanel().setBackground( UIManager.getColor( "Widget.footerColor" ) );

        // A failure in auto placement is printed and swallowed, so construction still completes
        // with the legend already added.
        try
        {
            UiUtils.createAutoPlacementPanel( getContentPanel(), legendsPanel, 0 );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
}
