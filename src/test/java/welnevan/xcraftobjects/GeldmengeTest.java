/*
 * Checks Geldmenge's carries as these numbers fix them: ten kupfer to a silber, a hundred silber
 * to a gold, a thousand gold to a platin.
 */
package welnevan.xcraftobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeldmengeTest {

	@Test
	void carriesUpwardThroughEveryUnit() {
		// Worked: 12345 splits as 5 + 34×10 + 12×1000.
		assertEquals("Geldmenge{kupfer=5, silber=34, gold=12, platin=0}", new Geldmenge(12345).toString());
		assertEquals("Geldmenge{kupfer=0, silber=0, gold=0, platin=1}", new Geldmenge(10, 99, 999, 0).toString());
	}

	@Test
	void kupferValueCountsEveryUnit() {
		assertEquals(1012345, new Geldmenge(5, 34, 12, 1).getKupferValue());
	}

	@Test
	void amountBelowTenKupferStays() {
		assertEquals("Geldmenge{kupfer=9, silber=0, gold=0, platin=0}", new Geldmenge(9).toString());
	}

}
