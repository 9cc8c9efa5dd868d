/*
 * Takes away a minute of play each time it runs. Each run removes 60 seconds from every online
 * player and kicks those at zero or below unless they hold InTime.Admin. When messages are
 * enabled, it also tells each player what is left.
 */
package InTime.Utils;

import InTime.Handler.PlayerHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeRunnable extends BukkitRunnable {

    public String replacePlaceholder(String s, PlayerHandler ph){
        return s.replaceAll("%time", String.valueOf(ph.getTimeLeft()));
    }

    @Override
    public void run() {
        for(Player p : Bukkit.getOnlinePlayers()){
            PlayerHandler ph = new PlayerHandler(p);
            // Admins lose time too, so their stored value can drop below zero.
            ph.subtractTime(60);
            if(!p.hasPermission("InTime.Admin")) {
                if (ph.getTimeLeft() <= 0) {
                    p.kickPlayer(Globals.PREFIX + "You dont have enough Time for that.");
                }
            }
            if(Globals.messagesEnabled){
                // 150 seconds prints "2 minutes left. (150s)"; below 60, only seconds are shown.
                if(ph.getTimeLeft() >= 60) {
                    p.sendMessage(Globals.PREFIX + "You have§6 " + ph.getTimeLeft()/60 + " §7minutes left. (" + ph.getTimeLeft() + "s)");
                }else {
                    p.sendMessage(Globals.PREFIX + "You have§6" + ph.getTimeLeft() + " §7seconds left.");
                }
            }
        }

    }
}
