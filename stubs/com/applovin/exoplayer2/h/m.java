// Stand-in for the AppLovin ad SDK: a bare declaration of a type of its bundled player, named as
// app/exo names it, so that those files compile.
package com.applovin.exoplayer2.h;

public class m {
}
