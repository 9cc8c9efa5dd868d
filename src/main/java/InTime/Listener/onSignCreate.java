/*
 * Makes a shop sign when a holder of InTime.Admin writes "[InTime]" (any case) on line one and
 * numbers on lines two and three. Line one is rewritten to the exact header onInteract looks for.
 */
package InTime.Listener;

import InTime.Utils.Globals;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class onSignCreate implements Listener{

     @EventHandler
     public void onCreate(SignChangeEvent e){
         if(e.getLine(0).equalsIgnoreCase("[InTime]") && e.getPlayer().hasPermission("InTime.Admin")) {
             if(NumberUtils.isNumber(e.getLine(1))) {
                 if(NumberUtils.isNumber(e.getLine(2))){
                     e.setLine(0, "§2[§9InTime§2]");
                     e.setLine(1, e.getLine(1));
                     e.setLine(2, e.getLine(2));
                     // Line four is replaced by a fixed formatted string.
                     e.setLine(3, "§2§k1234567");
                     e.getPlayer().sendMessage(Globals.PREFIX + "You have created a §6InTime §7Sign!");
                 }
             }
         }
     }
}
