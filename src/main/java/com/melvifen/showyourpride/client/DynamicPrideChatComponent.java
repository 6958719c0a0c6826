/*
 * A chat component whose visible text is worked out again on every visit. An already received line
 * can therefore switch between its original form and one decorated with the sender's pride name as
 * PrideClientData's phase changes. Its own style, contents and sibling list are empty, and both
 * visit methods delegate to current(), which picks the version.
 */
package com.melvifen.showyourpride.client;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2477;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_7417;
import net.minecraft.class_8828;

public final class DynamicPrideChatComponent implements class_2561 {
    /**
     * These let current() rebuild the decoration: the comp_920 value of boundChatType is the name
     * to replace, content is the body, and originalMessage is the fallback.
     */
    private final UUID sender;
    private final class_2556.class_7602 boundChatType;
    private final class_2561 originalMessage;
    private final class_2561 content;

    public DynamicPrideChatComponent(UUID sender, class_2556.class_7602 boundChatType, class_2561 originalMessage, class_2561 content) {
        this.sender = sender;
        this.boundChatType = boundChatType;
        this.originalMessage = originalMessage;
        this.content = content;
    }

    @Override
    public class_2583 method_10866() {
        return class_2583.field_24360;
    }

    @Override
    public class_7417 method_10851() {
        return class_8828.field_46625;
    }

    @Override
    public List<class_2561> method_10855() {
        return List.of();
    }

    @Override
    public class_5481 method_30937() {
        return class_2477.method_10517().method_30934(this);
    }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> acceptor, class_2583 style) {
        return this.current().method_27658(acceptor, style);
    }

    @Override
    public <T> Optional<T> method_27657(class_5348.class_5245<T> acceptor) {
        return this.current().method_27657(acceptor);
    }

    // Re-decorates the message with the sender's pride name while it is shown, otherwise keeps the original.
    private class_2561 current() {
        // The bound type is copied with comp_919 and comp_921 kept and the pride name placed
        // between them, then method_44837 decorates the content; with no pride name, the stored
        // original is used.
        return PrideClientData.prideName(this.sender, this.boundChatType.comp_920())
                .map(prideName -> new class_2556.class_7602(
                        this.boundChatType.comp_919(),
                        prideName,
                        this.boundChatType.comp_921()).method_44837(this.content))
                .orElse(this.originalMessage);
    }
}
