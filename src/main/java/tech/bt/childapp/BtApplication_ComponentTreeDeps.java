/*
 * Declares an empty final class with no fields, methods or behaviour of its own.
 */
package tech.bt.childapp;

public final class BtApplication_ComponentTreeDeps {
}
