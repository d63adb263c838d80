package welnevan.logic;

public enum ButtonNavigate {

	/**
	 * Each constant holds the name attribute of one submit input.
	 */
	LOGIN("login");

	private final String nameString;

	private ButtonNavigate(String nameString) {
		this.nameString = nameString;
	}

	/**
	 * Returns the name attribute to find the input by, e.g. "login".
	 */
	public String getNameString() {
		return nameString;
	}

}
