/*
 * Drives the XCastOkariFarm login window. A correct login is expected to open a table of the
 * account's Okari nuts, best first, with only the 100/100/100 plant green. A failed login is
 * expected to print a message and leave the one-button form showing.
 */
package welnevan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import welnevan.xcraftobjects.Plant;

class XCastOkariFarmTest {

	@Test
	void listsTheAccountsOkariNutsBestFirstAndPaintsTheMaxGreen() throws Exception {
		List<Window> login = Windows.opened(XCastOkariFarm::new);
		Windows.find(JTextField.class, login).get(0).setText("welnevan");
		Windows.find(JPasswordField.class, login).get(0).setText("geheim");
		// The windows are listed before the click so that Windows.opened(before) later yields only
		// what the login opens.
		List<Window> before = Arrays.asList(Window.getWindows());
		// the login and the loading run beside the event thread, which is free again before the
		// stand-in has answered the login
		SwingUtilities.invokeAndWait(() -> Windows.find(JButton.class, login).get(0).doClick());
		assertTrue(Windows.find(JTable.class, Windows.opened(before)).isEmpty());

		// await gives up silently after 30 s, so if no table appears it is get(0) below that fails
		// the test.
		Windows.await(() -> !Windows.find(JTable.class, Windows.opened(before)).isEmpty());
		JTable table = Windows.find(JTable.class, Windows.opened(before)).get(0);
		List<String> plants = new ArrayList<>();
		List<Color> colors = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			plants.add(((Plant) table.getValueAt(row, 0)).toRealString());
			// prepareRenderer returns the component the table would paint for this cell, so its
			// background is the colour shown.
			colors.add(table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground());
		}
		assertEquals(List.of("Okari-Nuss (100/100/100)", "Okari-Nuss (95/100/98)", "Okari-Nuss (80/75/90)"), plants);
		assertEquals(List.of(Color.GREEN, Color.LIGHT_GRAY, Color.LIGHT_GRAY), colors);
	}

	@Test
	void keepsTheLoginFormWhenTheLoginFails() throws Exception {
		List<Window> login = Windows.opened(XCastOkariFarm::new);
		Windows.find(JTextField.class, login).get(0).setText("welnevan");
		Windows.find(JPasswordField.class, login).get(0).setText("falsch");
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out goes to a buffer so the message can be polled, and the finally restores it
		// even if the click or await throws.
		System.setOut(new PrintStream(printed, true));
		try {
			SwingUtilities.invokeAndWait(() -> Windows.find(JButton.class, login).get(0).doClick());
			Windows.await(() -> printed.toString().contains("Login failed!"));
		} finally {
			System.setOut(stdout);
		}
		// Checked again because await does not fail on a timeout.
		assertTrue(printed.toString().contains("Login failed!"));
		assertTrue(login.get(0).isShowing());
		assertEquals(1, Windows.find(JButton.class, login).size());
	}

}
