/*
 * A Swing front end that drives a Chrome browser through Selenium to log in to a web game and then
 * repeatedly search a page for a given text. main opens the login frame, which starts the browser
 * and registers a shutdown hook that quits it. A successful loginToXCast stores the credentials in
 * the fields, closes the login frame and passes the same logged-in driver to the snipe frame.
 * snipe runs a bounded refresh-and-search loop on a background thread, outlines every match in red
 * and reports the attempt count on a progress bar. xpathLiteral quotes user text for each XPath
 * query. showMarketplaceFrame builds a separate frame with its own driver.
 */
package welnevan.ui;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.Duration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import welnevan.logic.ButtonNavigate;
import welnevan.logic.Textbox;

public class MarketplaceUI {

    /**
     * name and password are set only by the login listeners, and only after loginToXCast returns
     * true, from the same text fields that were submitted.
     */
    private String name;
    private String password;


    public static void main(String[] args){
        MarketplaceUI ui = new MarketplaceUI();
        ui.showLoginFrame();
    }

    /**
     * Starts its own ChromeDriver, separate from the one showLoginFrame creates, and places
     * components by absolute bounds on a null-layout panel.
     */
    public void showMarketplaceFrame() {
        // setup() has to run before new ChromeDriver(), because it provides the driver binary the
        // constructor looks for.
        WebDriverManager.chromedriver().setup();
        WebDriver driver = new ChromeDriver();
        // the browser closes with the program
        Runtime.getRuntime().addShutdownHook(new Thread(driver::quit));

        JFrame frame = new JFrame("Marketplace");
        frame.setSize(300, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JPanel panel = new JPanel();

        JTextField txtSearch = new JTextField();
        txtSearch.setBounds(100, 510, 100, 30);

        JButton btnStart = new JButton("Start");
        btnStart.setBounds(100, 430, 100, 30);
        btnStart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This listener runs on the event dispatch thread, so the frame does not repaint
                // until a match breaks the loop, and unlike snipe the loop has no attempt limit.
                driver.navigate().refresh();

                while (true) {
                    try {
                        WebElement elem = driver.findElement(By.xpath("//*[contains(text(), " + xpathLiteral(txtSearch.getText()) + ")]"));
                        System.out.println(elem.getText());

                        // draw a border around the found element
                        if (driver instanceof JavascriptExecutor) {
                            ((JavascriptExecutor)driver).executeScript("arguments[0].style.border='3px solid red'", elem);
                        }
                        break;
                    } catch (Exception ex) {
                        driver.navigate().refresh();
                    }
                }
            }
        });


        JTextField txtName = new JTextField();
        txtName.setBounds(100, 100, 100, 30);

        JPasswordField pw = new JPasswordField();
        pw.setBounds(100, 150, 100, 30);

        JButton btnLogin = new JButton("Login");
        btnLogin.setBounds(100, 200, 100, 30);
        btnLogin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // These are the login steps of loginToXCast without the staleness wait and the
                // second click, and any exception escapes to the event thread.
                driver.get("https://game-server.example/XCraft/");
                WebElement boxName = driver.findElement(By.name(Textbox.USERNAME.getNameString()));
                boxName.sendKeys(txtName.getText());
                WebElement boxPassword = driver.findElement(By.name(Textbox.PASSWORD.getNameString()));
                boxPassword.sendKeys(pw.getText());
                WebElement btnLogin = driver.findElement(By.name(ButtonNavigate.LOGIN.getNameString()));
                btnLogin.click();
            }
        });

        // With a null layout the setBounds calls above decide where each component appears.
        panel.setLayout(null);

        panel.add(txtName);
        panel.add(pw);
        panel.add(btnLogin);
        panel.add(btnStart);
        panel.add(txtSearch);
        frame.add(panel);
        frame.setVisible(true);
    }

    /**
     * Creates the driver that the snipe frame keeps using after this frame is disposed, so the
     * browser stays logged in.
     */
    public void showLoginFrame(){
        WebDriverManager.chromedriver().setup();
        WebDriver driver = new ChromeDriver();
        // Quits the browser when the JVM exits, including the exit caused by EXIT_ON_CLOSE on
        // either frame.
        Runtime.getRuntime().addShutdownHook(new Thread(driver::quit));

        JFrame frameLogin = new JFrame("Login");
        frameLogin.setSize(300,300);
        frameLogin.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JPanel panelLogin = new JPanel();
        panelLogin.setLayout(null);

        JLabel lblName = new JLabel("Name:");
        JTextField txtName = new JTextField();
        JLabel lblPassword = new JLabel("Password:");
        JPasswordField txtPassword = new JPasswordField();
        JButton btnBotLogin = new JButton("Login");
        JLabel lblMessage = new JLabel("");

        lblName.setBounds(10, 10, 100, 30);
        txtName.setBounds(120, 10, 100, 30);
        lblPassword.setBounds(10, 50, 100, 30);
        txtPassword.setBounds(120, 50, 100, 30);
        btnBotLogin.setBounds(10,90,210,30);
        lblMessage.setBounds(10, 130, 210, 30);
        lblMessage.setForeground(Color.RED);

        panelLogin.add(lblName);
        panelLogin.add(txtName);
        panelLogin.add(lblPassword);
        panelLogin.add(txtPassword);
        panelLogin.add(btnBotLogin);
        panelLogin.add(lblMessage);

        btnBotLogin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clicking Login and pressing Enter in the password field run the same
                // steps. Name and password are stored only after a successful login.
                boolean successfull = loginToXCast(driver, txtName.getText(), txtPassword.getText());
                if (successfull){
                    name = txtName.getText();
                    password = txtPassword.getText();
                    // Disposing the login frame does not fire its EXIT_ON_CLOSE, so the program
                    // continues into the snipe frame.
                    frameLogin.dispose();
                    showSnipeFrame(driver);
                }
                else{
                    // The message is only replaced by a later attempt; a success disposes the
                    // frame instead.
                    lblMessage.setText("Login failed");
                }
            }
        });

        txtPassword.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean successfull = loginToXCast(driver, txtName.getText(), txtPassword.getText());
                if (successfull){
                    name = txtName.getText();
                    password = txtPassword.getText();
                    frameLogin.dispose();
                    showSnipeFrame(driver);
                }
                else{
                    lblMessage.setText("Login failed");
                }
            }
        });

        frameLogin.add(panelLogin);
        frameLogin.setVisible(true);
    }

    /**
     * GridBag rows: row 0 holds the label and the text field, row 1 the button across both
     * columns, row 2 the progress bar across both columns.
     */
    public void showSnipeFrame(WebDriver driver){
        JFrame frameSnipe = new JFrame("Snipe");
        frameSnipe.setSize(300,300);
        frameSnipe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JPanel panelSnipe = new JPanel();
        panelSnipe.setLayout(new GridBagLayout());

        JLabel lblText = new JLabel("Text:");
        JTextField txtText = new JTextField();
        txtText.setPreferredSize(new Dimension(200, 30));

        panelSnipe.add(lblText, makeGridBagConstraint(GridBagConstraints.BOTH, 0, 0));
        panelSnipe.add(txtText, makeGridBagConstraint(GridBagConstraints.BOTH, 1, 0));

        // The maximum of 50 is also the number of search attempts snipe makes.
        JProgressBar progressBar = new JProgressBar(0, 50);

        panelSnipe.add(progressBar, makeGridBagConstraint(GridBagConstraints.BOTH, 0,2,2,1));


        JButton btnSnipe = new JButton("Snipe");
        panelSnipe.add(btnSnipe, makeGridBagConstraint(GridBagConstraints.BOTH, 0, 1, 2, 1));

        btnSnipe.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                snipe(panelSnipe, driver, txtText.getText(), progressBar, btnSnipe);
            }
        });

        // Enter starts a run as the button does, and like the button not while one is running
        txtText.addActionListener(e -> {
            if (btnSnipe.isEnabled()) {
                snipe(panelSnipe, driver, txtText.getText(), progressBar, btnSnipe);
            }
        });

        frameSnipe.add(panelSnipe);
        frameSnipe.setVisible(true);
    }



    /**
     * Reads the attempt limit from progressBar.getMaximum(), so changing the bar's range changes
     * how many times the page is searched.
     */
    public void snipe(JPanel panel, WebDriver driver, String text, JProgressBar progressBar, JButton btn){
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        // The search loop runs on its own thread, so the listener that calls snipe returns at
        // once. The button stays disabled until the loop ends, whether or not anything was found.
        // The thread hands its changes to the components on to the event thread.
        btn.setEnabled(false);
        Thread t= new Thread(){
            public void run(){

                driver.navigate().refresh();
                System.out.println("Suche: " + text);

                // i counts from 1 to the maximum. It is copied into attempt because the lambda
                // needs an effectively final value. With a maximum of 50 the bar shows 50 as the
                // last search begins.
                for (int i = 1; i <= progressBar.getMaximum(); i++) {
                    int attempt = i;
                    SwingUtilities.invokeLater(() -> {
                        progressBar.setValue(attempt);
                        progressBar.setString("" + attempt);
                    });


                    try {
                        // findElements returns an empty list instead of throwing, so emptiness is
                        // checked below and thrown to reuse the retry path.
                        List<WebElement> elems = driver.findElements(By.xpath("//*[contains(text(), " + xpathLiteral(text) + ")]"));

                        if (driver instanceof JavascriptExecutor) {
                            for (WebElement elem : elems){
                                ((JavascriptExecutor)driver).executeScript("arguments[0].style.border='3px solid red'", elem);
                            }
                        }
                        // The borders are drawn before this check, so on an empty list nothing has
                        // been changed on the page.
                        if (elems.isEmpty()){
                            throw new Exception("Nix gefunden");
                        }
                        // Stops at the first attempt that finds at least one element.
                        break;
                    } catch (Exception ex) {
                        // Refreshes and waits 100 ms before the next attempt. An interrupt is
                        // printed and the loop carries on.
                        driver.navigate().refresh();
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs after the loop whether it broke on a match or used up every attempt.
                SwingUtilities.invokeLater(() -> btn.setEnabled(true));
            }
        };
        t.start();
    }

    /**
     * Returns false if any step throws: a missing field or button, or the staleness wait timing
     * out after 10 seconds. Returns true only after the final button has been clicked.
     */
    public boolean loginToXCast(WebDriver driver, String username, String password){
        try {
            driver.get("https://game-server.example/XCraft/");
            WebElement boxName = driver.findElement(By.name(Textbox.USERNAME.getNameString()));
            boxName.sendKeys(username);
            WebElement boxPassword = driver.findElement(By.name(Textbox.PASSWORD.getNameString()));
            boxPassword.sendKeys(password);
            WebElement btnLogin = driver.findElement(By.name(ButtonNavigate.LOGIN.getNameString()));
            btnLogin.click();
            // The click only starts the form's submission: the button is looked for once the
            // answer has replaced the form.
            new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.stalenessOf(btnLogin));
            // The button is located by its value attribute, so that text has to match the page
            // exactly.
            WebElement btnXCast = driver.findElement(By.xpath("//input[@value='zum Schwarzmarkt-H\u00e4ndler']"));
            btnXCast.click();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    public WebElement findWebElementByText(WebDriver driver, String text){
        // Throws NoSuchElementException when no element's text contains the given text.
        return driver.findElement(By.xpath("//*[contains(text(), " + xpathLiteral(text) + ")]"));
    }

    /**
     * The text as an XPath string literal, in the quotes it does not hold, or else joined by concat.
     */
    private static String xpathLiteral(String text) {
        // XPath 1.0 string literals have no escape, so the quote character is picked by content.
        // it's gives "it's". a'b"c gives concat('a', "'", 'b"c'). A null text throws here.
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        return "concat('" + text.replace("'", "', \"'\", '") + "')";
    }

    /**
     * An easier way to construct GridBagConstraints, this one sets the insets to 3
     * @param fill "GridBagConstraints.HORIZONTAL" or "GridBagConstraints.VERTICAL" or "GridBagConstraints.BOTH" or "GridBagConstraints.NONE"
     * @param x the x location
     * @param y the y location
     * @return A new GridBagConstraints Object with fill, gridx and gridy applied
     */
    private GridBagConstraints makeGridBagConstraint(int fill, int x, int y) {
        GridBagConstraints c = new GridBagConstraints();

        c.fill = fill;
        c.gridx = x;
        c.gridy = y;
        // Leaves 3 pixels on every side; weights keep their default of 0.
        c.insets = new Insets(3,3,3,3);

        return c;
    }

    /**
     * An easier way to construct GridBagConstraints, this one sets the insets to 3
     * @param fill "GridBagConstraints.HORIZONTAL" or "GridBagConstraints.VERTICAL" or "GridBagConstraints.BOTH" or "GridBagConstraints.NONE"
     * @param x the x location
     * @param y the y location
     * @param gridwidth the number of columns the component spans
     * @param gridheigt the number of rows the component spans
     * @return A new GridBagConstraints Object with fill, position and size applied
     */
    private GridBagConstraints makeGridBagConstraint(int fill, int x, int y, int gridwidth, int gridheigt) {
        // Builds on the three-argument version, so the 3-pixel insets apply here too.
        GridBagConstraints c = makeGridBagConstraint(fill, x, y);
        c.gridwidth = gridwidth;
        c.gridheight = gridheigt;
        return c;
    }
}
