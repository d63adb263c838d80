package welnevan.ui;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import welnevan.logic.ButtonNavigate;
import welnevan.logic.Textbox;
import welnevan.xcraftobjects.Plant;
import welnevan.xcraftobjects.PlantType;

/**
 * Logs in one account, opens XCast and lists its Okari nuts in a table, coloured by isMax.
 */
public class XCastOkariFarm {

	public XCastOkariFarm() {
		
		//setup selenium
		WebDriverManager.chromedriver().setup();
		// This single browser is used for the login and later for loading the plants, so it is
		// passed on to init.
		WebDriver driver = new ChromeDriver();
		// the browser closes with the program
		Runtime.getRuntime().addShutdownHook(new Thread(driver::quit));
		
		//build ui
		JFrame frame = new JFrame("Marketplace");
		frame.setSize(300,300);
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    JPanel panel = new JPanel();
	    panel.setLayout(null);
	    
	    //build login fields
	    JLabel lblName = new JLabel("Name:");
	    JTextField txtName = new JTextField();
	    JLabel lblPassword = new JLabel("Password:");
	    JPasswordField txtPassword = new JPasswordField();
	    JButton btnBotLogin = new JButton("Login");
	    
	    //set bounds
	    lblName.setBounds(10, 10, 100, 30);
	    txtName.setBounds(120, 10, 100, 30);
	    lblPassword.setBounds(10, 50, 100, 30);
	    txtPassword.setBounds(120, 50, 100, 30);
	    btnBotLogin.setBounds(10, 90, 210, 30);
	    
	    //add all items to panel
	    panel.add(lblName);
	    panel.add(txtName);
	    panel.add(lblPassword);
	    panel.add(txtPassword);
	    panel.add(btnBotLogin);
		
	    //add event listener to login button
	    btnBotLogin.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// the browser work runs on a thread of its own, so the windows keep repainting
				new Thread(() -> {
					// login and init
					try {
						// init runs inside the try as well, so its failures are reported the same
						// way as a failed login.
						loginToXCraftCrafting(driver, txtName.getText(), txtPassword.getText());
						SwingUtilities.invokeLater(panel::removeAll);
						panel.repaint();
						frame.repaint();
						// init disposes this frame and opens a new one, so the cleared panel is not
						// shown again.
						init(frame, txtName.getText(), driver);
					} catch (Exception e2) {
						System.out.println("Login failed!");
						System.out.println(e2);
					}
				}).start();

			}
		});
	    
	    frame.add(panel);
	    frame.setVisible(true);
	}

	public void init(JFrame frameOld, String name, WebDriver driver) {
		
		frameOld.dispose();
			
		JFrame frame = new JFrame();
		frame.setSize(400,400);
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    
	    //create tab menu
	    JTabbedPane tabbedPane = new JTabbedPane();
	    
	    //create all tabs
	    JPanel panelOverview = new JPanel();
	    tabbedPane.addTab("Overview", panelOverview);
	    frame.add(tabbedPane);
	    
	    //fill overview
	    JLabel lblName = new JLabel(name);
	    lblName.setBounds(10, 10, 100, 30);
	    panelOverview.add(lblName);
	    
	    //click XCast
	    clickButtonByValue(driver, "XCast");
	    
	    //load all plants
	    List<Plant> plants = loadPlants(driver);
	    Predicate<Plant> predicateOkari = p -> p.getType() == PlantType.OKARI_NUSS;
	    // The comparator is reversed (p2 against p1), so the table lists plants in descending
	    // compareTo order. toArray yields Object[], and the renderer casts each cell back to
	    // Plant.
	    Object[] okaris = plants.stream().filter(predicateOkari).sorted((p1,p2)->p2.compareTo(p1)).toArray();
	    
	    //display the count in overview
	    JLabel lblCount = new JLabel("Okari-Nuesse: "+ okaris.length);
	    lblCount.setBounds(15, 50, 150, 30);
	    panelOverview.add(lblCount);
	    
	    //create panel for okari nuss
	    JPanel panelOkari = new JPanel();
	    // The table has one column, and each cell holds the Plant itself. The default renderer
	    // displays its toString.
	    Object[][] data = new Object[okaris.length][1];
	    for (int i = 0; i < okaris.length; i++) {
	    	data[i][0] = okaris[i];
	    }
	    String[] colNames = {"Okari-Nuss"};
	    JTable tableOkari = new JTable(data,colNames);
	    //set colors
	    tableOkari.setDefaultRenderer(Object.class, new TableCellRenderer() {
			// Registered for Object.class, this renderer handles every cell of this table.
			private DefaultTableCellRenderer DEFAULT_RENDERER =  new DefaultTableCellRenderer();
			  @Override
			  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			    Component c = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			    if(isSelected) {
			    	// raises only the blue part by 40, for example 200 to 240, and at most to 255
			    	Color selected = c.getBackground();
			    	c.setBackground(new Color(selected.getRed(), selected.getGreen(), Math.min(255, selected.getBlue() + 40)));
			    } else {
			    	// The cast holds because every cell was filled with a Plant above.
			    	Plant plant = (Plant)value;
			    	if (plant.isMax()) {
				    	c.setBackground(Color.GREEN);
			    	} else {
			    		c.setBackground(Color.LIGHT_GRAY);
			    	}
			    }
			    return c;
			  }
			});
	    tableOkari.getColumnModel().getColumn(0).setPreferredWidth(200);
	    JScrollPane scrollPaneOkari = new JScrollPane(tableOkari);
	    panelOkari.add(scrollPaneOkari);
	    tabbedPane.add(panelOkari, "Okari-Nuesse");
	    
	    frame.setVisible(true);
	    
	}
	
	public static void main(String[] args) {
		new XCastOkariFarm();
	}
	
	
	/**
	 * logs in to the crafting site of xcraft
	 * @param username
	 * @param password
	 * @return always true
	 */
	public boolean loginToXCraftCrafting(WebDriver driver ,String username, String password){
		//go to site
		driver.get("https://game.example/game/");
		
		//click inputbox - Name and write name
		WebElement boxName = driver.findElement(By.name(Textbox.USERNAME.getNameString()));
		boxName.sendKeys(username);
		
		//click box - Password and send password
		WebElement boxPassword = driver.findElement(By.name(Textbox.PASSWORD.getNameString()));
		boxPassword.sendKeys(password);
		
		//click login button
		WebElement btnLogin = driver.findElement(By.name(ButtonNavigate.LOGIN.getNameString()));
		btnLogin.click();
		
		// The click only starts the form's submission. Once the answer has replaced the form, the
		// XCast button shows that the login worked.
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.stalenessOf(btnLogin));
		driver.findElement(By.xpath("//input[@value='XCast']"));
		
		// A missing field or button, or a failed login, throws before this line, so true says
		// nothing about success.
		return true;
	}
	
	/**
	 * clicks a button matching this string
	 * @param value
	 */
	public void clickButtonByValue(WebDriver driver, String value) {
		
		//click button, and wait until the page it submits has replaced this one
		WebElement button = driver.findElement(By.xpath("//input[@value='"+value+"']"));
		button.click();
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.stalenessOf(button));
	}
	
	/**
	 * count elements by the text they are or contain
	 * @param text
	 * @return count
	 */
	public int countByText(WebDriver driver, String text) {
		// The text must not contain a single quote. Each matching element counts once.
		return driver.findElements(By.xpath("//*[contains(text(), '"+text+"')]")).size();
	}
	
	/**
	 * loads all plants into a list
	 * @param driver
	 * @return the loaded plants
	 */
	public List<Plant> loadPlants(WebDriver driver) { 
		
		//make a visible window with progress information
		JFrame frame = new JFrame("Loading Plants!");
		frame.setSize(200, 100);
		frame.setLocation(500, 500);
		JLabel lblStatus = new JLabel("Loaded: 0");
		frame.getContentPane().add(lblStatus);
		frame.setVisible(true);
		
		//init plants
		List<Plant> plants = new ArrayList<Plant>();
		// The count runs across all plant types, so the label shows the running total rather than
		// a per-type count.
		int count = 0;
		//go through all types of plants
		for (PlantType planttype: PlantType.values()) {
			System.out.println("Start findElements");
			//get elements
			List<WebElement> webElements = driver.findElements(By.xpath("//*[contains(text(), '"+planttype.getBezeichnung()+"')]"));
			System.out.println("End findElements");

			//go through all of them and create the objects
			for (WebElement elem : webElements) {
				//get text
				String text = elem.getText();
				// An element that mentions the plant without "(a/b/c)" as its first brackets is
				// no plant, and is passed over.
				if (!text.matches("(?s)[^()]*\\(\\d+/\\d+/\\d+\\).*")) {
					continue;
				}
				// The first "(" and the first ")" are used.
				String klammern = text.substring(text.indexOf("(")+1, text.indexOf(")")); //get "3/4/5" out of maintext "Okari: (3/4/5)"
				String[] parts = klammern.split("/"); //split into 3 parts
				
				//create the plant
				plants.add(new Plant(planttype, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
				
				count++;
				int loaded = count;
				SwingUtilities.invokeLater(() -> lblStatus.setText("Loaded: "+loaded));
				System.out.print("adding");
			}
			System.out.println("");
		}
		System.out.println("Done loading");
		frame.dispose();
		return plants;
		
	}
	
	
	
	
}
