package welnevan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.awt.Window;
import java.time.Duration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

class MarketplaceUITest {

	@Test
	void logsInAndSnipesUntilTheOfferTurnsUp() throws Exception {
		MarketplaceUI ui = new MarketplaceUI();
		// Fetches a chromedriver that matches the installed Chrome before the driver is started.
		WebDriverManager.chromedriver().setup();
		WebDriver driver = new ChromeDriver();
		try {
			// A wrong password must give false before the right one is tried in the same browser.
			assertFalse(ui.loginToXCast(driver, "welnevan", "falsch"));
			// with no wait of its own: loginToXCast looks for its button once the login page has
			// gone, not on the page the click left (which it met in about one login in forty)
			assertTrue(ui.loginToXCast(driver, "welnevan", "geheim"));

			// the login opened the first offer (once it has loaded, as a user would wait); each
			// refresh shows the next, the fourth at attempt 3
			new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.titleIs("Schwarzmarkt"));
			// snipe sets the value to the attempt that found the text and re-enables the button,
			// so the loop waits for both.
			JProgressBar progressBar = new JProgressBar(0, 50);
			JButton btn = new JButton("Snipe");
			ui.snipe(new JPanel(), driver, "Steineiche", progressBar, btn);
			// This waits up to 60 s. On timeout it falls through to the asserts, which then fail
			// instead of hanging.
			long end = System.currentTimeMillis() + 60_000;
			while ((progressBar.getValue() == 0 || !btn.isEnabled()) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertTrue(btn.isEnabled());
			assertEquals(3, progressBar.getValue());
			// The offer that was found is marked in the page with a red border.
			String style = driver.findElement(By.xpath("//*[contains(text(), 'Steineiche')]")).getDomAttribute("style");
			assertTrue(style.contains("3px solid red"), style);
		} finally {
			// Runs in finally so that a failed assert still closes Chrome.
			driver.quit();
		}
	}

	@Test
	void marketplaceFrameStartReturnsOnceTheTextIsFound() throws InterruptedException {
		// Field 0 is the name and field 1 the text Start waits for. Button 0 logs in and button 1
		// starts.
		List<Window> frame = Windows.opened(new MarketplaceUI()::showMarketplaceFrame);
		List<JTextField> fields = Windows.find(JTextField.class, frame);
		List<JButton> buttons = Windows.find(JButton.class, frame);
		fields.get(0).setText("welnevan");
		Windows.find(JPasswordField.class, frame).get(0).setText("geheim");
		buttons.get(0).doClick();
		// the time a user takes to type: Start's first refresh would otherwise cancel the login
		// that is still on its way
		Thread.sleep(1000);
		fields.get(1).setText("Willkommen");
		// doClick blocks until the text turns up. The timeout fails the test instead of hanging
		// when it never does.
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> buttons.get(1).doClick());
	}

}
