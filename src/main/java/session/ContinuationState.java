/*
 * Resumable state for SessionManager.process: the fields hold that method's values across
 * suspensions. invokeSuspend records the resumed result in value and re-enters process with this
 * same object.
 */
package session;

import continuation.BaseContinuation;

import java.util.Iterator;
import java.util.Map;

import sync.SyncPrimitive;

public final class ContinuationState extends BaseContinuation {
    public SyncPrimitive lock;
    public Iterator iterator;
    public Map headers;
    public Map collected;
    public Object value;
    /**
     * Fixed at construction, so every resume goes to this manager.
     */
    public final SessionManager owner;
    public SessionEntry current;
    public Object key;
    public int label;

    public ContinuationState(SessionManager sessionManager, BaseContinuation completion) {
        super(completion);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // flag the state as resumed before re-entering the owner's state machine
        this.label |= 0x80000000;
        return this.owner.process(this);
    }
}
