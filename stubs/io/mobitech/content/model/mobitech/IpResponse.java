// Stand-in for the mobitech content SDK (io.mobitech.content), not served here.
package io.mobitech.content.model.mobitech;

/** The answer of an IP lookup; its callers read no member of it. */
public class IpResponse {
}
