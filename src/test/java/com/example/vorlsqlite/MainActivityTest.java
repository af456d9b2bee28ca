/*
 * Robolectric tests that drive MainActivity through its widgets and check the resulting toasts,
 * editor text, list rows and database contents. Each test gets a freshly set-up activity in
 * start() and fills the form or clicks buttons through the helper methods. Some tests call
 * DBSQueries and DBSOpenHandler directly. The expectations that rowids begin at 1 and that the
 * student cursor starts empty rely on each test beginning with an empty database.
 */
package com.example.vorlsqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setupActivity runs the activity through create, start and resume. Tests that call
        // DBSOpenHandler.getInstance() or DBSQueries rely on MainActivity having created the
        // handler by then.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /*Student über das Formular einfügen*/
    private void insert(String name, String matrnr, int notePosition) {
        ((EditText) activity.findViewById(R.id.tname)).setText(name);
        ((EditText) activity.findViewById(R.id.tmatrnr)).setText(matrnr);
        ((Spinner) activity.findViewById(R.id.spnote)).setSelection(notePosition);
        // The click runs synchronously, so the toast and any new row exist as soon as insert()
        // returns.
        activity.findViewById(R.id.bninsert).performClick();
    }

    /**
     * Spinner positions 1, 10 and 4 give the grades 1.3, 5.0 and 2.3, and the inserts get rowids
     * 1, 2 and 3 in this order.
     */
    private void insertThree() {
        insert("Meier", "4711", 1);
        insert("Albers", "815", 10);
        insert("Kunz", "1234", 4);
    }

    private String editorText() {
        // bnshowStd1 writes one "pindex, matrnr, name, note" line per student into the editor, for
        // example "2, 815, Albers, 5.0".
        activity.findViewById(R.id.bnshowStd1).performClick();
        return ((EditText) activity.findViewById(R.id.teditor)).getText().toString();
    }

    /*Liste über den Knopf füllen und ihre Zeilen lesen, zweizeilige als text1/text2*/
    private List<String> listRows(int button) {
        activity.findViewById(button).performClick();
        ListView lvstudent = activity.findViewById(R.id.lvstudent);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lvstudent.getCount(); i++) {
            // Passing null as the convertView makes the adapter build a new row view. Only
            // two-line rows have text2, so a missing text2 yields "2, 815, Albers, 5.0" and a
            // present one yields "Albers/815".
            View row = lvstudent.getAdapter().getView(i, null, lvstudent);
            TextView text2 = row.findViewById(android.R.id.text2);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + (text2 == null ? "" : "/" + text2.getText()));
        }
        return rows;
    }

    @Test
    public void startShowsGradesAndCreatesTable() {
        Spinner spnote = activity.findViewById(R.id.spnote);
        assertEquals(11, spnote.getCount());
        assertEquals("1.3", spnote.getItemAtPosition(1));
        assertEquals("5.0", spnote.getItemAtPosition(10));
        assertTrue(activity.getDatabasePath("student.db").exists());
        assertEquals(0, DBSQueries.getStudentCursor().getCount());
    }

    @Test
    public void getQueryGivesNullWhenQueryFails() {
        // Querying the table "KEINE" fails, and getQuery catches the SQLException and returns null
        // instead of throwing.
        assertNull(DBSOpenHandler.getInstance().getQuery("KEINE", null, null, null));
    }

    @Test
    public void insertStoresStudent() {
        insert("Meier", "4711", 1);
        assertEquals("Der Datensatz wurde eingefügt werden rowid:1", ShadowToast.getTextOfLatestToast());
        assertEquals("1, 4711, Meier, 1.3\n", editorText());
    }

    @Test
    public void checkInputsRejectsBadInput() {
        // The checks run in order: empty name, then a non-numeric Matrikelnummer ("12a" makes
        // Basis.getIntegerNumber return null), then a value of 0.
        insert("", "4711", 0);
        assertEquals("Der Namen muss mindestens einen Buchstaben", ShadowToast.getTextOfLatestToast());
        insert("Meier", "12a", 0);
        assertEquals("Die Matrikelnummer muss numerisch sein (ganzzahlig, >0)", ShadowToast.getTextOfLatestToast());
        insert("Meier", "0", 0);
        assertEquals("Die Matrikelnummer muss größer 0 sein!", ShadowToast.getTextOfLatestToast());
        // An empty editor shows that none of the three rejected inputs was stored.
        assertEquals("", editorText());
    }

    @Test
    public void show1WritesStudentsSortedByName() {
        insertThree();
        assertEquals("2, 815, Albers, 5.0\n3, 1234, Kunz, 2.3\n1, 4711, Meier, 1.3\n", editorText());
    }

    @Test
    public void show2ListsStudents() {
        assertEquals(List.of(), listRows(R.id.bnshowStd2));
        insertThree();
        assertEquals(List.of("2, 815, Albers, 5.0", "3, 1234, Kunz, 2.3", "1, 4711, Meier, 1.3"), listRows(R.id.bnshowStd2));
    }

    @Test
    public void show3ListsNamesAndNumbers() {
        assertEquals(List.of(), listRows(R.id.bnshowStd3));
        insertThree();
        assertEquals(List.of("Albers/815", "Kunz/1234", "Meier/4711"), listRows(R.id.bnshowStd3));
    }

    @Test
    public void updateSQLChangesRow() {
        insertThree();
        // In name order index 1 is Kunz, with pindex 3.
        Student kunz = DBSQueries.getStudentItems().get(1);
        kunz.name = "Zander";
        kunz.matrnr = 999;
        kunz.note = 1.7;
        DBSQueries.updateSQL(kunz);
        // The row keeps pindex 3, and the new name Zander now sorts last.
        assertEquals("2, 815, Albers, 5.0\n1, 4711, Meier, 1.3\n3, 999, Zander, 1.7\n", editorText());
    }

    @Test
    public void deleteSQLRemovesRow() {
        insertThree();
        // Index 0 is Albers (pindex 2), so only rows 3 and 1 remain.
        DBSQueries.deleteSQL(DBSQueries.getStudentItems().get(0).pindex);
        assertEquals("3, 1234, Kunz, 2.3\n1, 4711, Meier, 1.3\n", editorText());
    }
}
