/*
 * Stores a money amount in four coin types and carries overflow upward on every set, so for
 * non-negative input kupfer stays under 10, silber under 100 and gold under 1000.
 */
package welnevan.xcraftobjects;

public class Geldmenge {

	private int kupfer;
	private int silber;
	private int gold;
	private int platin;

	/**
	 * Platin is set first and kupfer last, so carries from lower coins add onto the higher coins
	 * already set instead of being overwritten by them.
	 */
	public Geldmenge(int kupfer, int silber, int gold, int platin) {
		setPlatin(platin);
		setGold(gold);
		setSilber(silber);
		setKupfer(kupfer);
	}

	/**
	 * Example: 12345 kupfer carries 1234 silber, which carries 12 gold, leaving 5 kupfer and 34
	 * silber; getKupferValue then gives 5 + 340 + 12000 = 12345.
	 */
	public Geldmenge(int kupfer) {
		setPlatin(0);
		setGold(0);
		setSilber(0);
		setKupfer(kupfer);
	}

	private int getKupfer() {
		return kupfer;
	}

	private void setKupfer(int kupfer) {
		if (kupfer >= 10) {
			setSilber(getSilber() + (kupfer / 10));
			this.kupfer = kupfer % 10;
		} else {
			this.kupfer = kupfer;
		}
	}

	private int getSilber() {
		return silber;
	}

	private void setSilber(int silber) {
		if (silber >= 100) {
			setGold(getGold() + (silber / 100));
			this.silber = silber % 100;
		} else {
			this.silber = silber;
		}
	}

	private int getGold() {
		return gold;
	}

	private void setGold(int gold) {
		if (gold >= 1000) {
			setPlatin(getPlatin() + (gold / 1000));
			this.gold = gold % 1000;
		} else {
			this.gold = gold;
		}
	}

	private int getPlatin() {
		return platin;
	}

	private void setPlatin(int platin) {
		this.platin = platin;
	}

	// 10 Kupfer = 1 Silber, 100 Silber = 1 Gold, 1000 Gold = 1 Platin
	public int getKupferValue() {
		return getKupfer() + (getSilber() * 10) + (getGold() * 1000) + (getPlatin() * 1000000);
	}

	@Override
	public String toString() {
		return "Geldmenge{" + "kupfer=" + kupfer + ", silber=" + silber + ", gold=" + gold + ", platin=" + platin + '}';
	}

}
