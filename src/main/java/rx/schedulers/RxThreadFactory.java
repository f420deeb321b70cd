/*
 * Creates named daemon threads for the schedulers. The inherited atomic long counts the threads
 * made, so each name is the prefix, a dash and the next number, e.g. the first thread for prefix
 * io is io-1 and the second io-2.
 */
package rx.schedulers;

import app.support.PriorityThread;

import text.Strings;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory
extends AtomicLong
implements ThreadFactory {
    public final String namePrefix;
    public final boolean nonBlocking;
    public final int priority;
    private static final long serialVersionUID = -7789753024099756196L;

    public RxThreadFactory(String namePrefix) {
        // Defaults to plain threads at priority 5, the normal Java thread priority.
        this(namePrefix, false, 5);
    }

    public RxThreadFactory(String namePrefix, boolean nonBlocking, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public final java.lang.Thread newThread(Runnable runnable) {
        String prefix = this.namePrefix;
        StringBuilder builder = new StringBuilder(prefix);
        builder = builder.append('-');
        StringBuilder numbered = builder.append(this.incrementAndGet());
        String name = numbered.toString();
        // nonBlocking selects PriorityThread instead of a plain Thread; the name, priority and
        // daemon flag are applied to either.
        java.lang.Thread thread = this.nonBlocking ? new PriorityThread(runnable, name) : new java.lang.Thread(runnable, name);
        int threadPriority = this.priority;
        thread.setPriority(threadPriority);
        // Daemon threads do not keep the JVM running once only they remain.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        String prefix = this.namePrefix;
        return Strings.concat(new StringBuilder("RxThreadFactory["), prefix, "]");
    }
}
