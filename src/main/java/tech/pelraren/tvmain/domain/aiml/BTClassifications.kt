/*
 * Holds the source fields and per-class scores for one media item, and reports which classes reach
 * the score cutoff.
 */
package tech.pelraren.tvmain.domain.aiml

import android.net.Uri

import java.util.ArrayList

class BTClassifications {
    var fileSource: String? = null
    var filePath: String? = null
    var fileUri: Uri? = null
    var weapon = 0f
    var kissing = 0f
    var pornography = 0f
    var firearmsuicide = 0f
    var scantilycladmen = 0f
    var scantilycladwomen = 0f
    var suicidebyweapon = 0f
    var childkiss = 0f

    /**
     * Rebuilt as a fresh list on every read. It holds, in fixed declaration order, the names of
     * the classes whose score is at least 70. For example, weapon 70f and kissing 69.9f yield only
     * weapon. Scores are compared as given, so a score stored as a 0 to 1 fraction never reaches
     * the cutoff.
     */
    val btClassesAboveThreshold: List<String>
        get() {
            val btTextClasses: MutableList<String> = ArrayList()
            if (weapon >= 70) btTextClasses.add("weapon")
            if (kissing >= 70) btTextClasses.add("kissing")
            if (pornography >= 70) btTextClasses.add("pornography")
            if (firearmsuicide >= 70) btTextClasses.add("firearmsuicide")
            if (scantilycladmen >= 70) btTextClasses.add("scantilycladmen")
            if (scantilycladwomen >= 70) btTextClasses.add("scantilycladwomen")
            if (suicidebyweapon >= 70) btTextClasses.add("suicidebyweapon")
            return btTextClasses
        }
}
