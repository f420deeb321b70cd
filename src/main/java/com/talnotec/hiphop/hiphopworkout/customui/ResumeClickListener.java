/*
 * Forwards each doClick on the resume image to PauseDialog.onClick, ignoring which view was
 * clicked.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.DebouncedClickListener;

public final class ResumeClickListener extends DebouncedClickListener {
  public final PauseDialog dialog;

  public ResumeClickListener(PauseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick();
  }
}
