// Shim: androidx.emoji2.text.n_2 = ViewModelProvider (R8 name h = get); R8 merged other roles into this name that the app does not use.
package androidx.emoji2.text;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class n_2 extends ViewModelProvider {
    public n_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public final <T extends ViewModel> T h(Class<T> modelClass) {
        return get(modelClass);
    }
}
