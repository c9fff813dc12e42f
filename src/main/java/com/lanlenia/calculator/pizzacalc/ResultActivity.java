/*
 * Displays two strings taken from its starting intent: the summary under key EXTRA_MESSAGE, and
 * the better order under ORDER with a label in front.
 */
package com.lanlenia.calculator.pizzacalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the summary from Pizza.resultString and the better order, both handed in by MainActivity.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        TextView tvResult = findViewById(R.id.tvResult);
        TextView tvOrder = findViewById(R.id.tvOrder);
        tvResult.setText(getIntent().getStringExtra("EXTRA_MESSAGE"));
        // MainActivityTest checks that this text ends with the order name, as in "Better order:
        // Order 1".
        tvOrder.setText("Better order: " + getIntent().getStringExtra("ORDER"));
    }
}
