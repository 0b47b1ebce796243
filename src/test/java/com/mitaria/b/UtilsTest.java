/*
 * Checks that normalize lower-cases text, turns æ into ae, reduces ø, å and accented letters to
 * plain ones, and returns null for null.
 */
package com.mitaria.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void normalizeLowersExpandsAeAndFoldsAccents() {
		assertEquals("aero", Utils.normalize("Ærø"));
		assertEquals("blabaer cafe ide ol", Utils.normalize("Blåbær café IDÉ Øl"));
		assertNull(Utils.normalize(null));
	}
}
