/*
 * Turns a player's next chat message into a vehicle edit when a per-player flag is set. Every
 * handler reads Main.getInstance().edit under "<field>.<playerName>" and acts only when the value
 * is "true". It puts "false" back when it saves or cancels, and the speed handlers also do so when
 * they reject a value, so one message uses up the flag. The name handler renames the item in hand.
 * The speed handlers check the message is a number and store it through DataUtils under the item's
 * "kenteken" plate. Flags are separate, so two flags set at once make two handlers process the
 * same message.
 */
package nl.welvorio.mtvehicles.events;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class ChatEvent implements Listener {



	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		// A missing entry or "false" means no naming is in progress, so the message passes to chat
		// untouched.
		if (Main.getInstance().edit.get("naam." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("naam." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		if (Main.getInstance().edit.get("naam." + p.getName()).equalsIgnoreCase("true")) {
			// Only the word "annuleer" itself cancels, so a name may contain it.
			if (e.getMessage().equals("annuleer")) {
				// Cancelling keeps the word out of public chat, and resetting the flag ends the
				// naming step without a change.
				e.setCancelled(true);
				p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
				Main.getInstance().edit.put("naam." + p.getName(), "false");
			} else {
				

				p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
				ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

				// The whole message, prefixed with "&6", becomes the display name, and setItemMeta
				// writes it back onto the stack in hand.
				meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
				p.getInventory().getItemInHand().setItemMeta(meta);

				// Cancelling stops the chosen name from being broadcast as chat.
				e.setCancelled(true);
				Main.getInstance().edit.put("naam." + p.getName(), "false");

			}
		}
	}
	
	
	
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void chatoptrekspeed(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (Main.getInstance().edit.get("optrekspeed." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("optrekspeed." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		

		// Any message containing "annu", such as "annuleer", cancels. The check comes before the
		// number test, so the cancel word is not reported as a bad number.
		if (e.getMessage().contains("annu")) {
			e.setCancelled(true);
			p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
			Main.getInstance().edit.put("optrekspeed." + p.getName(), "false");
			return;
		}
		
		// A bad number also clears the flag, so the player must start the edit again instead of
		// retrying in chat.
		if (!isDouble(e.getMessage(), p)) {
			Main.getInstance().edit.put("optrekspeed." + p.getName(), "false");
			e.setCancelled(true);
			return;
		}
		
		
		
		
		// Only a valid number reaches this point. A flag value other than "true" or "false" passes
		// the earlier checks but saves nothing here.
		if (Main.getInstance().edit.get("optrekspeed." + p.getName()).equalsIgnoreCase("true")) {
			
			
			p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
			ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

			meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
			// The plate tag selects which vehicle record DataUtils updates.
			String ken = NBTUtils.GetNBT(p.getInventory().getItemInHand(), "kenteken");
			// isDouble already passed, so this parse cannot throw; "2.5" is stored as 2.5.
			DataUtils.setOptrekSpeed(ken, Double.valueOf(e.getMessage()));
			e.setCancelled(true);
			Main.getInstance().edit.put("optrekspeed." + p.getName(), "false");

		}

	}
	
	
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void chatmaxspeed(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (Main.getInstance().edit.get("maxspeed." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("maxspeed." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		

		if (e.getMessage().contains("annu")) {
			e.setCancelled(true);
			p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
			Main.getInstance().edit.put("maxspeed." + p.getName(), "false");
			return;
		}
		
		// This handler follows the same steps as chatoptrekspeed (cancel word, number check, then
		// save), but writes through DataUtils.setMaxSpeed.
		if (!isDouble(e.getMessage(), p)) {
			Main.getInstance().edit.put("maxspeed." + p.getName(), "false");
			e.setCancelled(true);
			return;
		}
		
		
		
		
		if (Main.getInstance().edit.get("maxspeed." + p.getName()).equalsIgnoreCase("true")) {
			
			
			p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
			ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

			meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
			String ken = NBTUtils.GetNBT(p.getInventory().getItemInHand(), "kenteken");
			// Double.valueOf also accepts forms such as "1e2", which is stored as 100.0.
			DataUtils.setMaxSpeed(ken, Double.valueOf(e.getMessage()));
			e.setCancelled(true);
			Main.getInstance().edit.put("maxspeed." + p.getName(), "false");

		}

	}
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void chatremspeed(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (Main.getInstance().edit.get("remspeed." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("remspeed." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		

		if (e.getMessage().contains("annu")) {
			e.setCancelled(true);
			p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
			Main.getInstance().edit.put("remspeed." + p.getName(), "false");
			return;
		}
		
		// The same checks apply here: the cancel word first, then a double that is neither NaN nor
		// infinite.
		if (!isDouble(e.getMessage(), p)) {
			Main.getInstance().edit.put("remspeed." + p.getName(), "false");
			e.setCancelled(true);
			return;
		}
		
		
		
		
		if (Main.getInstance().edit.get("remspeed." + p.getName()).equalsIgnoreCase("true")) {
			
			
			p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
			ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

			meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
			String ken = NBTUtils.GetNBT(p.getInventory().getItemInHand(), "kenteken");
			DataUtils.setRemSpeed(ken, Double.valueOf(e.getMessage()));
			e.setCancelled(true);
			Main.getInstance().edit.put("remspeed." + p.getName(), "false");

		}

	}
	
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void chatrollremspeed(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (Main.getInstance().edit.get("rollremspeed." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("rollremspeed." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		

		if (e.getMessage().contains("annu")) {
			e.setCancelled(true);
			p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
			Main.getInstance().edit.put("rollremspeed." + p.getName(), "false");
			return;
		}
		
		// A rejected value clears the flag, just as the other handlers do.
		if (!isDouble(e.getMessage(), p)) {
			Main.getInstance().edit.put("rollremspeed." + p.getName(), "false");
			e.setCancelled(true);
			return;
		}
		
		
		
		
		if (Main.getInstance().edit.get("rollremspeed." + p.getName()).equalsIgnoreCase("true")) {
			
			
			p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
			ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

			meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
			String ken = NBTUtils.GetNBT(p.getInventory().getItemInHand(), "kenteken");
			DataUtils.setRollRemSpeed(ken, Double.valueOf(e.getMessage()));
			e.setCancelled(true);
			Main.getInstance().edit.put("rollremspeed." + p.getName(), "false");

		}

	}
	
	
	
	
	
	
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void chatdraaispeed(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (Main.getInstance().edit.get("draaispeed." + p.getName()) == null) {
			return;
		}
		if (Main.getInstance().edit.get("draaispeed." + p.getName()).equalsIgnoreCase("false")) {
			return;
		}
		

		if (e.getMessage().contains("annu")) {
			e.setCancelled(true);
			p.sendMessage(Main.colorFormat("&aGeanuleeerd!"));
			Main.getInstance().edit.put("draaispeed." + p.getName(), "false");
			return;
		}
		
		// Unlike the other speed handlers, this one needs a whole number, so "2.5" is rejected and
		// resets the flag.
		if (!isInt(e.getMessage(), p)) {
			Main.getInstance().edit.put("draaispeed." + p.getName(), "false");
			e.setCancelled(true);
			return;
		}
		
		
		
		
		if (Main.getInstance().edit.get("draaispeed." + p.getName()).equalsIgnoreCase("true")) {
			
			
			p.sendMessage(Main.colorFormat("&aJe vehicle aanpassingen zijn opgeslagen!"));
			ItemMeta meta = p.getInventory().getItemInHand().getItemMeta();

			meta.setDisplayName(Main.colorFormat("&6" + e.getMessage()));
			String ken = NBTUtils.GetNBT(p.getInventory().getItemInHand(), "kenteken");
			// isInt already passed, so parseInt cannot throw on this message.
			DataUtils.setDraaiSpeed(ken, Integer.parseInt(e.getMessage()));
			e.setCancelled(true);
			Main.getInstance().edit.put("draaispeed." + p.getName(), "false");

		}

	}
	
	
	/**
	 * Double.valueOf on its own accepts "NaN" and "Infinity", so those are rejected here. It also
	 * allows surrounding whitespace and a type suffix, so " 3d " parses as 3.0. Catching Throwable
	 * makes null input return false as well.
	 */
	public boolean isDouble(String value, Player p) {
		try {
			double d = Double.valueOf(value);
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				p.sendMessage(Main.colorFormat("&cLetop! Het moet een cijfer zijn."));
				return false;
			}
			return true;
		} catch (Throwable e) {
			p.sendMessage(Main.colorFormat("&cLetop! Het moet een cijfer zijn."));
			return false;
		}

	}
	
	/**
	 * Integer.parseInt rejects decimals, surrounding whitespace and values past int range such as
	 * "2147483648", but it accepts a leading "+" or "-".
	 */
	public boolean isInt(String value, Player p) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Throwable e) {
			p.sendMessage(Main.colorFormat("&cLetop! Het moet een cijfer zijn."));
			return false;
		}

	}

}
