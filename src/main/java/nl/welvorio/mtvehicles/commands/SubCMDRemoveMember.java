/*
 * Lets the owner of the vehicle in hand remove a named player from that vehicle's members through
 * DataUtils.removeMember. The checks run in order: exactly one argument, a diamond hoe in hand,
 * and a target who has played before. Last, the sender's UUID must equal the owner stored at
 * "voertuig.<plate>.Owner".
 */
package nl.welvorio.mtvehicles.commands;

import net.md_5.bungee.api.ChatColor;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SubCMDRemoveMember implements SubCMD {

	@Override
	public String getPermission() {
		return null;
	}

	@Override
	public String getName() {
		return "removemember";
	}

	@Override
	public String getDescription() {
		return "Voeg mensen toe";
	}

	@Override
	public String getUsage() {
		return "vehicle removemember";
	}

	@Override
	public void execute(Player p, Command command, String[] args) {
		
		if (args.length != 1) {
			p.sendMessage("er is een error opgetreden");
			return;
		}

		if (p.getItemInHand().getType() != Material.DIAMOND_HOE) {
			p.sendMessage("Je hebt geen voertuig in je hand");
			return;
		}

		final FileConfiguration data = Main.getInstance().getData();

		// The plate from the item's "kenteken" tag is the key under which the vehicle's data is
		// stored.
		String plate = NBTUtils.GetNBT(p.getItemInHand(), "kenteken");

		OfflinePlayer of = Bukkit.getOfflinePlayer(args[0]);
		if (of.hasPlayedBefore() == false) {
			p.sendMessage("speler is nooit online geweest. laat de speler rejoinen anders");
			return;
		}
		// String.equals returns false for a null stored owner, so a plate with no owner entry
		// falls to the generic error branch.
		if (p.getUniqueId().toString().equals(data.getString("voertuig." + plate + ".Owner"))) {
			DataUtils.removeMember(of, plate);
			p.sendMessage(ChatColor.GREEN + "Je voertuig is geüpdatet.");
		} else {
			p.sendMessage("er is een error opgetreden");
		}

	}

}
