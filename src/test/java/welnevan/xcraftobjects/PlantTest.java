/*
 * Checks that Plant parses the text form "Name (a/b/c)" and that toString output parses back. It
 * also checks that isMax holds only at a stat total of exactly 300 and that plants are ordered by
 * that total alone, whatever their type.
 */
package welnevan.xcraftobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlantTest {

	@Test
	void parsesTypeAndStats() {
		Plant p = Plant.parsePlant("Okari-Nuss (80/75/90)");
		assertEquals(PlantType.OKARI_NUSS, p.getType());
		assertEquals(80, p.getIllnessResistance());
		assertEquals(75, p.getPestResistance());
		assertEquals(90, p.getEffectifity());
		// A second type shows that the type is read from the text and is not a fixed default.
		assertEquals(PlantType.NOA_BLATT, Plant.parsePlant("Noa-Blatt (40/50/60)").getType());
	}

	@Test
	void toStringParsesBack() {
		Plant p = Plant.parsePlant(new Plant(PlantType.OKARI_NUSS, 1, 22, 100).toString());
		assertEquals(PlantType.OKARI_NUSS, p.getType());
		assertEquals("Okari-Nuss (1/22/100)", p.toRealString());
	}

	@Test
	void isMaxOnlyAtExactlyThreeHundred() {
		assertTrue(new Plant(PlantType.OKARI_NUSS, 100, 100, 100).isMax());
		assertFalse(new Plant(PlantType.OKARI_NUSS, 100, 100, 99).isMax());
		assertFalse(new Plant(PlantType.OKARI_NUSS, 101, 100, 100).isMax());
	}

	@Test
	void comparesByStatTotal() {
		Plant low = new Plant(PlantType.OKARI_NUSS, 90, 10, 10);
		Plant high = new Plant(PlantType.NOA_BLATT, 40, 40, 40);
		assertTrue(low.compareTo(high) < 0);
		assertTrue(high.compareTo(low) > 0);
		// The totals are 110 against 120, and 110 against 110 with the stats placed differently
		// and a different type, hence 0.
		assertEquals(0, low.compareTo(new Plant(PlantType.NOA_BLATT, 10, 10, 90)));
	}

}
