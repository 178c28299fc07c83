/*
 * Declares an empty public class with no members.
 */
package com.selvevik.screenlocklibrary.b;

public class UtilityStub {
}
