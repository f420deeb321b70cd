/*
 * Binds a DialogWeight to its inflated layout and wires up its click targets. The constructor
 * finds each required view by id and casts five text views and two edit fields into the dialog's
 * fields. It attaches one listener per clickable view, and every one of them calls the same
 * DialogWeight.onClick with the view that was clicked. The seven clickable views are also kept in
 * this object so unbind can detach their listeners. unbind must run after the constructor and at
 * most once.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.hiphop.hiphopworkout.R;

import r2.ViewFinder;

public class DialogWeight_ViewBinding implements Unbinder {
  public View kgView;

  public View lbsView;

  public View incView;

  public View cmView;

  public View ftView;

  public View enterWeightButton;

  public View cancelWeightButton;

  private DialogWeight target;

  public DialogWeight_ViewBinding(DialogWeight dialogWeight, View source) {
    this.target = dialogWeight;
    View view;
    // The text passed with each lookup names the field and method that depend on this id. The
    // found view is cast into the dialog field and is also kept in kgView so unbind can detach its
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    dialogWeight.mKg = ViewFinder.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    kgView = view;
    view.setOnClickListener(new KgClickListener(dialogWeight));
    view = ViewFinder.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    dialogWeight.mLbs = ViewFinder.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new LbsClickListener(dialogWeight));
    view = ViewFinder.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    dialogWeight.mInc = ViewFinder.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new IncClickListener(dialogWeight));
    view = ViewFinder.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    dialogWeight.mCm = ViewFinder.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new CmClickListener(dialogWeight));
    view = ViewFinder.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    dialogWeight.mFt = ViewFinder.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new FtClickListener(dialogWeight));
    // The two edit fields are only cast and stored. They get no listener, so unbind only nulls
    // them on the dialog.
    dialogWeight.edtWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    dialogWeight.edtHeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    // The enter and cancel buttons get no dialog field. Only this binding holds them, and it does
    // so solely to clear their listeners later.
    view = ViewFinder.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
    enterWeightButton = view;
    view.setOnClickListener(new EnterWeightClickListener(dialogWeight));
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
    cancelWeightButton = view;
    view.setOnClickListener(new CancelWeightClickListener(dialogWeight));
  }

  /** Clears the bound fields and every click listener; a second call throws. */
  @Override
  public void unbind() {
    DialogWeight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call fails the check above, even if a
    // listener removal below throws.
    this.target = null;
    target.mKg = null;
    target.mLbs = null;
    target.mInc = null;
    target.mCm = null;
    target.mFt = null;
    target.edtWeight = null;
    target.edtHeight = null;
    // Covers all seven stored views. Each one is still non-null at this point because they are
    // only nulled after the loop.
    for (View view : new View[]{kgView, lbsView, incView, cmView, ftView, enterWeightButton, cancelWeightButton}) {
      view.setOnClickListener(null);
    }
    kgView = lbsView = incView = cmView = ftView = enterWeightButton = cancelWeightButton = null;
  }
}
