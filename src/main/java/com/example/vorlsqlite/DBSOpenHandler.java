package com.example.vorlsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the database and runs the inserts and queries of DBSQueries. MainActivity creates the one
 * shared instance; DBSQueries gets it through getInstance().
 */
public class DBSOpenHandler extends SQLiteOpenHelper {
    private static final String TAG = DBSOpenHandler.class.getSimpleName();

    private static DBSOpenHandler instance = null;

    private DBSOpenHandler(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Handler anlegen und die Datenbank öffnen, eine neue Datenbank bekommt die Tabellen
     */
    public static DBSOpenHandler createInstance(Context context, String name, int version) {
        instance = new DBSOpenHandler(context, name, version);
        instance.getWritableDatabase();
        return instance;
    }

    public static DBSOpenHandler getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBSQueries.getCreateTables());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /*Es gibt nur die Version 1*/
    }

    /**
     * Datensatz einfügen, gibt die rowid zurück (-1 bei Fehler)
     */
    public long insertSQL(ContentValues values, String table) {
        return getWritableDatabase().insert(table, null, values);
    }

    /**
     * Abfrage, gibt null zurück wenn sie fehlschlägt
     */
    public Cursor getQuery(String table, String[] columns, String where, String orderBy) {
        try {
            return getReadableDatabase().query(table, columns, where, null, null, null, orderBy);
        } catch (SQLException e) {
            Log.e(TAG, "Abfrage fehlgeschlagen", e);
            return null;
        }
    }
}
