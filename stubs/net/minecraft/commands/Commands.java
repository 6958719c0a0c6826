// Stand-in for Minecraft's Commands under Mojang's name.
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2170;

public class Commands extends class_2170 {
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
}
