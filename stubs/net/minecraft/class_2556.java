// Stand-in for Minecraft's ChatType: how a chat line puts the sender's name and the content together.
package net.minecraft;

import java.util.Optional;

public class class_2556 {
    private final String format;

    public class_2556(String format) {
        this.format = format;
    }

    public static class class_7602 {
        private final class_2556 chatType;
        private final class_2561 name;
        private final Optional<class_2561> targetName;

        public class_7602(class_2556 chatType, class_2561 name, Optional<class_2561> targetName) {
            this.chatType = chatType;
            this.name = name;
            this.targetName = targetName;
        }

        public class_2556 comp_919() {
            return chatType;
        }

        public class_2561 comp_920() {
            return name;
        }

        public Optional<class_2561> comp_921() {
            return targetName;
        }

        public class_2561 method_44837(class_2561 content) {
            // Ignores the target name and flattens styles; the game's decoration can use the
            // target and keeps styles.
            return class_2561.method_43470(String.format(chatType.format, name.getString(), content.getString()));
        }
    }
}
