package com.yc.basis.utils.channel;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Reads the channel written into the APK signing block: the pair with ID 0x71777777 holds a JSON
 * object whose "channel" is the channel name. null when the APK has none.
 */
public class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // The end of central directory record (22 bytes and a comment of at most 65535).
            for (long pos = apk.length() - 22; pos >= Math.max(0, apk.length() - 22 - 0xffff); pos--) {
                apk.seek(pos);
                if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                    apk.seek(pos + 16);
                    return readChannel(apk, Integer.toUnsignedLong(Integer.reverseBytes(apk.readInt())));
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String readChannel(RandomAccessFile apk, long centralDirectory) throws Exception {
        apk.seek(centralDirectory - 24);
        long size = Long.reverseBytes(apk.readLong());
        byte[] magic = new byte[16];
        apk.readFully(magic);
        if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) return null;
        for (long pos = centralDirectory - size; pos < centralDirectory - 24; ) {
            apk.seek(pos);
            long length = Long.reverseBytes(apk.readLong());
            if (Integer.reverseBytes(apk.readInt()) == CHANNEL_ID) {
                byte[] value = new byte[(int) length - 4];
                apk.readFully(value);
                return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
            }
            pos += 8 + length;
        }
        return null;
    }
}
