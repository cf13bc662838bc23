/*
 * Adds a named player as a rider of the vehicle in the caller's hand, a diamond hoe whose
 * "kenteken" NBT tag holds the plate. The plate keys the vehicle's entry under "voertuig." in the
 * data file. The caller must be the stored Owner, by UUID, before DataUtils.setRider is called.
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

public class SubCMDAddRider implements SubCMD {
	
	@Override
	public String getPermission() {
	    return null;
	}
	
	@Override
	public String getName() {
		return "addrider";
	}
	
	@Override
	public String getDescription() {
		return "Voeg mensen toe";
	}
	
	@Override
	public String getUsage() {
		return "vehicle addrider";
	}
	
	@Override
	public void execute(Player p, Command command, String[] args) {
		// One argument, the rider's name, is required; zero or several get the generic error.
		if (args.length == 1) {
	    	if (p.getItemInHand().getType() != Material.DIAMOND_HOE) {
	    		p.sendMessage("Je hebt geen voertuig in je hand");
	    		return;
	    	}
	    	FileConfiguration data = Main.getInstance().getData();
	    	String plate = NBTUtils.GetNBT(p.getItemInHand(), "kenteken");
		    OfflinePlayer of = Bukkit.getOfflinePlayer(args[0]);
			// Names that have never joined the server are refused, because getOfflinePlayer still
			// returns an object for them.
			if (of.hasPlayedBefore() == false) {
				p.sendMessage("speler is nooit online geweest. laat de speler rejoinen anders");
				return;
			}
	    	// The owner is compared as a UUID string, so a plate without an Owner entry never
	    	// matches.
	    	if (p.getUniqueId().toString().equals(data.getString("voertuig." + plate + ".Owner"))) {
	    		DataUtils.setRider(of, plate);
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
