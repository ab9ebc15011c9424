// Stand-in van de Bukkit API (stubs/, niet in de jar).
package org.bukkit.event;

public interface Listener {
}
