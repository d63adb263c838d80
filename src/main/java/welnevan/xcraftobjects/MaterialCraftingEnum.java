/*
 * Lists seven craftable items, each pairing the XPath of its craft button with a display name.
 */
package welnevan.xcraftobjects;

public enum MaterialCraftingEnum {

	/**
	 * The row index in each path runs from 0 to 6 in declaration order, and each name matches its
	 * constant's spelling.
	 */
	Wanderstecken("//*[@id=\"j_idt61:0:craftTemplate:craftButton\"]", "Wanderstecken"),
	Messer("//*[@id=\"j_idt61:1:craftTemplate:craftButton\"]", "Messer"),
	Pelzumhang("//*[@id=\"j_idt61:2:craftTemplate:craftButton\"]", "Pelzumhang"),
	Lederweste("//*[@id=\"j_idt61:3:craftTemplate:craftButton\"]", "Lederweste"),
	Lederarmschienen("//*[@id=\"j_idt61:4:craftTemplate:craftButton\"]", "Lederarmschienen"),
	Knüppel("//*[@id=\"j_idt61:5:craftTemplate:craftButton\"]", "Knüppel"),
	Holzspeer("//*[@id=\"j_idt61:6:craftTemplate:craftButton\"]", "Holzspeer");

	private final String path;
	private final String name;

	private MaterialCraftingEnum(String path, String name) {
		this.path = path;
		this.name = name;
	}

}
