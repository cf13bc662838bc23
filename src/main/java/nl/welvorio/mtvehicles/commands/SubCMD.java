/*
 * Contract each /vehicle subcommand meets, so Commands can find it by name, check its permission
 * and run it.
 */
package nl.welvorio.mtvehicles.commands;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public interface SubCMD {
  public String getPermission();

  public String getName();

  public String getDescription();

  public String getUsage();

  public void execute(Player p, Command command, String[] args);
}
