/*
 * Names three selectable characters, each pairing an XPath to an input in one table row with a
 * display name; the rows run 1 to 3.
 */
package welnevan.xcraftobjects;

public enum CharacterSelectEnum {

	AyronTeor("//*[@id=\"j_idt39\"]/table/tbody/tr[1]/td/div/input", "Kara Velin"),
	SanosMilon("//*[@id=\"j_idt39\"]/table/tbody/tr[2]/td/div/input", "Doran Fesk"),
	IshdaMilon("//*[@id=\"j_idt39\"]/table/tbody/tr[3]/td/div/input", "Mira Fesk");
	
	private final String pfad;
	private final String name;

	private CharacterSelectEnum(String pfad, String name) {
		this.pfad = pfad;
		this.name = name;
	}

	
}
