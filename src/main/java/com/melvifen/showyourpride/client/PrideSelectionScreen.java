/*
 * Shows one button per PrideIdentity value, labelled with its formatted label, in a centered grid,
 * with Custom and Reset side by side below it. Choosing an identity sends its id in
 * SelectPridePayload and closes the screen; Reset sends RESET_ID and closes; Custom opens
 * CustomGradientScreen. The layout is computed from the current width and height each time
 * method_25426 runs.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.network.SelectPridePayload;
import com.melvifen.showyourpride.pride.PrideIdentity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class PrideSelectionScreen extends class_437 {
    private static final int BUTTON_WIDTH = 118;
    private static final int BUTTON_HEIGHT = 20;
    private static final int GAP = 6;
    private static final int HEADER_HEIGHT = 48;

    protected PrideSelectionScreen() {
        super(class_2561.method_43471("screen.showyourpride.title"));
    }

    @Override
    protected void method_25426() {
        PrideIdentity[] identities = PrideIdentity.values();
        // Three columns from a width of 430, else two; rows round up, so 10 identities in 3
        // columns need (10+2)/3 = 4 rows.
        int columns = this.field_22789 >= 430 ? 3 : 2;
        int rows = (identities.length + columns - 1) / columns;
        // With 3 columns the grid is 3*118 + 2*6 = 366 wide.
        int totalWidth = columns * BUTTON_WIDTH + (columns - 1) * GAP;
        int startX = (this.field_22789 - totalWidth) / 2;
        int gridHeight = rows * BUTTON_HEIGHT + (rows - 1) * GAP;
        int totalHeight = gridHeight + GAP + BUTTON_HEIGHT;
        // startY centers the block 8 pixels low, is capped so that 8 pixels stay free below it,
        // and never goes above HEADER_HEIGHT, which keeps the titles at 16 and 28 clear. For a
        // height of 240 and 4 rows: grid 98, block 124, (240-124)/2+8 = 66, cap 108, so 66.
        int startY = Math.max(HEADER_HEIGHT, Math.min((this.field_22790 - totalHeight) / 2 + 8, this.field_22790 - totalHeight - 8));

        for (int i = 0; i < identities.length; i++) {
            PrideIdentity identity = identities[i];
            // Buttons fill row by row: with 3 columns, index 4 lands in column 1, row 1, at
            // startX+124, startY+26.
            int x = startX + (i % columns) * (BUTTON_WIDTH + GAP);
            int y = startY + (i / columns) * (BUTTON_HEIGHT + GAP);
            this.method_37063(class_4185.method_46430(class_2561.method_43470(identity.formatName(identity.label())), button -> this.choose(identity))
                    .method_46434(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                    .method_46431());
        }

        // The two bottom buttons split the grid width: for 366 each is (366-6)/2 = 180 wide, and
        // Reset starts at startX+186, leaving one GAP between them.
        this.method_37063(class_4185.method_46430(class_2561.method_43470(menuGradient("Custom")), button -> this.field_22787.method_1507(new CustomGradientScreen()))
                .method_46434(startX, startY + gridHeight + GAP, (totalWidth - GAP) / 2, BUTTON_HEIGHT)
                .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470(menuGradient("Reset")), button -> this.reset())
                .method_46434(startX + (totalWidth + GAP) / 2, startY + gridHeight + GAP, (totalWidth - GAP) / 2, BUTTON_HEIGHT)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, class_2561.method_43470(menuGradient(this.field_22785.getString())), this.field_22789 / 2, 16, 0xFFFFFFFF);
        graphics.method_27534(this.field_22793, class_2561.method_43470(menuGradient(class_2561.method_43471("screen.showyourpride.subtitle").getString())), this.field_22789 / 2, 28, 0xFFCCCCCC);
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA111111);
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private void choose(PrideIdentity identity) {
        // Nothing changes locally here; PrideClientData only updates when an UpdatePridePayload
        // arrives.
        ClientPlayNetworking.send(new SelectPridePayload(identity.id()));
        this.method_25419();
    }

    private void reset() {
        ClientPlayNetworking.send(new SelectPridePayload(SelectPridePayload.RESET_ID));
        this.method_25419();
    }

    private static String menuGradient(String text) {
        return "<grad from=#FF4FD8 to=#40C9FF f=0.8 sp=8 uni>" + text + "</grad>";
    }
}
