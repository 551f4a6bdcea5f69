/*
 * Builds a menu dialog from LanguageModel titles in list order, so the index the listener receives
 * is the position in the given list.
 */
package com.cybelio.iodomn.translate.view;

import android.content.Context;
import android.content.DialogInterface;

import com.cybelio.iodomn.translate.entity.LanguageModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

/**
 * A menu of languages, one item a title.
 */
public class LanguageDialog extends QMUIDialog.MenuDialogBuilder {
    public LanguageDialog(Context context) {
        super(context);
    }

    public LanguageDialog addItems(List<LanguageModel> languages, DialogInterface.OnClickListener listener) {
        // An empty list gives a menu with no items.
        CharSequence[] titles = new CharSequence[languages.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = languages.get(i).getTitle();
        }
        addItems(titles, listener);
        return this;
    }
}
