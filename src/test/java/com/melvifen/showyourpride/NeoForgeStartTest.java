/*
 * Runs the shared start tests under the NeoForge launcher with chat_heads loaded, and adds tests
 * for name tags and chat lines that follow the pride phase and for the chat heads config rewrite.
 * The config is seeded before start. Start's rewrite and its stderr output are then captured once
 * into static fields, which the config tests read. Tests that depend on the phase wait with
 * awaitPhase, so an assertion never straddles a phase change.
 */
package com.melvifen.showyourpride;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvifen.showyourpride.client.ChatHeadsCompat;
import com.melvifen.showyourpride.client.PrideClientData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.NeoForgeLauncher;

class NeoForgeStartTest extends StartTest {
    /**
     * Pretty-printed text in exactly the form the rewrite matches; the compact form in the last
     * test is left unchanged.
     */
    private static final String BEFORE_NAME = "{\n  \"renderPosition\": \"BEFORE_NAME\"\n}\n";
    @TempDir
    static Path gameDir;
    static String startLog;
    static String startConfig;

    static Path config() {
        return gameDir.resolve("config/chat_heads.json5");
    }

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), BEFORE_NAME);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush, so every line written during start is in the buffer before it is read back
        // below.
        System.setErr(new PrintStream(log, true));
        console = NeoForgeLauncher.start(OUT, gameDir, List.of("chat_heads"));
        System.setErr(err);
        startLog = log.toString();
        startConfig = Files.readString(config());
        run("join Alice");
    }

    @Test
    void nameTagShowsTheGradientOnlyInThePridePhase() throws InterruptedException {
        run("cmd Alice showyourpride", "click Pansexual");
        awaitPhase(true);
        assertEquals("tag Alice: <grad from=#FF218C to=#21B1FF f=0.8 sp=8 uni>Alice</grad>", run("tag Alice").strip());
        awaitPhase(false);
        assertEquals("tag Alice: Alice", run("tag Alice").strip());
    }

    @Test
    void chatLineFollowsThePhaseEachTimeItIsRead() throws InterruptedException {
        run("cmd Alice showyourpride", "click Asexual", "say Alice hello");
        awaitPhase(true);
        assertTrue(run("chat").contains("chat: <<grad from=#000000 to=#800080 f=0.8 sp=8 uni>Alice</grad>> hello"));
        awaitPhase(false);
        assertTrue(run("chat").contains("chat: <Alice> hello"));
    }

    @Test
    void chatFromASenderOutsideTheLevelStaysAsSent() throws InterruptedException {
        // Ghost gets a choice in the client data but never joins, so no player exists in the level
        // and its chat line stays plain.
        PrideClientData.update(new Player("Ghost").method_5667(), "gay");
        awaitPhase(true);
        run("say Ghost boo");
        assertTrue(run("chat").contains("chat: <Ghost> boo"));
    }

    @Test
    void chatHeadsConfigIsMovedBeforeTheLineAndLogged() {
        assertEquals(BEFORE_NAME.replace("BEFORE_NAME", "BEFORE_LINE"), startConfig);
        assertTrue(startLog.contains("renderPosition BEFORE_NAME -> BEFORE_LINE"), startLog);
    }

    @Test
    void chatHeadsConfigIsLeftAloneWithoutTheModOrTheExactText() throws IOException {
        // Without chat_heads in the loaded list the file must stay as written; the list ends with
        // both ids again, as at start.
        ModList.load(List.of("showyourpride"));
        Files.writeString(config(), BEFORE_NAME);
        ChatHeadsCompat.fixRenderPosition();
        assertEquals(BEFORE_NAME, Files.readString(config()));

        ModList.load(List.of("showyourpride", "chat_heads"));
        // Even with the mod present, this compact JSON stays untouched, because only the exact
        // pretty-printed text is rewritten.
        Files.writeString(config(), "{\"renderPosition\":\"BEFORE_NAME\"}");
        ChatHeadsCompat.fixRenderPosition();
        assertEquals("{\"renderPosition\":\"BEFORE_NAME\"}", Files.readString(config()));
    }
}
