package com.mitaria.b;

import com.mitaria.dict.enda.free.AppConstants;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders strings by the collation rules of AppConstants.COLLATION_LOCALE rather than by raw char
 * values, so accented letters sort the way that locale expects.
 */
public class CollatorComparator implements Comparator {
	Collator mCollator;
	
	public CollatorComparator() {
		mCollator = Collator.getInstance(AppConstants.COLLATION_LOCALE);
	}
	
    /**
     * Compares its two arguments for order.  Returns a negative integer,
     * zero, or a positive integer as the first argument is less than, equal
     * to, or greater than the second.
     *
     * @param obj1 the first object to be compared.
     * @param obj2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     *         first argument is less than, equal to, or greater than the
     *         second.
     */
    public int compareStrings(String obj1, String obj2) {
    	return mCollator.compare(obj1, obj2);
    }

	public int compare(Object object1, Object object2) {
		// Both arguments must be Strings; any other type throws ClassCastException.
		return compareStrings((String) object1, (String) object2);
	}

}
