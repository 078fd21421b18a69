// Stand-in for the Bukkit API: see README.md.
// The cancelled state stands here for the real API's Cancellable.
package org.bukkit.event;

public class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
