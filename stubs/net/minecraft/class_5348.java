// Stand-in for Minecraft's FormattedText: text read by visiting its parts.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    <T> Optional<T> method_27658(class_5246<T> acceptor, class_2583 style);

    <T> Optional<T> method_27657(class_5245<T> acceptor);

    default String getString() {
        StringBuilder text = new StringBuilder();
        method_27657(part -> {
            text.append(part);
            return Optional.empty();
        });
        return text.toString();
    }

    interface class_5245<T> {
        Optional<T> accept(String text);
    }

    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String text);
    }
}
