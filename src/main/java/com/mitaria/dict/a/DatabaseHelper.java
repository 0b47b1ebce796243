package com.mitaria.dict.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/**
 * The dictionary ships zipped in the assets and is copied to databasePath on first open; onCreate
 * and onUpgrade are empty because the schema comes with the copied file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String databasePath = DatabaseConfig.databaseDir + "dict_en_da" + ".db";
	private Context context;

    public DatabaseHelper(Context context) {
		super(context, "dict_en_da.db", null, 1);
        this.context = context;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    
    // Checks if the database file exists, otherwise it returns false.
    private boolean databaseExists() {
    	SQLiteDatabase db = null;
    	try {
    		// Opening read-only is the existence test; any SQLiteException leaves db null and the
    		// result false.
    		db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
    	} catch (SQLiteException e) {}
    	
    	if (db != null) {
    		db.close();
    	}
    	return db != null;
    }
    
    // Copies the database from the zipped application assets.
	private void copyDatabaseFromAssets() throws IOException {
        // Read as a zip archive whatever the file name says.
        InputStream is = context.getAssets().open("dict_en_da.db.zip.jpg");
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
        // Every entry is written to the same databasePath, so with several entries the last one is
        // what remains.
        try {
            while(zis.getNextEntry() != null) {
                int size;
                byte[] buffer = new byte[16384];
                OutputStream os = new FileOutputStream(databasePath);
                try {
                    while ((size = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, size);
                    }
                    os.flush();
                } finally {
                    os.close();
                }
                zis.closeEntry();
            }
        } finally {
            zis.close();
            is.close();
        }
	}

	public SQLiteDatabase openDatabase() {
		ensureCreated();
	    // Returns a new read-only handle on each call, after making sure the file has been copied.
	    return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/**
	 * Ensure that the database and all its supporting files have been created.
	 */
	public void ensureCreated() {
		// We should only ever need to copy the database once from the assets dir.
		if (!databaseExists()) {
			// Create the parent dir of the database.
			getReadableDatabase();
	        // A failed copy becomes an Error, so no caller carries on without a database.
	        try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				// Assets failed to copy.
				e.printStackTrace();
				throw new Error("Error copying database");
			}
		}
	}

}
