/*
 * Empty final class with no members or behaviour.
 */
package com.alvinex.mu712;

public final class NoOp {
}
