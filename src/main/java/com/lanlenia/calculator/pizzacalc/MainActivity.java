/*
 * Runs a screen with two comparison sections, each holding at most one pizza, and passes their
 * comparison to the result screen. The add buttons open DialogAdd with section code 1 or 2, and
 * the dialog calls back into addPizza, which builds a row with a remove button and appends the
 * Pizza to the matching list. Calculate needs section 1 filled, asks Pizza for the summary text
 * and winner code, and starts ResultActivity with both as extras. Both lists are saved as
 * Serializable and replayed through addPizza on recreation, so rows and lists are rebuilt
 * together. It also loads a banner ad and opens AboutActivity from the menu.
 */
package com.lanlenia.calculator.pizzacalc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements DialogAdd.DialogAddListener{
    Button btnAdd1;
    Button btnAdd2;
    Button btnCalc;
    LinearLayout lyPizzas1;
    LinearLayout lyPizzas2;
    /**
     * Kept in step with the rows in lyPizzas1 and lyPizzas2, because every add and every remove
     * changes both.
     */
    ArrayList<Pizza> pizzas1;
    ArrayList<Pizza> pizzas2;

    //Ad banner
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Ad Module
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        lyPizzas1 = findViewById(R.id.lyPizzas1);
        lyPizzas2 = findViewById(R.id.lyPizzas2);
        btnAdd1 = findViewById(R.id.btnAdd1);
        btnAdd2 = findViewById(R.id.btnAdd2);
        btnCalc = findViewById(R.id.btnCalc);
        // The lists must exist before the restore loop below, since addPizza appends to them.
        pizzas1 = new ArrayList<>();
        pizzas2 = new ArrayList<>();
        // Replaying through addPizza rebuilds both the list entries and their row views from the
        // saved values.
        if (savedInstanceState != null) {
            for (Pizza pizza : (ArrayList<Pizza>) savedInstanceState.getSerializable("pizzas1"))
                addPizza(pizza.diameter, pizza.price, 1);
            for (Pizza pizza : (ArrayList<Pizza>) savedInstanceState.getSerializable("pizzas2"))
                addPizza(pizza.diameter, pizza.price, 2);
        }

        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking for fewer than one entry caps each section at a single pizza.
                if(pizzas1.size() < 1)
                openDialog(1);
                else
                    Toast.makeText(MainActivity.this, "Only one pizza per section", Toast.LENGTH_SHORT).show();
            }
        });
        btnAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pizzas2.size() < 1)
                openDialog(2);
                else
                    Toast.makeText(MainActivity.this, "Only one pizza per section", Toast.LENGTH_SHORT).show();
            }
        });
        btnCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only section 1 is required; an empty section 2 is handled inside
                // Pizza.resultString and Pizza.bestOrder.
                if(!pizzas1.isEmpty()) {

                    String resultMessage = Pizza.resultString(pizzas1, pizzas2);
                    int bestOrderCode = Pizza.bestOrder(pizzas1, pizzas2);
                    String bestOrder;
                    // Maps the winner code to the label ResultActivity receives: 0 is a tie, 1 the
                    // first order, and any other value the second.
                    if(bestOrderCode == 0)
                        bestOrder = "Same";
                    else if (bestOrderCode == 1)
                        bestOrder = "Order 1";
                    else
                        bestOrder = "Order 2";
                    Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                    intent.putExtra("EXTRA_MESSAGE", resultMessage);
                    intent.putExtra("ORDER", bestOrder);
                    startActivity(intent);
                }
                else
                    Toast.makeText(MainActivity.this, "Please add the pizzas", Toast.LENGTH_SHORT).show();
            }

        });
    }
    public void openDialog(int code){
        DialogAdd dialogAdd = new DialogAdd();
        // The code decides which section the dialog's result lands in, and DialogAdd keeps it
        // across recreation.
        dialogAdd.setCode(code);
        dialogAdd.show(getSupportFragmentManager(), "add dialog");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("pizzas1", pizzas1);
        outState.putSerializable("pizzas2", pizzas2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.miAbout)
        {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called both by DialogAdd and by the restore loop in onCreate; code 1 targets section 1, and
     * any other value targets section 2.
     */
    @Override
    public void addPizza(double diameter, double price, int code) {
        LinearLayout lyContainer = new LinearLayout(this);
        lyContainer.setOrientation(LinearLayout.HORIZONTAL);
        lyContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(this);
        textView.setText("Diameter: " + diameter + " Price: " + price);
        lyContainer.addView(textView);
        Button btnX = new Button(this);
        btnX.setText("x");
        lyContainer.addView(btnX);

        // Each row's remove button holds this exact instance, and since Pizza does not override
        // equals, remove drops that object even when another pizza has identical values.
        final Pizza pizza = new Pizza(price, diameter);

        if (code == 1) {
            btnX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lyPizzas1.removeView(lyContainer);
                    pizzas1.remove(pizza);
                }
            });
            lyPizzas1.addView(lyContainer);
            pizzas1.add(pizza);
        }
        else
        {
            btnX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lyPizzas2.removeView(lyContainer);
                    pizzas2.remove(pizza);
                }
            });
            lyPizzas2.addView(lyContainer);
            pizzas2.add(pizza);
        }

    }
}
