// Stand-in for Minecraft's Style; only the empty style is used.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583();
}
