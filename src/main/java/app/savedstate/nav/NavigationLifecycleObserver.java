/*
 * Reacts to lifecycle events in one of three ways, chosen by kind, and casts owner to match. Kind
 * 0 turns a StateRegistry's canSave on at ON_START and off at ON_STOP. Kind 1 writes the value of
 * event.a() to a NavigationController and, once a graph is set, to each of its back stack entries.
 * Any other kind treats owner as a DialogNavigator. It dismisses a newly created dialog that has
 * no back stack entry, and it pops the entry of a dialog that is stopped while no longer showing.
 */
package app.savedstate.nav;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import collections.CollectionUtils;

import dialogs.DialogNavigator;

import flow.StateHolder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import navigation.BackStackEntry;
import navigation.NavigationController;

public final class NavigationLifecycleObserver implements q_2 {
	/**
	 * Picks the branch in a(): 0, 1, or any other value for the dialog case. It fixes the type
	 * owner must have, and a wrong pairing fails with a ClassCastException.
	 */
	public final int kind;
	public final Object owner;

	public NavigationLifecycleObserver(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void a(s_2 source, m_2 event) {
		switch (this.kind) {
			case 0 : {
				StateRegistry registry = (StateRegistry)this.owner;
				if (event == m_2.ON_START) {
					registry.canSave = true;
					break;
				}
				// Events other than ON_START and ON_STOP leave canSave unchanged.
				if (event != m_2.ON_STOP) break;
				registry.canSave = false;
				break;
			}

			case 1 : {
				NavigationController controller = (NavigationController)this.owner;
				controller.lifecycleState = event.a();
				// Without a graph, only the controller's own state is updated and the entries are
				// left as they are.
				if (controller.graph == null) return;
				
				Iterator iterator = ((Iterable)controller.backStack).iterator();
				while (iterator.hasNext()) {
					BackStackEntry entry = (BackStackEntry)iterator.next();
					// hostState is assigned before updateState is called, so the update runs after
					// the new value is in place.
					entry.hostState = event.a();
					entry.updateState();
				}
				
				break;
			}

			default : {
				BackStackEntry entry;
				DialogNavigator navigator = (DialogNavigator)this.owner;
				if (event == m_2.ON_CREATE) {
					DialogFragment dialog = (DialogFragment)source;
					Iterable iterable = (Iterable)((StateHolder)navigator.getState().backStack.flow).getValue();
					// a dialog without a back stack entry is dismissed
					boolean found = false;
					// An empty Collection is not iterated, so found stays false and the dialog is
					// dismissed. Any other iterable is searched until an id matches dialog.T.
					if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
						Iterator iterator = iterable.iterator();
						while (true) {
							if (!iterator.hasNext()) break;
							if (Objects.equals(((BackStackEntry)iterator.next()).id, dialog.T)) {
								found = true;
								break;
							}
						}
					}
					if (found) return;
					dialog.dismiss();
					return;
				}
				if (event != m_2.ON_STOP) return;
				DialogFragment dialog = (DialogFragment)source;
				// A dialog that is still showing at ON_STOP keeps its entry; only a dialog that is
				// no longer showing is popped.
				if (dialog.requireDialog().isShowing()) {
					return;
				}
				List list = (List)((StateHolder)navigator.getState().backStack.flow).getValue();
				// The search starts at the end of the list and moves toward the front, so when ids
				// repeat, the entry nearest the top is the one chosen.
				ListIterator listIterator = list.listIterator(list.size());
				Object previous;
				while (true) {
					if (!listIterator.hasPrevious()) {
						previous = null;
						break;
					}
					previous = listIterator.previous();
					if (Objects.equals(((BackStackEntry)previous).id, dialog.T)) break;
				}
				// A null here means no entry's id matched dialog.T.
				if (previous == null) {
					throw new IllegalStateException("Dialog " + dialog + " has already been popped off of the Navigation back stack");
				}
				entry = (BackStackEntry)previous;
				// Dismissing a dialog that is not the top entry is only logged; the pop below runs
				// in both cases.
				if (!Objects.equals(CollectionUtils.lastOrNull(list), entry)) {
					Log.i("DialogFragmentNavigator", "Dialog " + dialog + " was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog");
				}
				navigator.popBackStack(entry, false);
			}
		}
	}
}
