/*
 * Drives MainActivity under Robolectric the way a user would. Each test clicks an add button,
 * fills the dialog's diameter and price fields and confirms. It then inspects the two section
 * layouts, the pizza lists, the toasts and the intents the activity starts. start() gives each
 * test a fresh resumed activity. The helpers idle the main looper after each click, because the
 * dialog fragment and the toasts only appear once posted work has run.
 */
package com.lanlenia.calculator.pizzacalc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller is kept so that recreate() can simulate a rotation; the test must then
     * replace activity with the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Clicks an add button and returns the dialog that it opens. */
    private Dialog open(Button btnAdd) {
        btnAdd.performClick();
        return dialog();
    }

    private Dialog dialog() {
        // Idling lets the fragment transaction commit; without it the lookup by tag finds nothing
        // and getDialog throws NullPointerException.
        shadowOf(getMainLooper()).idle();
        return ((DialogAdd) activity.getSupportFragmentManager().findFragmentByTag("add dialog")).getDialog();
    }

    /**
     * Clicks the dialog's own btnAdd, which is separate from the activity's btnAdd1 and btnAdd2.
     */
    private void type(Dialog dialog, String diameter, String price) {
        ((EditText) dialog.findViewById(R.id.etDiameter)).setText(diameter);
        ((EditText) dialog.findViewById(R.id.etPrice)).setText(price);
        dialog.findViewById(R.id.btnAdd).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Menu optionsMenu() {
        // The PopupMenu only supplies an empty Menu, so onCreateOptionsMenu can inflate into it
        // without an action bar.
        Menu menu = new PopupMenu(activity, activity.btnCalc).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void launcherOpensTheMainScreen() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(0, activity.lyPizzas1.getChildCount() + activity.lyPizzas2.getChildCount());
        assertTrue(activity.btnAdd1.isShown() && activity.btnAdd2.isShown() && activity.btnCalc.isShown());
        // Under test this is the grey stub banner, not a served ad.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals("About", optionsMenu().findItem(R.id.miAbout).getTitle());
    }

    @Test
    public void addPutsAPizzaRowInItsSection() {
        type(open(activity.btnAdd1), "30", "12");
        type(open(activity.btnAdd2), "40", "20");
        assertEquals(1, activity.lyPizzas1.getChildCount());
        LinearLayout row = (LinearLayout) activity.lyPizzas2.getChildAt(0);
        // Child 0 of a row is its label, with the values shown as doubles (40 becomes 40.0); child
        // 1 is the "x" that removes the row.
        assertEquals("Diameter: 40.0 Price: 20.0", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("x", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void addAfterRotationGoesToTheChosenSectionAndKeepsTheOther() {
        type(open(activity.btnAdd2), "40", "20");
        // The dialog for section 1 stays open across the recreate; dialog() then finds the
        // restored fragment, and the pizza must still go to section 1 while section 2 keeps its
        // own.
        open(activity.btnAdd1);
        activity = controller.recreate().get();
        type(dialog(), "30", "12");
        assertEquals(1, activity.pizzas1.size());
        assertEquals(1, activity.lyPizzas1.getChildCount());
        assertEquals(1, activity.pizzas2.size());
        assertEquals(1, activity.lyPizzas2.getChildCount());
    }

    @Test
    public void addRefusesZeroEmptyAndASecondPizza() {
        Dialog dialog = open(activity.btnAdd1);
        // A zero, and then an empty field, each give a toast; the dialog stays open and no row is
        // added.
        type(dialog, "0", "12");
        assertEquals("Price or Diameter can't be 0", ShadowToast.getTextOfLatestToast());
        type(dialog, "30", "");
        assertEquals("Price or Diameter can't be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.lyPizzas1.getChildCount());

        type(dialog, "30", "12");
        // Once the section holds a pizza, the add button shows a toast instead of opening the
        // dialog, which assertNull confirms.
        activity.btnAdd1.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Only one pizza per section", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("add dialog"));
        assertEquals(1, activity.pizzas1.size());
    }

    @Test
    public void xRemovesTheRowAndTheSectionTakesANewPizza() {
        type(open(activity.btnAdd1), "30", "12");
        type(open(activity.btnAdd2), "40", "20");
        ((LinearLayout) activity.lyPizzas1.getChildAt(0)).getChildAt(1).performClick();
        ((LinearLayout) activity.lyPizzas2.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, activity.lyPizzas1.getChildCount() + activity.lyPizzas2.getChildCount());
        assertEquals(0, activity.pizzas1.size() + activity.pizzas2.size());

        type(open(activity.btnAdd1), "32", "14");
        assertEquals(1, activity.pizzas1.size());
    }

    @Test
    public void calcStartsResultWithTheSummaryAndTheBetterOrder() {
        type(open(activity.btnAdd1), "30", "12");
        // Order 1 costs 12/706.86 ≈ 0.0170 per cm², and order 2 costs 30/1256.64 ≈ 0.0239, so
        // order 1 is better; as the reference, it shows at 100%.
        type(open(activity.btnAdd2), "40", "30");
        activity.btnCalc.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Order 1", intent.getStringExtra("ORDER"));
        String message = intent.getStringExtra("EXTRA_MESSAGE");
        assertTrue(message.startsWith("Order 1:\nPrice: 12.0 (100%)"));

        // Feeds the same intent into ResultActivity to check that both views show what
        // MainActivity sent.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals(message, ((TextView) result.findViewById(R.id.tvResult)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvOrder)).getText().toString().endsWith("Order 1"));
    }

    @Test
    public void calcWithSectionOneEmptyAsksForPizzas() {
        // Section 1 is left empty, so Calc gives a toast and starts no activity.
        type(open(activity.btnAdd2), "40", "20");
        activity.btnCalc.performClick();
        assertEquals("Please add the pizzas", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutItemOpensAboutActivity() {
        activity.onOptionsItemSelected(optionsMenu().findItem(R.id.miAbout));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertTrue(about.getWindow().getDecorView().isShown());
    }
}
