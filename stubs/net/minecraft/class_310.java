// Stand-in for Minecraft's client (Fabric runtime name): the open screen, the font and the chat; execute runs the task at once.
package net.minecraft;

import java.util.concurrent.Executor;

import standin.Console;

public class class_310 implements Executor {
    // Screens are laid out at this size: a 1920x1080 window at GUI scale 4.
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    public final class_327 field_1772 = new class_327();
    public final class_338 chat = new class_338();
    public class_437 screen;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) {
            Console.show("screen closed");
        } else {
            screen.init(this, WIDTH, HEIGHT);
            Console.show("screen opened: " + screen.field_22785.getString());
        }
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
