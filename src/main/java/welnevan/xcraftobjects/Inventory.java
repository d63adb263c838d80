package welnevan.xcraftobjects;

/**
 * A character's equipment.
 */
public class Inventory {

	public Inventory() {
	}

}
