/*
 * Rewrites the Chat Heads config so its renderPosition changes from BEFORE_NAME to BEFORE_LINE. It
 * only does this when that mod is loaded, its config file exists and the exact BEFORE_NAME entry
 * is present in the file.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.ShowYourPride;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

public final class ChatHeadsCompat {
    /**
     * These are matched as literal text, including the quotes and the single space after the
     * colon, so an entry formatted any other way is not found.
     */
    private static final String BEFORE_NAME = "\"renderPosition\": \"BEFORE_NAME\"";
    private static final String BEFORE_LINE = "\"renderPosition\": \"BEFORE_LINE\"";

    private ChatHeadsCompat() {
    }

    public static void fixRenderPosition() {
        if (!ModList.get().isLoaded("chat_heads")) {
            return;
        }

        Path config = FMLPaths.CONFIGDIR.get().resolve("chat_heads.json5");
        if (!Files.isRegularFile(config)) {
            return;
        }

        try {
            String contents = Files.readString(config);
            // If the entry is absent, the file is not touched, so a config that is already changed
            // is not rewritten.
            if (!contents.contains(BEFORE_NAME)) {
                return;
            }

            // String.replace changes every occurrence of the entry, not only the first one.
            Files.writeString(config, contents.replace(BEFORE_NAME, BEFORE_LINE));
            ShowYourPride.LOGGER.info("Show Your Pride changed Chat Heads config: renderPosition BEFORE_NAME -> BEFORE_LINE.");
        } catch (IOException exception) {
            ShowYourPride.LOGGER.warn("Failed to update Chat Heads config for Show Your Pride compatibility.", exception);
        }
    }
}
