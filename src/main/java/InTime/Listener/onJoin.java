/*
 * First-time players get a file and the starting time when they join. Returning players with
 * InTime.Admin are let in silently; others are kicked at zero or below, or else told how many
 * seconds they have.
 */
package InTime.Listener;

import InTime.Handler.PlayerHandler;
import InTime.Utils.Globals;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener{

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        PlayerHandler ph = new PlayerHandler(e.getPlayer());
        if(ph.isNew()){
            ph.iniz();
        }else{
            if(e.getPlayer().hasPermission("InTime.Admin")){
                return;
            }
            if(ph.getTimeLeft() <= 0){
                e.getPlayer().kickPlayer(Globals.PREFIX + "You need more Time to play!");
            }else{
                e.getPlayer().sendMessage(Globals.PREFIX + "You have " + ph.getTimeLeft() + " seconds left.");
            }
        }
    }
}
