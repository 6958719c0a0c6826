/*
 * Carries one pride choice as a string and applies it to the player who sent it. The string is
 * checked in a fixed order: the literal "reset" clears the choice, a valid "custom:RRGGBB:RRGGBB"
 * value saves a two-color gradient, and anything else is looked up as a preset id.
 */
package com.melvifen.showyourpride.network;

import com.melvifen.showyourpride.ShowYourPride;
import com.melvifen.showyourpride.pride.PrideIdentity;
import com.melvifen.showyourpride.server.PrideNameTeams;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SelectPridePayload(String identityId) implements class_8710 {
    public static final String RESET_ID = "reset";
    public static final class_8710.class_9154<SelectPridePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(ShowYourPride.MODID, "select_pride"));

    public static final class_9139<class_9129, SelectPridePayload> STREAM_CODEC =
            class_9139.method_56434(
                    class_9135.method_56364(32),
                    SelectPridePayload::identityId,
                    SelectPridePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handle(SelectPridePayload payload, IPayloadContext context) {
        // apply runs inside enqueueWork, and context.player() is cast to class_3222 because apply
        // and PrideNameTeams take that type.
        context.enqueueWork(() -> apply((class_3222) context.player(), payload));
    }

    public static void apply(class_3222 player, SelectPridePayload payload) {
        if (RESET_ID.equals(payload.identityId())) {
            PrideNameTeams.reset(player);
        } else if (PrideIdentity.customColors(payload.identityId()).isPresent()) {
            // For "custom:#ff0000:00ff00", this saves FF0000 and 00FF00, because customColors
            // strips the '#' and uppercases the digits.
            PrideIdentity.customColors(payload.identityId())
                    .ifPresent(colors -> PrideNameTeams.saveAndApplyCustom(player, colors[0], colors[1]));
        } else {
            // An id that matches no preset falls through both Optionals and is ignored, and no
            // message goes to the player.
            PrideIdentity.byId(payload.identityId()).ifPresent(identity -> PrideNameTeams.saveAndApply(player, identity));
        }
    }
}
