/*
 * Holds one STUDENT row in public fields; pindex stays -1 until it is read from the table, and
 * toString gives the line that the text and list views show.
 */
package com.example.vorlsqlite;

public class Student {
    /*Datenfelder für indiviuelle Datensätze*/
    public int pindex = -1; /*Primärschlüssel*/
    public String name = ""; /*Namensfeld*/
    public int matrnr = -1; /*Matrikelnummer*/
    public double note = 0.0; /*Note*/

    public Student() {}

    public Student(String name, int matrnr, double note) {
        this.name = name;
        this.matrnr = matrnr;
        this.note = note;
    }

    @Override
    public String toString() {
        return pindex + ", " + matrnr + ", " + name + ", " + note;
    }
}
