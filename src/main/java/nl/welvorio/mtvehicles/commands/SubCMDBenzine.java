/*
 * Gives the player the jerrycan item kept in the plugin config under "Jerrycan-Vol-Item". Commands
 * only lets it run with mtvehicles.benzine.
 */
package nl.welvorio.mtvehicles.commands;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SubCMDBenzine implements SubCMD {
	@Override
	public String getPermission() {
	    return "mtvehicles.benzine";
	}
	
	@Override
	public String getName() {
		return "benzine";
	}
	
	@Override
	public String getDescription() {
		return "Geef een Jerrycan";
	}
	
	@Override
	public String getUsage() {
		return "vehicle benzine";
	}
	
	@Override
	public void execute(Player p, Command command, String[] args) {
		ItemStack is = Main.getInstance().getConfig().getItemStack("Jerrycan-Vol-Item");
		// addItem returns what did not fit. That result is not used, so a full inventory gets
		// nothing.
		p.getInventory().addItem(is);
	}
}
