// Stand-in for Minecraft's client under Mojang's name: the same object as class_310, plus the level.
package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft extends class_310 {
    private static Minecraft instance;
    public ClientLevel level;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(class_437 screen) {
        method_1507(screen);
    }
}
