/*
 * Gives a player the configured seconds when they break a block whose type has a TimeValues entry.
 * Other blocks change nothing and save no file.
 */
package InTime.Listener;

import InTime.Handler.PlayerHandler;
import InTime.Handler.TimeHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class onBlockBreak implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e){
        PlayerHandler ph = new PlayerHandler(e.getPlayer());
        TimeHandler th = new TimeHandler();

        if(th.isOreSet(e.getBlock().getType())){
            ph.addTime(th.getOreTime(e.getBlock().getType()));
        }

    }
}
