package core.aurora.client.newui.table;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Accepts the text of a field when it is a decimal number as the user types it: digits with an
 * optional sign and one decimal separator, a comma or a point ("12", "-3,5", "0.25"); spaces
 * around it are ignored. An empty field and any other text are refused. Components that are
 * not text components are always accepted.
 */
public class AuDoubleInputVerifier extends InputVerifier {

	@Override
	public boolean verify(JComponent input) {
		if (!(input instanceof JTextComponent)) {
			return true;
		}
		return isDouble(((JTextComponent) input).getText());
	}

	/**
	 * Whether the text is a decimal number in the form described above.
	 */
	public static boolean isDouble(String text) {
		if (text == null) {
			return false;
		}
		return text.trim().matches("[+-]?(\\d+([.,]\\d*)?|[.,]\\d+)");
	}
}
