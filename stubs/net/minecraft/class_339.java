// Stand-in for Minecraft's AbstractWidget: place, label and active flag.
package net.minecraft;

public abstract class class_339 {
    public final int x;
    public final int y;
    public final class_2561 message;
    public boolean field_22763 = true;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public int method_46427() {
        return y;
    }

    /**
     * Takes no mouse position or partial tick, unlike AbstractWidget's render.
     */
    public abstract void render(class_332 graphics);
}
