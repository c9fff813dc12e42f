/*
 * Checks Pizza's static comparison and summary text against hand-worked numbers. order() wraps a
 * single pizza in a list; note that the Pizza constructor takes the price first.
 */
package com.lanlenia.calculator.pizzacalc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;

public class PizzaTest {

    private static ArrayList<Pizza> order(double diameter, double price) {
        ArrayList<Pizza> pizzas = new ArrayList<>();
        pizzas.add(new Pizza(price, diameter));
        return pizzas;
    }

    @Test
    public void bestOrderPicksTheLowerPricePerArea() {
        // The result is 1 if the first order is cheaper per area, 2 if the second is, 0 on a tie,
        // and 1 when the second list is empty.
        assertEquals(1, Pizza.bestOrder(order(30, 12), order(30, 15)));
        assertEquals(2, Pizza.bestOrder(order(30, 12), order(40, 12)));
        assertEquals(0, Pizza.bestOrder(order(30, 12), order(30, 12)));
        assertEquals(1, Pizza.bestOrder(order(30, 12), new ArrayList<Pizza>()));
    }

    @Test
    public void resultStringGivesTotalsPercentagesAndPricePerArea() {
        // Locale.ROOT fixes the decimal point; for example, π·15² = 706.86, 20/12 = 166.67%, and
        // 12/706.86 becomes 1.70 c/cm².
        Locale.setDefault(Locale.ROOT);
        assertEquals("Order 1:\nPrice: 12.0 (100%) Area: 706.86 (100%)\n1.70c/cm\u00B2\n"
                        + "Order 2:\nPrice: 20.0 (166.67%) Area: 1256.64 (177.78%)\n1.59c/cm\u00B2\n",
                Pizza.resultString(order(30, 12), order(40, 20)));
    }
}
