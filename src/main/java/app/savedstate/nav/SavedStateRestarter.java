/*
 * A StateProvider whose mode is set by the constructor used. Kind 0 registers itself right away
 * with a StateRegistry under a fixed key. It saves the class names held in its LinkedHashSet as a
 * string list. Kind 1 keeps an activity and returns an empty Bundle after calling getDelegate on
 * it.
 */
package app.savedstate.nav;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements StateProvider {
    public final int kind;
    public final Object target;

    public SavedStateRestarter(StateRegistry registry) {
        this.kind = 0;
        this.target = new LinkedHashSet();
        // Registration happens inside the constructor, so the set starts empty and an empty list
        // is saved until names are added to target.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0 : {
                // saves the names of the classes to restore
                Bundle bundle = new Bundle();
                // Copying into an ArrayList keeps the set's insertion order and drops duplicates,
                // so names are saved once each, in the order they were added.
                bundle.putStringArrayList("classes_to_restore", new ArrayList((LinkedHashSet)this.target));
                return bundle;
            }
            default : {
                Bundle bundle = new Bundle();
                ((AppCompatActivity)this.target).getDelegate();
                return bundle;
            }
        }
    }

    public SavedStateRestarter(AppCompatActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

}
