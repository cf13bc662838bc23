/*
 * Gives vehicles through Main.allCars, using a numeric car id as the first argument. With one
 * argument the sender gets the vehicle. With two or more, the second argument names the recipient,
 * who must have played before and be online now, and any further arguments are ignored. Each
 * successful path ends with a green confirmation.
 */
package nl.welvorio.mtvehicles.commands;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class SubCMDVoucher implements SubCMD {

	@Override
	public String getPermission() {
		return "mtvehicles.voucher";
	}

	@Override
	public String getName() {
		return "voucher";
	}

	@Override
	public String getDescription() {
		return "Krijg een vocher van voertuig";
	}

	@Override
	public String getUsage() {
		return "vehicle voucher";
	}

	@Override
	public void execute(Player p, Command command, String[] args) {
		// With no arguments, the command only prints the usage line.
		if (args.length < 1) {
			p.sendMessage(colorFormat("&cGebruik het command /vehicle voucher <CarID> <Speler>"));
			return;
		}
		if (args.length == 1) {
			// isInt warns and stops on a non-numeric id before Integer.parseInt sees it.
			if (!isInt(args[0], p)) {
				return;
			}
			Main.allCars(Integer.parseInt(args[0]), p);

			p.sendMessage(colorFormat("&aActie is succesvol geslaagd!"));
		}

		else {
			// Here the recipient check runs before the id check, so an unknown player given a bad
			// id sees only the player message.
			final OfflinePlayer of = Bukkit.getOfflinePlayer(args[1]);
			if (of.hasPlayedBefore() == false) {
				p.sendMessage("speler is nooit online geweest. laat de speler rejoinen anders");
				return;
			}
			if (!isInt(args[0], p)) {
				return;
			}
			// getPlayer() returns null when the recipient is offline, even if they have played
			// before, and an offline player receives nothing.
			if (of.getPlayer() == null) {
				p.sendMessage(of.getName() + " heeft zijn voertuig niet ontvangen omdat hij/zij niet online was.");
				return;
			}
			Main.allCars(Integer.parseInt(args[0]), of.getPlayer());

			p.sendMessage(colorFormat("&aActie is succesvol geslaagd!"));

		}

	}

	/**
	 * Integer.parseInt rejects decimals such as "2.5" and values beyond int range such as
	 * "3000000000"; both send the car id warning and return false.
	 */
	public boolean isInt(String value, Player p) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Throwable e) {
			p.sendMessage(Main.colorFormat("&cLetop! Het moet een car id zijn."));
			return false;
		}

	}

	/**
	 * Replaces every '&' with the section sign, so "&aActie" becomes "§aActie".
	 */
	public String colorFormat(String text) {
		return text.replace('&', '§');
	}

}
