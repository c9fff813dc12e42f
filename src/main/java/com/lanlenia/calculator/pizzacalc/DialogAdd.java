/*
 * Shows a modal form for one pizza's diameter and price and hands valid input to the hosting
 * activity through DialogAddListener.addPizza, tagged with the section code the opener set via
 * setCode. The listener comes from onAttach, and the code is kept in the saved-state bundle, so a
 * dialog the system rebuilds still reports to the right section.
 */
package com.lanlenia.calculator.pizzacalc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class DialogAdd extends AppCompatDialogFragment{
    private EditText etDiameter;
    private EditText etPrice;
    private Button btnAdd;
    private int code;
    private DialogAddListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog rebuilt by the system never had setCode called on it, so the code is read back
        // from the value onSaveInstanceState stored.
        if (savedInstanceState != null)
            code = savedInstanceState.getInt("code");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog, null);
        builder.setView(view).setTitle("Add Pizza");

        etDiameter = view.findViewById(R.id.etDiameter);
        etPrice = view.findViewById(R.id.etPrice);
        btnAdd = view.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or non-numeric text makes Double.valueOf throw, and the catch below
                    // reports that as empty input.
                    double diameter = Double.valueOf(etDiameter.getText().toString());
                    double price = Double.valueOf(etPrice.getText().toString());
                    // Only exact zeros are rejected here; negative numbers still pass through to
                    // the listener.
                    if (price == 0 || diameter == 0) {
                        Toast.makeText(getActivity(), "Price or Diameter can't be 0", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        listener.addPizza(diameter, price, code);
                        dismiss();
                    }
                }
                catch (Exception e) {
                    Toast.makeText(getActivity(), "Price or Diameter can't be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return builder.create();
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("code", code);
    }

    @Override
    public void onAttach(Context context){
    super.onAttach(context);
    // The cast requires the host activity to implement DialogAddListener, which MainActivity does.
    listener = (DialogAddListener) context;
    }
    public interface DialogAddListener{
        void addPizza(double diameter, double price, int code);
    }
}
