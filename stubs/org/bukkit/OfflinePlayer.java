// Stand-in van de Bukkit API (stubs/, niet in de jar): een speler, ook als hij niet online is.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();

	boolean isOnline();

	/** De stand-in bewaart geen spelersgegevens: wie nu niet online is, speelde hier nooit. */
	boolean hasPlayedBefore();
}
