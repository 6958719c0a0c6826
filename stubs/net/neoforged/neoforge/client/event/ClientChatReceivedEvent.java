// Stand-in for NeoForge's ClientChatReceivedEvent and its Player variant: a chat line before it is added.
package net.neoforged.neoforge.client.event;

import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.neoforged.bus.api.Event;

/**
 * Cannot be cancelled, unlike NeoForge's event, which implements ICancellableEvent so that a
 * listener can drop the line.
 */
public class ClientChatReceivedEvent extends Event {
    private final ChatType.Bound boundChatType;
    private final UUID sender;
    private class_2561 message;

    public ClientChatReceivedEvent(ChatType.Bound boundChatType, class_2561 message, UUID sender) {
        this.boundChatType = boundChatType;
        this.message = message;
        this.sender = sender;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = (class_2561) message;
    }

    public ChatType.Bound getBoundChatType() {
        return boundChatType;
    }

    public UUID getSender() {
        return sender;
    }

    public static class Player extends ClientChatReceivedEvent {
        private final PlayerChatMessage playerChatMessage;

        public Player(ChatType.Bound boundChatType, class_2561 message, PlayerChatMessage playerChatMessage, UUID sender) {
            super(boundChatType, message, sender);
            this.playerChatMessage = playerChatMessage;
        }

        public PlayerChatMessage getPlayerChatMessage() {
            return playerChatMessage;
        }
    }
}
