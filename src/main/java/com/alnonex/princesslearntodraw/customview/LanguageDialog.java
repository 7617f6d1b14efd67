/*
 * Builds a titled list dialog from string resources and, when an item is tapped, closes it and
 * hands the listener the language code at the tapped position.
 */
package com.alnonex.princesslearntodraw.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.alnonex.princesslearntodraw.R;

/**
 * Lists the languages the app has strings for (R.array.language_names, codes in
 * R.array.language_codes) and reports the picked code.
 */
public class LanguageDialog {

    public interface LanguageSelectionListener {
        void selected(String language);
    }

    private Context context;
    private Resources resources;
    private LanguageSelectionListener languageSelectionListener;

    public LanguageDialog(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    public void setLangugeSelectionListener(LanguageSelectionListener languageSelectionListener) {
        this.languageSelectionListener = languageSelectionListener;
    }

    public void show() {
        // Read once before the dialog is built, because the tapped index points straight into this
        // array. language_codes must list codes in the same order as language_names and be at
        // least as long.
        final String[] codes = resources.getStringArray(R.array.language_codes);
        new AlertDialog.Builder(context)
                .setTitle(resources.getString(R.string.language))
                .setItems(resources.getStringArray(R.array.language_names), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With no listener set, a pick only closes the dialog.
                        if (languageSelectionListener != null) {
                            languageSelectionListener.selected(codes[which]);
                        }
                    }
                }).show();
    }
}
