/*
 * When a player kills an entity, adds the seconds configured for that entity type. A type with no
 * entry adds 0 but still saves the file.
 */
package InTime.Listener;

import InTime.Handler.PlayerHandler;
import InTime.Handler.TimeHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class onKill implements Listener {

    @EventHandler
    public void onKill(EntityDeathEvent e){
        if(e.getEntity().getKiller() instanceof Player){
           PlayerHandler ph = new PlayerHandler(e.getEntity().getKiller());
           TimeHandler th = new TimeHandler();

           ph.addTime(th.getMobTime(e.getEntityType()));
        }
    }
}
