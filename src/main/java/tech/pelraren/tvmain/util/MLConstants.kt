/*
 * Holds shared string keys, category names and score thresholds for media classification as
 * compile-time constants. For each category there is a camelCase key, a max-score name, a
 * frame-count name and an all-lowercase BT_CLASS_ form.
 */
package tech.pelraren.tvmain.util

object MLConstants {
    const val GALLERY_JOB_SERVICE_JOB_ID = 999
    const val FILE_SOURCE = "fileSource"
    const val FILE_SOURCE_CAPTURED = "CAPTURED"
    const val FILE_SOURCE_OTHER = "OTHER"
    const val FILE_TYPE = "fileType"
    const val FILE_PATH = "filePath"
    const val ML_DATE_TIME = "dateTime"
    const val FRAME_PATH = "framePaths"
    /**
     * The general threshold is 70, while pornography has its own threshold of 60.
     */
    const val OBJECT_DETECTION_THRESHOLD = 70f
    const val CHILD_KISS = "childKiss"
    const val WEAPON = "weapon"
    /**
     * KISSING, WEAPON and SUICIDE_BY_WEAPON match their BT_CLASS_ values exactly, but for the
     * other categories the camelCase value differs in case from the BT_CLASS_ one.
     */
    const val SUICIDE_BY_WEAPON = "suicidebyweapon"
    const val FIRE_ARM_SUICIDE = "firearmSuicide"
    const val KISSING = "kissing"
    const val PORNOGRAPHY = "pornography"
    const val SCANITILY_MEN = "scantilycladMen"
    const val SCANITILY_WOMEN = "scantilycladWomen"
    const val OBJECT_DETECTION_THRESHOLD_PORNOGRAPHY = 60f
    /**
     * Each video category has a matching pair of names, one for its maximum score and one for its
     * frame count.
     */
    const val VIDEO_KISSING_MAX_SCORE = "kissingMaxScore"
    const val VIDEO_KISSING_FRAME_COUNT = "kissingFrameCount"
    const val VIDEO_WEAPON_MAX_SCORE = "weaponMaxScore"
    const val VIDEO_WEAPON_FRAME_COUNT = "weaponFrameCount"
    const val VIDEO_PORNOGRAPHY_MAX_SCORE = "pornographyMaxScore"
    const val VIDEO_PORNOGRAPHY_FRAME_COUNT = "pornographyFrameCount"

    const val VIDEO_SCANTILYCLAD_MEN_MAX_SCORE = "scantilycladMenMaxScore"
    const val VIDEO_SCANTILYCLAD_MEN_FRAME_COUNT = "scantilycladMenFrameCount"
    const val VIDEO_SCANTILYCLAD_WOMEN_MAX_SCORE = "scantilycladWomenMaxScore"
    const val VIDEO_SCANTILYCLAD_WOMEN_FRAME_COUNT = "scantilycladWomenFrameCount"

    const val VIDEO_SUICIDE_BY_WEAPON_MAX_SCORE = "suicideByWeaponMaxScore"
    const val VIDEO_SUICIDE_BY_WEAPON_FRAME_COUNT = "suicideByWeaponFrameCount"

    const val VIDEO_FIREARM_SUICIDE_MAX_SCORE = "firearmSuicideMaxScore"
    const val VIDEO_FIREARM_SUICIDE_FRAME_COUNT = "firearmSuicideFrameCount"

    /**
     * These all-lowercase class names only equal other strings under case-sensitive comparison
     * when the spelling and case agree exactly.
     */
    const val BT_CLASS_KISSING = "kissing"
    const val BT_CLASS_CHILD_KISS = "childkiss"
    const val BT_CLASS_WEAPON = "weapon"
    const val BT_CLASS_SUICIDE_BY_WEAPON = "suicidebyweapon"
    const val BT_CLASS_FIREARM_SUICIDE = "firearmsuicide"
    const val BT_CLASS_PORNOGRAPHY = "pornography"
    const val BT_CLASS_SCANTILYCLADMAN = "scantilycladmen"
    const val BT_CLASS_SCANTILYCLADWOMAN = "scantilycladwomen"
    const val BT_MEDIA_CONTENT_URI_IMAGE = "image"
    const val BT_MEDIA_CONTENT_URI_VIDEO = "video"
    const val VIDEO_NAME = "videoName"
    const val IS_SYNCED = "isSynced"
    const val CLASSIFICATION_PRIORITY = "classificationPriority"
    const val ML_SOURCE = "source"
    const val BT_MEDIA_CONTENT_URI_PROGRESS = "progress"
    /**
     * Files using this type are JPEG images, stored under the Pictures folder or the btscreens
     * folder.
     */
    const val IMG_MIME_TYPE = "image/jpeg"
    const val IMG_FOLDER_TRASH = "trash"
    const val SCREEN_IMG_PICTURES_FOLDER = "Pictures"
    const val SCREEN_IMG_HIDDEN_FOLDER = "btscreens"

}
