/*
 * Drives the plugin end to end through the console stub. Each test feeds script lines such as
 * join, as, click and show to Console.run, which enables the plugin in a temporary server folder,
 * runs the lines and returns everything the server printed. The assertions then look for exact
 * window listings, chat lines, messages and sidebars in that text. Two runs in one test share the
 * folder, so whatever the first run writes under plugins/Evmezo is what the second run loads. The
 * plugin instance from the last run is kept so that Bank can be used on its data afterwards.
 */
package org.evmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.evmezo.Utils.Bank;
import org.evmezo.Utils.Level;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * De taken van de plugin, door de stand-in server heen, elk op een nieuwe servermap
 */
public class EvmezoTest {
	/**
	 * The output is expected to carry this text wherever a sub-plugin value, such as a prefix,
	 * fitness or temperature, is not available.
	 */
	private static final String E = "<SUB_PLUGIN_NOT_IMPLEMENTED>";

	/**
	 * A new empty folder for each test, so no config or bankdata carries over from another test.
	 */
	@Rule
	public TemporaryFolder server = new TemporaryFolder();
	private Evmezo main;

	private String run(String... lines) throws Exception {
		return run(input(lines));
	}

	/**
	 * Blocks until the input is used up, because Console.run only returns after its reader adds
	 * the final stop. Autoflush and UTF-8 keep the euro sign in the sidebar intact when the bytes
	 * are turned back into text.
	 */
	private String run(InputStream input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		main = (Evmezo) Console.run(server.getRoot(), input, new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	private static InputStream input(String... lines) {
		// The trailing newline makes the last script line a complete line for readLine.
		return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void startZetDeBestandenEnHoudtBankdataVast() throws Exception {
		File data = new File(server.getRoot(), "plugins/Evmezo");
		data.mkdirs();
		// This file is written before the first run, so the plugin must keep this chat format
		// rather than replace it with its own.
		Files.write(new File(data, "chat.yml").toPath(), "op-players: '<level> <baan> <name>: <message>'\n".getBytes());

		run("join Steve", "op Steve", "as Steve /setmoney Steve 4161", "console setbaan Steve Hoofd Bakker");
		// Runs between the two runs, on the Player that the finished server still holds. The
		// second run must then show level 7, money 4161 and the job, all read back from disk.
		Level.setLevel((Player) Bukkit.getOfflinePlayer("Steve"), 7);
		for (String file : new String[] { "config.yml", "language.yml", "bankdata.yml", "scoreboard.yml" }) {
			assertTrue(file, new File(data, file).isFile());
		}

		String out = run("join Steve", "op Steve", "as Steve /openbank Steve", "as Steve hallo");
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 4161\n"));
		assertTrue(out, out.contains("\n7 Hoofd Bakker Steve: hallo\n"));
	}

	@Test
	public void openbankToontDeBankVanSpelerOfBedrijf() throws Exception {
		String out = run("join Steve", "op Steve", "as Steve /setmoney Steve 4161", "as Steve /openbank Steve",
				"as Steve /openbank Bakkerij");

		// Expected layout: slots 0 to 6 show what the total is made of and 36 to 44 are panes.
		// Slots 45 and 53 are the deposit-all sticks, and 46 to 52 show one of each block. At 4161
		// the first row also happens to hold exactly one of each block.
		String[] names = { "DIAMOND_BLOCK 1 Diamantblok", "REDSTONE_BLOCK 1 Redstoneblok", "EMERALD_BLOCK 1 Smaragdblok",
				"IRON_BLOCK 1 IJzerblok", "GOLD_BLOCK 1 Goudblok", "GOLD_INGOT 1 Goudstaaf", "GOLD_NUGGET 1 Goudklompje" };
		StringBuilder window = new StringBuilder("[Steve] window: Totale waarden: 4161\n");
		for (int i = 0; i < 7; i++) {
			window.append("  " + i + " " + names[i] + "\n");
		}
		for (int i = 36; i <= 44; i++) {
			window.append("  " + i + " STAINED_GLASS_PANE 1\n");
		}
		window.append("  45 STICK 1 Stort alles\n");
		for (int i = 0; i < 7; i++) {
			window.append("  " + (46 + i) + " " + names[i] + "\n");
		}
		window.append("  53 STICK 1 Stort alles\n[Steve] Je hebt de bank van Steve geopend.\n");
		assertTrue(out, out.contains(window));
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 0\n"));
		assertTrue(out, out.contains("[Steve] Je hebt de bank van het bedrijf Bakkerij geopend.\n"));
	}

	@Test
	public void setmoneyZetHetGeldVanEenBank() throws Exception {
		String out = run("join Steve", "op Steve", "as Steve /setmoney Steve 4161", "as Steve /setmoney Steve 7500",
				"as Steve /openbank Steve", "as Steve /setmoney Bakkerij 500", "as Steve /openbank Bakkerij");

		// The first setmoney reports 0 as the old value, and the second reports the 4161 set just
		// before.
		assertTrue(out, out.contains("[Steve] Het geld van Steve is veranderd van 0 naar 4161.\n"));
		assertTrue(out, out.contains("[Steve] Het geld van Steve is veranderd van 4161 naar 7500.\n"));
		// 7500 shows as three diamond blocks and nothing else before slot 36, so a diamond block
		// counts 2500. 500 shows as a single emerald block.
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 7500\n  0 DIAMOND_BLOCK 3 Diamantblok\n  36 "));
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 500\n  0 EMERALD_BLOCK 1 Smaragdblok\n  36 "));
		// Read after the run has ended, so the value comes from what the plugin saved.
		assertEquals(500, new Bank(main).getMoney("Bakkerij"));
	}

	@Test
	public void commandosWeigerenVerkeerdGebruikZonderPermissieEnDeConsole() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "as Steve /openbank", "as Steve /setmoney Steve",
				"as Steve /setbaan Steve", "as Alex /openbank Steve", "as Alex /setmoney Alex 5", "as Alex /setprefix Alex Kok",
				"console openbank Steve", "console setmoney Steve 5");

		// /setbaan with too few arguments answers with the /setprefix usage, so both names reach
		// the same command.
		assertTrue(out, out.contains("[Steve] Gebruik: /openbank <bank>\n[Steve] Gebruik: /setmoney <bank> <value>\n"
				+ "[Steve] Gebruik: /setprefix <player> <prefix>\n"));
		assertTrue(out, out.contains("[Alex] Je hebt hier geen permissie voor!\n[Alex] Je hebt hier geen permissie voor!\n"
				+ "[Alex] Je hebt hier geen permissie voor!\n"));
		assertTrue(out, out.contains("[CONSOLE] Dit kan alleen een speler doen!\n[CONSOLE] Dit kan alleen een speler doen!\n"));
		assertFalse(out, out.contains("window:"));
		assertFalse(out, out.contains("veranderd"));
	}

	@Test
	public void setbaanZetDeBaanInDeChat() throws Exception {
		String out = run("join Steve", "op Steve", "console setbaan Steve Hoofd Bakker", "as Steve hallo",
				"as Steve /setprefix Steve Kok", "as Steve hoi");

		assertTrue(out, out.contains("Lvl 0 Hoofd Bakker Steve: hallo"));
		assertTrue(out, out.contains("Lvl 0 Kok Steve: hoi"));
	}

	@Test
	public void opnemenUitHetBankvenster() throws Exception {
		String out = run("join Steve", "op Steve", "as Steve /setmoney Steve 4181", "as Steve /openbank Steve",
				"click Steve bank 5 right", "click Steve bank 5 left", "click Steve bank 46 left", "click Steve bank 46 left",
				"close Steve", "as Steve /openbank Steve", "show Steve");

		// Expected trace: 4181 holds three gold ingots at slot 5. A right click takes one (10),
		// giving 4171, and a left click takes the remaining two, giving 4151. A left click on slot
		// 46 then takes one diamond block (2500), giving 1651. The second click on 46 asks for
		// 2500 with only 1651 left, so it fails and the reopened window still shows 1651. The
		// inventory ends with three ingots and one diamond block.
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 4171\n"));
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 4151\n"));
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 1651\n"));
		assertTrue(out, out.contains("  53 STICK 1 Stort alles\n[Steve] Er staat niet genoeg geld op de bank!\n"
				+ "[Steve] window: Totale waarden: 1651\n"));
		assertTrue(out, out.endsWith("[Steve] inventory:\n  0 GOLD_INGOT 3\n  1 DIAMOND_BLOCK 1\n"));
	}

	@Test
	public void stortenInHetBankvenster() throws Exception {
		String out = run("join Steve", "op Steve", "give Steve DIAMOND_BLOCK 2", "give Steve GOLD_NUGGET 5", "give Steve STONE 1",
				"as Steve /openbank Steve", "click Steve own 0 shift", "click Steve own 2 left", "click Steve bank 45 left",
				"show Steve");

		// Own slots are 0 for the diamond blocks, 1 for the nuggets and 2 for the stone.
		// Shift-clicking the two diamond blocks deposits 2 × 2500 = 5000, and the left click on
		// the stone changes nothing. The deposit-all stick at 45 then adds the five nuggets,
		// giving 5005, and only the stone is left, still in slot 2.
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 5000\n"));
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 5005\n"));
		assertTrue(out, out.endsWith("[Steve] inventory:\n  2 STONE 1\n"));
	}

	@Test
	public void deAtmOpentDeEigenBank() throws Exception {
		String out = run("join Steve", "op Steve", "as Steve /setmoney Steve 42", "rightclick Steve STONE",
				"rightclick Steve QUARTZ_BLOCK");

		// Counts the windows: only the quartz block opens one, while the stone block opens none.
		assertEquals(1, out.split("window:").length - 1);
		// 42 shows as four gold ingots and two nuggets, so an ingot counts 10 and a nugget 1.
		assertTrue(out, out.contains("[Steve] window: Totale waarden: 42\n  0 GOLD_INGOT 4 Goudstaaf\n  1 GOLD_NUGGET 2 Goudklompje\n"));
		assertTrue(out, out.endsWith("[Steve] Je hebt de ATM geopend.\n"));
	}

	@Test
	public void chatGeeftOpsEnAnderenHunFormaat() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "as Steve 100% &azeker", "as Alex 100% &azeker");

		// The op gets the [OP] format with &a turned into a colour code, which print then strips,
		// while the other player's &a stays as typed. The % in 100% has to come through, so the
		// message must stay a String.format argument rather than be built into the format. The
		// double space after Lvl 0 comes from the empty job.
		assertTrue(out, out.startsWith("[OP] [" + E + "] Lvl 0  Steve: 100% zeker (" + E + ", " + E + ")\n"));
		assertTrue(out, out.contains("\n[" + E + "] Lvl 0  Alex: 100% &azeker (" + E + ", " + E + ")\n"));
	}

	@Test
	public void sidebarBijJoinEnIedere200Ticks() throws Exception {
		// Holds back the last show for 11 seconds, longer than 200 ticks at 20 ticks a second.
		// Meanwhile Console keeps running due tasks between polls, so the second sidebar has to
		// come from the repeating refresh.
		InputStream later = new InputStream() {
			private InputStream rest;

			@Override
			public int read() throws java.io.IOException {
				if (rest == null) {
					try {
						Thread.sleep(11000);
					} catch (InterruptedException e) {
						throw new java.io.IOException(e);
					}
					rest = input("show Steve");
				}
				return rest.read();
			}
		};
		// The clock is read both before and after, because the minute can change during the
		// 11-second wait.
		String before = new SimpleDateFormat("H:mm").format(new Date());
		String out = run(new SequenceInputStream(input("join Steve", "op Steve", "as Steve /setmoney Steve 4161", "show Steve"), later));
		String after = new SimpleDateFormat("H:mm").format(new Date());

		String sidebar = "[Steve] sidebar: Evmezo WORLD\n  Wereld: world\n  Tijd: %s\n  Level: 0\n  Geld: \u20ac %s\n  Stad: N/A\n"
				+ "  Fit: " + E + "\n  Temp: " + E + "\n";
		// The sidebar built at join still shows 0 after setmoney; only the refresh shows 4161.
		assertTrue(out, out.contains(String.format(sidebar, before, 0)) || out.contains(String.format(sidebar, after, 0)));
		assertTrue(out, out.contains(String.format(sidebar, after, 4161)));
	}

	@Test
	public void andereSubpluginsEnPluginsGebruikenDeBank() throws Exception {
		// This is a static field, so it is reset in finally to keep it from leaking into other
		// tests in the same JVM.
		Evmezo.EvmezoTemperatuur = true;
		String out;
		try {
			out = run("join Steve", "as Steve hoi", "show Steve");
		} finally {
			Evmezo.EvmezoTemperatuur = false;
		}
		// With temperature switched on, the plugin reports 20.0 for a player who has just joined.
		assertTrue(out, out.contains("Steve: hoi (20.0, " + E + ")\n"));
		assertTrue(out, out.contains("\n  Temp: 20.0 C\n"));

		Bank bank = new Bank(main);
		bank.createBank("Bakkerij", 1000);
		bank.createBank("Bakkerij", 5);
		// createBank leaves an existing bank alone, even one holding 0, and getMoneyMetPunten
		// gives 0 as the plain text 0.
		assertEquals(1000, bank.getMoney("Bakkerij"));
		bank.setMoney("Bakkerij", 0);
		bank.createBank("Bakkerij", 5);
		assertEquals("0", bank.getMoneyMetPunten("Bakkerij"));
	}
}
