/*
 * Command handler that answers every invocation, whatever its arguments, with a fixed block of
 * chat lines, each run through colorFormat so ampersand codes become Minecraft color codes.
 */
package nl.welvorio.mtvehicles.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands1R implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A lone color code shows as an empty line, used here as a spacer.
		sender.sendMessage(colorFormat("&6"));
		sender.sendMessage(colorFormat("&cDe vehicle plugin kan alleen op &41.12.2&c!"));
		sender.sendMessage(colorFormat("&cDenk je dat dit fout is? Meld het in de &4Discord&c."));
		sender.sendMessage(colorFormat("&6"));
		sender.sendMessage(colorFormat("&6Gemaakt door &cExampleMaker_&6 -> &cplugin-site.example &6!"));
		sender.sendMessage(colorFormat("&6Download hem &cgratis &6op de site!"));
		sender.sendMessage(colorFormat("&6"));
		// Returning true tells Bukkit the command was handled, so it does not print the usage
		// message.
		return true;
	}

	public String colorFormat(String s) {
		// Replaces every ampersand, including any meant literally; for example "&cHi" becomes
		// "§cHi".
		return s.replace('&', '§');
	}

}
