/*
 * Holds a named, titled list of items plus one process-wide listener set, and sends every read
 * through SafeGuard. Once an instance, or the class for the static getter, is marked crashed,
 * reads return null. Any Throwable during a read marks it crashed instead of propagating.
 */
package eventing;

import app.fensatix.SafeGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ChannelGroup {
    /**
     * Shared by all instances; copy-on-write lets callers iterate while others add or remove
     * listeners.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final String name;
    public final List items;
    public final String title;

    public ChannelGroup(String name, String title, List items) {
        this.name = name;
        this.title = title;
        this.items = items;
    }

    public final String getName() {
        if (SafeGuard.isCrashed(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            SafeGuard.markCrashed(this, th);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (SafeGuard.isCrashed(this)) {
            return null;
        }
        try {
            // Returns a fresh copy, so callers that change the result do not alter the stored
            // list.
            return new ArrayList(this.items);
        } catch (Throwable th) {
            SafeGuard.markCrashed(this, th);
            return null;
        }
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (SafeGuard.isCrashed(ChannelGroup.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            SafeGuard.markCrashed(ChannelGroup.class, th);
            return null;
        }
    }
}
