/*
 * Builds a legend widget with four rows, named new, edit, active and intersect. Each row is a
 * colour swatch followed by a label whose text comes from the Glossary. The constructor builds
 * each row the same way and gives it a fixed size. It then replaces the content panel with one
 * that paints rounded corners, and lays the rows out left to right. Every colour is read from a
 * UIManager key, and UIManager.getColor returns null for a key the look and feel does not define.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.LegendPanel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ManagerMatDetControlLegendWidget extends GenericWidget {
    private JPanel legendsPanel;
    public ManagerMatDetControlLegendWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow, Side ... windowEdgesSides) {
        super(title, parent, descriptor, enableShadow, null, false, windowEdgesSides);

        // Each of the four blocks follows the same recipe. The panel and swatch get
        // Widget.footerColor so they blend into the footer-coloured content. The LegendPanel gets
        // the state's own background key, Widget.headerColor and the value 3. Changing the look of
        // one row means editing all four blocks the same way.
        JPanel matDetNewPanel = new JPanel();
        matDetNewPanel.setBackground(UIManager.getColor("Widget.footerColor"));
        LegendPanel matDetNewLegend = new LegendPanel(UIManager.getColor("MatDetNew.background"), UIManager.getColor("Widget.headerColor"), 3);
        matDetNewLegend.setPreferredSize(new Dimension(32, 32));
        matDetNewLegend.setBackground(UIManager.getColor("Widget.footerColor"));
        matDetNewPanel.add(matDetNewLegend);
        matDetNewPanel.add(new JLabel(Glossary.get(Glossary.DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETNEW)));

        JPanel matDetEditPanel = new JPanel();
        matDetEditPanel.setBackground(UIManager.getColor("Widget.footerColor"));
        LegendPanel matDetEditLegend = new LegendPanel(UIManager.getColor("MatDetEdit.background"), UIManager.getColor("Widget.headerColor"), 3);
        matDetEditLegend.setPreferredSize(new Dimension(32, 32));
        matDetEditLegend.setBackground(UIManager.getColor("Widget.footerColor"));
        matDetEditPanel.add(matDetEditLegend);
        matDetEditPanel.add(new JLabel(Glossary.get(Glossary.DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETEDIT)));

        JPanel matDetActivePanel = new JPanel();
        matDetActivePanel.setBackground(UIManager.getColor("Widget.footerColor"));
        LegendPanel matDetActiveLegend = new LegendPanel(UIManager.getColor("MatDetActive.background"), UIManager.getColor("Widget.headerColor"), 3);
        matDetActiveLegend.setPreferredSize(new Dimension(32, 32));
        matDetActiveLegend.setBackground(UIManager.getColor("Widget.footerColor"));
        matDetActivePanel.add(matDetActiveLegend);
        matDetActivePanel.add(new JLabel(Glossary.get(Glossary.DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETACTIVE)));

        JPanel matDetIntersectPanel = new JPanel();
        matDetIntersectPanel.setBackground(UIManager.getColor("Widget.footerColor"));
        LegendPanel matDetIntersectLegend = new LegendPanel(UIManager.getColor("MatDetIntersect.background"), UIManager.getColor("Widget.headerColor"), 3);
        matDetIntersectLegend.setPreferredSize(new Dimension(32, 32));
        matDetIntersectLegend.setBackground(UIManager.getColor("Widget.footerColor"));
        matDetIntersectPanel.add(matDetIntersectLegend);
        matDetIntersectPanel.add(new JLabel(Glossary.get(Glossary.DESCR_MANAGERMATDETCONTROLLISTFORM_MANAGERMATDETCONTROLLISTDETLISTMODEL_LEGENDMATDETINTERSECT)));

        // The rows share a height of 35 but have widths of 170, 240, 170 and 310, which sum to
        // 890. When the widget is narrower than 890 plus the FlowLayout gaps, the later rows wrap
        // onto a new line.
        matDetNewPanel.setPreferredSize(new Dimension(170, 35));
        matDetEditPanel.setPreferredSize(new Dimension(240, 35));
        matDetActivePanel.setPreferredSize(new Dimension(170, 35));
        matDetIntersectPanel.setPreferredSize(new Dimension(310, 35));

        // The content panel is replaced by an anonymous JPanel. Its paintComponent only asks
        // UiUtils to paint rounded corners in the panel's own background colour, at the current
        // width and height, with the corner array passed as given.
        contentPanel = new JPanel(new FlowLayout(FlowLayout.LEADING)) {
            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g, getBackground(), getWidth(), getHeight(), new Integer[]{4, 6});
            }
        };
        // The rows are added in the order new, edit, active, intersect, and FlowLayout.LEADING
        // shows them left to right in that order.
        getContentPanel().setLayout(new FlowLayout(FlowLayout.LEADING));
        getContentPanel().add(matDetNewPanel);
        getContentPanel().add(matDetEditPanel);
        getContentPanel().add(matDetActivePanel);
        getContentPanel().add(matDetIntersectPanel);
        getContentPanel().setBackground(UIManager.getColor("Widget.footerColor"));
    }
}
