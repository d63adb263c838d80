/*
 * Describes a stack of one material by amount, name and tier, and lists the material names of four
 * categories as static arrays.
 */
package welnevan.xcraftobjects;

public class Material {

	private int amount;
	private String name;
	private int tier;
	/**
	 * Each array holds four names in a fixed order; nothing in this class links a Material's name
	 * or tier to these arrays.
	 */
	public static final String[] HOLZ = {"Nadelholz", "Hartholz", "Steineiche", "Düsterholz"};
	public static final String[] METALL = {"Bronze", "Eisen", "Mithril", "Adamant"};
	public static final String[] LEDER = {"Wildleder", "Alpha-Leder", "Mythenleder", "Drachenleder"};
	public static final String[] PELZ = {"Wolfspelz", "Tigerpelz", "Löwenpelz", "Schneetigerpelz"};

	/**
	 * Values are stored as given, with no range checks.
	 */
	public Material(int amount, String name, int tier) {
		this.amount = amount;
		this.name = name;
		this.tier = tier;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	@Override
	public String toString() {
		return "Material{" + "amount=" + amount + ", name=" + name + ", tier=" + tier + '}';
	}

}
