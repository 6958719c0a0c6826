/*
 * Shared end-to-end tests driven through a text console: each action string goes to
 * console.handle, and everything printed to the shared OUT stream is captured and checked by
 * substring and by order. The console, the server's players, the scoreboard and the player tags
 * persist across all tests of one class. Tests therefore reuse Alice and bring in other players
 * under fresh names. Order checks matter because payload logs, chat lines and screen messages
 * interleave in one stream.
 */
package com.melvifen.showyourpride;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvifen.showyourpride.client.ShowYourPrideClient;
import com.melvifen.showyourpride.network.SelectPridePayload;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2995;

import org.junit.jupiter.api.Test;

import standin.Console;

/**
 * Jobs 1-7 of shared/DESIGN.md through a start; each subclass starts the mod and joins Alice, whose
 * client is the one client.
 */
abstract class StartTest {
    /**
     * Reset by each capture, so an assertion sees only what its own actions printed.
     */
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    /**
     * Subclasses hand OUT to their launcher, so all console output lands in OUTPUT.
     */
    static final PrintStream OUT = new PrintStream(OUTPUT, true, StandardCharsets.UTF_8);
    static Console console;

    static String capture(Runnable actions) {
        OUTPUT.reset();
        actions.run();
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }

    static String run(String... actions) {
        // Actions are handled in the given order, all inside one capture.
        return capture(() -> Arrays.stream(actions).forEach(console::handle));
    }

    static void assertInOrder(String output, String first, String second) {
        int at = output.indexOf(first);
        // Passes only when first occurs and second starts after first's start; the whole output is
        // used as the failure message.
        assertTrue(at >= 0 && output.indexOf(second, at) > at, output);
    }

    static Set<String> tags(String name) {
        return console.server.knownPlayers.get(name).method_5752();
    }

    static class_2995 scoreboard() {
        return console.server.method_3845();
    }

    // Waits for the phase with at least a second of it left; names show as gradients every other 5 s.
    static void awaitPhase(boolean pride) throws InterruptedException {
        // An odd now/5000 means the pride phase. With now = 12300 ms, 12300/5000 = 2 is even, so
        // the phase is not pride, and 5000 - 2300 = 2700 ms of it remain.
        for (long now = System.currentTimeMillis(); (now / 5000 % 2 == 1) != pride || 5000 - now % 5000 < 1000;
                now = System.currentTimeMillis()) {
            // Sleeps to 10 ms past the next 5 s boundary: from 12300 that is 2710 ms, which lands
            // at 15010, and 15010/5000 = 3 is odd.
            Thread.sleep(5000 - now % 5000 + 10);
        }
    }

    @Test
    void joinWithoutChoiceGetsOthersChoicesThenTheMenu() {
        // Bob joins already on syp_lesbian, while Alice's reset and rejoin make her a player with
        // no choice.
        run("team Bob syp_lesbian", "join Bob", "cmd Alice showyourpride reset", "leave Alice");
        String output = run("join Alice");
        assertInOrder(output, "Alice <- UpdatePridePayload[playerId=Bob, identityId=lesbian]", "Alice <- OpenPrideSelectionPayload[]");
        assertTrue(output.contains("screen opened: Show Your Pride"), output);
    }

    @Test
    void pickingAnIdentityKeepsItLeavesThePrideTeamAndTellsEveryone() {
        // Alice starts on syp_queer, so the test can see the pick take her off that team and the
        // team disappear.
        String output = run("team Alice syp_queer", "join Carol", "cmd Alice showyourpride", "click Lesbian");
        assertInOrder(output, "server <- SelectPridePayload[identityId=lesbian]", "Carol <- UpdatePridePayload[playerId=Alice, identityId=lesbian]");
        assertInOrder(output, "[Alice] Your name now shows your pride: Lesbian", "screen closed");
        assertTrue(tags("Alice").contains("showyourpride:lesbian"));
        assertNull(scoreboard().method_1164("Alice"));
        assertTrue(scoreboard().method_1159().stream().noneMatch(team -> team.method_1197().equals("syp_queer")));

        // A name that is not an exact id changes nothing: no update goes out and the tag stays.
        String ignored = capture(() -> ClientPlayNetworking.send(new SelectPridePayload("Lesbian")));
        assertFalse(ignored.contains("UpdatePridePayload"), ignored);
        assertTrue(tags("Alice").contains("showyourpride:lesbian"));
    }

    @Test
    void customGradientAppliesOnlyWhileBothColoursParse() {
        // Colour 2 contains a G, so Apply stays inactive, its swatch shows #FF333333 and nothing
        // reaches the server; colour 1 is taken in lower case with a leading #.
        String bad = run("cmd Alice showyourpride", "click Custom", "type 1 #a1b2c3", "type 2 #12345G", "screen", "click Apply");
        assertTrue(bad.contains("Apply</grad> (inactive)") && bad.contains("#FFA1B2C3") && bad.contains("#FF333333"), bad);
        assertFalse(bad.contains("server <-"), bad);

        // Input without a # is also taken, and the preview becomes a gradient of both colours.
        String good = run("type 2 00ff00", "screen");
        assertTrue(good.contains("#FF00FF00") && good.contains("<grad from=#A1B2C3 to=#00FF00 f=0.8 sp=8 uni>Preview</grad>"), good);
        assertTrue(run("click Back").contains("screen opened: Show Your Pride"));

        // The applied id holds both colours in upper case.
        String applied = run("click Custom", "type 1 a1b2c3", "type 2 00ff00", "click Apply");
        assertTrue(applied.contains("Alice <- UpdatePridePayload[playerId=Alice, identityId=custom:A1B2C3:00FF00]"), applied);
        assertTrue(tags("Alice").contains("showyourpride:custom:A1B2C3:00FF00"));
    }

    @Test
    void resetFromTheMenuOrTheCommandDropsTheChoice() {
        // Both ways of resetting run, each after a fresh Gay pick.
        for (String reset : new String[] {"click Reset", "cmd Alice showyourpride reset"}) {
            String output = run("join Dave", "cmd Alice showyourpride", "click Gay", "cmd Alice showyourpride", reset);
            // An empty id tells the other players that the choice is gone.
            assertInOrder(output, "Dave <- UpdatePridePayload[playerId=Alice, identityId=]", "[Alice] Your pride choice was reset.");
            assertTrue(tags("Alice").isEmpty());
        }
    }

    @Test
    void commandOpensTheMenuForPlayersOnly() {
        assertTrue(run("cmd Alice /showyourpride").contains("screen opened: Show Your Pride"));
        // With - as sender the command runs for the console, which gets a failure line and no menu
        // payload.
        String console = run("cmd - showyourpride");
        assertTrue(console.startsWith("[console] ") && !console.contains("OpenPrideSelectionPayload"), console);
    }

    @Test
    void savedAndLegacyChoicesAreSyncedWithoutTheMenu() {
        // Erin has no saved tag but sits on a legacy syp_ team, which becomes a tag and is
        // removed.
        String legacy = run("team Erin syp_gay", "join Erin");
        assertTrue(legacy.contains("Alice <- UpdatePridePayload[playerId=Erin, identityId=gay]"), legacy);
        assertTrue(tags("Erin").contains("showyourpride:gay"));
        assertTrue(scoreboard().method_1159().stream().noneMatch(team -> team.method_1197().equals("syp_gay")));
        // After rejoining, the saved tag alone is enough to sync Erin's choice.
        String saved = run("leave Erin", "join Erin");
        assertTrue(saved.contains("Alice <- UpdatePridePayload[playerId=Erin, identityId=gay]"), saved);

        // A sypc_ team carrying SYP_CUSTOM:A1B2C3:F5A9B8 gives a custom choice; Hank's sypc_ team
        // with plain text below gives none.
        String custom = run("team Finn sypc_x SYP_CUSTOM:A1B2C3:F5A9B8", "join Finn");
        assertTrue(custom.contains("Alice <- UpdatePridePayload[playerId=Finn, identityId=custom:A1B2C3:F5A9B8]"), custom);
        assertFalse((legacy + saved + custom).contains("OpenPrideSelectionPayload"));

        String none = run("team Gail builders", "team Hank sypc_y Builders", "join Gail", "join Hank");
        assertInOrder(none, "Gail <- OpenPrideSelectionPayload[]", "Hank <- OpenPrideSelectionPayload[]");
        // A team that is not a pride team is kept.
        assertEquals("builders", scoreboard().method_1164("Gail").method_1197());
    }

    @Test
    void clientNamesFollowEachChoiceEveryOtherPhase() throws InterruptedException {
        class_1657 alice = console.client.level.getPlayerByUUID(console.server.knownPlayers.get("Alice").method_5667());
        class_2561 name = class_2561.method_43470("Alice");
        // Waits first so the whole check fits in one pride phase, which has at least a second
        // left.
        awaitPhase(true);
        run("cmd Alice showyourpride", "click Bisexual");
        String gradient = "<grad from=#D60270 to=#0038A8 f=0.8 sp=8 uni>Alice</grad>";
        assertEquals(gradient, ShowYourPrideClient.prideNameTag(alice, name).getString());
        run("cmd Alice showyourpride reset");
        assertEquals("Alice", ShowYourPrideClient.prideNameTag(alice, name).getString());

        // Re-picked, then checked outside the phase, where even a chosen identity shows the plain
        // name.
        run("cmd Alice showyourpride", "click Bisexual");
        awaitPhase(false);
        assertEquals("Alice", ShowYourPrideClient.prideNameTag(alice, name).getString());
    }
}
