// Stand-in for Minecraft's ByteBufCodecs: the string codec.
package net.minecraft;

public final class class_9135 {
    private class_9135() {
    }

    public static class_9139<class_9129, String> method_56364(int maxLength) {
        return class_9139.of((buffer, value) -> buffer.writeUtf(value, maxLength), class_9129::readUtf);
    }
}
