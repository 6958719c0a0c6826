// Stand-in for Minecraft's ChatComponent: the chat lines, read anew each time they are shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> lines = new ArrayList<>();

    /**
     * Keeps every line, unlike Minecraft, which drops the oldest past 100.
     */
    public void addMessage(class_2561 message) {
        lines.add(message);
    }

    // Re-lays out the chat; the lines here are not laid out, so there is nothing to redo.
    private void method_44813() {
    }
}
