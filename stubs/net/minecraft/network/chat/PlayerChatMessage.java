// Stand-in for Minecraft's PlayerChatMessage: what a player sent, without signatures.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public record PlayerChatMessage(class_2561 decoratedContent) {
}
