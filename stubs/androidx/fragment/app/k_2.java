// Shim: androidx.fragment.app.k_2 = DialogFragment (the s_2 names plus r0 onCreateDialog, v0 show, q0 dismiss, t0 setStyle, E0 the dialog).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class k_2 extends DialogFragment {
    /** mArguments as the subclasses read it; refreshed on setArguments, attach and create. */
    public Bundle A;
    /** mCalled as the subclasses write it (R8 inlined super calls to {@code Z = true}). */
    public boolean Z;
    /** mView as the subclasses read it; set once the view is created. */
    public View b0;
    private boolean superCalledShim;

    @Override public void setArguments(Bundle args) { super.setArguments(args); A = args; }
    @Override public void onAttach(Context context) { A = getArguments(); super.onAttach(context); }
    @Override public void onCreate(Bundle b) { A = getArguments(); superCalledShim = false; O(b); if (!superCalledShim) super.onCreate(b); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) { return P(inflater, container, b); }
    @Override public void onViewCreated(View view, Bundle b) { b0 = view; b0(view, b); }
    @Override public void onViewStateRestored(Bundle b) { superCalledShim = false; c0(b); if (!superCalledShim) super.onViewStateRestored(b); }
    @Override public void onStart() { superCalledShim = false; Z(); if (!superCalledShim) super.onStart(); }
    @Override public void onResume() { superCalledShim = false; X(); if (!superCalledShim) super.onResume(); }
    @Override public void onPause() { superCalledShim = false; V(); if (!superCalledShim) super.onPause(); }
    @Override public void onDestroyView() { superCalledShim = false; R(); if (!superCalledShim) super.onDestroyView(); b0 = null; E0 = getDialog(); }
    @Override public void onDetach() { superCalledShim = false; S(); if (!superCalledShim) super.onDetach(); }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { M(requestCode, resultCode, data); }

    public void M(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }
    public void O(Bundle b) { superCalledShim = true; super.onCreate(b); }
    public View P(LayoutInflater inflater, ViewGroup container, Bundle b) { return super.onCreateView(inflater, container, b); }
    public void R() { superCalledShim = true; super.onDestroyView(); }
    public void S() { superCalledShim = true; super.onDetach(); }
    public void V() { superCalledShim = true; super.onPause(); }
    public void X() { superCalledShim = true; super.onResume(); }
    public void Z() { superCalledShim = true; super.onStart(); }
    public void b0(View view, Bundle b) { super.onViewCreated(view, b); }
    public void c0(Bundle b) { superCalledShim = true; super.onViewStateRestored(b); }

    public final FragmentActivity w() { return getActivity(); }
    public final FragmentManager x() { return getChildFragmentManager(); }
    public final Context y() { return getContext(); }
    public final LayoutInflater z() { return getLayoutInflater(); }
    public final FragmentManager B() { return getParentFragmentManager(); }
    public final Resources C() { return getResources(); }
    public final boolean D() { return getRetainInstance(); }
    public final String E(int resId) { return getString(resId); }
    public final Context f0() { return requireContext(); }
    public final void i0(Bundle args) { setArguments(args); }
    public final void k0(boolean retain) { setRetainInstance(retain); }
    public final void n0(Intent intent) { startActivity(intent); }
    public final void o0(int requestCode, Intent intent) { startActivityForResult(intent, requestCode); }

    /** mDialog as the subclasses read it; set when the dialog is created, cleared with the view. */
    public Dialog E0;

    @Override public Dialog onCreateDialog(Bundle b) { E0 = r0(b); return E0; }

    public Dialog r0(Bundle b) { return super.onCreateDialog(b); }
    public final void p0() { dismiss(); }
    /** dismissInternal(allowStateLoss, fromOnDismiss) as R8 inlined dismiss(). */
    public final void q0(boolean allowStateLoss, boolean fromOnDismiss) { if (allowStateLoss) dismissAllowingStateLoss(); else dismiss(); }
    public final Dialog s0() { return requireDialog(); }
    public final void t0(int theme) { setStyle(STYLE_NORMAL, theme); }
    public final void v0(FragmentManager manager, String tag) { show(manager, tag); }
    /** show() under the name DoneActivity calls it by. */
    public final void showDialog(FragmentManager manager, String tag) { show(manager, tag); }
}
