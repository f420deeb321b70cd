/*
 * An interface that extends s_2 and also hands out its StateRegistry.
 */
package app.savedstate.nav;

import androidx.lifecycle.s_2;

public interface NavigatorOwner extends s_2 {
	public StateRegistry getStateRegistry();
	
}
