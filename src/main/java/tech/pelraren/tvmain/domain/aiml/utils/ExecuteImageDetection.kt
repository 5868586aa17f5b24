/*
 * Holds one process-wide LinkedList of image Uris in a companion object.
 */
package tech.pelraren.tvmain.domain.aiml.utils

import android.net.Uri
import java.util.LinkedList

class ExecuteImageDetection {
    companion object {
        // list of URi
        val listOfObjectUris = LinkedList<Uri?>()
    }
}
