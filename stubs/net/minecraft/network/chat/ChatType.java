// Stand-in for Minecraft's ChatType under Mojang's name: the same objects as class_2556 and its Bound.
package net.minecraft.network.chat;

import java.util.Optional;

import net.minecraft.class_2556;
import net.minecraft.class_2561;

public class ChatType extends class_2556 {
    public ChatType(String format) {
        super(format);
    }

    public static class Bound extends class_2556.class_7602 {
        public Bound(class_2556 chatType, class_2561 name, Optional<class_2561> targetName) {
            super(chatType, name, targetName);
        }
    }
}
