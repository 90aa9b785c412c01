/*
 * Turns snowballs thrown by players into small grenades and gives players a supply of them on
 * command. The one plugin object is also its own event listener, so enabling it connects the hit
 * handler to the server's projectile events. When a snowball with a player as shooter lands, the
 * handler sets off a power-1 explosion at the snowball's position. It then deals a flat 6.0 damage
 * to each living entity found within 3 blocks of it on every axis. The command handler, for a
 * player who typed the label snowgrenade, empties that player's inventory and refills it with
 * single snowballs, sending a gold chat line twice along the way. No fields or state are kept
 * between events or commands.
 */
package me.Veldatia.SnowGrenade;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates this class as the plugin's entry point, and the same object is handed to the
 * plugin manager as the listener, so plugin and listener are one instance.
 */
public class Main
extends JavaPlugin
implements Listener
{
/**
 * Bukkit calls this once when the plugin is enabled; the class has no fields, so registering the
 * listener is the only setup it needs.
 */
public void onEnable()
{
    // The object is passed both as the listener and as the plugin that owns it; Bukkit only
    // dispatches to @EventHandler methods of registered listeners, so without this line onGrenade
    // would never run.
    getServer().getPluginManager().registerEvents(this, this);
}
/**
 * NORMAL is Bukkit's default priority; this handler runs for every projectile hit on the server,
 * so it has to filter down to snowballs itself.
 */
@EventHandler(priority = EventPriority.NORMAL)
public void onGrenade(ProjectileHitEvent event) {
    // Arrows, eggs, fireballs and other projectile types fail this test and land with no added
    // effect.
    if (event.getEntity() instanceof Snowball) {
        Snowball projectile = (Snowball) event.getEntity();
        // The shooter is a ProjectileSource, not always an entity; snowballs from dispensers, from
        // snow golems or with no shooter fail this check and land without exploding.
        if (projectile.getShooter() instanceof Player) { 
                        // Power 1 keeps the blast small; the flat 6.0 damage in the loop below is
                        // dealt on top of whatever this explosion does to the same entities.
                        projectile.getWorld().createExplosion(projectile.getLocation(), 1);
                        // The three arguments are half-sizes, so the search covers a 6 by 6 by 6
                        // box centred on the snowball, not a sphere: an entity near a corner,
                        // about 5.2 blocks away diagonally, can be caught, while one standing 3.5
                        // blocks straight above is not.
                        List<Entity> entityList = projectile.getNearbyEntities(3, 3, 3);
                    // An empty list means nothing is damaged; the thrower is not left out, so a
                    // player inside the box, including the one who threw the snowball, takes the
                    // same damage as anyone else.
                    for (int x = 0; x < entityList.size(); x++) {
                        // Dropped items, experience orbs and other non-living entities are skipped
                        // here, because only a LivingEntity offers damage(double).
                        if ((entityList.get(x) instanceof LivingEntity)) {
                            LivingEntity thing = (LivingEntity)entityList.get(x);
                     // A player with full health of 20 points loses 6 of them, three hearts; the
                     // call passes no source entity, so the damage is not credited to the thrower.
                     thing.damage(6.0);
		}
	}
    }
   }
    }
/**
 * Bukkit calls this for commands declared for this plugin; returning true marks the command as
 * handled, while false makes Bukkit show the command's usage text to the sender.
 */
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// The console and command blocks get false here, since the rest of the method needs a player
	// inventory to fill.
	if (!(sender instanceof Player)) {
		return false;
	}
	// The cast is valid because the check above has already returned for any sender that is not a
	// Player.
	Player player = (Player)sender;
	// commandLabel holds the alias the sender actually typed, not the command's registered name,
	// so an alias other than snowgrenade skips this block and reaches the final return false.
	if (commandLabel.equalsIgnoreCase("snowgrenade")) {
            // The whole inventory is wiped before any snowballs are added, so whatever the player
            // was carrying is lost rather than kept alongside them.
            player.getInventory().clear();
            // The same gold message is sent again after the first run of additions, so the player
            // sees it twice for a single use of the command.
            player.sendMessage(ChatColor.GOLD + "Bombs Away!");
            // Each call adds one snowball, and they merge into stacks of 16. This run of 64 calls
            // fills exactly 4 stacks.
            player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    // This second copy of the message arrives after the first 64 snowballs have been added and
    // before the next run starts.
    player.sendMessage(ChatColor.GOLD + "Bombs Away!");
            // A second run of 88 single-snowball calls follows, bringing the total across both
            // runs to 152. addItem returns a map of the items that did not fit, and that map is
            // not read here, so any snowballs the emptied inventory cannot hold are simply not
            // given.
            player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
    player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.SNOW_BALL) });
            // Reached only when the label matched; returning true tells Bukkit the command was
            // handled, so no usage text is shown to the player.
            return true;
}
    // This is reached only when the label did not match, so Bukkit gets false.
    return false;
}
}
