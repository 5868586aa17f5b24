/*
 * Holds one package name in a mutable shared set, so any added names are seen by every reader.
 */
package tech.pelraren.tvmain.util

object BtPkgConstants {
    val listOfPkgNeedToExclude = hashSetOf("tech.bt.childapp")
}
