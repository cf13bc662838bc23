/*
 * Adds a named player as a member of the vehicle held in the caller's hand. The held item must be
 * a diamond hoe. Its "kenteken" NBT tag gives the plate that keys the vehicle under "voertuig." in
 * the data file. Only the player whose UUID is stored as that vehicle's Owner can add someone, and
 * DataUtils.setMember makes the change.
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

public class SubCMDAddMember implements SubCMD {
	
	@Override
	public String getPermission() {
	    return null;
	}
	
	@Override
	public String getName() {
		return "addmember";
	}
	
	@Override
	public String getDescription() {
		return "Voeg mensen toe";
	}
	
	@Override
	public String getUsage() {
		return "vehicle addmember";
	}
	
	@Override
	public void execute(Player p, Command command, String[] args) {
		// Takes exactly one argument, the player name; any other count gets the generic error.
		if (args.length == 1) {
	    	if (p.getItemInHand().getType() != Material.DIAMOND_HOE) {
	    		p.sendMessage("Je hebt geen voertuig in je hand");
	    		return;
	    	}
	    	FileConfiguration data = Main.getInstance().getData();
	    	String plate = NBTUtils.GetNBT(p.getItemInHand(), "kenteken");
		    OfflinePlayer of = Bukkit.getOfflinePlayer(args[0]);
			// Bukkit.getOfflinePlayer returns an object even for names never seen, so
			// hasPlayedBefore is what rejects unknown players.
			if (of.hasPlayedBefore() == false) {
				p.sendMessage("speler is nooit online geweest. laat de speler rejoinen anders");
				return;
			}
	    	// A missing Owner entry reads as null, which equals no UUID, so it also lands on the
	    	// error branch.
	    	if (p.getUniqueId().toString().equals(data.getString("voertuig." + plate + ".Owner"))) {
	    		DataUtils.setMember(of, plate);
	    		p.sendMessage(ChatColor.GREEN + "Je voertuig is geüpdatet.");
	    		return;
	    	}
	    	else {
	    		p.sendMessage("er is een error opgetreden");
	    		return;
	    	}
	    }
		else {
			p.sendMessage("er is een error opgetreden");
			return;
		}
	}
}
