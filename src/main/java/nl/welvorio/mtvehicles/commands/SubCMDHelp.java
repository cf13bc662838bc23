/*
 * The help subcommand sends one of two fixed listings. Players who also hold mtvehicles.bericht
 * get the full list of subcommands. Everyone else gets a short notice with only the rider and
 * member commands. The text matches what Commands prints for a bare /vehicle.
 */
package nl.welvorio.mtvehicles.commands;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class SubCMDHelp implements SubCMD {

	@Override
	public String getPermission() {
	    // Commands checks this node before execute runs; the bericht node below only picks which
	    // listing is sent.
	    return "mtvehicles.help";
	}

	@Override
	  public String getName() {
	    return "help";
	  }

	  public String getDescription() {
	    return "Help bericht.";
	  }

	  public String getUsage() {
	    return "vehicle help";
	  }

	public void execute(Player sender, Command command, String[] args) {
		// The full listing returns early, so the short one is never sent after it.
		if (sender.hasPermission("mtvehicles.bericht")) {
			sender.sendMessage(colorFormat("&a/vehicle &2setowner &f- &aZet de voertuig eigenaar"));
			sender.sendMessage(colorFormat("&a/vehicle &2addrider &f- &aVoeg een voertuig rider toe"));
			sender.sendMessage(colorFormat("&a/vehicle &2addmember &f- &aVoeg een voertuig member toe"));
			sender.sendMessage(colorFormat("&a/vehicle &2removerider &f- &aRemove een voertuig rider"));
			sender.sendMessage(colorFormat("&a/vehicle &2removemember &f- &aRemove een voertuig member"));
			sender.sendMessage(colorFormat("&a/vehicle &2edit &f- &aPas voertuig instellingen aan!"));
			sender.sendMessage(colorFormat("&a/vehicle &2menu &f- &aOpen voertuigen menu"));
			sender.sendMessage(colorFormat("&a/vehicle &2benzine &f- &aKrijg een Jerrycan"));
			sender.sendMessage(colorFormat("&a/vehicle &2glow &f- &aMaak je voertuig glow!"));
			sender.sendMessage(colorFormat("&a/vehicle &2voucher &f- &aMaak je voertuig glow!"));
			sender.sendMessage(colorFormat("&6Gemaakt door &cPluginAuteur&6 -> &cvoertuigen.example &6!"));
			sender.sendMessage(colorFormat("&6Download hem &cgratis &6op de site!"));
			return;
		}
		
	
		// Short listing for players without the bericht node: a usage hint, the four rider and
		// member commands, and the two closing lines.
		sender.sendMessage(colorFormat("&cNo subcommand specified."));
		sender.sendMessage(colorFormat("&6/vehicle <subcommand> <arg>"));
		sender.sendMessage(colorFormat("&a/vehicle &2addrider &f- &aVoeg een voertuig rider toe"));
		sender.sendMessage(colorFormat("&a/vehicle &2addmember &f- &aVoeg een voertuig member toe"));
		sender.sendMessage(colorFormat("&a/vehicle &2removerider &f- &aRemove een voertuig rider"));
		sender.sendMessage(colorFormat("&a/vehicle &2removemember &f- &aRemove een voertuig member"));
		sender.sendMessage(colorFormat("&6Gemaakt door &cPluginAuteur&6 -> &cvoertuigen.example &6!"));
		sender.sendMessage(colorFormat("&6Download hem &cgratis &6op de site!"));
	}
	  
	/**
	 * Turns each '&' into '§', as Commands does.
	 */
	public String colorFormat(String s) {
		return s.replace('&', '§');
	}
}
