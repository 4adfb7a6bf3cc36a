/*
 * Groups static methods that take a listener of type b_2, an event time of type b_2.a and
 * per-event arguments covering many playback, decoding and media-load event shapes. Every body is
 * empty, so a call has no effect and returns nothing. Many overloads share a name such as onEvent
 * or onStateChange and differ only in parameter types or count. The static types of the arguments
 * at a call site therefore decide which overload the compiler picks.
 */
package app.exo.analytics;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v;

import java.io.IOException;

public final class AnalyticsDefaults {

    /**
     * An int argument binds here exactly rather than widening to the float or long single-value
     * overloads.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, int playbackState) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, boolean playWhenReady, int reason) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, boolean isPlaying) {
    }

    /**
     * Reached with a float argument. An int argument picks the single-int overload instead.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, float playbackSpeed) {
    }

    /**
     * A bare null third argument is ambiguous among the single-reference onEvent overloads, so a
     * caller has to cast it.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, Exception error) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, ad trackGroups, com.applovin.exoplayer2.j.h trackSelections) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, ab mediaItem, int reason) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, o audioAttributes) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, a_2 metadata) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, ac data) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, ak data) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, am data) {
    }

    /**
     * Needs exactly two ints. Adding a long third argument resolves to the int, long, long
     * overload instead.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, int timeline, int period) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, j loadEventInfo, m mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, j loadEventInfo, m mediaLoadData) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, m mediaLoadData) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, an.a loadError) {
    }

    /**
     * A call passing two ints is ambiguous between this long-then-int overload and the
     * int-then-long one, so callers must use matching types.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, long position, int droppedFrames) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, v format, com.applovin.exoplayer2.c.h formatInfo) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, int audioSessionId, long outputTimestamp) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, int value, long first, long second) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, long position) {
    }

    /**
     * Object accepts any reference. A String with a long still picks the String-and-long overload,
     * because it is more specific.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, Object output, long renderTimeMs) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, String audioCodecName) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, String codecName, long durationMs) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, String audioCodecName, long initializationDurationMs, long initializedTimestampMs) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, v format) {
    }

    public static void onEvent(b_2 listener, b_2.a eventTime, e_2 decoderCounters) {
    }

    /**
     * Takes only the listener and the event time, and uses neither.
     */
    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, int first, int second, int third, float factor) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, int trackType, e_2 decoderCounters) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, int trackType, v format) {
    }

    @Deprecated
    public static void onEvent(b_2 listener, b_2.a eventTime, int trackType, String codecName, long durationMs) {
    }

    /**
     * Takes two positions and a reason, and ignores all three.
     */
    public static void onEvent(b_2 listener, b_2.a eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {
    }

    public static void onFlagChange(b_2 listener, b_2.a eventTime) {
    }

    public static void onProgress(b_2 listener, b_2.a eventTime) {
    }

    public static void onCountChange(b_2 listener, b_2.a eventTime, int newCount) {
    }

    public static void onCountChange(b_2 listener, b_2.a eventTime, boolean isPlaying) {
    }

    public static void onCountChange(b_2 listener, b_2.a eventTime, j loadEventInfo, m mediaLoadData) {
    }

    /**
     * The onEvent, onStateChange and onFlagChange methods take the same e_2 parameter list. Only
     * the name tells them apart, and each is a separate no-op.
     */
    public static void onCountChange(b_2 listener, b_2.a eventTime, e_2 decoderCounters) {
    }

    public static void onCountChange(b_2 listener, b_2.a eventTime, Exception error) {
    }

    @Deprecated
    public static void onCountChange(b_2 listener, b_2.a eventTime) {
    }

    public static void onProgress(b_2 listener, b_2.a eventTime, boolean playWhenReady) {
    }

    public static void onProgress(b_2 listener, b_2.a eventTime, int feedId) {
    }

    @Deprecated
    public static void onStateChange(b_2 listener, b_2.a eventTime) {
    }

    /**
     * An int argument lands here under onStateChange, whereas the same int under onProgress or
     * onCountChange goes to their own no-ops.
     */
    public static void onStateChange(b_2 listener, b_2.a eventTime, int drmSessionId) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, boolean isPlaying) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, boolean decoderReuseEvaluation, int trackType) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, v format, com.applovin.exoplayer2.c.h decoders) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, String audioCodecString) {
    }

    @Deprecated
    public static void onStateChange(b_2 listener, b_2.a eventTime, String videoCodecString, long initializationDelayMs) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, String audioCodecName, long initializationDurationMs, long initializedTimestampMs) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, e_2 decoderCounters) {
    }

    @Deprecated
    public static void onStateChange(b_2 listener, b_2.a eventTime, int trackType, e_2 decoderCounters) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, int value, long first, long second) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, Exception error) {
    }

    public static void onStateChange(b_2 listener, b_2.a eventTime, j loadEventInfo, m mediaLoadData) {
    }

    @Deprecated
    public static void onStateChange(b_2 listener, b_2.a eventTime, v format) {
    }

    @Deprecated
    public static void onFlagChange(b_2 listener, b_2.a eventTime, boolean playbackChangeCallback) {
    }

    @Deprecated
    public static void onFlagChange(b_2 listener, b_2.a eventTime, int playbackProgress) {
    }

    public static void onFlagChange(b_2 listener, b_2.a eventTime, e_2 decoderCounters) {
    }

    public static void onFlagChange(b_2 listener, b_2.a eventTime, Exception error) {
    }

    public static void onFinish(b_2 listener, b_2.a eventTime) {
    }

    public static void onFinish(b_2 listener, b_2.a eventTime, int audioSessionId) {
    }

    public static void onStart(b_2 listener, b_2.a eventTime) {
    }

    public static void onStop(b_2 listener, b_2.a eventTime) {
    }

    /**
     * The only method whose second parameter is not a b_2.a. It takes an an value and a b_2.b_3
     * value instead.
     */
    public static void onEvent(b_2 listener, an timeline, b_2.b_3 eventFlags) {
    }
}
