// Stand-in for the Bukkit API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(String name) {
        this.name = name;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** A plain stand-in for the game's explosion: blocks and the blast's own damage are not rebuilt. */
    public boolean createExplosion(Location location, float power) {
        System.out.println("explosion of power " + power + " at " + location + " in " + name);
        return true;
    }
}
