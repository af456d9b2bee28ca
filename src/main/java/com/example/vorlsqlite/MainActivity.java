/*
 * Reads a student's name, matriculation number and grade from the form, validates them and inserts
 * them through DBSQueries. It shows the stored students as text in an editor, as a list of
 * toString lines, or as a two-line list bound directly to a database cursor. onCreate creates the
 * database handler, which every click handler depends on.
 */
package com.example.vorlsqlite;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private EditText tname = null;
    private EditText tmatrnr=null;
    private Spinner spnote=null;
    private EditText teditor=null;
    private ListView lvstudent=null;
    private DecimalFormat df=new DecimalFormat("0.0");
    private List<Double> notenliste=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tname=findViewById(R.id.tname);
        tmatrnr=findViewById(R.id.tmatrnr);
        spnote=findViewById(R.id.spnote);
        teditor=findViewById(R.id.teditor);
        lvstudent=findViewById(R.id.lvstudent);

        // The grades must be in the same order as the spinner entries, because checkInputs looks a
        // grade up by the selected position; position 2, for example, gives 1.7.
        notenliste=new ArrayList<>();
        /*Noten in die Liste einfügen*/
        notenliste.add(1.0);
        notenliste.add(1.3);
        notenliste.add(1.7);
        notenliste.add(2.0);
        notenliste.add(2.3);
        notenliste.add(2.7);
        notenliste.add(3.0);
        notenliste.add(3.3);
        notenliste.add(3.7);
        notenliste.add(4.0);
        notenliste.add(5.0);
        /*Datenbank wird angelegt*/
        DBSOpenHandler.createInstance(this,DBSQueries.getDatabasename(),DBSQueries.getDatabaseVersion());
    }

    /*Eingaben prüfen*/
    private Student checkInputs() {
        String name;
        Integer matrnrValue;
        int matrnr;
        int indexNote;
        double note;
        /*Name*/
        name = tname.getText().toString();
        // Each check shows a toast and returns null at the first failure, so callers need only one
        // null check.
        if (name.length() == 0) {
            Basis.showToast(this, "Der Namen muss mindestens einen Buchstaben");
            return null;
        }
        /*Matrikelnummer*/
        matrnrValue = Basis.getIntegerNumber(tmatrnr.getText().toString());
        // A null result counts as non-numeric input; "0" gets past this check but is rejected by
        // the next one.
        if (matrnrValue == null) {
            Basis.showToast(this, "Die Matrikelnummer muss numerisch sein (ganzzahlig, >0)");
            return null;
        } else {
            matrnr = matrnrValue;
            if (matrnr < 1) {
                Basis.showToast(this, "Die Matrikelnummer muss größer 0 sein!");
                return null;
            }
        }/*if*/
        /*Enote*/
        indexNote=spnote.getSelectedItemPosition();
        note=notenliste.get(indexNote);
        /*Neuen Student zurückgeben*/
        return new Student(name,matrnr,note);
    }/*checkInputs*/
    /*Datensatz einfügen*/
    public void bninsert_Click(View view) {
        Student std;
        std=checkInputs();
        if (std!=null) {
            long rowid=DBSQueries.insertStudent(std);
            // A row id below 1 is reported as a failure, and any other value as success with that
            // id.
            if (rowid<1)
                Basis.showToast(this,"Der Datensatz konnte nicht eingefügt werden rowid:"+rowid);
            else
                Basis.showToast(this,"Der Datensatz wurde eingefügt werden rowid:"+rowid);
        }
    }
    /*Studenten anzeigen in Text Editor*/
    public void bnshowStd1_Click(View view) {
        String trenner="\n";
        ArrayList<Student> liste;
        StringBuilder sb;

        liste=DBSQueries.getStudentItems();
        sb=new StringBuilder();

        for (Student std:liste) {
            sb.append(std.toString());
            sb.append(trenner);
        }
        /*Liste in den Texteditor schreiben*/
        teditor.setText(sb.toString());

    }

    /*Studenten anzeigen in der Liste*/
    public void bnshowStd2_Click(View view) {
        // ArrayAdapter shows each Student through toString, for example "4, 12345, name, 1.3".
        lvstudent.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, DBSQueries.getStudentItems()));
    }

    /*Studenten anzeigen in der Liste über den Cursor: Name und Matrikelnummer*/
    public void bnshowStd3_Click(View view) {
        String[] from = {DBSQueries.NAME, DBSQueries.MATRNR};
        int[] to = {android.R.id.text1, android.R.id.text2};
        // NAME is bound to text1 and MATRNR to text2; with flag 0 the adapter does not requery, so
        // the list shows the data as it was at the click.
        lvstudent.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, DBSQueries.getStudentCursor(), from, to, 0));
    }
}
