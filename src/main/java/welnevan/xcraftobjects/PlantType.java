package welnevan.xcraftobjects;

public enum PlantType {

	/**
	 * Each constant holds the text the XCast page shows before a plant's stats.
	 */
	OKARI_NUSS("Okari-Nuss"),
	NOA_BLATT("Noa-Blatt");

	private final String bezeichnung;

	private PlantType(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	/**
	 * Returns the shown text, e.g. "Okari-Nuss" as in "Okari-Nuss (80/75/90)".
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

}
