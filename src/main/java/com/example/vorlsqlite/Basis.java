package com.example.vorlsqlite;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers shared by the activities: toasts and number parsing.
 */
public class Basis {

    /**
     * Text als Toast anzeigen
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Ganze Zahl aus dem Text, null wenn der Text keine ganze Zahl ist
     */
    public static Integer getIntegerNumber(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
