/*
 * Client event listeners that swap player name tags and incoming player chat messages for
 * pride-styled versions.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.ShowYourPride;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@EventBusSubscriber(modid = ShowYourPride.MODID, value = Dist.CLIENT)
public final class PrideNameTagEvents {
    private PrideNameTagEvents() {
    }

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        // Only players are handled, so other entities keep their normal name tags.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        // The tag is replaced only when prideNameTag returns a value; otherwise the tag is left as
        // it is.
        PrideClientData.prideNameTag(player, event.getContent()).ifPresent(event::setContent);
    }

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent.Player event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Without a loaded level there is no way to look up the sender, so the message stays
        // unchanged.
        if (minecraft.level == null) {
            return;
        }

        Player sender = minecraft.level.getPlayerByUUID(event.getSender());
        // A sender who is not found in the client level also leaves the message unchanged.
        if (sender == null) {
            return;
        }

        // The wrapper gets the sender id, the bound chat type, the incoming message and the
        // decorated content of the signed message, so it can rebuild the line.
        event.setMessage(new DynamicPrideChatComponent(
                event.getSender(),
                event.getBoundChatType(),
                event.getMessage(),
                event.getPlayerChatMessage().decoratedContent()
        ));
    }
}
