package org.evmezo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.evmezo.Listeners.ChatListener;
import org.evmezo.Listeners.ConnectionListener;
import org.evmezo.Listeners.InteractListener;
import org.evmezo.Listeners.InventoryListener;
import org.evmezo.Utils.Baan;
import org.evmezo.Utils.Bank;
import org.evmezo.Utils.Language.Lang;
import org.evmezo.Utils.Level;
import org.evmezo.Utils.Perms;
import org.evmezo.Utils.ScoreboardHandler;
import org.evmezo.commands.OpenbankCommand;
import org.evmezo.commands.SetmoneyCommand;
import org.evmezo.commands.SetprefixCommand;

/**
 * De Hoofdplugin voor Evmezo
 *
 */
public class Evmezo extends JavaPlugin {
	// Voor het maken van bestanden
    private File configf;
    private File languagef;
    private File bankdataf;
    private File scoreboardf;
    private File chatf;
    
    // De objecten die de bestanden aanspreken, zodat deze in de gehele plugin bruikbaar zijn
    private static FileConfiguration config;
    private static FileConfiguration language;
    private static FileConfiguration bankdata;
    private static FileConfiguration scoreboard;
    private static FileConfiguration chat;
    
    // De hashmap die opslaat welke speler bij welke bankpagina zit
    public HashMap<Player, String> bankOpen = new HashMap<Player, String>();
    
    // Zet de sub-plugins op false
    public static boolean EvmezoPlots = false;
    public static boolean EvmezoTemperatuur = false;
    public static boolean EvmezoSteden = false;
    public static boolean EvmezoFitheid = false;
    
    /**
     * createFiles has to run first. The static FileConfiguration fields stay null until it runs,
     * so anything built below that reads them through the getters would get null.
     */
    public void onEnable() {
    	// Maakt de bestanden aan en herlaad deze
        createFiles();
        
        new Lang(this);

        // Maakt een nieuwe Bank en Perms aan. Deze worden in vele clases opgeroepen.
        Bank bank = new Bank(this);
        new Perms();
        new ScoreboardHandler(this);
        new Baan(this);
        new Level(this);
        
        // Roept de commands op
        getCommand("openbank").setExecutor(new OpenbankCommand(this, bank));
        getCommand("setmoney").setExecutor(new SetmoneyCommand(this, bank));
        getCommand("setbaan").setExecutor(new SetprefixCommand());
        
        // Registreert alle event-clases
        getServer().getPluginManager().registerEvents(new InventoryListener(this, bank), this);
        getServer().getPluginManager().registerEvents(new ConnectionListener(), this);
        getServer().getPluginManager().registerEvents(new InteractListener(this, bank), this);
        getServer().getPluginManager().registerEvents(new ChatListener(this), this);
        
        // Players who are already online when the plugin enables, as after a reload, get no join
        // event, so their scoreboards are filled here.
        for (Player p : Bukkit.getOnlinePlayers()) {
        	ScoreboardHandler.updateScoreboard(p);
        }
        
        this.createScoreboard(200);
    }
    
    public void onDisable() {
    	
    }

    /**
     * Maakt de benodigde bestanden aan en herlaad deze
     */
    public void createFiles() {
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }
        
        // Maakt variables voor de bestanden
        configf = new File(getDataFolder(), "config.yml");
        languagef = new File(getDataFolder(), "language.yml");
        bankdataf = new File(getDataFolder(), "bankdata.yml");	
        scoreboardf = new File(getDataFolder(), "scoreboard.yml");
        chatf = new File(getDataFolder(), "chat.yml");
        
        // Kijkt of de bestanden bestaan, zo niet: maakt de bestanden aan
        if (!configf.exists()) {
            configf.getParentFile().mkdirs();
            // Copies the default from the plugin jar only when the file is missing, so edits to an
            // existing file are kept.
            saveResource("config.yml", false);
        }
        if (!languagef.exists()) {
            languagef.getParentFile().mkdirs();
            saveResource("language.yml", false);
        }
        if (!bankdataf.exists()) {
            bankdataf.getParentFile().mkdirs();
            saveResource("bankdata.yml", false);
        }
        if(!scoreboardf.exists()) {
        	scoreboardf.getParentFile().mkdirs();
        	saveResource("scoreboard.yml", false);
        }
        if(!chatf.exists()) {
        	chatf.getParentFile().mkdirs();
        	saveResource("chat.yml", false);
        }

        // Maakt objects voor de bestanden aan, zodat ze in de gehele plugin bruikbaar zijn
        config = new YamlConfiguration();
        language = new YamlConfiguration();
        bankdata = new YamlConfiguration();
        scoreboard = new YamlConfiguration();
        chat = new YamlConfiguration();
        
        // Herlaad de bestanden
        reloadFiles();
    }

    /**
     * Laad de bestanden opnieuw
     */
    public void reloadFiles() {
    	// Probeert alle bestanden te laden. Lukt dit *niet*, print dan de stacktrace, maar ga verder met de code.
        try {
            config.load(configf);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        try {
            language.load(languagef);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        try {
            bankdata.load(bankdataf);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        try {
            scoreboard.load(scoreboardf);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        try {
            chat.load(chatf);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return de config in een object dat in de gehele plugin bruikbaar is
     */
    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * @return de language in een object dat in de gehele plugin bruikbaar is
     */
    public static FileConfiguration getLanguage() {
        return language;
    }

    /**
     * @return de bankdata in een object dat in de gehele plugin bruikbaar is
     */
    public FileConfiguration getBankData() {
        return bankdata;
    }
    
    public static FileConfiguration getScoreboard() {
    	return scoreboard;
    }
    
    public FileConfiguration getChat() {
    	return chat;
    }
    
    /**
     * Saved de config
     */
    public void saveConfig() {
        try {
            config.save(configf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saved de taal
     */
    public void saveLanguage() {
        try {
            language.save(languagef);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saved de bankdata
     */
    public void saveBankData() {
        try {
            bankdata.save(bankdataf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for null, non-numeric or out-of-range input, so a result of 0 does not show
     * whether the text was really "0".
     */
    public int parseInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * The task runs on the main thread, first on the next tick and then every `time` ticks. At the
     * nominal 20 ticks per second, the 200 passed in onEnable means every 10 seconds.
     */
    private void createScoreboard(int time) {
    	Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
    		public void run() {
    			for(Player p : Bukkit.getOnlinePlayers()) {
    		    	ScoreboardHandler.updateScoreboard(p);
    		    }
    		}
    	}, 0, time);
    }
    
    
}
