/*
 * Handles the InTime command. With no arguments, a player sees their own remaining seconds;
 * otherwise the first argument picks a subcommand, matched case-insensitively. Subcommands read
 * and write time through PlayerHandler, which saves every change to the player's file at once.
 */
package InTime.Command;

import InTime.Handler.PlayerHandler;
import InTime.Utils.Globals;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InTimeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
        if(args.length != 0)
        {
            switch (args[0].toLowerCase())
            {
                case "set":
                    // The target must be online, because Bukkit.getPlayer only finds online
                    // players. Returning false makes Bukkit print the command's usage text.
                    if(args.length < 3 || Bukkit.getPlayer(args[1]) == null){
                        return false;
                    }
                    PlayerHandler ph = new PlayerHandler(Bukkit.getPlayer(args[1]));
                    // Only players who already have a time file can be set. The amount replaces
                    // their time rather than adding to it.
                    if(!ph.isNew() && NumberUtils.isNumber(args[2])){
                        ph.setTime(Integer.valueOf(args[2]));
                        // Minutes use integer division, so 150 seconds prints "150 seconds. (2m)".
                        if(ph.getTimeLeft() >= 60)
                        {
                            cs.sendMessage(Globals.PREFIX +"The Player " + ph.getName() + " has now " + ph.getTimeLeft() + " seconds. (" + ph.getTimeLeft()/60 + "m)");
                        }else{
                            cs.sendMessage(Globals.PREFIX +"The Player " + ph.getName() + " has now " + ph.getTimeLeft() + " seconds.");
                        }
                        return true;
                    }
                    return false;
                case "version":
                    cs.sendMessage(Globals.PREFIX + "Plugin Version §60.1");
                    break;
                case "addall":
                    if(args.length > 1 && NumberUtils.isNumber(args[1])){
                        PlayerHandler pHandler = new PlayerHandler();
                        // Every name listed in config.yml gets the time, online or not, by loading
                        // that name's file directly.
                        for(String ss  : pHandler.getAllPlayers())
                        {
                            PlayerHandler tg = new PlayerHandler(ss);
                            tg.addTime(Integer.valueOf(args[1]));
                        }
                        cs.sendMessage(Globals.PREFIX + "Everyone got " + args[1] + " seconds.");
                        return true;
                    }
                // An addall without a numeric amount falls through to here and shows the usage
                // lines.
                default:
                    cs.sendMessage(Globals.PREFIX + "/§9InTime §6set §a<Player> <Amount>");
                    cs.sendMessage(Globals.PREFIX + "/§9InTime §6version");
                    cs.sendMessage(Globals.PREFIX + "/§9InTime §6addAll §a<Amount>");
                    return true;
            }
        }else if(cs instanceof Player){
            PlayerHandler ph = new PlayerHandler((Player) cs);
            cs.sendMessage(Globals.PREFIX + "You have got §6" + ph.getTimeLeft() + " §7time left.");
        }
        return true;
    }
}
