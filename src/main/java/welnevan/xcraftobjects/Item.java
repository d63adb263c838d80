/*
 * Plain data record for one item: a position string, a name, a quality value and four combat
 * values, plus a price as a Geldmenge; it does no checks or calculations.
 */
package welnevan.xcraftobjects;

public class Item {

	private String position;
	private String gegenstand;
	private int qualitaet;
	private int angriff;
	private int verteidigung;
	private int schaden;
	private int ruestung;
	/**
	 * Held by reference; getPreis returns this same Geldmenge object.
	 */
	private Geldmenge preis;

	/**
	 * Takes its arguments in field order and stores them as given, without range checks.
	 */
	public Item(String position, String gegenstand, int qualitaet, int angriff, int verteidigung, int schaden, int ruestung, Geldmenge preis) {
		this.position = position;
		this.gegenstand = gegenstand;
		this.qualitaet = qualitaet;
		this.angriff = angriff;
		this.verteidigung = verteidigung;
		this.schaden = schaden;
		this.ruestung = ruestung;
		this.preis = preis;
	}

	/**
	 * Leaves both strings and preis null and every int at 0, so callers must fill the fields
	 * through the setters before use.
	 */
	public Item() {

	}

	public String getGegenstand() {
		return gegenstand;
	}

	public void setGegenstand(String gegenstand) {
		this.gegenstand = gegenstand;
	}

	public int getQualitaet() {
		return qualitaet;
	}

	public void setQualitaet(int qualitaet) {
		this.qualitaet = qualitaet;
	}

	public int getAngriff() {
		return angriff;
	}

	public void setAngriff(int angriff) {
		this.angriff = angriff;
	}

	public int getVerteidigung() {
		return verteidigung;
	}

	public void setVerteidigung(int verteidigung) {
		this.verteidigung = verteidigung;
	}

	public int getSchaden() {
		return schaden;
	}

	public void setSchaden(int schaden) {
		this.schaden = schaden;
	}

	public int getRuestung() {
		return ruestung;
	}

	public void setRuestung(int ruestung) {
		this.ruestung = ruestung;
	}

	public Geldmenge getPreis() {
		return preis;
	}

	public void setPreis(Geldmenge preis) {
		this.preis = preis;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	@Override
	public String toString() {
		// Prints the price through Geldmenge.toString, showing its four coin fields rather than a
		// kupfer total; a null price prints as null.
		return "Item{" + "position=" + position + ", gegenstand=" + gegenstand + ", qualitaet=" + qualitaet + ", angriff=" + angriff + ", verteidigung=" + verteidigung + ", schaden=" + schaden + ", ruestung=" + ruestung + ", preis=" + preis + '}';
	}
	
	

}
