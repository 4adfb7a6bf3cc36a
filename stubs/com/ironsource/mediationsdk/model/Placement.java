// Stand-in for the IronSource ad SDK: a placement, as listeners receive it.
package com.ironsource.mediationsdk.model;

/**
 * Has no members, while the real placement offers reward name and amount getters.
 */
public class Placement {
}
