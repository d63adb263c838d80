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
		List<Window> frame = Windows.opened(XCastHealthFarm::new);
		List<JTextField> names = Windows.find(JTextField.class, frame);
		List<JPasswordField> passwords = Windows.find(JPasswordField.class, frame);
		names.get(0).setText("farmbot");
		passwords.get(0).setText("bot123");
		names.get(1).setText("welnevan");
		passwords.get(1).setText("geheim");
		Windows.find(JButton.class, frame).get(0).doClick();

		List<String> labels = Windows.find(JLabel.class, frame).stream().map(JLabel::getText).toList();
		assertEquals(List.of("farmbot", "welnevan", "Okari-Nuesse: 2", "Okari-Nuesse: 3"), labels);
	}

}
