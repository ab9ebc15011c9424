// Stand-in van de Bukkit API (stubs/, niet in de jar): een permissie. De stand-in geeft een operator ze alle en een
// ander geen, dus de naam doet er niet toe.
package org.bukkit.permissions;

public class Permission {

	public Permission(String name) {
	}
}
