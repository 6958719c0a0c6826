// Stand-in for Minecraft's MutableComponent: the one kind of component the game makes here, with no style or siblings.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_5250 implements class_2561 {
    private final class_7417 contents;

    public class_5250(class_7417 contents) {
        this.contents = contents;
    }

    @Override
    public class_2583 method_10866() {
        return class_2583.field_24360;
    }

    @Override
    public class_7417 method_10851() {
        return contents;
    }

    @Override
    public List<class_2561> method_10855() {
        return List.of();
    }

    @Override
    public class_5481 method_30937() {
        // Built anew on each call, unlike MutableComponent, which keeps the result until the
        // language changes.
        return class_2477.method_10517().method_30934(this);
    }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> acceptor, class_2583 style) {
        return acceptor.accept(style, contents.text());
    }

    @Override
    public <T> Optional<T> method_27657(class_5348.class_5245<T> acceptor) {
        return acceptor.accept(contents.text());
    }
}
