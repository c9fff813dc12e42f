/*
 * Holds one pizza's price, diameter and area, and compares two lists of pizzas by total price per
 * area. The area is computed once in the constructor from half the diameter. resultString formats
 * the totals, section 2's percentages relative to section 1, and price per cm² for the result
 * screen. bestOrder returns 0 for a tie, or 1 or 2 for the list that is cheaper per area.
 */
package com.lanlenia.calculator.pizzacalc;

import java.io.Serializable;
import java.util.ArrayList;

public class Pizza implements Serializable {

    double price;
    double diameter;
    /**
     * Derived once in the constructor; a diameter of 30 gives radius 15 and an area of π·225 ≈
     * 706.86.
     */
    double area;

    public Pizza(double price, double diameter) {
        this.price = price;
        this.diameter = diameter;
        this.area = calcPizzaArea(diameter/2);
    }
    public static String resultString(ArrayList<Pizza> pizzas1, ArrayList<Pizza> pizzas2) {
        double areaTotal1 = 0;
        double priceTotal1 = 0;
        double areaTotal2 = 0;
        double priceTotal2 = 0;
        String order1 = "Order 1:\n";
        String order2 = "Order 2:\n";
        for(Pizza pizza: pizzas1) {
            areaTotal1 += pizza.area;
            priceTotal1 += pizza.price;
        }
        for(Pizza pizza: pizzas2) {
            areaTotal2 += pizza.area;
            priceTotal2 += pizza.price;
        }

        // Section 2 is measured against section 1, so prices of 12 and 15 give 125%.
        double pricePercent2 = (priceTotal2 / priceTotal1 * 100d);
        double areaPercent2 = (areaTotal2 / areaTotal1 * 100d);

        double priceEfficiency1 = 100d * priceTotal1 / areaTotal1; // price per cm^2 in hundredths of the currency unit
        double priceEfficiency2 = 100d * priceTotal2 / areaTotal2;

        // An empty section 2 is shown as "No pizza", as its efficiency would be 0/0 ("NaN").
        // %.2f uses the default locale's decimal separator.
        String resultMessage = order1 + "Price: " + priceTotal1 + " (100%)" + " Area: " + String.format("%.2f",areaTotal1) + " (100%)" + "\n" +
                String.format("%.2f",priceEfficiency1) + "c/cm\u00B2" + "\n" +
                order2 + (pizzas2.isEmpty() ? "No pizza\n" : "Price: " + priceTotal2 + " (" + String.format("%.2f",pricePercent2) + "%)" + " Area: " +
                String.format("%.2f",areaTotal2) + " (" + String.format("%.2f",areaPercent2) + "%)" + "\n" +
                String.format("%.2f", priceEfficiency2) + "c/cm\u00B2" + "\n");

        return resultMessage;
    }
    public static int bestOrder(ArrayList<Pizza> pizzas1, ArrayList<Pizza> pizzas2) {
        double areaTotal1 = 0;
        double priceTotal1 = 0;
        double areaTotal2 = 0;
        double priceTotal2 = 0;
        for(Pizza pizza: pizzas1) {
            areaTotal1 += pizza.area;
            priceTotal1 += pizza.price;
        }
        for(Pizza pizza: pizzas2) {
            areaTotal2 += pizza.area;
            priceTotal2 += pizza.price;
        }
        double priceEfficiency1;
        double priceEfficiency2;

        // When both totals are zero, as with an empty section 2, order 1 is returned without
        // dividing by zero.
        if(areaTotal2 == 0 && priceTotal2 == 0)
            return 1;
        else {
            priceEfficiency1 = 100d * priceTotal1 / areaTotal1; // price per cm^2 in hundredths of the currency unit
            priceEfficiency2 = 100d * priceTotal2 / areaTotal2;
        }
        // Lower price per area wins, and a tie needs exact double equality; 12 for a 30 cm pizza
        // gives about 1.70 and 15 for the same size about 2.12, so the result is 1.
        if(priceEfficiency1 == priceEfficiency2)
            return 0;
        if(priceEfficiency1 < priceEfficiency2)
            return 1;
        return 2;

    }

    public double calcPizzaArea(double radius) {
        return Math.PI * radius * radius;
    }
}
