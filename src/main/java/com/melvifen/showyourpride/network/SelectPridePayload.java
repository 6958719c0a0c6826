package com.melvifen.showyourpride.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SelectPridePayload(String identityId) implements class_8710 {
    /**
     * A sentinel for identityId, distinct from every PrideIdentity id.
     */
    public static final String RESET_ID = "reset";
    public static final class_8710.class_9154<SelectPridePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("showyourpride", "select_pride"));

    /**
     * The identity string is the only field carried.
     */
    public static final class_9139<class_9129, SelectPridePayload> STREAM_CODEC =
            class_9139.method_56434(
                    class_9135.method_56364(32),
                    SelectPridePayload::identityId,
                    SelectPridePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
