// Stand-in for Minecraft's EditBox: a value cut to the maximum length, and a responder told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, message);
    }

    public void method_1880(int maxLength) {
        // A longer current value stays as it is, unlike EditBox, which cuts it to the new length.
        this.maxLength = maxLength;
    }

    public void method_1852(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    public String method_1882() {
        return value;
    }

    @Override
    public void render(class_332 graphics) {
        graphics.draw("field " + message.getString() + ": " + value);
    }
}
