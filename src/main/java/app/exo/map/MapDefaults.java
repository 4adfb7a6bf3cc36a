/*
 * Returns the shared immutable empty map whatever source is passed, including null.
 */
package app.exo.map;

import java.util.Collections;
import java.util.Map;

public final class MapDefaults {
    public static Map emptyMap(com.applovin.exoplayer2.k.i source) {
        return Collections.emptyMap();
    }
}
