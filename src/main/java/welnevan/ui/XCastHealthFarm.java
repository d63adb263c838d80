package welnevan.ui;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.Duration;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import welnevan.logic.ButtonNavigate;
import welnevan.logic.Textbox;

/**
 * logs in a bot account and a main account and shows their okari counts
 */
public class XCastHealthFarm {

	/**
	 * constructor
	 */
	public XCastHealthFarm() {
		
		//setup selenium
		WebDriverManager.chromedriver().setup();
		
		//initialize two different webdrivers
		WebDriver driverMain = new ChromeDriver();
		// Each account gets its own browser, so the bot and main logins keep separate sessions.
		WebDriver driverBot = new ChromeDriver();
		// both browsers close with the program
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			driverMain.quit();
			driverBot.quit();
		}));
		
		//build ui
		JFrame frame = new JFrame("Marketplace");
		frame.setSize(600,600);
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    JPanel panel = new JPanel();
	    // With a null layout, a component is placed only by its setBounds call. A component
	    // without bounds has zero size and does not show.
	    panel.setLayout(null);
	    
	    //build login fields
	    JLabel lblBotName = new JLabel("Bot Name:");
	    JTextField txtBotName = new JTextField();
	    
	    JLabel lblBotPassword = new JLabel("Bot Password:");
	    JPasswordField txtBotPassword = new JPasswordField();
	    
	    JLabel lblMainName = new JLabel("Main Name:");
	    JTextField txtMainName = new JTextField();
	    
	    JLabel lblMainPassword = new JLabel("Main Password:");
	    JPasswordField txtMainPassword = new JPasswordField();
	    
	    
	    JButton btnBotLogin = new JButton("Login");
	    
	    
	    //set bounds
	    lblBotName.setBounds(10, 10, 100, 30);
	    txtBotName.setBounds(120, 10, 100, 30);

	    lblBotPassword.setBounds(10, 50, 100, 30);
	    txtBotPassword.setBounds(120, 50, 100, 30);

	    lblMainName.setBounds(250, 10, 100, 30);
	    txtMainName.setBounds(360, 10, 100, 30);

	    lblMainPassword.setBounds(250, 50, 100, 30);
	    txtMainPassword.setBounds(360, 50, 100, 30);

	    // The button spans x=10 to x=460, which is the right edge of the main fields (360 + 100).
	    btnBotLogin.setBounds(10, 90, 450, 30);
	    
	    //add all items to panel
	    panel.add(lblBotName);
	    panel.add(txtBotName);
	    panel.add(lblBotPassword);
	    panel.add(txtBotPassword);
	    
	    panel.add(lblMainName);
	    panel.add(txtMainName);
	    panel.add(lblMainPassword);
	    panel.add(txtMainPassword);
	    
	    panel.add(btnBotLogin);
		
	    //add event listener to login button
	    btnBotLogin.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				boolean success = true;
				// login
				try {
					// The bot logs in first. If that throws, the main account is not tried and the
					// form stays in place.
					loginToXCraftCrafting(driverBot, txtBotName.getText(), txtBotPassword.getText());
					loginToXCraftCrafting(driverMain, txtMainName.getText(), txtMainPassword.getText());
					// The form is cleared only after both logins returned normally.
					// loginToXCraftCrafting always returns true, so a failure shows only as an
					// exception.
					panel.removeAll();
					panel.repaint();
					frame.repaint();
				} catch (Exception e2) {
					System.out.println("Login failed!");
					success = false;
				}
				// init
				if (success) {
					// The names are read from fields that were removed from the panel; the fields
					// still hold their text.
					init(frame, panel, txtBotName.getText(), driverBot, txtMainName.getText(), driverMain);					
				}

			}
		});
	    
	    frame.add(panel);
	    frame.setVisible(true);
	}

	/**
	 * will be called after successful login
	 * used to init main frame
	 */
	public void init(JFrame frame, JPanel panel, String botName, WebDriver driverBot, String mainName, WebDriver driverMain) {
	    
		//display username of botter
		JLabel lblBotName = new JLabel(botName);
		lblBotName.setBounds(10, 10, 100, 30);
		
		JLabel lblMainName = new JLabel(mainName);
		lblMainName.setBounds(310, 10, 100, 30);
		
	    //add to panel
	    panel.add(lblBotName);
	    panel.add(lblMainName);
	    
	    //click XCast
	    clickButtonByValue(driverBot, "XCast");
	    // Both browsers must be on the XCast page before counting. The click throws if no input
	    // carries that value.
	    clickButtonByValue(driverMain, "XCast");
	    
	    //show amount
	    JLabel lblBotCount = new JLabel("Okari-Nuesse: " + countByText(driverBot, "Okari"));
	    // Both counts are read once, here; the labels are not refreshed afterwards.
	    JLabel lblMainCount = new JLabel("Okari-Nuesse: " + countByText(driverMain, "Okari"));
	    lblBotCount.setBounds(15, 50, 150, 30);
	    lblMainCount.setBounds(315, 50, 150, 30);
	    
	    panel.add(lblBotCount);
	    panel.add(lblMainCount);
	    
	}

	public static void main(String[] args) {
		new XCastHealthFarm();
	}

	/**
	 * logs in to the crafting site of xcraft
	 * 
	 * @param username
	 * @param password
	 * @return always true
	 */
	public boolean loginToXCraftCrafting(WebDriver driver, String username, String password) {
		// go to site
		driver.get("https://game.example/game/");

		// click inputbox - Name and write name
		WebElement boxName = driver.findElement(By.name(Textbox.USERNAME.getNameString()));
		boxName.sendKeys(username);

		// click box - Password and send password
		WebElement boxPassword = driver.findElement(By.name(Textbox.PASSWORD.getNameString()));
		boxPassword.sendKeys(password);

		// click login button
		WebElement btnLogin = driver.findElement(By.name(ButtonNavigate.LOGIN.getNameString()));
		btnLogin.click();

		// The click only starts the form's submission. Once the answer has replaced the form, the
		// XCast button shows that the login worked.
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.stalenessOf(btnLogin));
		driver.findElement(By.xpath("//input[@value='XCast']"));

		// A missing field or button, or a failed login, throws before this line, so the result
		// carries no information.
		return true;
	}

	/**
	 * clicks a button matching this string
	 * 
	 * @param value
	 */
	public void clickButtonByValue(WebDriver driver, String value) {

		// click button, and wait until the page it submits has replaced this one
		WebElement button = driver.findElement(By.xpath("//input[@value='" + value + "']"));
		button.click();
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.stalenessOf(button));
	}

	/**
	 * count elements by the text they are or contain
	 * 
	 * @param text
	 * @return count
	 */
	public int countByText(WebDriver driver, String text) {
		// The text goes into a single-quoted XPath literal and must not contain a quote. Each
		// matching element counts once, however often the text appears in it.
		return driver.findElements(By.xpath("//*[contains(text(), '"+text+"')]")).size();
	}
}
