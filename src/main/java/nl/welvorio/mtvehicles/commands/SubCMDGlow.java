/*
 * Toggles a glow on the held vehicle, a diamond hoe, by adding or removing a hidden Infinity
 * enchantment. A first addEnchant on a detached meta copy only probes whether the enchantment is
 * already there. If it is, the enchantment and the hide flag are removed. Otherwise the
 * enchantment is added with HIDE_ENCHANTS, so only the glint shows. The confirmation is sent
 * before either change.
 */
package nl.welvorio.mtvehicles.commands;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SubCMDGlow implements SubCMD {
	@Override
	public String getPermission() {
	    return "mtvehicles.glow";
	}
	
	@Override
	public String getName() {
		return "glow";
	}
	@Override
	public String getDescription() {
		return "Pas de owner van het voertuig.";
	}
	
	@Override
	public String getUsage() {
		return "vehicle glow";
	}
	
	@Override
	public void execute(Player p, Command command, String[] args) {
	    if (p.getItemInHand() == null) {
		    p.sendMessage(Main.colorFormat("&cJe heb geen geldige voertuig in je hand!"));
	    	return;
   		}
    	if (!p.getItemInHand().getType().equals(Material.DIAMOND_HOE)) {
		    p.sendMessage(Main.colorFormat("&cJe heb geen geldige voertuig in je hand!"));
	    	return;
   		}
		    p.sendMessage(Main.colorFormat("&aJe voertuig aanpassingen zijn opgeslagen!"));
		    // getItemMeta returns a copy that is never written back, so this call changes nothing
		    // on the item. With the level limit ignored, it returns false only when Infinity is
		    // already present at level 1.
		    if (!p.getInventory().getItemInMainHand().getItemMeta().addEnchant(Enchantment.ARROW_INFINITE,
			        1, true)) {
			      ItemStack is = p.getInventory().getItemInMainHand();
			      ItemMeta m = is.getItemMeta();
			      m.removeEnchant(Enchantment.ARROW_INFINITE);
			      // Dropping HIDE_ENCHANTS as well returns the item to its plain state.
			      m.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
			      is.setItemMeta(m);
			      p.getInventory().setItemInMainHand(is);
			} else {
			      ItemStack is = p.getInventory().getItemInMainHand();
			      ItemMeta m = is.getItemMeta();
			      // Adds the enchantment again, this time to the meta that is saved back, and
			      // hides it so the tooltip lists no enchantment.
			      m.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			      m.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			      is.setItemMeta(m);
			      // Writing the stack back to the main hand makes sure the updated item is what
			      // the player holds.
			      p.getInventory().setItemInMainHand(is);
			    
		    }
	}
	
}
