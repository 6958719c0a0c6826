// Stand-in for Minecraft's Font; nothing here measures glyphs.
package net.minecraft;

public class class_327 {
}
