/*
 * Checks that CollatorComparator sorts æ, ø and å after z, and in that order, as Danish does.
 */
package com.mitaria.b;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CollatorComparatorTest {

	@Test
	public void ordersAsDanishDoes() {
		List<String> words = Arrays.asList("ø", "å", "z", "æ", "a");
		words.sort(new CollatorComparator());
		assertEquals(Arrays.asList("a", "z", "æ", "ø", "å"), words);
	}
}
