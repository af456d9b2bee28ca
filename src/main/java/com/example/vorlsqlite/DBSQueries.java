/*
 * Builds the SQLite schema for one STUDENT table and maps Student objects to and from its rows.
 * Every query fetches the shared DBSOpenHandler through getInstance, so createInstance must have
 * run first. Reads come back either as a cursor sorted by name or as a list filled from that
 * cursor.
 */
package com.example.vorlsqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class DBSQueries {
    private static final String TAG = DBSQueries.class.getSimpleName();

    /* Datenbankname */
    private static final String DATABASE_NAME = "student.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE1 = "STUDENT";
    /**
     * The key column is named _id, which cursor adapters such as the SimpleCursorAdapter in
     * MainActivity need to find each row.
     */
    public static final String ID = "_id";
    public static final String NAME = "NAME";
    public static final String MATRNR = "MATRNR";
    public static final String NOTE = "NOTE";

    /**
     * Datenbankname
     */
    public static String getDatabasename() {
        return DATABASE_NAME;
    }

    /**
     * Version
     */
    public static int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

    /**
     * Tabellendefinition
     */
    public static String getCreateTables() {
        String trenner = "**********";
        String create;
        // Because of if not exists, running the statement on a database that already has the table
        // does nothing, and the defaults fill any column an insert leaves out.
        create = "CREATE TABLE  if not exists " + TABLE1 + " "
                + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NAME + " VARCHAR(30) DEFAULT '', "
                + MATRNR + "  INTEGER DEFAULT 0, "
                + NOTE + " DOUBLE DEFAULT 0.0 );";
        Log.i(TAG, trenner + "\n" + create);
        return create;
    }

    /**
     * Datensatz einfügen
     */
    public static long insertStudent(Student std) {
        DBSOpenHandler dbshandler = DBSOpenHandler.getInstance();
        long rowid;
        ContentValues values = getValues(std);
        /*Aufruf des Basishandlers*/
        rowid = dbshandler.insertSQL(values, TABLE1);
        return rowid;
    }

    /**
     * Spaltenwerte eines Studenten für insert und update
     */
    private static ContentValues getValues(Student std) {
        // ID is not put, so an insert lets AUTOINCREMENT assign the key and an update leaves the
        // key unchanged.
        ContentValues values = new ContentValues();
        values.put(NAME, std.name);
        values.put(MATRNR, std.matrnr);
        values.put(NOTE, std.note);
        return values;
    }

    /**
     * Datensatz ändern
     */
    public static void updateSQL(Student std) {
        DBSOpenHandler dbshandler = DBSOpenHandler.getInstance();
        ContentValues values = getValues(std);
        // Rows are matched by pindex, so the Student must carry an id read back from the table;
        // the default -1 matches no AUTOINCREMENT row, and nothing is changed.
        dbshandler.getWritableDatabase().update(TABLE1, values, ID + "=?", new String[]{String.valueOf(std.pindex)});
    }

    /**
     * Datensatz löschen
     */
    public static void deleteSQL(int pindex) {
        DBSOpenHandler dbshandler = DBSOpenHandler.getInstance();
        // Deleting an id that is not in the table removes no row.
        dbshandler.getWritableDatabase().delete(TABLE1, ID + "=?", new String[]{String.valueOf(pindex)});
    }

    /**
     * Liste der Datensätze in eine ArrayListe laden und zurückgeben
     */
    public static ArrayList<Student> getStudentItems() {
        ArrayList<Student> liste;
        Student std;
        Cursor cs;

        liste = new ArrayList<>();
        cs = getStudentCursor();
        // A null cursor gives an empty list instead of null, so callers can loop over the result
        // without a check.
        if (cs == null)
            return liste;
        // On an empty result the cursor is already after the last row, so the loop body never
        // runs.
        cs.moveToFirst();
        while (cs.isAfterLast() == false) {
            std = new Student();
            std.pindex = cs.getInt(0);
            std.name = cs.getString(1);
            std.matrnr = cs.getInt(2);
            std.note = cs.getDouble(3);
            liste.add(std);
            /*nächster Cursor forwärts*/
            cs.moveToNext();
        }
        // The cursor can be closed here because every row has already been copied into a Student.
        cs.close();
        /*Liste zurückgeben*/
        return liste;
    }

    /**
     * Cursor auf Studentdatensätze
     */
    public static Cursor getStudentCursor() {
        DBSOpenHandler dbshandler = DBSOpenHandler.getInstance();
        // This order fixes the cursor indices that getStudentItems reads (0 = ID … 3 = NOTE), so
        // reordering it means changing those reads too.
        String[] columns = {ID, NAME, MATRNR, NOTE};
        /*Abfrage aller Datensätze one WHERE clause und sortiert*/
        return dbshandler.getQuery(TABLE1, columns, null, NAME + " ASC");
    }

    /**
     * Anführungszeichen hinzufügen
     */
    private static String quoted(String str) {
        return "'" + str + "'";
    }
}
