// Stand-in for Minecraft's UUIDUtil: the UUID codec.
package net.minecraft;

import java.util.UUID;

public final class class_4844 {
    public static final class_9139<class_9129, UUID> field_48453 = class_9139.of(class_9129::writeUuid, class_9129::readUuid);

    private class_4844() {
    }
}
