// Stand-in for Minecraft's PlainTextContents: literal text.
package net.minecraft;

public interface class_8828 extends class_7417 {
    class_8828 field_46625 = of("");

    static class_8828 of(String text) {
        return () -> text;
    }
}
