/*
 * Collects static methods that each take a listener of type n plus one event's arguments. Every
 * body is empty, so calls have no effect. The method taking only a v is named onEventLegacy, so it
 * is not an onEvent overload.
 */
package app.exo.listener;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.m.n;
import com.applovin.exoplayer2.v;

public final class ListenerDefaults {

    public static void onEvent(n listener, Exception exception) {
    }

    public static void onEvent(n listener, Object output, long renderTimeMs) {
    }

    public static void onEvent(n listener, String audioCodecName) {
    }

    public static void onEvent(n listener, String audioCodecName, long initializationDurationMs, long initializedTimestampMs) {
    }

    @Deprecated
    public static void onEventLegacy(n listener, v format) {
    }

    public static void onEvent(n listener, e_2 decoderCounters) {
    }

    public static void onStateChange(n listener, e_2 decoderCounters) {
    }

    public static void onEvent(n listener, com.applovin.exoplayer2.v format, h decoders) {
    }

    public static void onEvent(n listener, com.applovin.exoplayer2.m.o audioSessionId) {
    }

    /**
     * A call with two ints is ambiguous between this overload and the int-then-long one below, so
     * the argument types must match exactly.
     */
    public static void onEvent(n listener, long totalBytesLoaded, int bitrateEstimate) {
    }

    public static void onEvent(n listener, int streamType, long streamVolume) {
    }
}
