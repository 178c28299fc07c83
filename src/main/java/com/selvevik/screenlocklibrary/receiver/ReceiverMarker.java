/*
 * Declares an empty package-private class with no members.
 */
package com.selvevik.screenlocklibrary.receiver;

class ReceiverMarker {
}
