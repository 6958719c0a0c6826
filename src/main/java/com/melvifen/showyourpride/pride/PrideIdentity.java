/*
 * Lists the preset pride identities, each with an id, a label and two hex colors, and turns them
 * into gradient markup of the form <grad from=#.. to=#.. ...>name</grad>. Custom selections use
 * the same markup: customPayload builds "custom:FROM:TO", customColors parses it back through
 * normalizeHex, and byId resolves preset ids. Network payloads and saved player tags carry these
 * id strings, so renaming an id makes byId miss selections already stored under the old one.
 */
package com.melvifen.showyourpride.pride;

import java.util.Arrays;
import java.util.Optional;
import java.util.regex.Pattern;

public enum PrideIdentity {
    STRAIGHT("straight", "Straight", "111111", "F5F5F5"),
    LESBIAN("lesbian", "Lesbian", "D52D00", "A30262"),
    GAY("gay", "Gay", "078D70", "7BADE2"),
    BISEXUAL("bisexual", "Bisexual", "D60270", "0038A8"),
    PANSEXUAL("pansexual", "Pansexual", "FF218C", "21B1FF"),
    ASEXUAL("asexual", "Asexual", "000000", "800080"),
    AROMANTIC("aromantic", "Aromantic", "3DA542", "000000"),
    TRANSGENDER("transgender", "Transgender", "5BCEFA", "F5A9B8"),
    NONBINARY("nonbinary", "Non-binary", "FCF434", "9C59D1"),
    QUEER("queer", "Queer", "B57EDC", "59C9A5"),
    INTERSEX("intersex", "Intersex", "FFD800", "7902AA"),
    DEMISEXUAL("demisexual", "Demisexual", "6E0070", "D2D2D2"),
    QUESTIONING("questioning", "Questioning", "FF6FD8", "00C2FF");

    /**
     * The rest of a custom payload is two colors separated by ':', as in "custom:FF0000:00FF00".
     */
    public static final String CUSTOM_PREFIX = "custom:";

    private static final Pattern HEX_COLOR = Pattern.compile("[0-9A-Fa-f]{6}");

    private final String id;
    private final String label;
    private final String from;
    private final String to;

    PrideIdentity(String id, String label, String from, String to) {
        this.id = id;
        this.label = label;
        this.from = from;
        this.to = to;
    }

    public String id() {
        return id;
    }

    public String label() {
        return label;
    }

    public String openingTags() {
        return openingTags(this.from, this.to);
    }

    public String closingTags() {
        return "</grad>";
    }

    public String formatName(String name) {
        return openingTags() + name + closingTags();
    }

    public static String openingTags(String from, String to) {
        return "<grad from=#" + from + " to=#" + to + " f=0.8 sp=8 uni>";
    }

    public static String formatCustomName(String name, String from, String to) {
        return openingTags(from, to) + name + "</grad>";
    }

    /**
     * Trims the input, drops one leading '#', and accepts it only if exactly six hex digits
     * remain: " #a1b2c3 " gives "A1B2C3", while "#abc" or "##a1b2c3" gives empty.
     */
    public static Optional<String> normalizeHex(String hex) {
        String normalized = hex.trim();
        if (normalized.startsWith("#")) {
            normalized = normalized.substring(1);
        }
        return HEX_COLOR.matcher(normalized).matches()
                ? Optional.of(normalized.toUpperCase())
                : Optional.empty();
    }

    // Parses "custom:RRGGBB:RRGGBB" into the two normalized gradient colors
    public static Optional<String[]> customColors(String payload) {
        if (!payload.startsWith(CUSTOM_PREFIX)) {
            return Optional.empty();
        }

        // Splitting "custom:#ff0000:00ff00" yields "custom", "#ff0000" and "00ff00". A missing
        // segment changes the count, so the input is rejected.
        String[] parts = payload.split(":");
        if (parts.length != 3) {
            return Optional.empty();
        }

        Optional<String> from = normalizeHex(parts[1]);
        Optional<String> to = normalizeHex(parts[2]);
        return from.flatMap(first -> to.map(second -> new String[]{first, second}));
    }

    public static String customPayload(String from, String to) {
        return CUSTOM_PREFIX + from + ":" + to;
    }

    /**
     * The match on id is exact and case-sensitive, so "reset", custom payloads and "Gay" all
     * return empty.
     */
    public static Optional<PrideIdentity> byId(String id) {
        return Arrays.stream(values())
                .filter(identity -> identity.id.equals(id))
                .findFirst();
    }
}
