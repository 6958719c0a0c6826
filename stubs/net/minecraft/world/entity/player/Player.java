// Stand-in for Minecraft's Player under Mojang's name: a player as the client's level holds it.
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;

public class Player extends class_1657 {
    public Player(String name) {
        super(name);
    }
}
