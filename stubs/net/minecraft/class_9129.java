// Stand-in for Minecraft's RegistryFriendlyByteBuf: the bytes a payload is written to, then read back from.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_9129 {
    /**
     * Fixed size, unlike Netty's buffer, which grows as it is written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(32767);
    private boolean reading;

    public void writeUtf(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too long: " + value.length() + " > " + maxLength);
        }
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        // The length goes as a two-byte short, unlike Minecraft's VarInt.
        bytes.putShort((short) utf8.length).put(utf8);
    }

    public String readUtf() {
        byte[] utf8 = new byte[forReading().getShort()];
        bytes.get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }

    public void writeUuid(UUID id) {
        bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
    }

    public UUID readUuid() {
        return new UUID(forReading().getLong(), bytes.getLong());
    }

    private ByteBuffer forReading() {
        if (!reading) {
            bytes.flip();
            reading = true;
        }
        return bytes;
    }
}
