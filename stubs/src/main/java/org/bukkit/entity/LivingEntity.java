// Stand-in for the Bukkit API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Subtracts the full amount; Bukkit also applies armour and can kill.
     */
    public void damage(double amount) {
        health = Math.max(0, health - amount);
        System.out.println(getName() + " took " + amount + " damage, health " + health);
    }
}
