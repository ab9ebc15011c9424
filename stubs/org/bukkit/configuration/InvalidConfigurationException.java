// Stand-in van de Bukkit API (stubs/, niet in de jar): een bestand dat geen geldige YAML is.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
