// Stand-in for Minecraft's ComponentContents: the text a component holds, resolved when read.
package net.minecraft;

@FunctionalInterface
public interface class_7417 {
    String text();
}
