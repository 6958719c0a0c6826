/*
 * Unit checks on identity parsing: a custom id must hold exactly two six-digit hex colours, with
 * an optional # and spaces, and comes back in upper case; byId finds only exact built-in ids.
 */
package com.melvifen.showyourpride.pride;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrideIdentityTest {
    @Test
    void customColorsNeedsExactlyTwoHexColours() {
        assertArrayEquals(new String[] {"A1B2C3", "F5A9B8"}, PrideIdentity.customColors("custom:#a1b2c3: f5a9b8 ").orElseThrow());
        // Each fails one rule: a missing colour, a third colour, three digits, a non-hex G, or no
        // custom: prefix at all.
        for (String bad : new String[] {"custom:A1B2C3:", "custom:A1B2C3:F5A9B8:000000", "custom:ABC:F5A9B8", "custom:A1B2C3:F5A9BG", "gay"}) {
            assertTrue(PrideIdentity.customColors(bad).isEmpty(), bad);
        }
    }

    @Test
    void byIdMatchesExactIdsOnly() {
        assertEquals(PrideIdentity.NONBINARY, PrideIdentity.byId("nonbinary").orElseThrow());
        assertTrue(PrideIdentity.byId("Nonbinary").isEmpty());
        assertTrue(PrideIdentity.byId("custom:A1B2C3:F5A9B8").isEmpty());
    }
}
