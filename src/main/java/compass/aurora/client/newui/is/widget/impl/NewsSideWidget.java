/*
 * Builds the side panel of the news form from top to bottom: a logo at the top, a column of menu
 * buttons in the middle and a second logo at the bottom. The icons and background colour come from
 * the UIManager keys "News.auroraLogo", "News.marsLogo" and "News.background". The director fills
 * the button column through addMenuButton.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.impl.GenericWidget;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class NewsSideWidget extends GenericWidget {
	private JPanel buttonsPanel;

	public NewsSideWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow, Side... windowEdgesSides) {
		super(title, parent, descriptor, enableShadow, windowEdgesSides);
		getContentPanel().setLayout(new BorderLayout());

		Icon auroraIcon = (Icon) UIManager.get("News.auroraLogo");
		JLabel auroraLabel = new JLabel(auroraIcon);
		auroraLabel.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
		getContentPanel().add(auroraLabel, BorderLayout.NORTH);

		contentPanel.setBackground(UIManager.getColor("News.background"));
		buttonsPanel = new JPanel();
		// GridLayout with ten rows and one column gives every button the same height. An eleventh
		// button would make GridLayout add a second column.
		buttonsPanel.setLayout(new GridLayout(10, 1));
		buttonsPanel.setBackground(UIManager.getColor("News.background"));

		// The wrapper holds the grid in its NORTH slot, so the button column keeps its preferred
		// height instead of stretching over the whole centre area.
		JPanel buttonsWrappingPanel = new JPanel(new BorderLayout());
		buttonsWrappingPanel.setBackground(buttonsPanel.getBackground());
		buttonsWrappingPanel.add(buttonsPanel, BorderLayout.NORTH);
		contentPanel.add(buttonsWrappingPanel, BorderLayout.CENTER);

		Icon marsIcon = (Icon) UIManager.get("News.marsLogo");
		JLabel marsLabel = new JLabel(marsIcon);
		marsLabel.setBorder(BorderFactory.createEmptyBorder(25, 25, 10, 25));
		getContentPanel().add(marsLabel, BorderLayout.SOUTH);
	}

	@Override
	public void addMenuButton(JButton button) {
		// A null button is ignored rather than added to the panel.
		if (button == null)
			return;

		buttonsPanel.add(button);
	}
}
