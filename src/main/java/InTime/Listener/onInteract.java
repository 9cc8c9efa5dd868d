/*
 * Sells time through signs. Right-clicking a sign whose first line carries the header written by
 * onSignCreate buys the seconds on line two for the price on line three, paid through the Vault
 * economy.
 */
package InTime.Listener;

import InTime.Handler.PlayerHandler;
import InTime.Utils.Globals;
import InTime.Utils.InTimeMain;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class onInteract implements Listener {


    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
            if (e.getClickedBlock().getType() == Material.SIGN || e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST) {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK) {
                    Sign sg = (Sign) e.getClickedBlock().getState();
                    // The match is exact, color codes included, so only signs rewritten by
                    // onSignCreate qualify.
                    if (sg.getLine(0).equals("§2[§9InTime§2]")) {
                        if (NumberUtils.isNumber(sg.getLine(1))) {
                            // eco is null when no economy provider was found at enable time; the
                            // click is then ignored with no message.
                            if (InTimeMain.eco != null && NumberUtils.isNumber(sg.getLine(2))) {
                                // The balance must be strictly greater than the price, so a
                                // balance of exactly 10 cannot pay a price of 10.
                                if (InTimeMain.eco.getBalance(e.getPlayer()) > Double.valueOf(sg.getLine(2))) {
                                    PlayerHandler ph = new PlayerHandler(e.getPlayer());
                                    // Time is added before the money is taken. If the withdrawal
                                    // fails, the error is only printed and the time stays.
                                    ph.addTime(Integer.valueOf(sg.getLine(1)));
                                    try {
                                        InTimeMain.eco.withdrawPlayer(e.getPlayer(), Double.valueOf(sg.getLine(2)));
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }

                                    e.getPlayer().sendMessage(Globals.PREFIX + "You bought §6" + sg.getLine(1) + " §7seconds.");
                                    // Rounds to two decimals: 12.345 becomes 1234.5, rounds to
                                    // 1235, and prints 12.35.
                                    e.getPlayer().sendMessage(Globals.PREFIX + "You have §6" + Math.round(InTimeMain.eco.getBalance(e.getPlayer()) * 100.0) / 100.0 + " §7left.");
                                }else{
                                    e.getPlayer().sendMessage(Globals.PREFIX + "§7You dont have enough money!");
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
