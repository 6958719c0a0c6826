/*
 * Lets the player type two hex colors for a custom gradient name. Each edit in either field
 * re-checks both with PrideIdentity.normalizeHex, and Apply is enabled only when both pass. Each
 * frame draws a swatch per field and a preview name from the same checks. Apply sends
 * PrideIdentity.customPayload of the two normalized values and closes; Back opens
 * PrideSelectionScreen without sending anything.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.network.SelectPridePayload;
import com.melvifen.showyourpride.pride.PrideIdentity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CustomGradientScreen extends class_437 {
    /**
     * Created in method_25426; rendering and the helpers read them, so they hold usable widgets
     * only after that has run.
     */
    private class_342 firstColor;
    private class_342 secondColor;
    private class_4185 applyButton;

    protected CustomGradientScreen() {
        super(class_2561.method_43471("screen.showyourpride.custom"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int fieldWidth = 92;
        // The fields sit just above the middle but never higher than y 70: a height of 240 gives
        // 240/2-38 = 82, while 180 gives 52 and clamps to 70.
        int y = Math.max(70, this.field_22790 / 2 - 38);
        this.firstColor = new class_342(this.field_22793, centerX - 110, y, fieldWidth, 20, class_2561.method_43471("screen.showyourpride.color1"));
        // Seven characters is exactly a '#' plus six hex digits, the same shape as the default
        // values.
        this.firstColor.method_1880(7);
        this.firstColor.method_1852("#FF4FD8");
        // The responder is attached after the default is set, and keeps Apply's enabled state in
        // step with every later edit.
        this.firstColor.method_1863(value -> this.updateApplyButton());
        this.method_37063(this.firstColor);

        this.secondColor = new class_342(this.field_22793, centerX + 18, y, fieldWidth, 20, class_2561.method_43471("screen.showyourpride.color2"));
        this.secondColor.method_1880(7);
        this.secondColor.method_1852("#40C9FF");
        this.secondColor.method_1863(value -> this.updateApplyButton());
        this.method_37063(this.secondColor);

        this.applyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(menuGradient("Apply")), button -> this.apply())
                .method_46434(centerX - 110, y + 52, 100, 20)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470(menuGradient("Back")), button -> this.field_22787.method_1507(new PrideSelectionScreen()))
                .method_46434(centerX + 10, y + 52, 100, 20)
                .method_46431());

        // Run once here so Apply reflects the defaults before any edit.
        this.updateApplyButton();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        int centerX = this.field_22789 / 2;
        int y = this.firstColor.method_46427();
        graphics.method_27534(this.field_22793, class_2561.method_43470(menuGradient(this.field_22785.getString())), centerX, 28, 0xFFFFFFFF);
        graphics.method_27535(this.field_22793, class_2561.method_43471("screen.showyourpride.color1"), centerX - 110, y - 12, 0xFFFFFFFF);
        graphics.method_27535(this.field_22793, class_2561.method_43471("screen.showyourpride.color2"), centerX + 18, y - 12, 0xFFFFFFFF);
        // Each swatch sits right of its field: the first field spans centerX-110 to centerX-18, so
        // its swatch goes at centerX-12; the second ends at centerX+110 and its swatch is at
        // centerX+120.
        this.drawPreviewBox(graphics, centerX - 12, y, this.firstColor.method_1882());
        this.drawPreviewBox(graphics, centerX + 120, y, this.secondColor.method_1882());
        graphics.method_27534(this.field_22793, class_2561.method_43470(this.previewText()), centerX, y + 30, 0xFFFFFFFF);
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA111111);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Both values must normalize; if either fails, nothing is sent and the screen stays open. The
     * payload is sent before the screen closes.
     */
    private void apply() {
        PrideIdentity.normalizeHex(this.firstColor.method_1882())
                .ifPresent(from -> PrideIdentity.normalizeHex(this.secondColor.method_1882())
                        .ifPresent(to -> {
                            ClientPlayNetworking.send(new SelectPridePayload(PrideIdentity.customPayload(from, to)));
                            this.method_25419();
                        }));
    }

    /**
     * The null check covers calls made before the setup has built the Apply button.
     */
    private void updateApplyButton() {
        if (this.applyButton != null) {
            this.applyButton.field_22763 = PrideIdentity.normalizeHex(this.firstColor.method_1882()).isPresent()
                    && PrideIdentity.normalizeHex(this.secondColor.method_1882()).isPresent();
        }
    }

    private void drawPreviewBox(class_332 graphics, int x, int y, String value) {
        // A valid value is parsed as hex and given a full alpha byte; an invalid one shows a fixed
        // fallback color, framed by a 2-pixel border in the 20 by 20 box.
        int color = PrideIdentity.normalizeHex(value)
                .map(hex -> 0xFF000000 | Integer.parseInt(hex, 16))
                .orElse(0xFF333333);
        graphics.method_25294(x, y, x + 20, y + 20, 0xFF000000);
        graphics.method_25294(x + 2, y + 2, x + 18, y + 18, color);
    }

    private String previewText() {
        // flatMap yields the formatted name only when both fields are valid, otherwise the plain
        // word.
        return PrideIdentity.normalizeHex(this.firstColor.method_1882())
                .flatMap(from -> PrideIdentity.normalizeHex(this.secondColor.method_1882())
                        .map(to -> PrideIdentity.formatCustomName("Preview", from, to)))
                .orElse("Preview");
    }

    private static String menuGradient(String text) {
        return "<grad from=#FF4FD8 to=#40C9FF f=0.8 sp=8 uni>" + text + "</grad>";
    }
}
