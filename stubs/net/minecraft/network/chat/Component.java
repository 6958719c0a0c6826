// Stand-in for Minecraft's Component under Mojang's name: the super-interface of class_2561, which every component here is.
package net.minecraft.network.chat;

public interface Component {
}
