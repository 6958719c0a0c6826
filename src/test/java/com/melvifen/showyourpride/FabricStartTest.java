/*
 * Runs every shared start test under the Fabric launcher, and adds one check of how wide the menu
 * must be for three columns.
 */
package com.melvifen.showyourpride;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.FabricLauncher;

class FabricStartTest extends StartTest {
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        console = FabricLauncher.start(OUT);
        run("join Alice");
    }

    @Test
    void menuHasThreeColumnsFrom430PixelsWideElseTwo() {
        run("cmd Alice showyourpride");
        class_437 menu = console.client.screen;
        menu.init(console.client, 430, 240);
        // Distinct x positions among the first 13 widgets count the columns: 430 wide gives 3, and
        // one pixel less gives 2.
        assertEquals(3, menu.widgets.stream().limit(13).map(button -> button.x).distinct().count());
        menu.init(console.client, 429, 240);
        assertEquals(2, menu.widgets.stream().limit(13).map(button -> button.x).distinct().count());
    }
}
