/*
 * Fills in the XCastHealthFarm window's two name and password pairs, clicks its first button and
 * reads every label. The test expects that a correct bot login replaces the four form labels with
 * both names and each account's Okari count, and that a wrong one leaves the form labels in place.
 */
package welnevan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class XCastHealthFarmTest {

	@Test
	void showsEachAccountsOwnOkariCount() {
		assertEquals(List.of("farmbot", "welnevan", "Okari-Nuesse: 2", "Okari-Nuesse: 3"), labelsAfterLogin("bot123"));
	}

	@Test
	void keepsTheFormWhenALoginFails() {
		assertEquals(List.of("Bot Name:", "Bot Password:", "Main Name:", "Main Password:"), labelsAfterLogin("falsch"));
	}

	/** logs farmbot in with the password and welnevan with its own, and returns the labels shown then */
	private static List<String> labelsAfterLogin(String botPassword) {
		List<Window> frame = Windows.opened(XCastHealthFarm::new);
		List<JTextField> names = Windows.find(JTextField.class, frame);
		List<JPasswordField> passwords = Windows.find(JPasswordField.class, frame);
		names.get(0).setText("farmbot");
		passwords.get(0).setText(botPassword);
		names.get(1).setText("welnevan");
		passwords.get(1).setText("geheim");
		// The labels are read as soon as doClick returns, so the test needs both logins and the
		// new labels to be done within the click.
		Windows.find(JButton.class, frame).get(0).doClick();
		return Windows.find(JLabel.class, frame).stream().map(JLabel::getText).toList();
	}

}
