// Stand-in for Minecraft's FormattedCharSequence: the text in the order it is drawn.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    String text();
}
