package tech.pelraren.tvmain.domain.model

data class AuthDetails(
    val generatedDeviceId: String,
    val fcmToken: String,
    val subscriberId: String,
    val childName: String,
    val emailId: String
)
