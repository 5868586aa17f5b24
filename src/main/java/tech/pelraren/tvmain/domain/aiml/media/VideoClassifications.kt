package tech.pelraren.tvmain.domain.aiml.media

/**
 * VideoClassifications is used to store all the AI ML standard classifications related to a video.
 * Each standard classification holds its max score and the number of frames in which this
 * classification was detected.
 *
 * listOfFramePath are the unique frame paths of the video on which classification detection done.
 *
 */

data class VideoClassifications(var childId: String? = null,var filePath: String = "",//Unique Video Path
                                var fileSource: String = "", /*Primary detected source
                                /storage/emulated/0 | /mnt/media_rw/345A-4FF8*/
                                var listOfFramePath: MutableSet<String>? = null,
                             //unique set of frameFiles aiml processed for this video
                                var classificationPriority : String? =null,/*Standard classification priority
                                Pornography,Weapon,Kissing,ScantilycladMen,ScantilycladWomen*/
                                var videoName: String? = null,
                                var weaponMaxScore: Float = 0.0f,var weaponFrameCount: Int = 0,
                                var kissingMaxScore: Float = 0.0f,var kissingFrameCount: Int = 0,
                                var pornographyMaxScore: Float = 0.0f,var pornographyFrameCount: Int = 0,
                                var firearmSuicideMaxScore: Float = 0.0f,var firearmSuicideFrameCount: Int = 0,
                                var suicideByWeaponMaxScore: Float = 0.0f,var suicideByWeaponFrameCount: Int = 0,
                                var scantilycladMenMaxScore: Float = 0.0f,var scantilycladMenFrameCount: Int = 0,
                                var scantilycladWomenMaxScore: Float = 0.0f,var scantilycladWomenFrameCount: Int = 0,
                                var dateTime: Long? = null,
                                var isSynced: Boolean? = false)
