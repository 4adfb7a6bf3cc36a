// Stand-in for the IronSource ad SDK: an error, as listeners receive it.
package com.ironsource.mediationsdk.logger;

/**
 * Has no members, while the real error offers getErrorCode and getErrorMessage.
 */
public class IronSourceError {
}
