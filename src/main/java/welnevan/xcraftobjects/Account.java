/*
 * Holds one login's state: a name and password, a list of XCharacter objects, a MaterialInventory
 * and a logged-in flag, all reached through plain getters and setters.
 */
package welnevan.xcraftobjects;

import java.util.List;

public class Account {

	private String name;
	private String password;
	private List<XCharacter> xcharacters;
	private MaterialInventory materialInventory;
	private boolean loggedIn;

	/**
	 * Starts logged out with an empty MaterialInventory; name, password and the character list
	 * stay null until their setters run.
	 */
	public Account() {
		this.setLoggedIn(false);
		this.materialInventory = new MaterialInventory();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so changes made by callers show up in this account.
	 */
	public List<XCharacter> getXcharacters() {
		return xcharacters;
	}

	public void setXcharacters(List<XCharacter> xcharacters) {
		this.xcharacters = xcharacters;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public MaterialInventory getMaterialInventory() {
		return materialInventory;
	}

	public void setMaterialInventory(MaterialInventory materialInventory) {
		this.materialInventory = materialInventory;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		// Lists every field except password.
		return "Account{" + "name=" + name + ", xcharacters=" + xcharacters + ", materialInventory=" + materialInventory + ", loggedIn=" + loggedIn + '}';
	}

}
