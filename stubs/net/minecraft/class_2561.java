// Stand-in for Minecraft's Component (Fabric runtime name); Mojang's name, Component, is its super-interface.
package net.minecraft;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface class_2561 extends Component, class_5348 {
    class_2583 method_10866();

    class_7417 method_10851();

    List<class_2561> method_10855();

    class_5481 method_30937();

    static class_2561 method_43470(String text) {
        return new class_5250(class_8828.of(text));
    }

    static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    static class_2561 method_43469(String key, Object... args) {
        return new class_5250(() -> class_2477.method_10517().format(key, args));
    }
}
