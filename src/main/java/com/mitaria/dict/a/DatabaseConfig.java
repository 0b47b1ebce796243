package com.mitaria.dict.a;

import com.mitaria.dict.enda.free.AppConstants;

/**
 * Stores the configuration constants used by the database creation and opening code.  
 */
public interface DatabaseConfig {
	// The location of the dictionary database.
    static final String databaseDir = "/data/data/" + AppConstants.PACKAGE_NAME + "/databases/";
}
