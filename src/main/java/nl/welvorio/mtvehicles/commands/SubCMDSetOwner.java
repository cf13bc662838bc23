/*
 * Hands ownership of the vehicle in hand to a named player through DataUtils.setOwner, keyed by
 * the item's "kenteken" tag. It needs exactly one argument and a diamond hoe in hand. An item
 * without a plate tag ends the command with no message, and a target who has never played is
 * refused.
 */
package nl.welvorio.mtvehicles.commands;

import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class SubCMDSetOwner implements SubCMD {

	@Override
	public String getPermission() {
		return "mtvehicles.setowner";
	}

	@Override
	public String getName() {
		return "setowner";
	}

	@Override
	public String getDescription() {
		return "Pas de owner van het voertuig.";
	}

	@Override
	public String getUsage() {
		return "vehicle setowner";
	}

	@Override
	public void execute(Player p, Command command, String[] args) {
		if (args.length != 1) {
			p.sendMessage("er is een error opgetreden");
		} else {

			// The null test comes first, so getType is never called on a null stack.
			if ((p.getItemInHand() == null) || (p.getItemInHand().getType() != Material.DIAMOND_HOE)) {

				p.sendMessage("je hebt niks in je hand");
				return;
			}

			if (NBTUtils.GetNBT(p.getItemInHand(), "kenteken") == null) {
				return;
			}
			try {
				// The new owner may be offline, but must have played here before.
				final OfflinePlayer of = Bukkit.getOfflinePlayer(args[0]);
				if (of.hasPlayedBefore() == false) {
					p.sendMessage("speler is nooit online geweest. laat de speler rejoinen anders");
					return;
				}
				String kenteken = NBTUtils.GetNBT(p.getItemInHand(), "kenteken");
				DataUtils.setOwner(of, kenteken);
				p.sendMessage("Je hebt de owner veranderd!");
			} catch (NullPointerException x) {
				p.sendMessage("Je hebt geen voertuig in je hand");
				return;
			}

			return;
		}
	}

}
