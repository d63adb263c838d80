package welnevan.logic;

public enum Textbox {

	/**
	 * Each constant holds the name attribute of one input on the login page.
	 */
	USERNAME("username"),
	PASSWORD("password");

	private final String nameString;

	private Textbox(String nameString) {
		this.nameString = nameString;
	}

	/**
	 * Returns the name attribute to find the input by, e.g. "username".
	 */
	public String getNameString() {
		return nameString;
	}

}
