package com.melvifen.showyourpride.mixin;

import com.melvifen.showyourpride.client.PrideClientData;

import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public abstract class ChatComponentMixin {
    /**
     * The body here is never run; Mixin binds this declaration to the target's own method_44813.
     */
    @Shadow
    private void method_44813() {
    }

    // Re-lays out the chat lines whenever the animated pride gradient moves to a new phase
    @Inject(method = "tick", at = @At("TAIL"))
    private void showyourpride$refreshDynamicPrideChat(CallbackInfo ci) {
        // method_44813 runs only on ticks where the flag reports a change, not on every tick.
        if (PrideClientData.consumePhaseChanged()) {
            method_44813();
        }
    }
}
