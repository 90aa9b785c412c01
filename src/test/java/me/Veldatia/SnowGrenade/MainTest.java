/*
 * Runs the SnowGrenade plug-in end to end on the test Server. JUnit builds fresh fields for each
 * test, so each one starts with one player, Steve, at 0 64 0 holding five snowballs and with the
 * compiled plug-in enabled. Tests send commands through Server.handle or projectile hits through
 * PluginManager.callEvent, then compare the captured standard output with the inventory slots or
 * the entity health.
 */
package me.Veldatia.SnowGrenade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in from target/classes through its plugin.yml, as the stand-in server does. */
class MainTest {
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Server server = new Server();
    private final World world = server.getWorld();
    private final Player steve = server.getPlayer();

    @BeforeEach
    void load() throws Exception {
        server.load(new File("target/classes"));
        steve.getInventory().addItem(new ItemStack(Material.SNOW_BALL, 5));
        // Output is captured only after loading and after the five snowballs are given, so nothing
        // printed while the plug-in enables reaches the comparisons; UTF-8 keeps the section sign
        // in the colour code intact.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    private List<String> printed() throws Exception {
        // Empty output splits into a list of one empty string, so the silent test compares the raw
        // text instead.
        return Arrays.asList(printed.toString("UTF-8").split("\\R"));
    }

    private List<String> slots() {
        List<String> slots = new ArrayList<String>();
        for (ItemStack stack : steve.getInventory().getContents()) {
            if (stack != null) {
                slots.add(stack.toString());
            }
        }
        return slots;
    }

    private LivingEntity zombie(double x, double y, double z) {
        LivingEntity zombie = new LivingEntity("zombie", new Location(world, x, y, z));
        world.getEntities().add(zombie);
        return zombie;
    }

    @Test
    void playerTypingSnowgrenadeGetsAnEmptiedInventoryOf152Snowballs() throws Exception {
        server.handle("/snowgrenade");
        // Nine stacks of 16, the stack limit, plus 8 make 152 and leave no room for the five
        // snowballs given in load.
        List<String> stacks = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            stacks.add("SNOW_BALL x16");
        }
        stacks.add("SNOW_BALL x8");
        assertEquals(stacks, slots());
        assertEquals(Arrays.asList("[Steve] \u00a76Bombs Away!", "[Steve] \u00a76Bombs Away!"), printed());
    }

    @Test
    void consoleTypingSnowgrenadeGetsOnlyTheUsage() throws Exception {
        // With no leading slash, handle dispatches this as the console sender, whose messages
        // print under CONSOLE.
        server.handle("snowgrenade");
        assertEquals(Arrays.asList("[CONSOLE] /snowgrenade"), printed());
        assertEquals(Arrays.asList("SNOW_BALL x5"), slots());
    }

    @Test
    void playersSnowballExplodesAndDamagesLivingEntitiesWithin3Blocks() throws Exception {
        // The near zombie sits at dx 2, dz -3, on the edge of a 3-block reach per axis, and the
        // far one at dx 4 lies just past it.
        LivingEntity near = zombie(2, 64, -3);
        LivingEntity far = zombie(4, 64, 0);
        Entity item = new Entity("item", new Location(world, 1, 64, 0));
        world.getEntities().add(item);
        server.getPluginManager().callEvent(new ProjectileHitEvent(new Snowball(new Location(world, 0, 64, 0), steve)));
        // Damage lines follow the world's entity order, so Steve, added by the Server constructor,
        // comes before the zombie; as shooter standing at the impact point, he is hit as well.
        assertEquals(Arrays.asList("explosion of power 1.0 at 0.0 64.0 0.0 in world",
                "Steve took 6.0 damage, health 14.0", "zombie took 6.0 damage, health 14.0"), printed());
        assertEquals(14.0, steve.getHealth());
        assertEquals(14.0, near.getHealth());
        assertEquals(20.0, far.getHealth());
    }

    @Test
    void golemsSnowballsAndOtherProjectilesDoNothing() throws Exception {
        LivingEntity zombie = zombie(1, 64, 0);
        Location at = new Location(world, 0, 64, 0);
        // A snowball from a non-player shooter and an arrow from Steve must both leave no output
        // and a zombie at full health.
        server.getPluginManager().callEvent(new ProjectileHitEvent(new Snowball(at, new LivingEntity("snow golem", at))));
        server.getPluginManager().callEvent(new ProjectileHitEvent(new Projectile("arrow", at, steve)));
        assertEquals("", printed.toString("UTF-8"));
        assertEquals(20.0, zombie.getHealth());
    }
}
