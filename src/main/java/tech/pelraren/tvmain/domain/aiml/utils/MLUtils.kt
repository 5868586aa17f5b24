/*
 * Static helpers that read, locate, save, delete and type-check images through the content
 * resolver and the file system. Saving compresses the bitmap to JPEG on the calling thread, then
 * writes it in a new IO coroutine. On API 29 and above the write goes through a MediaStore insert;
 * below that it is a direct file write. Callers are not told when or whether the write finished.
 * The pre-29 save path calls deleteFile to clear a file that already exists.
 */
package tech.pelraren.tvmain.domain.aiml.utils

import android.content.ContentValues
import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.util.BtLog

class MLUtils {
    companion object {


        private const val TAG = "MLUtils"

        fun getBitmapByUri(context: Context, uri: Uri): Bitmap? {
            logd("getBitmapByUri uri => $uri")
            return try {
                // An IOException from the resolver becomes null, while other exceptions propagate
                // to the caller.
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } catch (e: IOException) {
                loge("getBitmapByUri error => ${e.message}")
                e.printStackTrace()
                null
            }
        }

        fun isFileExist(context: Context, contentUri: Uri): Boolean {
            // Returns true only when a path is found and that file exists on disk. The path comes
            // from the DATA column, or from the Uri itself when the query gives no cursor.
            val filePath = getRealPathFromUri(context, contentUri)
            return filePath != null && File(filePath).exists()
        }

        fun getRealPathFromUri(context: Context, contentUri: Uri): String? {
            val cursor =
                context.contentResolver.query(contentUri, null, null, null, null)
                    ?: return contentUri.path

            return cursor.use {
                // The result of moveToFirst is ignored. On an empty cursor getString throws
                // CursorIndexOutOfBoundsException, which is caught below and yields null.
                it.moveToFirst()
                try {
                    val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    // A missing DATA column gives index -1, which maps to null instead of
                    // throwing.
                    if (idx >= 0) it.getString(idx) else null
                } catch (e: CursorIndexOutOfBoundsException) {
                    loge("Error getRealPathFromUri : ${e.message}")
                    null
                }
            }
        }

        fun createImageFileFromBitmap(
            context: Context,
            bitmap: Bitmap,
            folderPath: String,
            fileName: String
        ) {
            logd("Output Creating image $folderPath$fileName")
            // RELATIVE_PATH exists from API 29, so at or above it the MediaStore path is taken and
            // folderPath is used as a relative path. Below it, folderPath is used as an absolute
            // folder.
            if (Build.VERSION.SDK_INT >= 29) {
                createImageFileFromBitmapQ(context, bitmap, folderPath, fileName)
            } else {
                // Create a ByteArrayOutputStream to hold the compressed image
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Compression at quality 100 runs before the launch, so the bitmap is read on the
                // caller's thread and only the bytes reach the coroutine.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

                // The scope is new and not kept, so the write can't be awaited or cancelled, and
                // this method returns before the file exists.
                CoroutineScope(Dispatchers.IO).launch {
                    val folder = File(folderPath)
                    if (!folder.exists()) {
                        logd("Folder NOT exist $folderPath , Now creating it v2")
                        val res = folder.mkdirs()
                        logd("Create folder $folderPath  status-> $res")
                    }

                    // File(folderPath, fileName) joins the two with a separator, while the log
                    // line above concatenates them directly.
                    val imageFile = File(folderPath, fileName)

                    // An existing file is deleted first, so the new JPEG replaces it.
                    if (imageFile.exists()) {
                        deleteFile(context, imageFile.absolutePath)
                    }

                    try {
                        // Write the compressed image data to the output file
                        FileOutputStream(imageFile).use { fileOutputStream ->
                            fileOutputStream.write(byteArrayOutputStream.toByteArray())
                            fileOutputStream.flush()
                            // fd.sync forces the bytes to storage before the media scanner is told
                            // about the file.
                            fileOutputStream.fd.sync()
                        }

                        // Notify the system about the new image file
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(imageFile.absolutePath),
                            arrayOf("image/jpeg"),
                            null
                        )
                    } catch (e: Exception) {
                        loge("VideoResultEvaluation createImageFileFromBitmap Error :${e.message}")
                    }
                }
            }
        }

        private fun createImageFileFromBitmapQ(
            context: Context,
            bitmap: Bitmap,
            folderPath: String,
            fileName: String
        ) {
            logd("createImageFileFromBitmapQ file path: $folderPath$fileName")
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // As in the pre-29 branch, the bytes are ready before the coroutine starts and this
            // method returns at once.
            CoroutineScope(Dispatchers.IO).launch {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, folderPath)
                }

                // Unlike the pre-29 path, no existing file is deleted first. A null result from
                // insert is handled by the elvis branch at the end.
                val imageUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                imageUri?.let { uri ->
                    try {
                        val outputStream = context.contentResolver.openOutputStream(uri)
                        // If openOutputStream returns null, nothing is written, yet the scan and
                        // the success log still run.
                        outputStream?.use {
                            it.write(byteArrayOutputStream.toByteArray())
                            it.flush()
                        }
                        // Notify the system about the new image file
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(uri.toString()),
                            arrayOf("image/jpeg"),
                            null
                        )
                        logd("Image created and saved successfully at $folderPath")
                    } catch (e: Exception) {
                        loge("Error creating image file from bitmap: ${e.message}")
                    }
                } ?: loge("Error creating URI for image file")
            }
        }

        fun deleteFile(context: Context, filePath: String) {
            if (filePath.startsWith("content://")) {
                // The file path is a content URI, use ContentResolver to delete the file
                val contentUri = Uri.parse(filePath)
                context.contentResolver.delete(contentUri, null, null)
            } else {
                // The file path is a regular file path, use File class to delete the file
                val file = File(filePath)
                if (file.exists()) {
                    if (file.delete()) {
                        logd("Output: File deleted-> $filePath")
                    } else {
                        loge("Output: Failed to delete file!")
                    }
                } else {
                    loge("Output: File not exist!")
                }
            }
        }


        fun getMimeType(uri: Uri, context: Context): String? {
            logi("ResultEvaluation - getMimeType => $uri")
            val mimeType: String?
            context.contentResolver.apply {
                val typeMap = MimeTypeMap.getSingleton()
                // getType yields a MIME type such as image/jpeg, and the map turns it into an
                // extension such as jpg. So the returned value is an extension, or null when no
                // type or mapping is known.
                mimeType = typeMap.getExtensionFromMimeType(getType(uri))
            }
            return mimeType
        }


        private fun logd(msg: String) {
            BtLog.d(TAG, msg)
        }

        private fun logi(msg: String) {
            BtLog.i(TAG, msg)
        }

        private fun loge(msg: String) {
            BtLog.e(TAG, msg)
        }
    }
}
