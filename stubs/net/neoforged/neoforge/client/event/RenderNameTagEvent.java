// Stand-in for NeoForge's RenderNameTagEvent: the text about to be drawn above a player.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;

public class RenderNameTagEvent extends Event {
    private final class_1657 entity;
    /**
     * NeoForge's event also keeps the original text, which getOriginalContent returns.
     */
    private class_2561 content;

    public RenderNameTagEvent(class_1657 entity, class_2561 content) {
        this.entity = entity;
        this.content = content;
    }

    public class_1657 getEntity() {
        return entity;
    }

    public class_2561 getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = (class_2561) content;
    }
}
