/*
 * Value object pairing a Mutex with an optional, reassignable Subscriber; both equality and
 * hashing use the two fields.
 */
package session;

import subscribers.Subscriber;

import sync.Mutex;

import util.Checks;

public final class Dependency {
    public final Mutex mutex;
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        // The mutex is compared by calling equals on it directly, so this instance's mutex must be
        // non-null.
        if (!this.mutex.equals(dependency.mutex) || !Checks.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the mutex hash plus the subscriber hash, with nothing added when
        // the subscriber is null; a mutex hash of 2 with no subscriber gives 62. Reassigning
        // subscriber changes the hash, so an instance used as a hash key should keep its
        // subscriber.
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        if (subscriber == null) {
            return hashCode;
        }
        return hashCode + subscriber.hashCode();
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
