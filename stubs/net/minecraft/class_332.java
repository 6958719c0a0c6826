// Stand-in for Minecraft's GuiGraphics: keeps what is drawn as lines of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void draw(String line) {
        lines.add(line);
    }

    /**
     * Keeps only the text, unlike GuiGraphics, which draws it at the given place and colour.
     */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        draw("text " + text.getString());
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        draw("text " + text.getString());
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }
}
