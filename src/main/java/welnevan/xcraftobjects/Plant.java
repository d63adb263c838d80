/*
 * Models a plant by type and three integer stats, orders plants by their stat sum and parses
 * plants from text of the form name (a/b/c).
 */
package welnevan.xcraftobjects;

public class Plant implements Comparable<Plant> {

	private PlantType type;
	private int illnessResistance, pestResistance, effectifity;

	public Plant(PlantType type, int illnessResistance, int pestResistance, int effectifity) {
		this.type = type;
		this.illnessResistance = illnessResistance;
		this.pestResistance = pestResistance;
		this.effectifity = effectifity;
	}

	public PlantType getType() {
		return type;
	}

	public void setType(PlantType type) {
		this.type = type;
	}

	public int getIllnessResistance() {
		return illnessResistance;
	}

	public void setIllnessResistance(int illnessResistance) {
		this.illnessResistance = illnessResistance;
	}

	public int getPestResistance() {
		return pestResistance;
	}

	public void setPestResistance(int pestResistance) {
		this.pestResistance = pestResistance;
	}

	public int getEffectifity() {
		return effectifity;
	}

	public void setEffectifity(int effectifity) {
		this.effectifity = effectifity;
	}

	public int totalStats() {
		return illnessResistance + pestResistance + effectifity;
	}

	public boolean isMax() {
		// True only when the three stats sum to exactly 300; no single stat is checked on its own.
		return totalStats() == 3 * 100;
	}

	@Override
	public String toString() {
		// Appends the sum, so stats 40, 55 and 60 print as "(40/55/60) 155" after the type label.
		return type.getBezeichnung() + " (" + illnessResistance + "/" + pestResistance + "/" + effectifity + ") " + totalStats();
	}

	public String toRealString() {
		return type.getBezeichnung() + " (" + illnessResistance + "/" + pestResistance + "/" + effectifity + ")";
	}

	@Override
	public int compareTo(Plant o) {
		// Sorts ascending by stat sum; plants with equal sums compare as 0.
		return (this.totalStats()) - (o.totalStats());
	}

	public static Plant parsePlant(String plantString) {
		// Only the first space-separated token picks the type: "Okari-Nuss" gives OKARI_NUSS and
		// any other token gives NOA_BLATT.
		String typeString = plantString.split(" ")[0];
		PlantType type;
		if (typeString.equals("Okari-Nuss")) {
			type = PlantType.OKARI_NUSS;
		} else {
			type = PlantType.NOA_BLATT;
		}
		// Reads the text between the first "(" and the first ")"; a missing bracket, fewer than
		// three slash parts or a non-number throws.
		String klammern = plantString.substring(plantString.indexOf("(") + 1,
			plantString.indexOf(")"));
		String[] parts = klammern.split("/");
		return new Plant(type,
			Integer.parseInt(parts[0]),
			Integer.parseInt(parts[1]),
			Integer.parseInt(parts[2]));
	}
}
