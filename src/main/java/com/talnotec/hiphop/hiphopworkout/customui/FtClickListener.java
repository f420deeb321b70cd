/*
 * Passes each doClick on the txt_ft view to DialogWeight.onClick with that view, so one shared
 * handler receives it.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.DebouncedClickListener;

public final class FtClickListener extends DebouncedClickListener {
  public final DialogWeight weight;

  public FtClickListener(DialogWeight weight) {
    this.weight = weight;
  }

  @Override
  public void doClick(View view) {
    weight.onClick(view);
  }
}
