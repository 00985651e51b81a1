/*
 * Closes the delete-confirmation dialog that ClassLongClickListener builds, leaving the class list
 * untouched; the parent reference is stored but onClick does not read it.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {
    final ClassLongClickListener parent;
    private final Dialog dialog;
    
    CancelDeleteListener(ClassLongClickListener paramClassLongClickListener, Dialog paramDialog) {
        this.parent = paramClassLongClickListener;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
