/*
 * Groups Material objects into four category lists, each of which starts empty.
 */
package welnevan.xcraftobjects;

import java.util.ArrayList;
import java.util.List;

public class MaterialInventory {

	/**
	 * Getters hand out these live lists, so callers add or remove entries in place; a setter swaps
	 * the whole list, and passing null makes that getter return null and toString print null.
	 */
	private List<Material> holz = new ArrayList<>();
	private List<Material> metall = new ArrayList<>();
	private List<Material> leder = new ArrayList<>();
	private List<Material> pelz = new ArrayList<>();

	public MaterialInventory() {
	}

	public List<Material> getHolz() {
		return holz;
	}

	public void setHolz(List<Material> holz) {
		this.holz = holz;
	}

	public List<Material> getMetall() {
		return metall;
	}

	public void setMetall(List<Material> metall) {
		this.metall = metall;
	}

	public List<Material> getLeder() {
		return leder;
	}

	public void setLeder(List<Material> leder) {
		this.leder = leder;
	}

	public List<Material> getPelz() {
		return pelz;
	}

	public void setPelz(List<Material> pelz) {
		this.pelz = pelz;
	}

	@Override
	public String toString() {
		return "MaterialInventory{" + "holz=" + holz + ", metall=" + metall + ", leder=" + leder + ", pelz=" + pelz + '}';
	}

}
