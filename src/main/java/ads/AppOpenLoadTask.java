package ads;

import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

/**
 * Closes the loading dialog, then shows one of the manager's app-open ads on its current activity.
 * Slot 0 shows the primary ad, slot 1 the secondary, and any other value the tertiary, the ad
 * AppOpenManager.onStart gave the content callback.
 */
public final class AppOpenLoadTask implements Runnable {
    // Which of the manager's app-open ads this task shows
    public final int slot;
    public final AppOpenManager manager;

    public AppOpenLoadTask(AppOpenManager manager, int slot) {
        this.slot = slot;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.slot) {
            case 0: {
                AppOpenManager manager = this.manager;
                manager.dismissLoadingDialog();
                manager.primaryAd.show(manager.currentActivity);
                return;
            }
            case 1: {
                AppOpenManager manager = this.manager;
                manager.dismissLoadingDialog();
                manager.secondaryAd.show(manager.currentActivity);
                return;
            }
            default: {
                AppOpenManager manager2 = this.manager;
                manager2.dismissLoadingDialog();
                manager2.tertiaryAd.show(manager2.currentActivity);
                return;
            }
        }
    }
}
