/*
 * Thread whose run behaviour depends on which constructor set mode.
 */
package app.support;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable run) {
        super(run);
        mode = 1;
    }

    public PriorityThread(Runnable run, String name) {
        super(run, name);
        mode = 2;
    }

    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 0;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                // Lowers this thread to priority 9 before running the runnable.
                Process.setThreadPriority(9);
                super.run();
                break;
            case 0:
                // idle at the lowest priority until interrupted
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                // wait needs this monitor; the loop resumes waiting after any wakeup, so only an
                // interrupt ends the thread, and nothing is run.
                synchronized (this) {
                    try {
                        while (true) {
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            // Mode 2 runs the runnable at the priority it inherited.
            default:
                super.run();
                break;
        }
    }
}
