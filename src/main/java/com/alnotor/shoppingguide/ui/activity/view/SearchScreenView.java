/*
 * Exposes a form's contact and content edit fields and a content-length label, together with the
 * host Activity, to code holding the interface.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.widget.CleanableEditText;

public interface SearchScreenView {

    Activity getActivity();

    TextView getContentLengthTextView();

    CleanableEditText getContactEditText();

    EditText getContentEditText();

}
