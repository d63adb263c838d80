package welnevan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import welnevan.xcraftobjects.Plant;

class XCastOkariFarmTest {

	@Test
	void listsTheAccountsOkariNutsBestFirstAndPaintsTheMaxGreen() {
		List<Window> login = Windows.opened(XCastOkariFarm::new);
		Windows.find(JTextField.class, login).get(0).setText("welnevan");
		Windows.find(JPasswordField.class, login).get(0).setText("geheim");
		List<Window> opened = Windows.opened(() -> Windows.find(JButton.class, login).get(0).doClick());

		JTable table = Windows.find(JTable.class, opened).get(0);
		List<String> plants = new ArrayList<>();
		List<Color> colors = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			plants.add(((Plant) table.getValueAt(row, 0)).toRealString());
			colors.add(table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground());
		}
		assertEquals(List.of("Okari-Nuss (100/100/100)", "Okari-Nuss (95/100/98)", "Okari-Nuss (80/75/90)"), plants);
		assertEquals(List.of(Color.GREEN, Color.LIGHT_GRAY, Color.LIGHT_GRAY), colors);
	}

}
