/*
 * Value object wrapping a session id string. Two instances are equal exactly when their ids are
 * equal, and the hash is the id's own string hash.
 */
package session;

import util.Checks;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        // Checked before it is stored, since hashCode dereferences sessionId directly.
        Checks.checkNotNull("sessionId", str);
        this.sessionId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails) || !Checks.areEqual(this.sessionId, ((SessionDetails) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
