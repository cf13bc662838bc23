package nl.welvorio.mtvehicles.commands;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Console voucher command. args[0] is the car id and args[1] a player name. Feedback goes to
 * standard output, but for a car id that is no number, which isInt tells the player.
 */
public class JaVet implements CommandExecutor {
	@Override
	  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length < 1) {
    		System.out.println(colorFormat("Gebruik het command /vehicle voucher <CarID> <Speler>"));
		    return false;
		}
		// A single argument only prints the usage text and still returns true.
		if (args.length == 1) {
    		System.out.println(colorFormat("Gebruik het command /vehicle voucher <CarID> <Speler>"));
		}
		else {
		    OfflinePlayer of = Bukkit.getOfflinePlayer(args[1]);
			// Players this server has never seen are refused before anything is given.
			if (of.hasPlayedBefore() == false) {
				System.out.println("speler is nooit online geweest. laat de speler rejoinen anders");
				return false;
			}
			// An offline player receives nothing, and nothing is kept to hand over later.
			if (of.getPlayer() == null) {
	    		System.out.println(" ");
	    		System.out.println(" ");
	    		System.out.println(of.getName() + " heeft zijn voertuig niet ontvangen omdat hij/zij niet online was.");
	    		System.out.println(" ");
	    		System.out.println(" ");
			}
			else {
				// A car id that is no number warns the player and gives nothing.
				if (!isInt(args[0], of.getPlayer())) {
					return false;
				}
	    		of.getPlayer().sendMessage(ChatColor.GREEN + "Je hebt een voucher ontvangen voor een voertuig!");
				// isInt has passed, so args[0] parses as an int.
				Main.allCars(Integer.parseInt(args[0]), of.getPlayer());
	    		System.out.println(colorFormat("Actie is succesvol geslaagd!"));
			}
		}
		return true;
	}

	  /**
	   * Returns whether carId parses as an int, and warns p when it does not.
	   */
	  public boolean isInt(String carId, Player p) {
		  try {
			  Integer.parseInt(carId);
			  return true;
		  } catch (Throwable e) {
			  p.sendMessage(Main.colorFormat("&cLetop! Het moet een car id zijn."));
			  return false;
		  }
	}
	  public String colorFormat(String s) {
		return s.replace('&', '§');
	}
	
}
