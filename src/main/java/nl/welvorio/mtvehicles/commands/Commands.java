/*
 * Routes the /vehicle subcommands. init fills a static list of SubCMD handlers. onCommand matches
 * the first argument against each handler's name, ignoring case, and passes the remaining
 * arguments to it. With no arguments it prints a help listing, which is longer for senders with
 * the bericht permission. Players are checked against the handler's permission, and other senders
 * only get a notice. The list starts empty, so init must run before any command arrives or every
 * name is treated as unknown.
 */
package nl.welvorio.mtvehicles.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.welvorio.mtvehicles.utils.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	/**
	 * Shared registry. getCommands returns this same list, so changes made through it affect
	 * dispatch. Each init call appends a full set again, but since dispatch stops at the first
	 * match, duplicates never run twice.
	 */
	public static List<SubCMD> cmd = new ArrayList<SubCMD>();
	public static void init() {
		cmd.add(new SubCMDHelp());
		cmd.add(new SubCMDMenu());
		cmd.add(new SubCMDEdit());
		cmd.add(new SubCMDSetOwner());
		cmd.add(new SubCMDAddRider());
		cmd.add(new SubCMDAddMember());
		cmd.add(new SubCMDRemoveRider());
		cmd.add(new SubCMDRemoveMember());
		cmd.add(new SubCMDBenzine());
		cmd.add(new SubCMDGlow());
		cmd.add(new SubCMDVoucher());
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// An array length cannot be negative, so this is the no-arguments case.
		if (args.length <= 0) {
			// Senders with this node get the full listing; everyone else falls through to the
			// shorter one below.
			if (sender.hasPermission("minetopiavehicles.bericht")) {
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
				return true;
			}
			
			sender.sendMessage(colorFormat("&cNo subcommand specified."));
			sender.sendMessage(colorFormat("&6/vehicle <subcommand> <arg>"));
			sender.sendMessage(colorFormat("&a/vehicle &2addrider &f- &aVoeg een voertuig rider toe"));
			sender.sendMessage(colorFormat("&a/vehicle &2addmember &f- &aVoeg een voertuig member toe"));
			sender.sendMessage(colorFormat("&a/vehicle &2removerider &f- &aRemove een voertuig rider"));
			sender.sendMessage(colorFormat("&a/vehicle &2removemember &f- &aRemove een voertuig member"));
			sender.sendMessage(colorFormat("&6Gemaakt door &cPluginAuteur&6 -> &cvoertuigen.example &6!"));
			sender.sendMessage(colorFormat("&6Download hem &cgratis &6op de site!"));
			return true;
		}

		String subCommand = args[0];
		// Arrays.asList is fixed-size and would throw on remove, hence the copy. For example,
		// "addrider Bob" gives subCommand "addrider" and passes ["Bob"] to the handler.
		List<String> newArgsList = new ArrayList<String>(Arrays.asList(args));
		newArgsList.remove(0);

		if (sender instanceof Player) {
			for (SubCMD subcommand : cmd) {
				// The first handler in list order whose name matches takes the command, and the
				// loop returns right away.
				if (subcommand.getName().equalsIgnoreCase(subCommand)) {
					// A null permission means any player may run it, as with addmember and
					// addrider.
					if (subcommand.getPermission() == null) {
						subcommand.execute((Player) sender, command, newArgsList.toArray(new String[0]));
						return true;
					}
					if (sender.hasPermission(subcommand.getPermission())) {
						subcommand.execute((Player) sender, command, newArgsList.toArray(new String[0]));
						return true;
					}
					// The name matched but the node is missing, so the player gets the configured
					// "no-permission" text instead.
					sender.sendMessage(Messages.getMessage("no-permission"));
					return true;
				}
			}

		} else {
			// Every subcommand needs a player, so other senders get only a notice for a known name.
			for (SubCMD subcommand : cmd) {
				if (subcommand.getName().equalsIgnoreCase(subCommand)) {
					sender.sendMessage(colorFormat("&cDit command kan alleen door een speler gebruikt worden."));
					break;
				}
			}
			return true;
		}

		// An unknown subcommand from a player ends here without a reply. Returning true keeps
		// Bukkit from printing the command's usage.
		return true;
	}

	public static List<SubCMD> getCommands() {
		return cmd;
	}
	
	/**
	 * Replaces every '&' with '§', so "&aHi" becomes "§aHi".
	 */
	public String colorFormat(String s) {
		return s.replace('&', '§');
	}

}
