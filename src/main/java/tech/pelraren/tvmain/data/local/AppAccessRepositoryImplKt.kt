/*
 * Declares a log tag string that is visible only within this file.
 */
package tech.pelraren.tvmain.data.local

private const val TAG = "APP_ACCESS_REPO"
