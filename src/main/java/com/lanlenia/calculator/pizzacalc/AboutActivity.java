/*
 * Shows a fixed about screen: onCreate only inflates activity_about and reads or sets no views.
 */
package com.lanlenia.calculator.pizzacalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells what the app is.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
